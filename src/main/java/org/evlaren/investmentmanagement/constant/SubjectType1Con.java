/*
 * Codes the cash flow direction of a subject, outflow, inflow or net inflow, as 1 to 3, with
 * getName giving the Chinese label or empty.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 科目类型1。常量。
 */
public class SubjectType1Con {
	
	public static final short outflow = 1; //流出
	public static final short inflow = 2; //流入
	public static final short netInflow = 3; //净流入
	
	public static String getName(short type){
		String name = "";
		switch(type){
			case SubjectType1Con.outflow:
				name = "流出";
				break;
			case SubjectType1Con.inflow :
				name = "流入";
				break;
			case SubjectType1Con.netInflow :
				name = "净流入";
				break;
		}
		return name;
	}

}
