/*
 * Short codes for a reception record's state: entered, closed, or passed on as a repair or a
 * complaint.
 */
package org.evlaren.servicemanagement.constant;

public class receptionStatusCon {
	
	/**
	 * 录入
	 */
	public final static short input = 1;
	
	/**
	 * 关闭
	 */
	public final static short close = 2;
	
	/**
	 * 已报修
	 */
	public final static short repair = 3;
	
	/**
	 * 已投诉
	 */
	public final static short complain = 4;

}
