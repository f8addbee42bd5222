/*
 * Supply bill progress codes 1 to 3, with labels for not started, running and finished.
 */
package org.evlaren.costmanagement.constant;

public class supplyBillStatusCon {
	/*  未开始*/
	public static final short free= 1;
	/* 进行中*/
	public static final short running = 2;
	/*  已完成*/
	public static final short finished= 3;
	
	/**
	 * Unknown codes return an empty string.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
			case free: 			name = "未开始";	break;
			case running: 		name = "进行中";	break;
			case finished: 	name = "已完成";	break;
		}
		return name;
	}
}
