/*
 * Codes first-level development, second-level development and operating subjects as 1 to 3;
 * getName returns the Chinese label, empty for any other code.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 开发科目一级，二级，运营科目类型。常量。
 */
public class TypeCon {
	public static final short aLevelDevelopmentSubjects = 1; //1级开发科目
	public static final short  bLevelDevelopmentSubjects = 2; //2级开发科目
	public static final short  operatingSubjects = 3; //运营科目
	
	public static String getName(short type){
		// For example getName((short) 2) returns the level-two label.
		String name = "";
		switch(type){
			case TypeCon.aLevelDevelopmentSubjects :
				name = "1级开发科目";
				break;
			case TypeCon.bLevelDevelopmentSubjects :
				name = "2级开发科目";
				break;
			case TypeCon.operatingSubjects :
				name = "运营科目";
				break;
		}
		return name;
	}
	
	
}
