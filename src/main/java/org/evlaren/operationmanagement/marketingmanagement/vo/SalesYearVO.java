/*
 * Holds one project's yearly sales figures: four targets (money, area, amount, payment) beside
 * four actual values of the same kinds, plus the year they belong to. Every property has a public
 * constant carrying its name as a string. Each getter and setter pair reads or writes one field,
 * with no checks or derived values.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalesYearVO extends GeneralVoucherVO {                      	
	public static final String PROJECT="project";

	private ProjectVO project;
	
	public static final String YEAR="year";

	/**
	 * Plain int, so a year that was never set reads as 0 rather than null.
	 */
	private int year;
	
	public static final String MONEYTARGET="moneyTarget";

	/**
	 * Decimal targets and actuals start at BigDecimal.ZERO, so their getters return zero, not
	 * null, on a fresh object.
	 */
	private BigDecimal moneyTarget=BigDecimal.ZERO;
	
	public static final String AREATARGET="areaTarget";

	private BigDecimal areaTarget=BigDecimal.ZERO;
	
	public static final String AMOUNTTARGET="amountTarget";

	/**
	 * The amount target and the amount are whole int counts, unlike the decimal figures, and
	 * default to 0.
	 */
	private int amountTarget;
	
	public static final String PAYMENTTARGET="paymentTarget";

	private BigDecimal paymentTarget=BigDecimal.ZERO;
	
	public static final String MONEY="money";

	private BigDecimal money=BigDecimal.ZERO;
	
	public static final String AREA="area";

	private BigDecimal area=BigDecimal.ZERO;
	
	public static final String AMOUNT="amount";

	private int amount;
	
	public static final String PAYMENT="payment";

	private BigDecimal payment=BigDecimal.ZERO;
	

	public ProjectVO getProject(){
		return project;
	}

	public void setProject(ProjectVO project){
		this.project=project;
	}


	public int getYear(){
		return year;
	}

	public void setYear(int year){
		this.year=year;
	}


	public BigDecimal getMoneyTarget(){
		return moneyTarget;
	}

	/**
	 * Stores the argument as given; passing null replaces the zero default, and later reads then
	 * return null.
	 */
	public void setMoneyTarget(BigDecimal moneyTarget){
		this.moneyTarget=moneyTarget;
	}


	public BigDecimal getAreaTarget(){
		return areaTarget;
	}

	public void setAreaTarget(BigDecimal areaTarget){
		this.areaTarget=areaTarget;
	}


	public int getAmountTarget(){
		return amountTarget;
	}

	public void setAmountTarget(int amountTarget){
		this.amountTarget=amountTarget;
	}


	public BigDecimal getPaymentTarget(){
		return paymentTarget;
	}

	public void setPaymentTarget(BigDecimal paymentTarget){
		this.paymentTarget=paymentTarget;
	}


	public BigDecimal getMoney(){
		return money;
	}

	public void setMoney(BigDecimal money){
		this.money=money;
	}


	public BigDecimal getArea(){
		return area;
	}

	public void setArea(BigDecimal area){
		this.area=area;
	}


	public int getAmount(){
		return amount;
	}

	public void setAmount(int amount){
		this.amount=amount;
	}


	public BigDecimal getPayment(){
		return payment;
	}

	public void setPayment(BigDecimal payment){
		this.payment=payment;
	}


}
