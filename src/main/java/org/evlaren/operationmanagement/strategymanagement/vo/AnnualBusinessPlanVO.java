/*
 * Value object for an annual business plan header. It holds the plan year and the planned sales
 * amount, rent-signing area, rent-signing rate, construction area and investment amount. Its
 * detail lines are stored in the base voucher under the key "annualBusinessPlanLine".
 */
package org.evlaren.operationmanagement.strategymanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

public class AnnualBusinessPlanVO extends PHDVoucherVO{
	
	public AnnualBusinessPlanVO(){
		super();
	}
	
	public Collection getAnnualBusinessPlanLine(){
		// The key must match the main class's getDetailProperty, or the lines would not be found.
		return super.getLine("annualBusinessPlanLine");
	}
	
	public void setAnnualBusinessPlanLine(Collection annualBusinessPlanLine){
		super.setLine("annualBusinessPlanLine",annualBusinessPlanLine);
	}
	
	public static final String YEAR="year";
	/**
	 * As an int, the year defaults to 0 until createNewValueObject or findAnnualBusinessPlanYear
	 * sets it.
	 */
	private int year;
	
	public static final String PLANNEDSALEAMOUNT="plannedsaleamount";
	
	private BigDecimal plannedsaleamount;
	
	public static final String PLANRENTSIGNAREA="planRentSignArea";
	
	private BigDecimal planRentSignArea;
	
	public static final String RENTSIGNINGRATE="rentSigningRate";
	
	private BigDecimal rentSigningRate;
	
	public static final String PLANNEDCONSTRUCTIONAREA="plannedConstructionArea";
	
	private BigDecimal plannedConstructionArea;
	
	/**
	 * The constant's string matches the field name exactly, including its capital first letter.
	 */
	public static final String PLANNEDINVESTMENTAMOUN="PlannedInvestmentAmoun";
	
	private BigDecimal PlannedInvestmentAmoun;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public BigDecimal getPlannedsaleamount() {
		return plannedsaleamount;
	}

	public void setPlannedsaleamount(BigDecimal plannedsaleamount) {
		this.plannedsaleamount = plannedsaleamount;
	}

	public BigDecimal getPlanRentSignArea() {
		return planRentSignArea;
	}

	public void setPlanRentSignArea(BigDecimal planRentSignArea) {
		this.planRentSignArea = planRentSignArea;
	}

	public BigDecimal getRentSigningRate() {
		return rentSigningRate;
	}

	public void setRentSigningRate(BigDecimal rentSigningRate) {
		this.rentSigningRate = rentSigningRate;
	}

	public BigDecimal getPlannedConstructionArea() {
		return plannedConstructionArea;
	}

	public void setPlannedConstructionArea(BigDecimal plannedConstructionArea) {
		this.plannedConstructionArea = plannedConstructionArea;
	}

	public BigDecimal getPlannedInvestmentAmoun() {
		return PlannedInvestmentAmoun;
	}

	public void setPlannedInvestmentAmoun(BigDecimal plannedInvestmentAmoun) {
		// No "this" is needed because the parameter starts with a lower-case letter and the field
		// with an upper-case one.
		PlannedInvestmentAmoun = plannedInvestmentAmoun;
	}

}
