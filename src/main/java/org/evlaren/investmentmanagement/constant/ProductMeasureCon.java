/*
 * Codes the ways product types can be measured, whole or split by product or by above- and
 * below-ground products, with getName giving each Chinese label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 产品类型测算。常量。
 */
public class ProductMeasureCon {
	
	public static final short totalityMeasure = 1;
	public static final short byProcuct = 2;
	public static final short byGroundProduct = 3;
	public static final short byUndergroundProduct = 4;
	
	public static String getName(short type){
		// Unmatched codes return empty.
		String name = "";
		switch(type){
			case totalityMeasure :
				name = "总体测算";
				break;
			case byProcuct :
				name = "分产品测算";
				break;
			case byGroundProduct :
				name = "分地上产品测算";
				break;
			case byUndergroundProduct :
				name = "分地下产品测算";
				break;
		}
		return name;
	}

}
