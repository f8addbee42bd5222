/*
 * Defines a project's states, from follow-up through review and acquisition to closed, as codes 1
 * to 5; getName maps each to its Chinese label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 项目状态。常量。
 */
public class ProjectStateCon {
	public static final short follow_up = 1; //跟进
	public static final short  reviewing = 2; //评审中
	public static final short   reviewed = 3; //评审通过
	public static final short   obtain = 4; //取得
	public static final short   close = 5; //关闭
	
	public static String getName(short type){
		// Any other code, such as 0 or 6, returns empty.
		String name = "";
		switch(type){
			case ProjectStateCon.follow_up :
				name = "跟进";
				break;
			case ProjectStateCon.reviewing :
				name = "评审中";
				break;
			case ProjectStateCon.reviewed:
				name = "评审通过";
				break;
			case ProjectStateCon.obtain :
				name = "取得";
				break;
			case ProjectStateCon.close :
				name = "关闭";
				break;
		}
		return name;
	}
	
	
}
