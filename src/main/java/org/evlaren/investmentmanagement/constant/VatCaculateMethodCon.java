/*
 * Codes the standard and simple VAT calculation methods, each with a label string, and getName
 * maps a code to that label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 增值税计算方法。常量。
 */
public class VatCaculateMethodCon {
 	public static final String standardStr = "标准算法";
	public static final short standard = 1;  //标准算法
	public static final String simpleStr = "简易算法";
	public static final short simple = 2;	//简易算法
	
	public static String getName(short type){
		// Other codes return empty.
		String name = "";
		switch(type){
			case VatCaculateMethodCon.standard:
				name = "标准算法";
				break;
			case VatCaculateMethodCon.simple:	
				name = "简易算法";
				break;
		}
		return name;
	}
}
