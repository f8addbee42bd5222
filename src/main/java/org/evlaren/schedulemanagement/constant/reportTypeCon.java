/*
 * Codes for the data type of a report item: count, calculated and text are 1 to 3, and custom is
 * 9.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 
 * 填报项填写数据类型定义
 * 
 */
public class reportTypeCon {
	public static final short number = 1; //计数型
	public static final short integer = 2; //计算型
	public static final short text = 3; //文本型
	public static final short custom = 9; //自定义
}
