/*
 * Holds the seven strings that describe one clock style: a display name plus six names that the
 * getters label as minute hand, hour hand, dial, preview, clock id and layout. InitialScreen gets
 * one from WidgetConfigurationDB and hands it to the analog clock view.
 */
package com.obrevo.worldclocks;

public class ClocksOptions {

	private static final String TAG = "ClocksOptions.java";
	
	private boolean _DEBUG = false;
	
	private String name;
	String dr_min;
	String dr_hr;
	private String dr_di;
	private String dr_pv;
	private String dr_id;
	private String dr_lo;
	
	
	/**
	 * Defaults describe the "Simple" style, the same name InitialScreen falls back to when no
	 * clock has been saved.
	 */
	public ClocksOptions(){

		name = "Simple";
		dr_min = "min";
		dr_hr = "hr";
		dr_di = "dial";
		dr_pv = "preview";
		dr_id = "clocknice1";
		dr_lo = "clock1";
	}
	public ClocksOptions(String name, String dr_min, String dr_hr, String dr_di, String dr_pv, String dr_id, String dr_lo  ){
		this.name = name;
		this.dr_min = dr_min;
		this.dr_hr = dr_hr;
		this.dr_di = dr_di;
		this.dr_pv = dr_pv;
		this.dr_id = dr_id;
		this.dr_lo = dr_lo;
		
	}
	/**
	 * Overwrites all seven values in place with no checks, so nulls are stored as given.
	 */
	public void setClocksOptions(String name, String dr_min, String dr_hr, String dr_di, String dr_pv, String dr_id, String dr_lo  ){
		this.name = name;
		this.dr_min = dr_min;
		this.dr_hr = dr_hr;
		this.dr_di = dr_di;
		this.dr_pv = dr_pv;
		this.dr_id = dr_id;
		this.dr_lo = dr_lo;
		
	}
	
	public String getCOName(){
		return this.name;
	}
	public String getCOMinutes(){
		return this.dr_min;
	}
	public String getCOHour(){
		return this.dr_hr;
	}
	public String getCODial(){
		return this.dr_di;
	}
	public String getCOPreview(){
		return this.dr_pv;
	}
	public String getCOClockID(){
		return this.dr_id;
	}
	public String getCOClockLayout(){
		return this.dr_lo;
	}
	
	/**
	 * Copies each of the seven values from the argument through its getters; a null argument
	 * throws NullPointerException on the first call.
	 */
	public void copyCO(ClocksOptions clockOptions){
		this.name = clockOptions.getCOName();
		this.dr_min = clockOptions.getCOMinutes();
		this.dr_hr = clockOptions.getCOHour();
		this.dr_di = clockOptions.getCODial();
		this.dr_pv = clockOptions.getCOPreview();
		this.dr_id = clockOptions.getCOClockID();
		this.dr_lo = clockOptions.getCOClockLayout();
	}
}
