/*
 * Provides the home-screen clock widget. onReceive dispatches on the intent action: the app's own
 * update action and the system update action both redraw every placed instance through
 * widgetUpdate, and the tap action opens InitialScreen. widgetUpdate reads the selected clock's
 * layout and view id names from WidgetConfigurationDB, resolves them to resources at run time, and
 * attaches a tap broadcast back to this provider.
 */
package com.obrevo.worldclocks;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

public class PointlessWidget extends AppWidgetProvider {
	/**
	 * Gates every Log.d call in the class; when false nothing is logged.
	 */
	static public Boolean _DEBUG = false;
	static public String TAG = "MyWidgetClass";
    /**
     * Action sent by a widget tap, built in widgetUpdate and handled in onReceive.
     */
    static public String WIDGET_BUTTON = "com.obrevo.worldclocks.WIDGET_BUTTON";
    /**
     * Custom refresh action, handled the same way as the system update action.
     */
    static public String WIDGET_UPDATE = "com.obrevo.worldclocks.APPWIDGET_UPDATE";
	public Boolean CHANGE = false;
	private String selectedClockSaved; 
    public WidgetConfigurationDB db;
	

    


    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        
    }
    
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
      super.onDeleted(context, appWidgetIds);
      if(_DEBUG) Log.d(TAG, "onDeleted");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
		// super.onReceive already routes system update broadcasts that carry widget ids to
		// onUpdate, before the action checks below run.
		super.onReceive(context, intent);
		String act = intent.getAction();	
		
		if(PointlessWidget._DEBUG) Log.d(PointlessWidget.TAG, "onRecieve MAIN");
		if(PointlessWidget._DEBUG) Log.d(PointlessWidget.TAG, act);
		
		if (WIDGET_UPDATE.equals(act)) {
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
		    ComponentName thisWidget = new ComponentName(context,getClass());
		    // Ids of all instances of this provider currently placed; the incoming intent's own
		    // ids are not used.
		    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
		    
	    	widgetUpdate(context, appWidgetManager, appWidgetIds);	        
	         
	         if(_DEBUG) Log.d(TAG, "onRecieve WIDGET_UPDATE");
		}else 
			if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(act)) {
				AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			    ComponentName thisWidget = new ComponentName(context,getClass());
			    int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
			    
		    	widgetUpdate(context, appWidgetManager, appWidgetIds);	        
		         
		         if(_DEBUG) Log.d(TAG, "onRecieve ACTION_APPWIDGET_UPDATE");
		}
			  else if (WIDGET_BUTTON.equals(act)) {
				  if(_DEBUG) Log.d(TAG,"onRecieve WIDGET_BUTTON");
				// Open the main screen when the widget is tapped
				Intent configintent = new Intent(context, InitialScreen.class);
            	// A receiver context has no task of its own, so starting an activity from it needs
            	// FLAG_ACTIVITY_NEW_TASK.
            	configintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK );
                context.startActivity(configintent);	        
				 
			  }
    		else{
    			if(_DEBUG) Log.d(TAG,"onRecieve Super.onReceive");
    		}
	  }

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
			widgetUpdate(context, appWidgetManager, appWidgetIds);	
			}
	
	/**
	 * Redraws each given widget id with the same selection; with an empty array the database is
	 * still opened but no widget is touched.
	 */
	public void widgetUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {
		    	super.onUpdate(context, appWidgetManager, appWidgetIds);	
		      
		      if(_DEBUG) Log.d(TAG, "onUpdate MAIN");
		      
		      // Perform this loop procedure for each App Widget that belongs to this provider
		      final int N = appWidgetIds.length;
		      if(_DEBUG) Log.d(TAG, "onUpdate Number of Widgets: " + N);
		      
		      // Updating the variable depending on the stored clock ID 

		      db = new WidgetConfigurationDB(context);
		  	  db.initialize();
		  	  String ClockID  = db.getSelectedClockID();
		  	  // Both names are read once and shared by all instances, so every widget shows the
		  	  // same clock.
		  	  String layoutWG = db.getSelectedClockLayout();
		      
		      for (int i = 0; i < N; i++) {
		          int appWidgetId = appWidgetIds[i];

				// Get the layout for the App Widget and attach an on-click listener to the clock
		          RemoteViews views = new RemoteViews(context.getPackageName(), context.getResources().getIdentifier(layoutWG, "layout", context.getPackageName()));
		          
		          if(_DEBUG) Log.d(TAG, "onUpdate For after Remote view Number:" + i);
		          if(_DEBUG) Log.d(TAG, "MyWidget:  ClockID(): "+ ClockID);
		          if(_DEBUG) Log.d(TAG, "MyWidget:  layoutWG(): "+ layoutWG);
		          
		          
		          Intent intent = new Intent(context, PointlessWidget.class);
		          intent.setAction(WIDGET_BUTTON);
		          // Every instance uses request code 0 and an identical intent, so with
		          // FLAG_UPDATE_CURRENT all instances share one PendingIntent, and a tap on any of
		          // them sends the same WIDGET_BUTTON broadcast.
		          PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);		          
		          
		           if(_DEBUG) Log.d(TAG, "onUpdate For after pendingIntent Number:" + i);
		           
		          // The clock's view id is looked up by name among the id resources; getIdentifier
		          // returns 0 when no such name exists.
		          views.setOnClickPendingIntent(context.getResources().getIdentifier(ClockID, "id", context.getPackageName()), pendingIntent);
		           if(_DEBUG) Log.d(TAG, "onUpdate For after setOnClickPendingIntent Number:" + i);
		          // Tell the AppWidgetManager to perform an update on the current app widget
		          appWidgetManager.updateAppWidget(appWidgetId, views);
		          if(_DEBUG) Log.d(TAG, "onUpdate For after updateAppWidget Number:" + i);
		      }
		  }
	
	

    @Override
    public void onDisabled(Context context) {
      super.onDisabled(context);
      if(_DEBUG) Log.d(TAG, "onDisable MAIN");
    }




  
}
