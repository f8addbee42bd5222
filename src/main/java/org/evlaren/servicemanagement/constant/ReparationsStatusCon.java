/*
 * Compensation status codes where paid is 1 and unpaid is 2, the reverse of the order
 * RepairFinishStatusCon uses.
 */
package org.evlaren.servicemanagement.constant;

public class ReparationsStatusCon {
	
	/**
	 * 未赔付
	 */
	public final static short unfinish = 2;
	
	/**
	 * 已赔付
	 */
	public final static short finished = 1;

}
