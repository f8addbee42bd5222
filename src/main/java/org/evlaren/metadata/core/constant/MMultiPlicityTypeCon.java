package org.evlaren.metadata.core.constant;

/**
 * 关联关系多重性类型，组合关系
 * 
 */
public class MMultiPlicityTypeCon {
	/** 一对一，(一端)*/
	public static final short ONEFROM = 1;
	/** 一对多，(多端)*/
	public static final short MULTIFORM = 2;
}
