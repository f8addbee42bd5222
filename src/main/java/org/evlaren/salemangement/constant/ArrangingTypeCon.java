package org.evlaren.salemangement.constant;

/**
 * @ClassName: ArrangingTypeCon
 * @Description: 设置排号类型
 */
public class ArrangingTypeCon {

	/**
	 * 无排号标示
	 */
	public static final short noClassificationNumber = 1;

	/**
	 * 需要排号标示
	 */
	public static final short classificationNumber = 2;
	
	/**
	 * 按房号排号标示
	 */
	public static final short houseNumber = 3;
}
