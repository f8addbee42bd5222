/*
 * Header of a budget-plan voucher: year, month, planning department, and total and reviewed money.
 * Two detail collections are kept in the inherited line store under the keys "budgetPlanLine" and
 * "budgetPlanMDLine". BudgetPlanMDLineVO takes its voucher ID, date, handler and source fields
 * from this object, and uses planDept as its duty department.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;

public class BudgetPlanMDVO extends PVoucherWithAttachmentVO {
	public final static String YEAR = "year";
	private int year;

	public final static String MONTH = "month";
	private short month = -1;

	public final static String MONEY = "money";
	/**
	 * Unlike the detail line's getMoney, this getter has no null guard, so after setMoney(null) it
	 * returns null.
	 */
	private BigDecimal money = BigDecimal.ZERO;

	public final static String PLANDEPT = "planDept";
	private DepartmentVO planDept;

	public final static String REVIEWMONEY = "reviewMoney";
	private BigDecimal reviewMoney = BigDecimal.ZERO;

	public BudgetPlanMDVO() {

	}

	public Collection getBudgetPlanLine() {
		return super.getLine("budgetPlanLine");
	}

	public void setBudgetPlanLine(Collection budgetPlanLine) {
		super.setLine("budgetPlanLine", budgetPlanLine);
	}

	public Collection getBudgetPlanMDLine() {
		return super.getLine("budgetPlanMDLine");
	}

	public void setBudgetPlanMDLine(Collection budgetPlanMDLine) {
		super.setLine("budgetPlanMDLine", budgetPlanMDLine);
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public short getMonth() {
		return month;
	}

	public void setMonth(short month) {
		this.month = month;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public DepartmentVO getPlanDept() {
		return planDept;
	}

	public void setPlanDept(DepartmentVO planDept) {
		this.planDept = planDept;
	}

	public BigDecimal getReviewMoney() {
		return reviewMoney;
	}

	public void setReviewMoney(BigDecimal reviewMoney) {
		this.reviewMoney = reviewMoney;
	}

}
