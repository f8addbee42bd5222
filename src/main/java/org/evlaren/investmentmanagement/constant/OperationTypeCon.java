/*
 * Codes whether a project is sold, operated or both, and getName maps the code to its Chinese
 * label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 经营类型。常量。
 */
public class OperationTypeCon {
 	public static final short sale = 1; //销售
	public static final short operate = 2; //运营
	public static final short saleAndOperate = 3;	//销售，运营
	
	public static String getName(short type){
		String name = "";
		switch(type){
			case OperationTypeCon.sale :
				name = "销售";
				break;
			case OperationTypeCon.operate :
				name = "运营";
				break;
			// Code 3 covers both sale and operation.
			case OperationTypeCon.saleAndOperate :
				name = "销售和运营";
				break;
		}
		return name;
	}
}
