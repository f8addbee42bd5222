/*
 * Holds one payable row of a maintenance dispatch: realPayDate, fund, budget department and
 * subject, price, count, paid amount and remark, plus a link back to the owning
 * MaintainDispatchVO. Every value goes through a plain getter and setter with no checks or
 * calculation.
 */
package org.evlaren.servicemanagement.roommaintainmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class AccountPayableLedgerVO extends HdVoucherDetailVO {
	/**
	 * Each name constant holds the exact spelling of the field beneath it, so renaming a field
	 * means changing its constant too.
	 */
	public static final String REALPAYDATE = "realPayDate";
	private Date realPayDate;
	public static final String FUNDNAME = "fundName";
	private MoneyNameVO fundName;
	public static final String BUDGETDEPART = "budgetDepart";
	private DepartmentVO budgetDepart;
	public static final String BUDGETSUBJECT = "budgetSubject";
	private String budgetSubject;
	public static final String PRICE = "price";
	private BigDecimal price;
	public static final String COUNT = "count";
	/**
	 * An unset count reads 0, while unset price and realPayMoney read null. Nothing here
	 * multiplies price by count, so realPayMoney is stored exactly as set.
	 */
	private int count;
	public static final String REALPAYMONEY = "realPayMoney";
	private BigDecimal realPayMoney;
	public static final String REMARK = "remark";
	private String remark;

	public Date getRealPayDate() {
		return this.realPayDate;
	}

	public void setRealPayDate(Date Value) {
		this.realPayDate = Value;
	}

	public MoneyNameVO getFundName() {
		return this.fundName;
	}

	public void setFundName(MoneyNameVO Value) {
		this.fundName = Value;
	}

	public DepartmentVO getBudgetDepart() {
		return this.budgetDepart;
	}

	public void setBudgetDepart(DepartmentVO Value) {
		this.budgetDepart = Value;
	}

	public String getBudgetSubject() {
		return this.budgetSubject;
	}

	public void setBudgetSubject(String Value) {
		this.budgetSubject = Value;
	}

	public BigDecimal getPrice() {
		return this.price;
	}

	public void setPrice(BigDecimal Value) {
		this.price = Value;
	}

	public int getCount() {
		return this.count;
	}

	public void setCount(int Value) {
		this.count = Value;
	}

	public BigDecimal getRealPayMoney() {
		return this.realPayMoney;
	}

	public void setRealPayMoney(BigDecimal Value) {
		this.realPayMoney = Value;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String Value) {
		this.remark = Value;
	}

	/**
	 * Back-reference to the header. Setting it does not add this row to the header's
	 * accountPayableLedger collection, so the caller must link both sides.
	 */
	private MaintainDispatchVO parent;

	public MaintainDispatchVO getParent() {
		return this.parent;
	}

	public void setParent(MaintainDispatchVO Value) {
		this.parent = Value;
	}
}
