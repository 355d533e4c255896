/*
 * Shows every clock option stored in WidgetConfigurationDB in a grid and hands the tapped clock's
 * name back to the activity that started this one. onCreate loads the names and preview keys and
 * binds them through CustomGList. While PREMIUM is false it also adds a smart banner at the bottom
 * of llAdsCM and raises the grid's bottom margin by the banner height. It then reports the screen
 * view. The banner follows the activity lifecycle through pause, resume and destroy, and each of
 * those calls is guarded because adView stays null when no banner is built.
 */
package com.obrevo.worldclocks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

/**
* Clase que muestra el menú de Relojes
*/
public class ClocksMenu extends Activity {

	public static Boolean _DEBUG = false; 
	public static String TAG = ClocksMenu.class.getSimpleName();
	
	private WidgetConfigurationDB db;
	GridView glist;
	ListView list;
	private static final String AD_UNIT_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private AdView adView;
	RelativeLayout adslayout;
	/**
	 * Static and never changed in this class, so the banner branch in onCreate runs on every
	 * creation.
	 */
	private static Boolean PREMIUM=false;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.clockmenu);
        
        db = new WidgetConfigurationDB(this);
        
        //Listado de nombres
        final String[] clocknames = db.getAllClocksOptionsNames();
        //Listado previews
        final String[] ckspreviews = db.getAllCOPreviews();
        //Instancia del objeto customlist
        CustomGList gadapter = new CustomGList(ClocksMenu.this,clocknames , ckspreviews);
        glist=(GridView)findViewById(R.id.gvClocks);
        glist.setAdapter(gadapter);
        glist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) { 
            	Intent i = new Intent(getApplicationContext(), InitialScreen.class);
    	        // The position is used directly as an index into clocknames, so the adapter must
    	        // list its items in the same order as that array.
    	        i.putExtra("clockSelected", clocknames[position]);
    	        // The intent only carries the result under the key clockSelected. setResult does
    	        // not start InitialScreen; finish returns control to the caller, which reads the
    	        // extra.
    	        setResult(RESULT_OK, i );
    	        finish();
            }
        });        
        
        ViewGroup.MarginLayoutParams glistparams=(ViewGroup.MarginLayoutParams) glist.getLayoutParams();
        
        if(!PREMIUM){
			adslayout=(RelativeLayout)findViewById(R.id.llAdsCM);
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
	
			adView.setAdUnitId(AD_UNIT_ID);
			
			// The banner height is measured in pixels for this device so it can be reused as the
			// grid's bottom margin.
			int asdbannerheight=AdSize.SMART_BANNER.getHeightInPixels(this);
			
			RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM); 
			adView.setLayoutParams(params);
			adslayout.addView(adView,params);
	
			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();
			// Start loading the ad in the background.
			adView.loadAd(adRequest);
			
			//Para que el grid no se solape
			glistparams.bottomMargin=asdbannerheight;
			// Assigning the params back triggers a new layout pass; changing bottomMargin on its
			// own does not.
			glist.setLayoutParams(glistparams);
		}
		
		if(_DEBUG)Log.d(TAG, "adslayout.getHeight(): " + adslayout.getHeight());
		
		//Analytics and tracking
	    // The screen is reported under the class's simple name.
	    Tracker t = ((WorldClocks) getApplication()).getTracker(WorldClocks.TrackerName.APP_TRACKER);
	    t.setScreenName(TAG);
	    t.send(new HitBuilders.AppViewBuilder().build());
        
	}
	
	@Override
    public void onResume(){
        super.onResume();
        if(adView!=null){
        	adView.resume();
        }
    }
    
    @Override
    public void onPause(){
    	if(adView!=null){
    		adView.pause();
        }
        super.onPause();
        
    }
    
    @Override
    public void onDestroy(){
    	if(adView!=null){
    		// The banner is released before the superclass call, while the activity is still
    		// valid. onPause orders its calls the same way.
    		adView.destroy();
    	}
    	super.onDestroy();
    	
    }
    
}
