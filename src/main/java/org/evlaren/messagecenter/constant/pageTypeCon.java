/*
 * Short code for the kind of page a reminder targets.
 */
package org.evlaren.messagecenter.constant;

public class pageTypeCon {
	/**
	 * 一般页面
	 */
	public static final short generalList = 1;
	
	
}
