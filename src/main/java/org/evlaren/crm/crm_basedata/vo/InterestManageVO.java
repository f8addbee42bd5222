/*
 * Interest-rate record linking to an InterestTypeManageVO and holding loan figures: monthly
 * payment, total interest, principal-plus-interest total, term in years and annual rate. It only
 * stores these values; nothing here derives one from another and the setters accept any value, so
 * keeping the amounts consistent with each other rests with whoever fills them in.
 */
package org.evlaren.crm.crm_basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

/**
 * @Program Name: crm
 * @Class Name: InterestManageVO
 * @Description: 利率管理
 */
public class InterestManageVO extends GeneralBasicDataVO {
	/**
	 * 利率类型
	 */
	public static final String INTERESTYPE = "interestType";
	private  InterestTypeManageVO interestType;
	
	/**
	 * 月供
	 */
	public static final String MONTHREFUND = "monthRefund";
	/**
	 * The BigDecimal fields here default to null, not zero, so a getter on an unset amount returns
	 * null.
	 */
	private BigDecimal monthRefund;
	/**
	 * 利息总额
	 */
	public static final String INTERESTSUM = "interestSum";
	private BigDecimal interestSum;
	/**
	 * 本息合计
	 */
	public static final String PRINCIPALINTERESTSUM = "principalInterestSum";
	private BigDecimal principalInterestSum;
	/**
	 * 年
	 */
	public static final String YEARS = "years";
	/**
	 * Term counted in whole years; as an int field it starts at 0.
	 */
	private int years;
	/**
	 * 年利率
	 */
	public static final String YEARINTERESTRATE = "yearInterestRate";
	/**
	 * No scale or unit is fixed by this class, so whether a value such as 4.9 means a percentage
	 * or a fraction depends on the caller that sets it.
	 */
	private BigDecimal yearInterestRate;
	

	public InterestTypeManageVO getInterestType() {
		return interestType;
	}

	public void setInterestType(InterestTypeManageVO interestType) {
		this.interestType = interestType;
	}

	public BigDecimal getMonthRefund() {
		return monthRefund;
	}

	public void setMonthRefund(BigDecimal monthRefund) {
		this.monthRefund = monthRefund;
	}

	public BigDecimal getInterestSum() {
		return interestSum;
	}

	public void setInterestSum(BigDecimal interestSum) {
		this.interestSum = interestSum;
	}

	public BigDecimal getPrincipalInterestSum() {
		return principalInterestSum;
	}

	public void setPrincipalInterestSum(BigDecimal principalInterestSum) {
		this.principalInterestSum = principalInterestSum;
	}

	public int getYears() {
		return years;
	}

	public void setYears(int years) {
		this.years = years;
	}

	public BigDecimal getYearInterestRate() {
		return yearInterestRate;
	}

	public void setYearInterestRate(BigDecimal yearInterestRate) {
		this.yearInterestRate = yearInterestRate;
	}



}
