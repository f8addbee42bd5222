/*
 * Holds one working span as from and to times in text.
 */
package org.evlaren.office.utils.mpp;

public class WorkingTime {
	
	public String FromTime;
	public String ToTime;

}
