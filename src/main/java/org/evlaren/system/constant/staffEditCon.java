/*
 * Codes for staff establishment categories, numbered 2 to 6, and getName returns the Chinese label
 * for each one. The constants are used directly as case labels, so their values must stay
 * compile-time constants and distinct.
 */
package org.evlaren.system.constant;

/**
 * 员工编制分类常量
 *
 */
public class staffEditCon {
	/**
	 * 公务编
	 */
	public static final short gwybz=2;
	/**
	 * 事业编
	 */
	public static final short sybz=3;
	/**
	 * 集体编
	 */
	public static final short jtbz=4;
	/**
	 * 聘用编
	 */
	public static final short pybz=5;
	/**
	 * 借用编
	 */
	public static final short jybz=6;
	/**
	 * 根据key来获取到对应的name
	 */
	public static String getName(short type){
		String name = "";
		switch(type){
			case gwybz:	//公务员编制
				name = "公务员";
				break;
			case sybz:	//事业编制
				name = "事业编";
				break;
			case jtbz:	//集体编制
				name = "集体编";
				break;
			case pybz:	//聘用编制
				name = "聘用";
				break;
			case jybz:	//借用编制
				name = "借用";
				break;
			// Codes with no case, including 1 because numbering starts at 2, return the empty
			// string.
			default:
				break;
			
		}
		return name;
	}
}
