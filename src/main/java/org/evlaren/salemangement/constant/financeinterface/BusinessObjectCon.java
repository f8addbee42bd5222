/*
 * Numbers the custom business objects a finance mapping can be keyed on, such as building, bill
 * type, payment item, property type and their combinations, with codes 14 to 19 as rent
 * counterparts. getName gives the display label, and getBusinessObjectCode gives a dotted property
 * path in which combined objects are joined by "-". Both switches use literal numbers, so each
 * must be kept in step with the constants.
 */
package org.evlaren.salemangement.constant.financeinterface;

/**
 * 自定义业务对象
 * 
 *
 */
public class BusinessObjectCon {
	
	/**
	 * 楼栋
	 */
	public static final short building = 1;
	
	/**
	 * 票据类型
	 */
	public static final short billType = 2;
	
	/**
	 * 款项名称
	 */
	public static final short moneyName = 3;
	
	/**
	 * 业态
	 */
	public static final short propertyType = 4;
	
	/**
	 * 业态+票据类型
	 */
	public static final short topPropertyAndProductName = 5;
	
	/**
	 * 业态+款项名称
	 */
	public static final short topPropertyAndMoneyName = 6;
	
	/**
	 * 楼座-业态
	 */
	public static final short buildingProperty = 13;
	
	/**
	 * 项目
	 */
	public static final short project = 7;
	
	/**
	 * 项目及票据类型
	 */
	public static final short projectAndBillType = 8;
	
	/**
	 * 企业银行账号
	 */
	public static final short enterBank = 9;
	
	/**
	 * 增值税率
	 */
	public static final short vatRate = 10;
	
	/**
	 * 成本科目
	 */
	public static final short costSubject = 11;
	
	/**
	 * 税种
	 */
	public static final short taxs = 12;
	
	/**
	 * 租金楼栋
	 */
	public static final short rentbuilding = 14;
	
	/**
	 * 租金业态
	 */
	public static final short rentpropertyType = 15;
	
	/**
	 * 租金业态+票据类型
	 */
	public static final short renttopPropertyAndProductName = 16;
	
	/**
	 * 租金业态+款项名称
	 */
	public static final short renttopPropertyAndMoneyName = 17;
	
	/**
	 * 租金楼座-业态
	 */
	public static final short rentbuildingProperty = 18;
	
	/**
	 * 租金企业银行账号
	 */
	public static final short rententerBank = 19;
	
	
	
	/**
	 * 业务对象名称
	 * 
	 * @param type
	 * @return
	 */
	public static String getName(short type){
		String result = "";
		// Codes 14 to 19 reuse the labels of 1, 4, 5, 6, 13 and 9, so a label alone does not tell
		// a rent object from a sales one; unknown codes give an empty string.
		switch (type) {
			case 1:
				result = "楼栋";
				break;
			case 2:
				result = "票据类型";
				break;
			case 3:
				result = "款项名称";
				break;
			case 4:
				result = "业态";
				break;
			case 5:
				result = "业态+票据类型";
				break;
			case 6:
				result = "业态+款项名称";
				break;
			case 7:
				result = "项目";
				break;		
			case 8:
				result = "项目+票据类型";
				break;
			case 9:
				result = "银行账号";
				break;
			case 10:
				result = "增值税率";
				break;
			case 11:
				result = "成本科目";
				break;
			case 12:
				result = "税种";
				break;
			case 13:
				result = "楼座+业态";
				break;
			case 14:
				result = "楼栋";
				break;
			case 15:
				result = "业态";
				break;
			case 16:
				result = "业态+票据类型";
				break;
			case 17:
				result = "业态+款项名称";
				break;
			case 18:
				result = "楼座+业态";
				break;
			case 19:
				result = "银行账号";
				break;				
			default:
				break;
		}
		return result;
	}
	
	/**
	 * 对应业务
	 * 
	 * @param type
	 * @return
	 */
	public static String getBusinessObjectCode(short type){
		String result = "";
		// Sales objects navigate from parent.room, while rent objects 14 to 18 navigate from
		// hourseId; for code 6 the result "parent.room.propertyType.oid-moneyName.oid" holds two
		// paths separated by "-".
		switch (type) {
			case 1:
				result = "parent.room.building.oid";// 楼栋
				break;
			case 2:
				result = "parent.billType";// 票据类型
				break;
			case 3:
				result = "moneyName.oid";// 款项名称
				break;
			case 4:
				result = "parent.room.propertyType.oid";// 业态
				break;
			case 5:
				result = "parent.room.propertyType.oid-parent.billType";// 业态+票据类型
				break;
			case 6:
				result = "parent.room.propertyType.oid-moneyName.oid";// 业态+款项名称
				break;
			case 7:
				result = "parent.project.oid";// 项目
				break;		
			case 8:
				result = "parent.project.oid-parent.billType";// 项目及票据类型
				break;
			case 9:
				result = "bankAccount.oid";// 银行账号
				break;
			case 10:
				// Codes 10 and 12 return the Chinese label text itself rather than a dotted path.
				result = "增值税率";
				break;
			case 11:
				result = "groupAccountLine.oid";// 成本科目
				break;
			case 12:
				result = "税种";
				break;
			case 13:
				result = "parent.room.building.oid-parent.room.propertyType.oid";// 楼座+业态
				break;
			case 14:
				result = "hourseId.building.oid";
				break;
			case 15:
				result = "hourseId.propertyType.oid";
				break;
			case 16:
				result = "hourseId.propertyType.oid-parent.billType";
				break;
			case 17:
				result = "hourseId.propertyType.oid-moneyName.oid";
				break;				
			case 18:
				result = "hourseId.building.oid-hourseId.propertyType.oid";
				break;
			case 19:
				// Unlike the sales bank account (code 9, bankAccount.oid), the rent bank account
				// resolves to the account name.
				result = "bankAccount.name";
				break;
			default:
				break;
		}
		return result;
	}
	
}
