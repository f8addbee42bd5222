/*
 * Leave-reason codes 1 to 3 as short constants; getEmnuByType maps each one to its Chinese label.
 */
package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：请假理由
 * 
 */
public class leaveReasonCon {

	/**
	 * 出差 1
	 */
	public static final short business=1;
	/**
	 * 病假 2
	 */
	public static final short ill=2;
	/**
	 * 其他 3
	 */
	public static final short other=3;
	
	/**
	 * 根据参数获取字符串
	 * @param obj
	 * @return
	 */
	public static String getEmnuByType(short obj) {
		String sb = "";
		switch (obj) {
		case (leaveReasonCon.business) :
			sb = "出差";
			break;
		case (leaveReasonCon.ill) :
			sb = "病假";
			break;
		case (leaveReasonCon.other) :
			sb = "其他";
			break;
		// Any other code, such as 0, sets sb to the same empty string it already held.
		default : sb="";
 
		}
		return sb;
	}
}
