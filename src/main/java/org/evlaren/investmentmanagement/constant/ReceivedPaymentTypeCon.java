/*
 * Codes when payment is received, on topping out, in the current period or in the next, and
 * getName returns each Chinese label.
 */
package org.evlaren.investmentmanagement.constant;

/**
 * 回款类型。常量。
 */
public class ReceivedPaymentTypeCon {
	
	public static final short   sealRoof= 1; //封顶回款
	public static final short  currentPeriod= 2; //本期回款
	public static final short   nextPeriod= 3; //下期回款
	
	public static String getName(short type){
		// Empty for codes other than 1 to 3.
		String name = "";
		switch(type){
			case ReceivedPaymentTypeCon.sealRoof :
				name = "封顶回款";
				break;
			case ReceivedPaymentTypeCon.currentPeriod :
				name = "本期回款";
				break;
			case ReceivedPaymentTypeCon.nextPeriod :
				name = "下期回款";
				break;
		}
		return name;
	}
}
