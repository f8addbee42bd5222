/*
 * Short codes for who reported a repair: the customer (1) or property management (2).
 */
package org.evlaren.servicemanagement.constant;

public class RepairSourceCon {
	
	/**
	 * 客户报修
	 */
	public final static short customer = 1;
	
	/**
	 * 物业报修
	 */
	public final static short property = 2;

}
