/*
 * Defines short codes 1 to 22 for the objects a finance summary line can be built from, such as
 * project, room, payer or voucher date, and turns them into text. The three menu methods each
 * return a fixed comma-separated code list for one source system (sales, rent, cost). getAllName
 * takes such a list and pairs each code with its Chinese label from getName, so the methods are
 * linked only through the numeric codes.
 */
package org.evlaren.salemangement.constant.financeinterface;

import org.evlaren.common.util.StringUtils;

/**
 * 摘要对象类型
 * 
 *
 */
public class AbstractTypeCon {
	
	/**
	 * 项目名称
	 */
	public static final short project = 1;
	/**
	 * 分区名称
	 */
	public static final short part = 2;
	
	/**
	 * 楼座名称
	 */
	public static final short buidling = 3;
	
	/**
	 * 单元名称
	 */
	public static final short unit = 4;
	
	/**
	 * 楼层名称
	 */
	public static final short level = 5;
	
	/**
	 * 房号
	 */
	public static final short room = 6;
	
	/**
	 * 交款人
	 */
	public static final short staff = 7;
	
	/**
	 * 客户名称
	 */
	public static final short customer = 8;
	
	/**
	 * 款项名称
	 */
	public static final short moneyName = 9;
	
	/**
	 * 收款单位
	 */
	public static final short collUnit = 10;
	
	/**
	 * 单据号
	 */
	public static final short voucherId = 11;
	
	/**
	 * 单据日期
	 */
	public static final short voucherDate = 12;
	
	/**
	 * 经办人
	 */
	public static final short gestor = 13;
	
	/**
	 * 材料名称
	 */
	public static final short material = 14;
	
	/**
	 * 施工方
	 */
	public static final short constructionUnit = 15;
	
	/**
	 * 成本科目
	 */
	public static final short subject = 16;
	
	/**
	 * 原房号
	 */
	public static final short oldRoom = 17;
	
	/**
	 * 原交款人
	 */
	public static final short oldStaff = 18;
	
	/**
	 * 申请人
	 */
	public static final short applyStaff = 19;
	
	/**
	 * 付款行备注
	 */
	public static final short comment = 20;
	
	/**
	 * 合同名称
	 */
	public static final short contractName = 21;
	
	/**
	 * 租金时间段
	 */
	public static final short beginAndEndDate = 22;
	
	/**
	 * 获取销售系统摘要对象类型
	 * 
	 * @return
	 */
	public static String getMenuBySale(){
		// The first operation is a short plus ",", so Java builds text from the start rather than
		// adding the codes; the result is "1,2,3,4,5,6,7,8,9,12,17,18".
		String menu = (project) + "," + (part) + "," + (buidling) + "," + (unit) 
				+ "," + (level) + "," + (room) + "," + (staff) + "," + (customer) 
				+ "," + (moneyName) 
				+ "," + (voucherDate)
				+ "," + (oldRoom) + "," + (oldStaff);
		return menu;
	}
	
	/**
	 * 获取LCM系统摘要对象类型
	 * 
	 * @return
	 */
	public static String getMenuByRent(){
		// Same pattern as the sales list but ending with the rent period code, giving
		// "1,2,3,4,5,6,7,8,9,12,22".
		String menu = (project) + "," + (part) + "," + (buidling) + "," + (unit) 
				+ "," + (level) + "," + (room) + "," + (staff) + "," + (customer) 
				+ "," + (moneyName) 
				+ "," + (voucherDate)
				+ "," + (beginAndEndDate);
		return menu;
	}
	
	/**
	 * 获取HS系统摘要对象类型
	 * 
	 * @return
	 */
	public static String getMenuByCost(){
		
		// Yields "1,9,10,16,13,14,11,12,13,14,15,19,20,21"; codes appear in concatenation order,
		// not numeric order.
		String menu = (project)
				+ "," + (moneyName)
				+ "," + (collUnit)
				+ "," + (subject)
				+ "," + (gestor)
				+ "," + (material)
				+ "," + (voucherId) + "," + (voucherDate)
				+ "," + (gestor)
				+ "," + (material)
				+ "," + (constructionUnit)
				+ "," + (applyStaff)
				+ "," + (comment)
				+ "," + (contractName);
		return menu;
	}
	
	/**
	 * 根据指定id串获取名称
	 * 
	 * @param type
	 * @return
	 */
	public static String getAllName(String type){
		// Each comma-separated code becomes "code-label,"; for "1,6" the loop builds
		// "1-项目名称,6-房号," and the trailing comma is cut below.
		String names ="";
		if( StringUtils.isNotEmpty( type) ){
			String[] types = type.split( ",");
			for(int i = 0; i < types.length; i++){
				// Short.parseShort throws NumberFormatException for a token that is blank, padded
				// with spaces or not a number, so the list must hold bare digits; a numeric code
				// with no label, such as 99, yields "99-".
				names += types[i] +"-"+ getName( Short.parseShort( types[i])) +",";
			}
		}
		// Only strips when something was appended, so an empty input returns an empty string
		// instead of failing in substring with a negative end index.
		if( StringUtils.isNotEmpty( names) ){
			names = names.substring(0, names.length()-1);
		}
		return names;
	}
	
	
	/**
	 * 摘要对象名称
	 * 
	 * @param type
	 * @return
	 */
	public static String getName( short type){
		String result = "";
		// Unmatched codes fall to default and return an empty string, never null.
		switch (type) {
			case 1:
				result = "项目名称";
				break;
			case 2:
				result = "分区名称";
				break;
			case 3:
				result = "楼座名称";
				break;
			case 4:
				result = "单元名称";
				break;
			case 5:
				result = "楼层名称";
				break;
			case 6:
				result = "房号";
				break;
			case 7:
				result = "交款人";
				break;
			case 8:
				result = "客户名称";
				break;
			case 9:
				result = "款项名称";
				break;
			case 10:
				result = "收款单位";
				break;
			case 11:
				result = "单据号";
				break;
			case 12:
				result = "单据日期";
				break;
			case 13:
				result = "经办人";
				break;
			case 14:
				result = "材料名称";
				break;
			case 15:
				result = "施工方";
				break;
			case 16:
				result = "成本科目";
				break;
			case 17:
				result = "原房号";
				break;
			case 18:
				result = "原交款人";
				break;
			case 19:
				result = "申请人";
				break;
			case 20:
				result = "付款行备注";
				break;
			case 21:
				result = "合同名称";
				break;
			case 22:
				result = "租金时间段";
				break;
			default:
				break;
		}
		return result;
	}
}
