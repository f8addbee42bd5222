/*
 * Defines the states of a measurement scheme, from creation through calculation to approval, as
 * codes 1 to 5, and getName maps each to its Chinese label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 测算状态。常量。
 */
public class MeasureStateCon {
 	public static final short establish = 1; //方案建立
	public static final short calculation = 2; 	//测算中
	public static final short complete = 3;	//测算完成
	public static final short approval = 4;	//审批中
	public static final short finish = 5; 	//审批完毕
	
	public static String getName(short type){
		// A code outside 1 to 5, including 0, gives back this empty string.
		String name = "";
		switch(type){
			case MeasureStateCon.establish :
				name = "方案建立";
				break;
			case MeasureStateCon.calculation :
				name = "测算中";
				break;
			case MeasureStateCon.complete :
				name = "测算完成";
				break;
			case MeasureStateCon.approval :
				name = "审批中";
				break;
			case MeasureStateCon.finish :
				name = "审批完毕";
				break;
		}
		return name;
	}
}
