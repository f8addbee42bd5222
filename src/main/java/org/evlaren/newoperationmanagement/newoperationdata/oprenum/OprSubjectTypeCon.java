package org.evlaren.newoperationmanagement.newoperationdata.oprenum;

/**
 * 
 * @Description: 损益科目表中的科目类型
 */

public class OprSubjectTypeCon {

	// **************************************租售款项科目
	/**
	 * 预销售款 lendMoney 1
	 */
	public static final short lendMoney = 1;

	/**
	 * 开业前费用计算 beforeMoney 2
	 */
	public static final short beforeMoney = 2;

	/**
	 * 建造工程费用计算 buildMoney 3
	 */
	public static final short buildMoney = 3;
	
	/**
	 * 基础设施费用计算 basisMoney 4
	 */
	public static final short basisMoney = 4;
	
	
	/**
	 * 开业必要准备预算表 openMoney 5
	 */
	public static final short openMoney = 5;
	
	/**
	 * 开发期间费用 evelopmentMoney 6
	 */
	public static final short evelopmentMoney = 6;
	
	// **************************************租售税费科目
	
	/**
	 * 租售税费 saleMoney 7
	 */
	public static final short saleMoney = 7;

	// **************************************市场营销费用科目
	/**
	 * 项目管理费 managerMoney 8
	 */
	public static final short managerMoney = 8;

	// **************************************财务费用科目
	/**
	 * 财务费用 financeMoney 9
	 */
	public static final short financeMoney = 9;
	
	// **************************************其他费用科目

	/**
	 * 其他 otherMoney 10
	 */
	public static final short otherMoney = 10;

}
