/*
 * Holds the header of a budget payment request: its year and month, total, review and payment
 * amounts, added departments, and the reviewer with the review date. Its two sets of lines live in
 * the base class under the keys "budgetPlanBLine" and "budgetPlanMCLine", reached through the
 * paired getters and setters. The totals are stored values; nothing in this class sums them from
 * the lines.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>
 * Title: 实体类BudgetPlanMCVO --预算付款申请单
 * </p>
 * <p>
 * Description:字段处理模型对象。
 * </p>
 */
public class BudgetPlanMCVO extends PVoucherWithAttachmentVO{
	public static final String YEAR = "year";
	private int year;
	public static final String MONTH = "month";
	/**
	 * Starts at -1 while year starts at 0, so a month that was never set does not read as a valid
	 * month number.
	 */
	private short month=-1;
	/**
	 * 申请总金额
	 */
	public static final String MONEY = "money";
	private BigDecimal money=BigDecimal.ZERO;
	/**
	 * 需审批的总金额
	 */
	public static final String REVIEWMONEY = "reviewMoney";
	private BigDecimal reviewMoney=BigDecimal.ZERO;
	/**
	 * 付款单账户总金额（本币）
	 */
	public static final String USINGMONEY = "usingMoney";
	private BigDecimal usingMoney=BigDecimal.ZERO;
	/**
	 * 追加部门
	 */
	public static final String COLLDEPARTMENTS = "collDepartments";
	/**
	 * Raw Set with no initial value, so getCollDepartments returns null until a set is supplied.
	 */
	private Set collDepartments;
	/**
	 * 审核人
	 */
	public static final String VERIFYMAN = "verifyMan";
	private StaffVO verifyMan;
	/**
	 * 审核日期
	 */
	public static final String VERIFYDATE = "verifyDate";
	/**
	 * A java.sql.Date, which carries a calendar date for SQL DATE columns rather than a time of
	 * day.
	 */
	private Date verifyDate;
	
	/**
	 * 获取预算付款申请单B
	 */
	public Collection getBudgetPlanBLine() {
		return super.getLine("budgetPlanBLine");
	}
	public void setBudgetPlanBLine(Collection budgetPlanBLine){
		super.setLine("budgetPlanBLine",budgetPlanBLine);
	}
	
	/**
	 * The key string must match in getter and setter; a different spelling would read or write an
	 * unrelated line collection in the base class.
	 */
	public Collection getBudgetPlanMCLine() {
		return super.getLine("budgetPlanMCLine");
	}
	public void setBudgetPlanMCLine(Collection budgetPlanMCLine){
		super.setLine("budgetPlanMCLine",budgetPlanMCLine);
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
	public BigDecimal getReviewMoney() {
		return reviewMoney;
	}
	public void setReviewMoney(BigDecimal reviewMoney) {
		this.reviewMoney = reviewMoney;
	}
	public BigDecimal getUsingMoney() {
		return usingMoney;
	}
	public void setUsingMoney(BigDecimal usingMoney) {
		this.usingMoney = usingMoney;
	}
	public Set getCollDepartments() {
		return collDepartments;
	}
	public void setCollDepartments(Set collDepartments) {
		this.collDepartments = collDepartments;
	}
	public StaffVO getVerifyMan() {
		return verifyMan;
	}
	public void setVerifyMan(StaffVO verifyMan) {
		this.verifyMan = verifyMan;
	}
	public Date getVerifyDate() {
		return verifyDate;
	}
	public void setVerifyDate(Date verifyDate) {
		this.verifyDate = verifyDate;
	}
}
