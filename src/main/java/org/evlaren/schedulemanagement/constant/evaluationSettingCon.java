/*
 * Short codes 1 to 5 for the ways an evaluator is chosen, with getName mapping each code to its
 * Chinese label.
 */
package org.evlaren.schedulemanagement.constant;

/**
 * 
 * 评价人选择方式选项类
 * 
 */
public class evaluationSettingCon {
	public static final short depart = 1; //部门主管
	public static final short position = 2; //分管领导
	public static final short firmPosition = 3; //行政上级
	public static final short portal = 4; //业务上级
	public static final short manual = 5; //手工选择
	
	/**
	 * 获取类型的名称
	 *
	 * @param type
	 * @return
	 */
	public static String getName(short type) {
		// Any code outside 1 to 5 matches no case, so the empty string is returned, never null.
		String name = "";
		switch (type) {
		case depart:
			name = "部门主管";
			break;
		case position:
			name = "分管领导";
			break;
		case firmPosition:
			name = "行政上级";
			break;
		case portal:
			name = "业务上级";
			break;

		case manual:
			name = "手工选择";
			break;
		}
		return name;

	}
}
