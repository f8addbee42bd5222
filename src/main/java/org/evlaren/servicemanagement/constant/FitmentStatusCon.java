/*
 * Short codes 1 to 3 for the progress of a fitment record, with no labels attached.
 */
package org.evlaren.servicemanagement.constant;

public class FitmentStatusCon {
	
	public final static short unPerform = 1;
	
	public final static short doing = 2;
	
	public final static short finished = 3;

}
