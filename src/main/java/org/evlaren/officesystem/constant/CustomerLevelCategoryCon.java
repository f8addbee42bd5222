/*
 * Defines the seven customer-level codes as short constants numbered 1 through 7. getName turns a
 * code into its Chinese label by switching on those same constants, so adding a level needs both a
 * constant and a matching case.
 */
package org.evlaren.officesystem.constant;

/**
 * Title:  客户级别
 */
public class CustomerLevelCategoryCon {

	/**
	 * 丢失 1
	 */
	public static final short lost=1;
	
	/**
	 * 成交 2
	 */
	public static final short done=2;
	
	/**
	 * 意向强烈 3
	 */
	public static final short veryStrong=3;
	
	/**
	 * 意向较强 4
	 */
	public static final short strong=4;
	
	
	/**
	 * 意向一般 5
	 */
	public static final short common=5;
	
	/**
	 * 无意向 6
	 */
	public static final short intention=6;
	
	/**
	 * 待判定 7
	 */
	public static final short needJudge=7;
	
	/**
	 * 获取客户级别
	 * @param type
	 * @return
	 */
	public static String getName(short type) {
		// Codes outside 1–7, such as 0 or 8, match no case and return this empty string rather
		// than null.
		String name="";
		switch(type) {
		case CustomerLevelCategoryCon.lost:
			name="丢失";
			break;
		case CustomerLevelCategoryCon.done:
			name="成交";
			break;
		case CustomerLevelCategoryCon.veryStrong:
			name="意向强烈";
			break;
		case CustomerLevelCategoryCon.strong:
			name="意向较强";
			break;
		case CustomerLevelCategoryCon.common:
			name="意向一般";
			break;
		case CustomerLevelCategoryCon.intention:
			name="无意向";
			break;
		case CustomerLevelCategoryCon.needJudge:
			name="待判定";
			break;
		default:
			break;
			
		}
		return  name;
	}
	
	

	
}
