/*
 * Numbers the custom business objects that mappings for the HS software can use, from project and
 * building through supplier, customer, department and staff, with code 6 standing for a fixed
 * value. getName returns each code's Chinese label.
 */
package org.evlaren.salemangement.constant.financeinterface;

/**
 * HS软件自定义业务对象 常量
 * 
 *
 */
public class HsBusinessObjectCon {
	
	/**
	 * 项目
	 */
	public static final short project = 1;
	
	/**
	 * 楼座
	 */
	public static final short building = 2;
	
	/**
	 * 房屋
	 */
	public static final short room = 3;
	
	/**
	 * 银行账号
	 */
	public static final short bank = 4;
	
	/**
	 * 款项名称
	 */
	public static final short moneyName = 5;
	
	/**
	 * 固定值
	 */
	public static final short defaultValue = 6;
	
	/**
	 * 成本科目
	 */
	public static final short costSubject = 7;
	
	/**
	 * 税种
	 */
	public static final short taxs = 8;
	
	/**
	 * 供应商
	 */
	public static final short provid = 9;
	
	/**
	 * 客户
	 */
	public static final short customer = 10;
	
	/**
	 * 部门
	 */
	public static final short department = 11;
	
	/**
	 * 人员
	 */
	public static final short staff = 12;
	
	
	/**
	 * 业务对象名称
	 * 
	 * @param type
	 * @return
	 */
	public static String getName(short type){
		String result = "";
		// Cases cover exactly codes 1 to 12; any other code, including 0, yields an empty string,
		// so callers get blank text rather than null.
		switch (type) {
			case 1:
				result = "项目";
				break;
			case 2:
				result = "楼座";
				break;
			case 3:
				result = "房屋";
				break;
			case 4:
				result = "银行账号";
				break;
			case 5:
				result = "款项名称";
				break;
			case 6:
				result = "固定值";
				break;
			case 7:
				result = "成本科目";
				break;
			case 8:
				result = "税种";
				break;
			case 9:
				result = "供应商";
				break;
			case 10:
				result = "客户";
				break;
			case 11:
				result = "部门";
				break;
			case 12:
				result = "人员";
				break;
			default:
				break;
		}
		return result;
	}
	
	
	
}
