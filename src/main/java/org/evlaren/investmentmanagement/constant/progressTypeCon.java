/*
 * Codes project progress milestones as 1 to 6, and getName returns each milestone's Chinese label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 项目工程进度设置类型。常量。
 */
public class progressTypeCon {

	public static final short  start= 1; //开工
	public static final short  sale= 2; //开售
	public static final short   capping= 3; //封顶
	public static final short   blank= 4; //毛坯交付
	public static final short   completed= 5; //竣工
	public static final short   hardcover= 6; //精装交付
	
	public static String getName(short type){
		String name = "";
		switch(type){
			// Cases use bare numbers, not the constants, so a changed constant value would no
			// longer match its label here.
			case 1 :
				name = "开工";
				break;
			case 2 :
				name = "开售";
				break;
			case 3 :
				name = "封顶";
				break;
			case 4 :
				name = "毛坯交付";
				break;
			case 5 :
				name = "竣工";
				break;
			case 6:
					name = "精装交付";
					break;
		}
		return name;
	}
	
	
}
