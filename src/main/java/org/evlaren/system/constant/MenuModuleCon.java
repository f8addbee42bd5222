/*
 * Defines short codes for menu modules, 1 to 25 plus 99, and maps a code to a Chinese display
 * label through getName. The constants serve directly as switch case labels, so they must stay
 * compile-time constants with distinct values; two equal values would stop the class from
 * compiling. A new module needs both a constant and a case, or getName returns an empty string for
 * it.
 */
package org.evlaren.system.constant;

/**
 * 菜单模块类型常量
 *
 */
public class MenuModuleCon {
	/**
	 * 系统管理
	 */
	public static final short system = 1;
	/**
	 * 集团管理
	 */
	public static final short groupManagement = 2;
	/**
	 * 销售管理
	 */
	public static final short saleMangement = 3;
	/**
	 * 客服管理
	 */
	public static final short serviceManagement = 4;
	/**
	 * 业务审批
	 */
	public static final short businessAudit = 5;
	/**
	 * 成本管理
	 */
	public static final short costManagement = 6;
	/**
	 * 采购管理
	 */
	public static final short purchaseManagement = 7;
	/**
	 * 协同办公
	 */
	public static final short officeSystem = 8;
	/**
	 * 计划管理
	 */
	public static final short planManagement = 9;
	/**
	 * 开发管理
	 */
	public static final short developmentMge = 10;
	/**
	 * 人力资源管理
	 */
	public static final short hrSystem = 11;
	/**
	 * 设计管理
	 */
	public static final short designManager = 12;
	/**
	 * 财务管理
	 */
	public static final short financeManage = 13;
	/**
	 * 工程管理
	 */
	public static final short engineeringManaging = 14;
	/**
	 * 租赁管理
	 */
	public static final short businessAndPropertyMan = 15;
	/**
	 * 原预算管理
	 */
	public static final short budgetManagement = 16;
	/**
	 * 合同管理
	 */
	public static final short contractManagement = 17;
	/**
	 * 会员管理
	 */
	public static final short memberManager = 18;
	/**
	 * 知识文档管理
	 */
	public static final short documentManagementMenu = 19;	
	/**
	 * 物业管理
	 */
	public static final short propertyManage = 20;
	/**
	 * 融资管理
	 */
	public static final short bailoutManage = 21;
	/**
	 * 新营管理
	 */
	public static final short newOperationManagement = 22;
	/**
	 * 运营管理
	 */
	public static final short operationManagement = 23;
	/**
	 * 投资管理
	 */
	public static final short investmentmanagement = 24;
	/**
	 * 产研门户
	 */
	public static final short designPortal = 25;
	/**
	 * 其它
	 */
	public static final short others = 99;
	
	/**
	 * 根据key来获取到对应的name
	 */
	public static String getName(short type){
		// Stays empty for any code without a case, such as 0 or 27, because the switch has no
		// default branch.
		String name = "";
		// The short is widened to int for the switch; each case label must still fit in the short
		// range.
		switch(type){
		case system:	//系统管理
			name = "系统管理";
			break;
		case groupManagement:	//集团数据
			name = "系统数据";
			break;
		case saleMangement:		//销售管理
			name = "营销管理";
			break;
		case serviceManagement://客服管理
			name = "客服管理";
			break;
		case businessAudit://业务审批
			name = "业务审批";
			break;
		case costManagement://成本管理
			name = "成本管理";
			break;
		case purchaseManagement://采购管理
			name = "采购管理";
			break;
		case officeSystem:	//协同办公
			name = "协同办公";
			break;
		case planManagement://计划管理
			name = "计划管理";
			break;
		case developmentMge://开发管理
			name = "开发管理";
			break;
		case hrSystem://人事管理
			name = "人力资源管理";
			break;
		case designManager://设计管理
			name = "设计管理";
			break;
		case financeManage://财务管理
			name = "财务管理";
			break;
		case engineeringManaging://工程管理
			name = "工程管理";
			break;		
		case businessAndPropertyMan://商业管理
			name = "租赁管理";
			break;
		case budgetManagement://预算管理
			name = "原预算管理";
			break;
		case contractManagement://合同管理
			name = "合同管理";
			break;
		case memberManager://会员管理
			name = "会员管理";
			break;
		case documentManagementMenu://文档管理
			name = "文档管理";
			break;
		case propertyManage://物业管理
			name = "物业管理";
			break;
		case bailoutManage://融资管理
			name = "融资管理";
			break;
		case newOperationManagement://新营管理
			name = "新营管理";
			break;
		case operationManagement://运营管理
			name = "运营管理";
			break;
		case investmentmanagement://投资管理
			name = "投资管理";
			break;
		case designPortal://产研门户
			name = "产研门户";
			break;
		// No constant in this class holds 26; any short equal to 26 reaches this case and gets its
		// label.
		case 26://预算管理
			name="预算管理";
			break;
		// The literal 99 equals others, so passing others lands here.
		case 99://其它
			name = "其它";
			break;
		}
		// Never returns null; an unknown code gives the empty string.
		return name;
	}
}
