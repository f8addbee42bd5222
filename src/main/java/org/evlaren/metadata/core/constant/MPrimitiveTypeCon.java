/*
 * Short codes 1 to 9 for attribute data types, with a Chinese label lookup that also covers 0 and
 * every code without a constant.
 */
package org.evlaren.metadata.core.constant;

/**
 * @名称：MPrimitiveTypeCon.java
 * 类描述：属性的数据类型的常量
 */
public class MPrimitiveTypeCon {
	public static final short INT = 1;
	public static final short STRING = 2;
	public static final short BOOLEAN = 3;
	public static final short DATE = 4;
	public static final short TIMESTAMP = 5;
	public static final short TEXT = 6;
	public static final short DECIMAL = 7;
	/** 多媒体类型 */
	public static final short MULTIMEDIA = 8;
	/**图片类型 */
	public static final short PICTURE = 9;
	
	public static final String getSymbol_zh_CN(short primitiveType){
		switch(primitiveType){
			// Code 0 has no constant here but is labelled as an enumeration.
			case 0:
				return "枚举";
			case MPrimitiveTypeCon.INT:
				return "整数";
			case MPrimitiveTypeCon.STRING:
				return "字符";
			case MPrimitiveTypeCon.BOOLEAN:
				return "布尔型";
			case MPrimitiveTypeCon.DATE:
				return "日期";
			case MPrimitiveTypeCon.TIMESTAMP:
				return "时间";
			case MPrimitiveTypeCon.TEXT:
				return "长文本";
			case MPrimitiveTypeCon.DECIMAL:
				return "数值型";
			case MPrimitiveTypeCon.MULTIMEDIA:
				return "多媒体类型";
			case MPrimitiveTypeCon.PICTURE:
				return "图片类型";
			// Any other value, such as 10 or -1, is labelled as an associated object, so unlike
			// the other lookups this one never returns null.
			default:
				return "关联对象";
		}
	}
}
