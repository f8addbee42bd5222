/*
 * Short codes for how a penalty notice was given: verbally (1), in writing (2) or some other way
 * (3).
 */
package org.evlaren.servicemanagement.constant;

public class PenaltyNoticeTypeCon {
	
	/**
	 * 口头通知
	 */
	public final static short verbal = 1;
	
	/**
	 * 书面通知
	 */
	public final static short notice = 2;
	
	/**
	 * 其他
	 */
	public final static short other = 3;

}
