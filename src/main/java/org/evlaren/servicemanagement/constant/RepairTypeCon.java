/*
 * Short codes for whether a repair falls inside (1) or outside (2) the warranty.
 */
package org.evlaren.servicemanagement.constant;

public class RepairTypeCon {
	
	/**
	 * 保内
	 */
	public final static short guarantee = 1;
	
	/**
	 * 保外
	 */
	public final static short notGuarantee = 2;

}
