/*
 * Short codes that tell an in-unit repair request (1) from a common-area one (2).
 */
package org.evlaren.servicemanagement.constant;

public class AskRepairTypeCon {
	
	/**
	 * 户内报修
	 */
	public final static short roomRepairs = 1;
	
	/**
	 * 公共报修
	 */
	public final static short publicRepairs = 2;

}
