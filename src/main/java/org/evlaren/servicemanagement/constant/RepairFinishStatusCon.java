/*
 * Short codes for whether a repair is unfinished (1) or finished (2).
 */
package org.evlaren.servicemanagement.constant;

public class RepairFinishStatusCon {
	
	/**
	 * 未完成
	 */
	public final static short unFinish = 1;
	
	/**
	 * 完成
	 */
	public final static short finished = 2;

}
