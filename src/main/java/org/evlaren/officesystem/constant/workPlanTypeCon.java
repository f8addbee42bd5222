/*
 * Work-plan category codes 1 to 5, each mapped to a lowercase English key by getString and to a
 * Chinese label by getString_zh_CN.
 */
package org.evlaren.officesystem.constant;

/**
 * Title: 系统控件 名称：工作计划分类
 * 
 */
public class workPlanTypeCon {

	public static final short WORKPLAN=1;
	
	public static final short BUDGET=2;
	
	public static final short TRAINING=3;
	
	public static final short STANDARD=4;
	
	public static final short OTHER=5;
	
	/**
	 * Switches on literals rather than the constants; a value such as 6 falls to the default and
	 * returns an empty string.
	 */
	public static final String getString(short value) {
		switch(value) {
			case 1:{
				return "workPlan";
			}
			case 2:{
				return "budget";
			}case 3:{
				return "training";
			}case 4:{
				return "standard";
			}case 5:{
				return "other";
			}
			default:{
				return "";
			}
		}
	}
	
	public static final String getString_zh_CN(short value) {
		switch(value) {
			case 1:{
				return "经营计划";
			}
			case 2:{
				return "财务预算";
			}case 3:{
				return "培训计划";
			}case 4:{
				return "体系建设";
			}case 5:{
				return "其他";
			}
			default:{
				return "";
			}
		}
	}
}
