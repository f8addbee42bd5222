/*
 * Codes for full (1) or partial (2) unsubscription.
 */
package org.evlaren.costmanagement.constant;

public class UnsubscribeTypeCon {
	/** 全部退订*/
	public static final short unsubscribeAll = 1;
	/** 部分退订*/
	public static final short unsubscribeSome= 2;
}
