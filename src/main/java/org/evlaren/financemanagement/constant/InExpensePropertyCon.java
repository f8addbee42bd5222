/*
 * Defines the money property codes used for receipts and payments, converts between codes and
 * Chinese names, and supplies comma-separated code lists for sale payments. The code lists are
 * fixed strings, and getRoomMoneyNameType splits one of them into a list. The self-handled and
 * loan lists together cover exactly the codes of getSaleRoomBackAmountType. Name lookups run in
 * both directions but over different sets: every defined code has a name, while only ten names map
 * back to a code.
 */
package org.evlaren.financemanagement.constant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/*
*收支款项性质
*/
public class InExpensePropertyCon {
	/**
	 * 首付款
	 */
	public final static short firstPay = 1;
	/**
	 * 商业贷款
	 */
	public final static short businessLoan = 2;
	/**
	 * 公积金贷款
	 */
	public final static short publicFundLoan = 3;
	/**
	 * 房款
	 */
	public final static short houseMoney = 4;
	/**
	 * 面积补差款
	 */
	public final static short areaPlusMoney = 5;
	/**
	 * 代收费用
	 */
	public final static short replaceMoney = 6;
	/**
	 * 排号费
	 */
	public final static short arrangMoney = 7;
	/**
	 * 手续费
	 */
	public final static short changeMoney = 8;

	/**
	 * 租金
	 */
	public final static short hireMoney = 20;
	/**
	 * 物业费
	 */
	public final static short propertyMoney = 40;
	/**
	 * 预收款
	 */
	public final static short preReceiveMoney = 60;
	/**
	 * 订金
	 */
	public final static short orderMoney = 80;
	/**
	 * 定金
	 */
	public final static short depositMoney = 81;
	/**
	 * 押金
	 */
	public final static short mortgageMoney = 82;
	/**
	 * 违约款
	 */
	public final static short defaultMoney = 83;
	/**
	 * 质保金
	 */
	public final static short warrantyMoney = 84;
	/**
	 * 资金调拨
	 */
	public final static short moneyAllot = 85;
	/**
	 * 其它
	 */
	public final static short other = 99;
	/**
	 * 预付款
	 */
	public final static short prePayMoney = 100;
	/**
	 * 借款
	 */
	public final static short borrowMoney = 101;
	/**
	 * 合同款
	 */
	public final static short contractMoney = 102;
	/**
	 * 补充协议款
	 */
	public final static short sideAgreement = 105;
	/**
	 * 装修款
	 */
	public final static short fitmentBind = 106;
	/**
	 * 附属房款
	 */
	public final static short attachMoney = 107;
	/**
	 * 房款借款
	 */
	public final static short houseBorrowMoney = 108;
	
	/* 运营管理费
	 * 
	 */
	public final static short operationAmount = 109;

	/**
	 * 根据款项性质名称 获取 款项性质key
	 * 1.销售方面认购时使用
	 * 
	 * @param name
	 * @return 
	 */
	public static short getKeyByName(String name) {
		// Zero is the result for any name not listed below; no constant has the value 0.
		short value= Short.parseShort("0");
		// A switch on a String throws NullPointerException for a null name. Matching is exact,
		// with no trimming or case folding, and only these ten strings are recognized.
		switch (name) {
		case "首付房款":
			value= 1;
			break;
		case "商业贷款":
			value= 2;
			break;
		case "公积金贷款":
			value= 3;
			break;
		case "房款":
			value= 4;
			break;
		case "面积补差":
			value= 5;
			break;
		case "定金":
			value= 81;
			break;
		case "补充协议款":
			value= 105;
			break;
		case "装修款":
			value= 106;
			break;
		case "附属房款":
			value= 107;
			break;
		case "房款借款":
			value= 108;
			break;
		}
		return value;
	}
	/**
	 * 根据key获取款项性质名称
	 * 
	 * @param key
	 * @return 
	 */
	public static String getNameByKey(short key) {
		// Covers every defined constant. Any other key, for example 9, falls to the default and
		// returns an empty string.
		String name = null;
		switch (key) {
		case 1:
			name = "首付房款";
			break;
		case 2:
			name = "商业贷款";
			break;
		case 3:
			name = "公积金贷款";
			break;
		case 4:
			name = "房款";
			break;
		case 5:
			name = "面积补差款";
			break;
			
		//代收费用
		case 6:
			name = "代收费用";
			break;
		case 7:
			name = "排号费";
			break;
		case 8:
			name = "手续费";
			break;
			
		// 租房
		case 20:
			name = "租金";
			break;
		// 物业款
		case 40:
			name = "物业费";
			break;

		//定金
		case 80:
			name = "订金";
			break;
		case 81:
			name = "定金";
			break;
		//押金
		case 82:
			name = "押金";
			break;
		//违约金
		case 83:
			name = "挞定款";
			break;
		//质保金
		case 84:
			name = "质保金";
			break;
		case 85:
			name = "资金调拨";
			break;
		case 60:
			name = "预收款";
			break;
		// 其它
		case 99:
			name = "其它";
			break;
		// 付款
		case 100:
			name = "预付款";
			break;
		case 101:
			name = "借款";
			break;
		case 102:
			name = "合同款";
			break;
		case 105:
			name = "补充协议款";
			break;
		case 106:
			name = "装修款";
			break;
		case 107:
			name = "附属房款";
			break;
		case 108:
			name = "房款借款";
			break;
		case 109:
			name = "运营管理费";
			break;
		default:
			name = "";
			break;
		}
		return name;
	}
	

	/**
	 * 销售收款
	 * 
	 * @return 
	 */
	public static String getSaleRoomType() {
		// 首付房款，商业贷款，公积金贷款，房款，面积补差款，代收费用，定金，补充协议款，手续费
		// 附属房款，房款借款，装修款
		 return "1,2,3,4,5,6,81,105,8,107,108,106";
	}
	
	/**
	 * 销售收款--金额类款项
	 * 
	 * @return 
	 */
	public static String getSaleRoomBackAmountType() {
		// 首款，商贷，公积金,房款,面积补差款，附属房款，定金，补充协议款，装修款
		return "1,2,3,4,5,107,81,105,106";
	}
	
	/**
	 * 销售收款--转违约类款项
	 * 
	 * @return
	 */
	public static String getSaleRoomBackNoDeposit() {
		// 首款，商贷,公积金贷款,房款,面积补差款,附属房款,补充协议款,装修款
		return "1,2,3,4,5,107,105,106";
	}
	
	/**
	 * 得到楼盘户型的款项，作为房屋租售的款项
	 * @return
	 */
	public static List<String> getRoomMoneyNameType(){
		// Splits "1,2,3,4,5,107,81,105,106" into nine strings in that order, with "1" first and
		// "106" last. A new ArrayList is built on each call, so changing it affects no later
		// result.
		String[] str = InExpensePropertyCon.getSaleRoomBackAmountType().split(",");
		List<String> types = new ArrayList<String>();
		 Collections.addAll(types, str);
		 return types;
	}
	
	/**
	 * 销售收款金额--自办理类
	 * 
	 * @return
	 */
	public static String getSelfPaySaleRoomAmountType() {
		// Equals getSaleRoomBackAmountType with the loan codes 2 and 3 removed; together with
		// getLoanSaleRoomAmountType it covers that list exactly.
		return "1,4,5,107,81,105,106";
	}
	
	/**
	 * 销售收款金额--贷款类
	 * 
	 * @return
	 */
	public static String getLoanSaleRoomAmountType() {
		return "2,3";
	}

	
	/**
	 * 根据收款方式获取收款金额款项性质
	 * 
	 * @param type 收款方式
	 * @return
	 */
	public static String getPOSMoneyNameType(String type) {
		// Only the exact string "2" selects code 6 alone. Any other value, including null, gets
		// the eight-code list.
		if("2".equals(type)){
			return "6"; //代收费用
		}
		// Together with code 6 from the branch above, these codes cover getSaleRoomType except
		// codes 2, 3 and 108.
		return "1,4,5,81,105,8,107,106"; //首付房款，房款，面积补差款，定金，补充协议款，手续费，附属房款，装修款
	}
}
