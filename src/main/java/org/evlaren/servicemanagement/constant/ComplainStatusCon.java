/*
 * Short codes for a complaint's state: being handled (1) or finished (2).
 */
package org.evlaren.servicemanagement.constant;

public class ComplainStatusCon {
	
	/**
	 * 办理中
	 */
	public final static short doing = 1;
	
	/**
	 * 完成
	 */
	public final static short finished = 2;

}
