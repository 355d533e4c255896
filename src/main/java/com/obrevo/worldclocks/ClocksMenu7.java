/*
 * A fragment page that shows the clock options of the "Share" category in a grid, but lets the
 * user pick one only after a shared-preference flag marks them as having shared. onCreateView
 * reads that flag, loads the names and preview keys for the category and binds them through
 * CustomGList. A tap either returns the name under clockSelected with RESULT_OK and finishes the
 * hosting activity, or shows the shareComment toast.
 */
package com.obrevo.worldclocks;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

/** @category Share*/
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ClocksMenu7 extends Fragment {

	public static Boolean _DEBUG = false; 
	public static String TAG = ClocksMenu7.class.getSimpleName();
	/**
	 * This flag is read once in each onCreateView, and the click listener checks this copy. A
	 * later change to the preference is seen only after the view is recreated.
	 */
	private boolean hacompartido;
		
	private WidgetConfigurationDB db;
	GridView glist;
	ListView list;
	RelativeLayout adslayout;

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.clockmenu7, container, false);
        
        //Indica si el usuario ya ha compartido
        SharedPreferences prefs = getActivity().getSharedPreferences("GETTING_CLOCK_SELECTED", Context.MODE_PRIVATE);
        hacompartido = prefs.getBoolean("hacompartido", false);//false es el valor por defecto
        
        db = new WidgetConfigurationDB(getActivity().getApplicationContext());
        
        //Listado de nombres
        final String[] clocknames = db.getAllClocksOptionsNamesbyCategory("Share");
        //Listado previews
        final String[] ckspreviews = db.getAllCOPreviewsbyCategory("Share");
      //Instancia del objeto customlist
        CustomGList gadapter = new CustomGList(getActivity(),clocknames , ckspreviews);
        
        glist=(GridView) rootView.findViewById(R.id.gvClocks7);
        glist.setAdapter(gadapter);
        
        glist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

            	// Only a user flagged as having shared may pick here. Otherwise no result is set
            	// and the activity stays open.
            	if(hacompartido){
            		
            		Intent i = new Intent(getActivity().getApplicationContext(), InitialScreen.class);
        	        // The position indexes clocknames, so the adapter's item order must follow
        	        // that array.
        	        i.putExtra("clockSelected", clocknames[position]);
        	        getActivity().setResult(getActivity().RESULT_OK, i);
        	        getActivity().finish();
            	}else{
            		Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.shareComment), Toast.LENGTH_SHORT).show();
            	}

            	
            }
        });
           
        return rootView;
    }
}
