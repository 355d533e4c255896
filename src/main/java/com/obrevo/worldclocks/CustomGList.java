package com.obrevo.worldclocks;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter. clockNames and previewNames are parallel arrays, so previewNames must be at least
 * as long as clockNames.
 */
public class CustomGList extends ArrayAdapter<String>{

private final Activity context;
private final String[] clockNames;
private final String[] previewNames; //dial preview drawable names
 public CustomGList(Activity context, String[] clockNames, String[] previewNames) {
    super(context, R.layout.clock_grid, clockNames);
    this.context = context;
    this.clockNames = clockNames;
    this.previewNames = previewNames;
	}
/*
 * Builds one grid cell with the clock name and its preview
 * 
 */
 @Override
 public View getView(int position, View view, ViewGroup parent) {
    LayoutInflater inflater = context.getLayoutInflater();
    // A new cell is inflated on every call; the passed-in view is not reused.
    View rowView= inflater.inflate(R.layout.clock_grid, null, true);
    TextView txtTitle = (TextView) rowView.findViewById(R.id.tvglText);
    ImageView imageView = (ImageView) rowView.findViewById(R.id.ivglImage);
    
    txtTitle.setText(clockNames[position]);

    // getIdentifier returns 0 when no drawable has that name.
    imageView.setImageResource(context.getResources().getIdentifier(previewNames[position], "drawable", context.getPackageName()));
    return rowView;
  }
}
