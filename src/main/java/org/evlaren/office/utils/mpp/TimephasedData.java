/*
 * Holds one time-slice record: type, span, unit and value as text.
 */
package org.evlaren.office.utils.mpp;

public class TimephasedData {
	
	public String Type;
	public int UID;
	public String Start;
	public String Finish;
	public String Unit;
	public String Value;

}
