/*
 * Lists the yearly objective classification codes, 1 to 14 plus 99, each with the label used for
 * display, and getName maps a stored code back to that label. Codes outside 1 to 14 all share the
 * label of 99, so a new code needs both constants and its own case here to show its own label.
 */
package org.evlaren.newoperationmanagement.newoperationdata.oprenum;

/**
 * 
 * @Description: 年度目标分类
 */

public class TargetClassificationCon {

	/**
	 * 项目拓展 annualGoal
	 */
	public static final String ANNUALGOALStr = "项目拓展";
	public static final short annualGoal = 1;

	/**
	 * 投资考核指标 investment
	 */
	public static final String INVESTMENTStr = "投资";
	public static final short investment = 2;

	/**
	 * 报建考核指标 approvalEstablish
	 */
	public static final String APPROVALESTABLISHStr = "报批报建";
	public static final short approvalEstablish = 3;

	/**
	 * 设计考核指标 design
	 */
	public static final String DESIGNStr = "设计";
	public static final short design = 4;

	/**
	 * 采购考核指标 purchase
	 */
	public static final String PURCHASEStr = "采购";
	public static final short purchase = 5;

	/**
	 * 成本考核指标 cost
	 */
	public static final String COSTStr = "成本";
	public static final short cost = 6;

	/**
	 * 工程考核指标 project
	 */
	public static final String PROJECTStr = "工程";
	public static final short project = 7;

	/**
	 * 项目部考核指标 projectDepartment
	 */
	public static final String PROJECTDEPARTMENTStr = "项目部";
	public static final short projectDepartment = 8;

	/**
	 * 营销考核指标 sale
	 */
	public static final String SALEStr = "营销";
	public static final short sale = 9;

	/**
	 * 计划考核指标 plan
	 */
	public static final String PLANStr = "计划";
	public static final short plan = 10;

	/**
	 * 财务考核指标 finance
	 */
	public static final String FINANCEStr = "财务";
	public static final short finance = 11;

	/**
	 * 货值考核指标 value
	 */
	public static final String VALUEStr = "货值";
	public static final short value = 12;

	/**
	 * 满意度考核指标 statisfaction
	 */
	public static final String STATISFACTIONStr = "满意度";
	public static final short statisfaction = 13;
	
	/**
	 * 效能考核指标 efficacy
	 */
	public static final String EFFICACYStr = "效能";
	public static final short efficacy = 14;
	
	/**
	 * 其他考核指标 others
	 */
	public static final String OTHERSStr = "其他";
	/**
	 * No case matches 99; getName reaches its label only through the default.
	 */
	public static final short others = 99;
	
	/**
	 * Each code from 1 to 14 matches its own case and returns its paired label; anything else,
	 * such as 0 or 15, returns the label of code 99. Java rejects duplicate case labels, so these
	 * short codes must stay distinct.
	 */
	public static String getName(short type) {
		String name = "";
		switch (type) {
		// Every case assigns its label and breaks, so no case falls through into the next.
		case annualGoal:
			name = ANNUALGOALStr;
			break;
		case investment:
			name = INVESTMENTStr;
			break;
		case approvalEstablish:
			name = APPROVALESTABLISHStr;
			break;
		case design:
			name = DESIGNStr;
			break;
		case purchase:
			name = PURCHASEStr;
			break;
		case cost:
			name = COSTStr;
			break;
		case project:
			name = PROJECTStr;
			break;
		case projectDepartment:
			name = PROJECTDEPARTMENTStr;
			break;
		case sale:
			name = SALEStr;
			break;
		case plan:
			name = PLANStr;
			break;
		case finance:
			name = FINANCEStr;
			break;
		case value:
			name = VALUEStr;
			break;
		case statisfaction:
			name = STATISFACTIONStr;
			break;
		case efficacy:
			name = EFFICACYStr;
			break;
		default:
			name = OTHERSStr;
			break;
		}
		return name;
	}

}
