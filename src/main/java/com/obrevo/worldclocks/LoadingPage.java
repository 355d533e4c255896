/*
 * Shows a splash layout and sends one screen-view hit. After a half-second wait on a background
 * thread, it starts the activity registered for the "com.obrevo.worldclocks.INITIALSCREEN" action,
 * and the splash finishes itself as soon as it is paused.
 */
package com.obrevo.worldclocks;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class LoadingPage extends Activity {
	ImageView jivlogo;
	Thread initialtime;
	
	@Override
	public void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	setContentView(R.layout.loadingpage);
	
	initializa();
	
	initialtime = new Thread(){

		@Override
		public void run() {
			try{
			sleep(500L);
			} catch (InterruptedException e){
				e.printStackTrace();
				// The finally block still runs after this return, so an interruption only cuts the
				// wait short and the main screen is opened anyway.
				return;
			}
			finally{
				Intent openClockActivity = new Intent("com.obrevo.worldclocks.INITIALSCREEN");
				startActivity(openClockActivity);
			}
		}
	
	};
	initialtime.start();
	
}
	private void initializa() {
		jivlogo = (ImageView) findViewById(R.id.ivLogo);
		
		Tracker t = ((WorldClocks) getApplication())
				.getTracker(WorldClocks.TrackerName.APP_TRACKER);
		t.setScreenName("LoadingPage");
		t.send(new HitBuilders.AppViewBuilder().build());
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    
	}
	@Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause removes the splash from the back stack, so Back from the main screen
        // does not return here.
        finish();
    }

	
}
