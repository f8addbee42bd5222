/*
 * Holds the values for one financial project data report: a financing type, money amounts and
 * rates, accrued-interest totals, a year and month, and the report's detail lines. Each field is
 * paired with a public constant holding its property name, so other code can refer to the field by
 * string. The detail lines are not held in a field here; they go through the inherited line
 * storage under one fixed key.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

/**
 * Extends PHDVoucherVO, which supplies the getLine and setLine storage used by the detail-line
 * accessors below.
 */
public class FinancialProjectDataReportVO extends PHDVoucherVO {

	/**
	 * Each constant's string equals the name of the field beneath it, so renaming a field without
	 * its constant breaks any lookup by property name.
	 */
	public static final String FINANCTYPE = "financType";
	private String financType; // 融资类型

	public static final String FINANCEAMOUNT = "financeAmount";
	private BigDecimal financeAmount; // 融资金额 

	public static final String FINANCERATE = "financeRate";
	private BigDecimal financeRate; // 融资利率 
	
	public static final String TOTALAMOUNT = "totalAmount";
	/**
	 * Like the other BigDecimal fields it starts as null, so readers must check for null before
	 * doing arithmetic on it.
	 */
	private BigDecimal totalAmount; // 累计投入资本化利息 上月
	
	public static final String TOTALSHOULDACC = "totalShouldAcc";
	private BigDecimal totalShouldAcc; // 累计本期应计 资本化利息 
	
	public static final String TOTALHAVEACC = "totalHaveAcc";
	private BigDecimal totalHaveAcc; // 累计已结息 资本化利息  

	public static final String DAYACC = "dayAcc";
	private BigDecimal dayAcc; // 当日利息
	
	public static final String TOTALBACKAMOUNT = "totalBackAmount";
	private BigDecimal totalBackAmount; // 累计还款
	
	public static final String DYNAMICACC = "dynamicAcc";
	private BigDecimal dynamicAcc;// 期限利息
	
	public static final String DYNAMICRATE = "dynamicRate";
	private BigDecimal dynamicRate; // 动态利率  

	public static final String FINANCEMONEY = "financeMoney";
	private BigDecimal financeMoney; // 融资金额(人民币)
	
	public static final String TAXAMOUNT = "taxAmount";
	private BigDecimal taxAmount; // 被投公司对应的金额

	public static final String ZFINANCEMONEY = "zfinanceMoney";
	private BigDecimal zfinanceMoney; //融资金额(折合)
	
	public static final String ZTAXAMOUNT = "ztaxAmount";
	private BigDecimal ztaxAmount;//被投公司折合人民币
	
	public static final String DYNAMICROE = "dynamicRoe";
	private BigDecimal dynamicRoe;//动态ROE
	
	public static final String DYNAMICMONEYMAX = "dynamicMoneyMax";
	/**
	 * Unlike the fields above, it has no comment, so its meaning is set only by whatever code
	 * fills it.
	 */
	private BigDecimal dynamicMoneyMax;
	public static final String YEAR = "year";
	/**
	 * Year and month are plain ints that start at 0, and the setters do no range check, so 0 means
	 * the value was never set.
	 */
	private int year;
	public static final String MONTH = "month";
	private int month;
	
	public BigDecimal getZfinanceMoney() {
		return zfinanceMoney;
	}

	public void setZfinanceMoney(BigDecimal zfinanceMoney) {
		this.zfinanceMoney = zfinanceMoney;
	}

	public BigDecimal getZtaxAmount() {
		return ztaxAmount;
	}

	public void setZtaxAmount(BigDecimal ztaxAmount) {
		this.ztaxAmount = ztaxAmount;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	

	/**
	 * Reads the collection stored in the inherited line storage under the key
	 * "financialProjectDataReportLine"; the result is whatever was last stored under that key.
	 */
	public Collection getFinancialProjectDataReportLine() {
		return super.getLine("financialProjectDataReportLine");
	}

	/**
	 * Must use the same key string as the getter above; if the two keys differ, lines written here
	 * are never read back.
	 */
	public void setFinancialProjectDataReportLine(Collection financialProjectDataReportLine) {
		setLine("financialProjectDataReportLine", financialProjectDataReportLine);

	}


	public String getFinancType() {
		return financType;
	}

	public void setFinancType(String financType) {
		this.financType = financType;
	}

	public BigDecimal getFinanceAmount() {
		return financeAmount;
	}

	public void setFinanceAmount(BigDecimal financeAmount) {
		this.financeAmount = financeAmount;
	}

	public BigDecimal getFinanceRate() {
		return financeRate;
	}

	public void setFinanceRate(BigDecimal financeRate) {
		this.financeRate = financeRate;
	}

	public BigDecimal getTotalAmount() {
		return totalAmount;
	}

	public void setTotalAmount(BigDecimal totalAmount) {
		this.totalAmount = totalAmount;
	}

	public BigDecimal getTotalShouldAcc() {
		return totalShouldAcc;
	}

	public void setTotalShouldAcc(BigDecimal totalShouldAcc) {
		this.totalShouldAcc = totalShouldAcc;
	}

	public BigDecimal getTotalHaveAcc() {
		return totalHaveAcc;
	}

	public void setTotalHaveAcc(BigDecimal totalHaveAcc) {
		this.totalHaveAcc = totalHaveAcc;
	}

	public BigDecimal getDayAcc() {
		return dayAcc;
	}

	public void setDayAcc(BigDecimal dayAcc) {
		this.dayAcc = dayAcc;
	}

	public BigDecimal getTotalBackAmount() {
		return totalBackAmount;
	}

	public void setTotalBackAmount(BigDecimal totalBackAmount) {
		this.totalBackAmount = totalBackAmount;
	}

	public BigDecimal getDynamicAcc() {
		return dynamicAcc;
	}

	public void setDynamicAcc(BigDecimal dynamicAcc) {
		this.dynamicAcc = dynamicAcc;
	}

	public BigDecimal getDynamicRate() {
		return dynamicRate;
	}

	public void setDynamicRate(BigDecimal dynamicRate) {
		this.dynamicRate = dynamicRate;
	}

	public BigDecimal getFinanceMoney() {
		return financeMoney;
	}

	public void setFinanceMoney(BigDecimal financeMoney) {
		this.financeMoney = financeMoney;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public BigDecimal getDynamicRoe() {
		return dynamicRoe;
	}

	public void setDynamicRoe(BigDecimal dynamicRoe) {
		this.dynamicRoe = dynamicRoe;
	}

	public BigDecimal getDynamicMoneyMax() {
		return dynamicMoneyMax;
	}

	public void setDynamicMoneyMax(BigDecimal dynamicMoneyMax) {
		this.dynamicMoneyMax = dynamicMoneyMax;
	}

}
