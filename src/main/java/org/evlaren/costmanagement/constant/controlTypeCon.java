/*
 * Amount-control levels: total amount (1), first-layer total (2), leaf subject amount (3).
 */
package org.evlaren.costmanagement.constant;

public class controlTypeCon {
	/** 按照总金额管控*/
	public static final short totalAmount = 1;
	/** 按照第一层合计金额管控*/
	public static final short firstLayerAmount = 2;
	/** 按照末级科目金额管控*/
	public static final short leafAmount= 3;
}
