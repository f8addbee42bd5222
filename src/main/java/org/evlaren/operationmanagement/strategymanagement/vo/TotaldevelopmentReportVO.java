/*
 * Value object for the total development report header. It holds the report year and month, the
 * current period's new area and investment, and cumulative totals. areaCalculation fills the
 * cumulative totals and the matching area and amount fields. Detail lines are stored in the base
 * voucher under "totaldevelopmentReportLine".
 */
package org.evlaren.operationmanagement.strategymanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

public class TotaldevelopmentReportVO extends HdVoucherVO {
	/*** 
	 * 总开发量与总投资报表
	 * */
	/***
	 * 主要包含:
	 * month
	 * year
	 * newOpenArea 					新开面积(m2)
	 * investmentAmount 			投资金额(万元)
	 * cumulativeNewOpenArea 		累计开发量(m2)
	 * cumulativeInvestmentAmount  		累计投资(万元)
	 * Line:
	 * 写在LineVO中存放，用主表带出来
	 *
	 * */
	
	public TotaldevelopmentReportVO(){
		super();
	}
	
	
	public Collection getTotaldevelopmentReportLine(){
		// The key must match both detail property names of the main class.
		return super.getLine("totaldevelopmentReportLine");
	}
	
	public void setTotaldevelopmentReportLine(Collection totaldevelopmentReportLine){
		super.setLine("totaldevelopmentReportLine",totaldevelopmentReportLine);
	}
	
	public static final String MONTH = "month";
	/**
	 * Stored from 1 to 12 by the main class; the value is sent to the month query as part of this
	 * object.
	 */
	private int month;
	
	public static final String NEWOPENAREA="newOpenArea";
	/**
	 * areaCalculation resets this to 0.00 on each call.
	 */
	private BigDecimal newOpenArea;
	
	public static final String YEAR = "year";
	/**
	 * Defaults to 0 until createNewValueObject sets the current year.
	 */
	private int year;
	
	public static final String INVESTMENTAMOUNT="investmentAmount";
	private BigDecimal investmentAmount;
	
	public static final String CUMULATIVENEWOPENAREA="cumulativeNewOpenArea";
	/**
	 * Holds the sum of newOpenArea over the records the service returns for the month, and stays
	 * 0.00 when no records come back.
	 */
	private BigDecimal cumulativeNewOpenArea;

	public static final String CUMULATIVEINVESTMENTAMOUNT="cumulativeInvestmentAmount";
	/**
	 * Holds the sum of investmentAmount over the same records; a null amount adds nothing.
	 */
	private BigDecimal cumulativeInvestmentAmount;

	public static final String AREA = "area";
	/**
	 * Set to the same sum as cumulativeNewOpenArea, but only when records are found.
	 */
	private BigDecimal area;
	
	public static final String AMOUNT = "amount";
	/**
	 * Set to the same sum as cumulativeInvestmentAmount under the same condition.
	 */
	private BigDecimal amount;

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public BigDecimal getNewOpenArea() {
		return newOpenArea;
	}

	public void setNewOpenArea(BigDecimal newOpenArea) {
		this.newOpenArea = newOpenArea;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public BigDecimal getInvestmentAmount() {
		return investmentAmount;
	}

	public void setInvestmentAmount(BigDecimal investmentAmount) {
		this.investmentAmount = investmentAmount;
	}

	public BigDecimal getCumulativeNewOpenArea() {
		return cumulativeNewOpenArea;
	}

	public void setCumulativeNewOpenArea(BigDecimal cumulativeNewOpenArea) {
		this.cumulativeNewOpenArea = cumulativeNewOpenArea;
	}

	public BigDecimal getCumulativeInvestmentAmount() {
		return cumulativeInvestmentAmount;
	}

	public void setCumulativeInvestmentAmount(BigDecimal cumulativeInvestmentAmount) {
		this.cumulativeInvestmentAmount = cumulativeInvestmentAmount;
	}

	public BigDecimal getArea() {
		return area;
	}

	public void setArea(BigDecimal area) {
		this.area = area;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	
}
