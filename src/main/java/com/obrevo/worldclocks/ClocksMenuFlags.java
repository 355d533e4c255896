/*
 * Shows a fixed grid of flag clocks and hands the tapped clock's name back to the activity that
 * started this one. The names and preview keys are two hard-coded arrays that CustomGList pairs by
 * index, not rows read from the database. While PREMIUM is false, onCreate adds a smart banner at
 * the bottom of llAdsCM1 and raises the grid's bottom margin by the banner height, then reports
 * the screen view. The banner's pause, resume and destroy calls follow the activity lifecycle, and
 * each is guarded because adView stays null when no banner is built.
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
public class ClocksMenuFlags extends Activity {

	public static Boolean _DEBUG = false; 
	public static String TAG = ClocksMenuFlags.class.getSimpleName();
	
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
        setContentView(R.layout.clockmenuflags);
        
        db = new WidgetConfigurationDB(this);
        
        //Listado de nombres
        final String[] clocknames = {
        		"Algeria",
        		"Argentina",
        		"Australia",
        		"Belgium",
        		"Bosnia",
        		"Brasil",
        		"Cameroon",
        		"Chile",
        		"Ivory Coast",
        		"Costa Rica",
        		"Hrvatska",
        		"Ecuador",
        		"France",
        		"Ghana",
        		"Greece",
        		"Honduras",
        		"Iran",
        		"Italia",
        		"Japan",
        		"Korea",
        		"M\u00e9xico",
        		"Monaco",
        		"Nigeria",
        		"Portugal",
        		"Schweiz",
        		"Uruguay"
        };
        
        //Listado previews
        final String[] ckspreviews = {
        		"dialalgeria",
        		"dialargentina",
        		"dialaustralia",
        		"dialbelgium",
        		"dialbosnia",
        		"dialbrasil",
        		"dialcameroom",
        		"dialchile",
        		"dialcostamarfil",
        		"dialcostarica",
        		"dialcroatia",
        		"dialecuador",
        		"dialfrancia",
        		"dialghana",
        		"dialgrecia",
        		"dialhonduras",
        		"dialiran",
        		"dialitaly",
        		"dialjapan",
        		"dialkorea",
        		"dialmexico",
        		"dialmonaco",
        		"dialnigeria",
        		"dialportugal",
        		"dialsuiza",
        		"dialuruguay"
        };
        
        //Instancia del objeto customlist
        CustomGList gadapter = new CustomGList(ClocksMenuFlags.this,clocknames , ckspreviews);
        // This activity reuses the gvClocks1 id, but inside its own clockmenuflags layout.
        glist=(GridView)findViewById(R.id.gvClocks1);
        glist.setAdapter(gadapter);
        glist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) { 
            	Intent i = new Intent(getApplicationContext(), InitialScreen.class);
    	        // The position indexes clocknames, and the preview at the same index belongs to
    	        // the same cell. For example, tapping the ninth cell (position 8) returns "Ivory
    	        // Coast", shown with "dialcostamarfil". Both arrays hold 26 entries, so adding or
    	        // reordering a flag means editing both at the same index. The name is sent exactly
    	        // as listed, so position 20 returns "México" with its accent.
    	        i.putExtra("clockSelected", clocknames[position]);
    	        // setResult only records the result; it does not start InitialScreen. finish then
    	        // returns control to the caller, which reads the clockSelected extra.
    	        setResult(RESULT_OK, i );
    	        finish();
            }
        });        
        
        ViewGroup.MarginLayoutParams glistparams=(ViewGroup.MarginLayoutParams) glist.getLayoutParams();
        
        if(!PREMIUM){
			adslayout=(RelativeLayout)findViewById(R.id.llAdsCM1);
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
	
			adView.setAdUnitId(AD_UNIT_ID);
			
			// The banner height is measured in pixels for this device so the same value can serve
			// as the grid's bottom margin.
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
    		// The banner is paused before the superclass call, while the activity is still active.
    		// onDestroy releases it in the same order.
    		adView.pause();
        }
        super.onPause();
        
    }
    
    @Override
    public void onDestroy(){
    	if(adView!=null){
    		// Destroying the banner before super.onDestroy frees its resources while the activity
    		// context is still valid.
    		adView.destroy();
    	}
    	super.onDestroy();
    	
    }
    
}
