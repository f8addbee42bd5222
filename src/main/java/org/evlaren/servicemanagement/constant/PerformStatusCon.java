/*
 * Status codes 1 to 3 for carrying out work, with getPerformStatus giving each code's Chinese
 * label.
 */
package org.evlaren.servicemanagement.constant;

public class PerformStatusCon {
	
	public final static short unEnter = 1;
	
	public final static short enter = 2;
	
	public final static short finish = 3;
	
	public static String getPerformStatus(short status){
		String sta="";
		switch (status) {
		case unEnter:
			sta="未实施";
			break;
		case enter:
			sta="实施中";
			break;
		case finish:
			sta="完成";
			break;

		// Unknown codes get the same label as unEnter, so a bad status reads as not started
		// instead of blank.
		default:
			sta="未实施";
			break;
		}
		return sta;
	}

}
