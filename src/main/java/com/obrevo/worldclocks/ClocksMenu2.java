/*
 * A fragment page that shows the clock options of the "Flags" category in a grid and returns the
 * tapped one to the caller of its hosting activity. onCreateView inflates clockmenu2 and loads the
 * names and preview keys for that category. It binds them through CustomGList and installs a click
 * listener that sets RESULT_OK with the name under clockSelected and finishes the activity. A tap
 * therefore closes the whole screen, not just this page.
 */
package com.obrevo.worldclocks;

import android.annotation.TargetApi;
import android.content.Intent;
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

/** @category Flags*/
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ClocksMenu2 extends Fragment {

	public static Boolean _DEBUG = false; 
	public static String TAG = ClocksMenu2.class.getSimpleName();
	
	private WidgetConfigurationDB db;
	GridView glist;
	ListView list;
	RelativeLayout adslayout;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.clockmenu2, container, false);
        
		// The database helper is given the application context rather than the hosting activity.
		db = new WidgetConfigurationDB(getActivity().getApplicationContext());
        
        //Listado de nombres
        final String[] clocknames = db.getAllClocksOptionsNamesbyCategory("Flags");
        
        //Listado previews
        final String[] ckspreviews = db.getAllCOPreviewsbyCategory("Flags");
        
        //Instancia del objeto customlist
        CustomGList gadapter = new CustomGList(getActivity(),clocknames , ckspreviews);
        
        glist=(GridView) rootView.findViewById(R.id.gvClocks2);
        glist.setAdapter(gadapter);
        
        glist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {

            	Intent i = new Intent(getActivity().getApplicationContext(), InitialScreen.class);
    	        // The position indexes clocknames, so the adapter's item order must follow that
    	        // array.
    	        i.putExtra("clockSelected", clocknames[position]);
    	        getActivity().setResult(getActivity().RESULT_OK, i);
    	        getActivity().finish();

            }
        });
        
        return rootView;
    }
}
