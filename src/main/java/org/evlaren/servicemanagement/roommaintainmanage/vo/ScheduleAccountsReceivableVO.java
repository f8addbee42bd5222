/*
 * Holds one receivable row of a maintenance dispatch: realGiveDate, fund, business department,
 * budget subject, counterparty details, price, count, total and remark, with a back-reference to
 * its MaintainDispatchVO. A contact type sits beside three counterparty references (customer,
 * company and a provider directory entry), yet nothing here ties the type to which of them is
 * filled. All values pass through getters and setters unchecked.
 */
package org.evlaren.servicemanagement.roommaintainmanage.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.DepartmentVO;

public class ScheduleAccountsReceivableVO extends HdVoucherDetailVO {
	/**
	 * Each constant holds the exact spelling of its field, privater included, so a field rename
	 * needs its constant renamed too.
	 */
	public static final String REALGIVEDATE = "realGiveDate";
	private Date realGiveDate;
	public static final String FUNDNAME = "fundName";
	private MoneyNameVO fundName;
	public static final String BUSINESSDEPART = "businessDepart";
	private DepartmentVO businessDepart;
	public static final String BUDGETSUBJECT = "budgetSubject";
	private String budgetSubject;
	public static final String CONTACTTYPE = "contactType";
	/**
	 * Starts at -1 rather than Java's default 0, so an unset contact type differs from one set to
	 * 0. The setter accepts any short.
	 */
	private short contactType = -1;
	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	public static final String COMPANY = "company";
	private CompanyVO company;
	public static final String PRIVATER = "privater";
	private ProviderDirectoryVO privater;
	public static final String PRICE = "price";
	private BigDecimal price;
	public static final String COUNT = "count";
	/**
	 * count defaults to 0, and price and sumMoney default to null. sumMoney is stored as set, not
	 * computed from price times count.
	 */
	private int count;
	public static final String SUMMONEY = "sumMoney";
	private BigDecimal sumMoney;
	public static final String REMARK = "remark";
	private String remark;

	public Date getRealGiveDate() {
		return this.realGiveDate;
	}

	public void setRealGiveDate(Date Value) {
		this.realGiveDate = Value;
	}

	public MoneyNameVO getFundName() {
		return this.fundName;
	}

	public void setFundName(MoneyNameVO Value) {
		this.fundName = Value;
	}

	public DepartmentVO getBusinessDepart() {
		return this.businessDepart;
	}

	public void setBusinessDepart(DepartmentVO Value) {
		this.businessDepart = Value;
	}

	public String getBudgetSubject() {
		return this.budgetSubject;
	}

	public void setBudgetSubject(String Value) {
		this.budgetSubject = Value;
	}

	public short getContactType() {
		return this.contactType;
	}

	public void setContactType(short Value) {
		this.contactType = Value;
	}

	public CustomerVO getCustomer() {
		return this.customer;
	}

	public void setCustomer(CustomerVO Value) {
		this.customer = Value;
	}

	public CompanyVO getCompany() {
		return this.company;
	}

	public void setCompany(CompanyVO Value) {
		this.company = Value;
	}

	public ProviderDirectoryVO getPrivater() {
		return this.privater;
	}

	public void setPrivater(ProviderDirectoryVO Value) {
		this.privater = Value;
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

	public BigDecimal getSumMoney() {
		return this.sumMoney;
	}

	public void setSumMoney(BigDecimal Value) {
		this.sumMoney = Value;
	}

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String Value) {
		this.remark = Value;
	}

	/**
	 * Setting this back-reference does not add the row to the header's scheduleAccountsReceivable
	 * collection, so the caller must set both links.
	 */
	private MaintainDispatchVO parent;

	public MaintainDispatchVO getParent() {
		return this.parent;
	}

	public void setParent(MaintainDispatchVO Value) {
		this.parent = Value;
	}
}
