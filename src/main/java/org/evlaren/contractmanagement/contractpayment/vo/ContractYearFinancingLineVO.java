/*
 * Holds one line of a contract year financing voucher: four money amounts, a used amount and a
 * balance, a remark, a budget item or subject, a project, and a link to its parent
 * ContractYearFinancingVO. Most accessors return values exactly as set, but a few derive their
 * result. getMoney turns null into zero. The budget item name and code are taken from subjectC or
 * budgetItem when either is present. getExecuteDifference computes moneyUsing as a percentage of
 * money.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class ContractYearFinancingLineVO extends HdVoucherDetailVO {

	public static final String MONEY = "money";
	private BigDecimal money;
	public static final String MONEYUSING = "moneyUsing";
	private BigDecimal moneyUsing;
	public static final String MONEYLAST = "moneyLast";
	private BigDecimal moneyLast;
	public static final String MONEYUSINGLAST = "moneyUsingLast";
	private BigDecimal moneyUsingLast;
	public static final String REMARK = "remark";
	private String remark;
	public static final String BUDGETITEM = "budgetItem";
	private ProjectAccountLineVO budgetItem;
	/**
	 * Link back to the owning voucher; unlike the other fields it has no name constant.
	 */
	private ContractYearFinancingVO parent;
	public static final String USEDAMOUNT = "usedAmount";
	private BigDecimal usedAmount;

	public static final String MONEYBALANCE = "moneyBalance";
	private BigDecimal moneyBalance;

	public BigDecimal getUsedAmount() {
		return usedAmount;
	}

	public void setUsedAmount(BigDecimal usedAmount) {
		this.usedAmount = usedAmount;
	}

	public BigDecimal getMoneyBalance() {
		return moneyBalance;
	}

	public void setMoneyBalance(BigDecimal moneyBalance) {
		this.moneyBalance = moneyBalance;
	}

	public BigDecimal getMoney() {
		// Null reads as zero, so callers can add without a null check, but the field itself still
		// holds null, and getExecuteDifference reads the field directly rather than this getter.
		return money==null?BigDecimal.ZERO:money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public BigDecimal getMoneyUsing() {
		return moneyUsing;
	}

	public void setMoneyUsing(BigDecimal moneyUsing) {
		this.moneyUsing = moneyUsing;
	}

	public BigDecimal getMoneyLast() {
		return moneyLast;
	}

	public void setMoneyLast(BigDecimal moneyLast) {
		this.moneyLast = moneyLast;
	}

	public BigDecimal getMoneyUsingLast() {
		return moneyUsingLast;
	}

	public void setMoneyUsingLast(BigDecimal moneyUsingLast) {
		this.moneyUsingLast = moneyUsingLast;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ProjectAccountLineVO getBudgetItem() {
		return budgetItem;
	}

	public void setBudgetItem(ProjectAccountLineVO budgetItem) {
		this.budgetItem = budgetItem;
	}

	public ContractYearFinancingVO getParent() {
		return parent;
	}

	public void setParent(ContractYearFinancingVO parent) {
		this.parent = parent;
	}

	public static final String SUBJECTC = "subjectC";
	private CmpAndProAccountLineVO subjectC;

	public CmpAndProAccountLineVO getSubjectC() {
		return subjectC;
	}

	public void setSubjectC(CmpAndProAccountLineVO subjectC) {
		this.subjectC = subjectC;
	}

	public static final String BUDGETITEMNAME = "budgetItemName";
	private String budgetItemName = "";

	/**
	 * Both sources are checked in turn and budgetItem is checked last, so when both are set its
	 * name wins. The result is written back into the field, so a value given to setBudgetItemName
	 * survives only while both sources are null.
	 */
	public String getBudgetItemName() {
		if (subjectC != null)
			budgetItemName = subjectC.getName();
		if (budgetItem != null)
			budgetItemName = budgetItem.getName();

		return budgetItemName;
	}

	public void setBudgetItemName(String budgetItemName) {
		this.budgetItemName = budgetItemName;
	}
	public static final String BUDGETITEMCODE = "budgetItemCode";
	private String budgetItemCode = "";

	/**
	 * Follows the same order as getBudgetItemName: budgetItem overrides subjectC, and the derived
	 * code is stored back into the field.
	 */
	public String getBudgetItemCode() {
		if (subjectC != null)
			budgetItemCode = subjectC.getCode();
		if (budgetItem != null)
			budgetItemCode = budgetItem.getCode();

		return budgetItemCode;
	}

	public void setBudgetItemCode(String budgetItemCode) {
		this.budgetItemCode = budgetItemCode;
	}
	public static final String PROJECT = "project";
	private ProjectVO project;

	public ProjectVO getProject() {
		return project;
	}

	/**
	 * Returns the same project as getProject; the two getters differ only in name.
	 */
	public ProjectVO getProject_2() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public static final String EXECUTEDIFFERENCE="executeDifference";
	private BigDecimal executeDifference;
	// moneyUsing as a percentage of money, two decimals
	public BigDecimal getExecuteDifference() {
		// A null on either side, or a money of zero, returns zero before any division, which also
		// keeps divide from throwing on a zero divisor.
		if(moneyUsing==null || money ==null || money.compareTo(BigDecimal.ZERO)==0){
			return BigDecimal.ZERO;
		}
		// Only a positive moneyUsing yields a percentage, and zero or negative gives zero.
		// Example: moneyUsing 25 and money 80 give 2500 / 80 = 31.25, while moneyUsing 1 and money
		// 3 give 100 / 3 = 33.33 after half-up rounding to two places.
		if(moneyUsing.compareTo(BigDecimal.ZERO)>0){
			return moneyUsing.multiply(new BigDecimal("100")).divide(money,2,BigDecimal.ROUND_HALF_UP);
		}else{
			return BigDecimal.ZERO;
				
		}
	}

}
