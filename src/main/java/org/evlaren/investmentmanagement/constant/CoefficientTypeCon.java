/*
 * Holds the short codes for coefficient kinds, from unit price to the tax rate parameters, and
 * getName turns a code into its Chinese label.
 */
package org.evlaren.investmentmanagement.constant;

public class CoefficientTypeCon {

	public static final short unitPrice = 1; //单价
	public static final short rate = 2; //百分比
	public static final short coefficient = 3;	//系数
	/**
	 * Codes 4 to 7 each name one tax rate parameter, as their labels show.
	 */
	public static final short parameter = 4;	//参数_契税税率
	public static final short vat_attached = 5;	//参数_增值税附加税率
	public static final short propertyTaxRate = 6;	//参数_房产税率
	public static final short incomeTaxRate = 7; //参数_所得税率
	
	public static String getName(short type){
		// An unmatched code, such as 0 or 8, returns the empty string.
		String name = "";
		switch(type){
			case CoefficientTypeCon.unitPrice :
				name = "单价";
				break;
			case CoefficientTypeCon.rate :
				name = "百分比";
				break;
			case CoefficientTypeCon.coefficient :
				name = "系数";
				break;
			case CoefficientTypeCon.parameter :
				name = "参数_契税税率";
				break;
			case CoefficientTypeCon.vat_attached :
				name = "参数_增值税附加税率";
				break;
			case CoefficientTypeCon.propertyTaxRate :
				name = "参数_房产税率";
				break;
			case CoefficientTypeCon.incomeTaxRate :
				name = "参数_所得税率";
				break;				
		}
		return name;
	}
}
