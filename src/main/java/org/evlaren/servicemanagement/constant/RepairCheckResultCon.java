/*
 * Short codes for a repair inspection result: passed (1) or failed (2).
 */
package org.evlaren.servicemanagement.constant;

public class RepairCheckResultCon {
	
	/**
	 * 合格
	 */
	public final static short regular = 1;
	
	/**
	 * 不合格
	 */
	public final static short unqualified = 2;

}
