/*
 * Codes subject kinds (cost, taxes, income, profit and loss, classification) as 1 to 5 and getName
 * returns each Chinese label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 科目类型。常量。
 */
public class SubjectTypeCon {
 	
	public static final short cost = 1; //成本
	public static final short taxes = 2; //税金
	public static final short income = 3; //收入
	public static final short profitAndLoss = 4; //损益
	/**
	 * Code 5 marks a classification, per the label getName returns for it.
	 */
	public static final short classify = 5;

	public static String getName(short type){
		String name = "";
		switch(type){
			case SubjectTypeCon.cost:
				name = "成本";
				break;
			case SubjectTypeCon.taxes :
				name = "税金";
				break;
			case SubjectTypeCon.income :
				name = "收入";
				break;
			case SubjectTypeCon.profitAndLoss :
				name = "损益";
				break;
			case SubjectTypeCon.classify :
				name = "分类";
				break;
		}
		return name;
	}
	
}
