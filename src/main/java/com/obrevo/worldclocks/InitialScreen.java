/*
 * Runs the main screen, which draws an analog clock in the style whose name is kept under
 * "clockSelected" in the "GETTING_CLOCK_SELECTED" preferences. From here the user can pick another
 * style in TabMenu, refresh the home-screen widgets or share the app. A style chosen in TabMenu
 * comes back through onActivityResult and goes to setClock, which stores it both in
 * WidgetConfigurationDB and in the preferences, so the next launch and the widget show it. When
 * PREMIUM is false, onCreate also counts launches to show an occasional interstitial and adds a
 * bottom banner.
 */
package com.obrevo.worldclocks;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

public class InitialScreen extends Activity implements View.OnClickListener {

	private static final String TAG = "InitialScreen.java";
	boolean _DEBUG = false;

	
	WidgetConfigurationDB db;
	String selectedClockSaved;
	Button btnUpdateWidget;
	LinearLayout llContent;
	RelativeLayout adslayout;
	RelativeLayout rlBack;
	MyAnalogClock jaclock;
	ClocksOptions clockconfig;
	TextView tvCity;
	Button btnopenMenu;
	ScrollView scrollview1;
	private Button btnShare;
	/**
	 * Set once the share chooser is launched; from then on every onResume records "hacompartido"
	 * as true.
	 */
	private boolean iniciaCompartir;

	// ADS
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	private InterstitialAd interstitiales;
	private static final String codigopublic_int = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";

	/**
	 * When true, onCreate skips the launch counter, the interstitial and the banner, leaving
	 * adView null for the lifecycle methods.
	 */
	private static Boolean PREMIUM = false;

	/**
	 * Launch count as read before this launch is added.
	 */
	private int abierta;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.initialscreen);

		SharedPreferences loadprefs = getSharedPreferences(
				"GETTING_CLOCK_SELECTED", MODE_PRIVATE);
		// Read before initializa, which applies this name to the database.
		selectedClockSaved = loadprefs.getString("clockSelected", "Simple");

		// Must run before the ad code below, which uses adslayout and scrollview1 assigned here.
		initializa();
		
		if(!PREMIUM){
			// Reading how many times the app has been opened
			abierta = loadprefs.getInt("vecesabierta", 0);

			// WRITING THE ACTUAL OPEN
			SharedPreferences.Editor editorcuantas = loadprefs.edit();
			editorcuantas.putInt("vecesabierta", abierta + 1);
			editorcuantas.commit();


	    // Atualizando las veces que se dio click VECES ABIERTA
		if (abierta >= 6) {
				editorcuantas.putInt("vecesabierta", 0);
				editorcuantas.commit();

				// Create an interstitial ad for the start activity.
				interstitiales = new InterstitialAd(this);
				interstitiales.setAdUnitId(codigopublic_int);
				// Load the ad.
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitiales.loadAd(adRequest);
				// Display the ad when it's loaded.
				interstitiales.setAdListener(new AdListener() {
					@Override
					public void onAdLoaded() {
						super.onAdLoaded();
						interstitiales.show();
					}
				});
			}

			// Setting ADS
			adView = new AdView(this);
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(AD_UNIT_ID);

			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			// Pins the banner to the bottom edge of adslayout.
			params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

			adView.setLayoutParams(params);

			adslayout.addView(adView, params);
			AdRequest adRequest = new AdRequest.Builder().build();
			// Start loading the ad.
			adView.loadAd(adRequest);

			// Leave room below the scroll view for the banner
			ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) scrollview1
					.getLayoutParams();
			// SMART_BANNER height depends on the current screen, so it is measured here in pixels
			// for this device.
			marginParams.bottomMargin = AdSize.SMART_BANNER.getHeightInPixels(this);
			scrollview1.setLayoutParams(marginParams);
			scrollview1.requestLayout();
		}
	}

	/**
	 * Opens the database, makes the saved name the current selection, then reads that selection's
	 * options to configure the clock and the name label; the options read depend on
	 * setSelectedClock running first. It also wires the three buttons to onClick and sends one
	 * screen-view hit to the app tracker.
	 */
	private void initializa() {
		
		db = new WidgetConfigurationDB(this);
		db.initialize();
		
		db.setSelectedClock(selectedClockSaved);

		jaclock = (MyAnalogClock) findViewById(R.id.aClock);
		clockconfig = db.getClockSelectedOption();



		jaclock.DoMyAnalogClock(clockconfig);
		// Forces a redraw so the new options take effect at once.
		jaclock.invalidate();

		tvCity = (TextView) findViewById(R.id.tvclockname);
		tvCity.setText(clockconfig.getCOName());

		adslayout = (RelativeLayout) findViewById(R.id.llAds);

		rlBack = (RelativeLayout) findViewById(R.id.llScreen);

		llContent = (LinearLayout) findViewById(R.id.llContent);

		btnopenMenu = (Button) findViewById(R.id.btnOpenMenu);
		btnopenMenu.setOnClickListener(this);

		// Button for UPDATE of the WIDGET
		btnUpdateWidget = (Button) findViewById(R.id.btnUpdateWidget);
		btnUpdateWidget.setOnClickListener(this);

		// scroll view for displaying more items
		scrollview1 = (ScrollView) findViewById(R.id.scrollview12);

		// Button to share
		btnShare = (Button) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);
		
		
		Tracker t = ((WorldClocks) getApplication())
				.getTracker(WorldClocks.TrackerName.APP_TRACKER);
		t.setScreenName("InitialScreen");
		t.send(new HitBuilders.AppViewBuilder().build());
		
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

	}

	/**
	 * Applies a newly chosen clock the same way initializa does, then persists the name so the
	 * next onCreate restores it; the label shows the name passed in rather than the options' name.
	 */
	private void setClock(String clockName) {
		db.setSelectedClock(clockName);

		clockconfig = db.getClockSelectedOption();
		jaclock.DoMyAnalogClock(clockconfig);
		jaclock.invalidate();

		// change the text to match the clock
		tvCity.setText(clockName);
		
		// Storing the name of the selected clock
		SharedPreferences loadprefs = getSharedPreferences(
				"GETTING_CLOCK_SELECTED", MODE_PRIVATE);
		SharedPreferences.Editor editor = loadprefs.edit();
		editor.putString("clockSelected", clockName);
		editor.commit();

	}

	

	@Override
	public void onResume() {
		super.onResume();

		// The flag is never cleared, so every later resume rewrites the same true value.
		if (iniciaCompartir) {
			SharedPreferences loadprefs = getSharedPreferences(
					"GETTING_CLOCK_SELECTED", MODE_PRIVATE);
			SharedPreferences.Editor editor = loadprefs.edit();
			editor.putBoolean("hacompartido", true);
			editor.commit();
		}

		// Resume the AdView.
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		// Pause the AdView.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// Destroy the AdView.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		// The three checks are independent ifs on the clicked view's id; only one can match per
		// click.
		if (v.getId() == R.id.btnOpenMenu) {

			Intent clockMenu = new Intent(this, TabMenu.class);
			// Request code 0 is not checked in onActivityResult; any RESULT_OK reply is treated as
			// a clock choice.
			startActivityForResult(clockMenu, 0);
		}

		if (v.getId() == R.id.btnUpdateWidget) {
			Intent intent = new Intent(InitialScreen.this,
					PointlessWidget.class);
			intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
			// Use an array and EXTRA_APPWIDGET_IDS instead of
			// AppWidgetManager.EXTRA_APPWIDGET_ID
			int[] ids = AppWidgetManager.getInstance(this).getAppWidgetIds(new ComponentName(this, PointlessWidget.class));
			intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
			sendBroadcast(intent);
		}

		if (v.getId() == R.id.btnShare) {

			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("text/plain");

			String shareBody = getResources().getString(R.string.shareBody)
					+ " https://play.google.com/store/apps/details?"
					+ "id=com.obrevo.worldclocks ";
			sharingIntent
					.putExtra(android.content.Intent.EXTRA_SUBJECT, "ObreVo WorldClocks");
			sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
			// The chooser lets the user pick the target app each time instead of using a
			// remembered default.
			startActivity(Intent.createChooser(sharingIntent, "Share via..."));

			iniciaCompartir = true;

		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled menu leaves the clock as it is; on RESULT_OK the reply must carry extras
		// with a "clockSelected" string, which setClock stores and shows.
		if (resultCode == RESULT_OK) {
			Bundle resultInfo = data.getExtras();
			String clockSelected = resultInfo.getString("clockSelected");

			setClock(clockSelected);
		}
	}

}
