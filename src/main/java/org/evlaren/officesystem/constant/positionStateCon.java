/*
 * Employee position-state codes 1 through 6 as short constants; the static getName switches on
 * those constants to return the matching Chinese label.
 */
package org.evlaren.officesystem.constant;

/**
 * Title: 员工个人档案~职位状态类
 */
public class positionStateCon {
	/**
	 * 实习  1
	 */
	public static final short shiXi=1; 
	
	/**
	 * 试用 2
	 */
	public static final short shiYong=2; 
	
	/**
	 * 正式 3
	 */
	public static final short zhengShi=3; 
	
	/**
	 * 离职 4
	 */
	public static final short liZhi=4; 
	
	
	/**
	 * 临时工 5
	 */
	public static final short linShiGong=5; 
	
	/**
	 * 其他 6
	 */
	public static final short other=6; 
	
	/**
	 * 获取职位状态中文名
	 * @param type
	 * @return
	 */
	public static String getName(short type) {
		// Stays empty when no case matches, so a code of 0 or 7 yields an empty string, not null.
		String name="";
		switch(type) {
		case positionStateCon.shiXi:
			name="实习";
			break;
		case positionStateCon.shiYong:
			name="试用";
			break;
		case positionStateCon.zhengShi:
			name="正式";
			break;
		case positionStateCon.liZhi:
			name="离职";
			break;
		case positionStateCon.linShiGong:
			name="临时工";
			break;
		// Code 6 maps to its own label here, separate from the default branch.
		case positionStateCon.other:
			name="其他";
			break;
		default:
			break;
		}
		return name;
		
	}
	
}
