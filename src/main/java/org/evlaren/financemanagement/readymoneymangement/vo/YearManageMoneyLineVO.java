/*
 * Holds one line of a yearly money plan: a planned and an actual amount for each of the twelve
 * months, plus subject details and a link to its parent YearManageMoneyVO. Each property has a
 * public string constant equal to its name, and the summary report uses those names (leaf, sum,
 * sumAct, plan_i, reality_i) as column names. When a cashflowItems object is linked, the subject
 * code, subject name, struId and leaf flag are read from it, and the local fields are used only
 * when it is null. The monthly getters turn null into zero, and getSum and getSumAct add up those
 * getters on every call instead of returning a stored value.
 */
package org.evlaren.financemanagement.readymoneymangement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.CashflowItemsVO;

/**
 * 资金计划管理
 */
@SuppressWarnings("serial")
public class YearManageMoneyLineVO extends HdVoucherDetailVO {

	/**
	 * Each constant must stay equal to its field's name, because reports use these strings as
	 * column names for the property values.
	 */
	public static final String CASHFLOWITEMS = "cashflowItems";
	private CashflowItemsVO cashflowItems;

	public static final String SUBJECTCODE = "subjectCode";
	private String subjectCode;

	public static final String SUBJECTNAME = "subjectName";
	private String subjectName;

	public static final String TYPE = "type";
	/**
	 * type starts at -1, not 0, until setType is called.
	 */
	private short type = -1;
	
	public static final String SUM = "sum";
	private BigDecimal sum = BigDecimal.ZERO;
	
	public static final String SUMACT = "sumAct";
	private BigDecimal sumAct = BigDecimal.ZERO;

	public BigDecimal getSumAct() {
		// The total is rebuilt from the twelve reality getters on each call, so null months count
		// as zero; with reality_1 = 100.5, reality_2 null and the rest 0, the result is 100.5.
		// BigDecimal.add keeps the larger scale, so 100.5 + 2 gives 100.5 + 2 = 102.5.
		BigDecimal value = getReality_1().add(getReality_2()).add(getReality_3()).add(getReality_4()).add(getReality_5())
				.add(getReality_6()).add(getReality_7()).add(getReality_8()).add(getReality_9())
				.add(getReality_10()).add(getReality_11()).add(getReality_12());
		return value;
	}


	/**
	 * The stored value is not what getSumAct returns, because the getter always recomputes from
	 * the monthly actuals.
	 */
	public void setSumAct(BigDecimal sumAct) {
		this.sumAct = sumAct;
	}

	public static final String PLAN_1 = "plan_1";
	private BigDecimal plan_1 = BigDecimal.ZERO;
	
	public static final String REALITY_1 = "reality_1";
	private BigDecimal reality_1 = BigDecimal.ZERO;
	
	public static final String PLAN_2 = "plan_2";
	private BigDecimal plan_2 = BigDecimal.ZERO;
	
	public static final String REALITY_2 = "reality_2";
	private BigDecimal reality_2 = BigDecimal.ZERO;
	
	public static final String PLAN_3 = "plan_3";
	private BigDecimal plan_3 = BigDecimal.ZERO;
	
	public static final String REALITY_3 = "reality_3";
	private BigDecimal reality_3 = BigDecimal.ZERO;
	
	public static final String PLAN_4 = "plan_4";
	private BigDecimal plan_4 = BigDecimal.ZERO;
	
	public static final String REALITY_4 = "reality_4";
	private BigDecimal reality_4 = BigDecimal.ZERO;
	
	public static final String PLAN_5 = "plan_5";
	private BigDecimal plan_5 = BigDecimal.ZERO;
	
	public static final String REALITY_5 = "reality_5";
	private BigDecimal reality_5 = BigDecimal.ZERO;
	
	public static final String PLAN_6 = "plan_6";
	private BigDecimal plan_6 = BigDecimal.ZERO;
	
	public static final String REALITY_6 = "reality_6";
	private BigDecimal reality_6 = BigDecimal.ZERO;
	
	public static final String PLAN_7 = "plan_7";
	private BigDecimal plan_7 = BigDecimal.ZERO;
	
	public static final String REALITY_7 = "reality_7";
	private BigDecimal reality_7 = BigDecimal.ZERO;
	
	public static final String PLAN_8 = "plan_8";
	private BigDecimal plan_8 = BigDecimal.ZERO;
	
	public static final String REALITY_8 = "reality_8";
	private BigDecimal reality_8 = BigDecimal.ZERO;
	
	public static final String PLAN_9 = "plan_9";
	private BigDecimal plan_9 = BigDecimal.ZERO;
	
	public static final String REALITY_9 = "reality_9";
	private BigDecimal reality_9 = BigDecimal.ZERO;
	
	public static final String REALITY_10 = "reality_10";
	private BigDecimal reality_10 = BigDecimal.ZERO;
	
	public static final String PLAN_10 = "plan_10";
	private BigDecimal plan_10 = BigDecimal.ZERO;
	
	public static final String PLAN_11 = "plan_11";
	private BigDecimal plan_11 = BigDecimal.ZERO;
	
	public static final String REALITY_11 = "reality_11";
	private BigDecimal reality_11 = BigDecimal.ZERO;
	
	public static final String PLAN_12 = "plan_12";
	private BigDecimal plan_12 = BigDecimal.ZERO;
	
	public static final String REALITY_12 = "reality_12";
	private BigDecimal reality_12 = BigDecimal.ZERO;

	public static final String REMARK = "remark";
	private String remark;//备注
	
	public static final String STRUTID = "struId";
	private String struId;
	
	/**
	 * When cashflowItems is set, its struid takes precedence, so a value given to setStruId only
	 * shows when there is no linked item.
	 */
	public String getStruId() {
		if (getCashflowItems() != null) {
			return getCashflowItems().getStruid();
		} else
			return struId;
	}

	public void setStruId(String struId) {
		this.struId = struId;
	}
	
	public static final String LEAF = "leaf";
	/**
	 * A line with no linked cashflowItems counts as a leaf unless setLeaf(false) is called.
	 */
	private boolean leaf = true;
	
	/**
	 * When an item is linked, the leaf flag comes from cashflowItems, so setLeaf has no visible
	 * effect.
	 */
	public boolean isLeaf() {
		if (getCashflowItems() != null) {
			return getCashflowItems().isLeaf();
		} else
			return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
	
	public CashflowItemsVO getCashflowItems() {
		return cashflowItems;
	}

	public void setCashflowItems(CashflowItemsVO cashflowItems) {
		this.cashflowItems = cashflowItems;
	}

	/**
	 * When an item is linked, the code comes from cashflowItems.getCode(); the local subjectCode
	 * is returned only when there is none.
	 */
	public String getSubjectCode() {
		if (getCashflowItems() != null) {
			return getCashflowItems().getCode();
		} else
			return subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	/**
	 * The name follows the same rule as the code: it comes from cashflowItems when one is linked,
	 * otherwise from the local subjectName.
	 */
	public String getSubjectName() {
		if (getCashflowItems() != null) {
			return getCashflowItems().getName();
		} else
			return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public short getType() {
		return type;
	}

	public void setType(short type) {
		this.type = type;
	}

	public BigDecimal getSum() {
		// The brackets nest months 2 to 12 inside the first add, but addition is associative, so
		// the result is the sum of all twelve plan getters. For example, plan_1 = 10, plan_12 = 5
		// and the rest 0 give 15.
		BigDecimal value = getPlan_1().add(getPlan_2().add(getPlan_3()).add(getPlan_4())
				.add(getPlan_5()).add(getPlan_6()).add(getPlan_7()).add(getPlan_8())
				.add(getPlan_9())
				.add(getPlan_10()).add(getPlan_11()).add(getPlan_12()));
		return value;
	}
	

	public void setSum(BigDecimal sum) {
		this.sum = sum;
	}

	public BigDecimal getPlan_1() {
		// Every monthly getter returns BigDecimal.ZERO for a null field, so the sums never hit a
		// null even after a setter stored null.
		return plan_1==null?BigDecimal.ZERO:plan_1;
	}

	public void setPlan_1(BigDecimal plan_1) {
		this.plan_1 = plan_1;
	}

	public BigDecimal getReality_1() {
		return reality_1==null?BigDecimal.ZERO:reality_1;
	}

	public void setReality_1(BigDecimal reality_1) {
		this.reality_1 = reality_1;
	}

	public BigDecimal getPlan_2() {
		return plan_2==null?BigDecimal.ZERO:plan_2;
	}

	public void setPlan_2(BigDecimal plan_2) {
		this.plan_2 = plan_2;
	}

	public BigDecimal getReality_2() {
		return reality_2==null?BigDecimal.ZERO:reality_2;
	}

	public void setReality_2(BigDecimal reality_2) {
		this.reality_2 = reality_2;
	}

	public BigDecimal getPlan_3() {
		return plan_3==null?BigDecimal.ZERO:plan_3;
	}

	public void setPlan_3(BigDecimal plan_3) {
		this.plan_3 = plan_3;
	}

	public BigDecimal getReality_3() {
		return reality_3==null?BigDecimal.ZERO:reality_3;
	}

	public void setReality_3(BigDecimal reality_3) {
		this.reality_3 = reality_3;
	}

	public BigDecimal getPlan_4() {
		return plan_4==null?BigDecimal.ZERO:plan_4;
	}

	public void setPlan_4(BigDecimal plan_4) {
		this.plan_4 = plan_4;
	}

	public BigDecimal getReality_4() {
		return reality_4==null?BigDecimal.ZERO:reality_4;
	}

	public void setReality_4(BigDecimal reality_4) {
		this.reality_4 = reality_4;
	}

	public BigDecimal getPlan_5() {
		return plan_5==null?BigDecimal.ZERO:plan_5;
	}

	public void setPlan_5(BigDecimal plan_5) {
		this.plan_5 = plan_5;
	}

	public BigDecimal getReality_5() {
		return reality_5==null?BigDecimal.ZERO:reality_5;
	}

	public void setReality_5(BigDecimal reality_5) {
		this.reality_5 = reality_5;
	}

	public BigDecimal getPlan_6() {
		return plan_6==null?BigDecimal.ZERO:plan_6;
	}

	public void setPlan_6(BigDecimal plan_6) {
		this.plan_6 = plan_6;
	}

	public BigDecimal getReality_6() {
		return reality_6==null?BigDecimal.ZERO:reality_6;
	}

	public void setReality_6(BigDecimal reality_6) {
		this.reality_6 = reality_6;
	}

	public BigDecimal getPlan_7() {
		return plan_7==null?BigDecimal.ZERO:plan_7;
	}

	public void setPlan_7(BigDecimal plan_7) {
		this.plan_7 = plan_7;
	}

	public BigDecimal getReality_7() {
		return reality_7==null?BigDecimal.ZERO:reality_7;
	}

	public void setReality_7(BigDecimal reality_7) {
		this.reality_7 = reality_7;
	}

	public BigDecimal getPlan_8() {
		return plan_8==null?BigDecimal.ZERO:plan_8;
	}

	public void setPlan_8(BigDecimal plan_8) {
		this.plan_8 = plan_8;
	}

	public BigDecimal getReality_8() {
		return reality_8==null?BigDecimal.ZERO:reality_8;
	}

	public void setReality_8(BigDecimal reality_8) {
		this.reality_8 = reality_8;
	}

	public BigDecimal getPlan_9() {
		return plan_9==null?BigDecimal.ZERO:plan_9;
	}

	public void setPlan_9(BigDecimal plan_9) {
		this.plan_9 = plan_9;
	}

	public BigDecimal getReality_10() {
		return reality_10==null?BigDecimal.ZERO:reality_10;
	}

	public void setReality_10(BigDecimal reality_10) {
		this.reality_10 = reality_10;
	}

	public BigDecimal getReality_9() {
		return reality_9==null?BigDecimal.ZERO:reality_9;
	}

	public void setReality_9(BigDecimal reality_9) {
		this.reality_9 = reality_9;
	}

	public BigDecimal getPlan_10() {
		return plan_10==null?BigDecimal.ZERO:plan_10;
	}

	public void setPlan_10(BigDecimal plan_10) {
		this.plan_10 = plan_10;
	}

	public BigDecimal getPlan_11() {
		return plan_11==null?BigDecimal.ZERO:plan_11;
	}

	public void setPlan_11(BigDecimal plan_11) {
		this.plan_11 = plan_11;
	}

	public BigDecimal getReality_11() {
		return reality_11==null?BigDecimal.ZERO:reality_11;
	}

	public void setReality_11(BigDecimal reality_11) {
		this.reality_11 = reality_11;
	}

	public BigDecimal getPlan_12() {
		return plan_12==null?BigDecimal.ZERO:plan_12;
	}

	public void setPlan_12(BigDecimal plan_12) {
		this.plan_12 = plan_12;
	}

	public BigDecimal getReality_12() {
		return reality_12==null?BigDecimal.ZERO:reality_12;
	}

	public void setReality_12(BigDecimal reality_12) {
		this.reality_12 = reality_12;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * This is the header record the line belongs to, and it is the same type the report's project
	 * filter selects from.
	 */
	private YearManageMoneyVO parent;

	public YearManageMoneyVO getParent() {
		return parent;
	}

	public void setParent(YearManageMoneyVO parent) {
		this.parent = parent;
	}

}
