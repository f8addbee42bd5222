/*
 * Value object for the asset management monthly report header. It holds the report year and month,
 * rented and self-held area, and cumulative rental and sales income and area for the period. Its
 * detail lines are stored in the base voucher under the key "assetManagementReportingLine".
 */
package org.evlaren.operationmanagement.strategymanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

/**
 *	资产管理月报	
 */
public class AssetManagementReportingVO extends PHDVoucherVO {
	
	
	public AssetManagementReportingVO(){
		super();
	}
	
	
	public Collection getAssetManagementReportingLine(){
		// The key matches both getDetailProperty and getEditDetailProperty of the main class, so
		// the view and edit screens read the same lines.
		return super.getLine("assetManagementReportingLine");
	}
	
	public void setAssetManagementReportingLine(Collection assetManagementReportingLine){
		super.setLine("assetManagementReportingLine",assetManagementReportingLine);
	}
	
	/***
	 * month
	 * year
	 * rentedarea			   出租面积(m2)
	 * saledarea			   自持面积(m2)
	 * thisperiodRentedIncome  本期累积出租收入
	 * thisperiodSaledIncome   本期累积销售收入
	 * thisperiodSaledIArea    本期累积销售面积
	 * thisperiodRentedArea	   本期累积招租面积
	 * thisperiodRentCheckindArea 本期累积招商面积
	 * 
	 * Line:
	 * 写在LineVO中存放，用主表带出来
	 *
	 * */
	
	
	public static final String MONTH = "month";
	/**
	 * The main class stores months from 1 to 12; an int field left unset reads as 0.
	 */
	private int month;
	
	public static final String YEAR = "year";
	/**
	 * Defaults to 0 until createNewValueObject sets it to the current year.
	 */
	private int year;
	
	public static final String RENTEDAREA="rentedarea";
	private BigDecimal rentedarea;
	
	public static final String SALEDAREA="saledarea";
	/**
	 * The lower-case "saledarea" key is distinct from the detail line's "saledArea".
	 */
	private BigDecimal saledarea;
	
	/**
	 * The header's period keys use a lower-case "thisperiod" prefix, unlike the detail line's
	 * "thisPeriod".
	 */
	public static final String THISPERIODRENTEDINCOME="thisperiodRentedIncome";
	private BigDecimal thisperiodRentedIncome;
	
	public static final String THISPERIODSALEDINCOME="thisperiodSaledIncome";
	private BigDecimal thisperiodSaledIncome;
	
	/**
	 * This cumulative sold-area property has no counterpart among the detail line's fields.
	 */
	public static final String THISPERIODSALEDIAREA="thisperiodSaledIArea";
	private BigDecimal thisperiodSaledIArea;
	
	public static final String THISPERIODRENTEDAREA="thisperiodRentedArea";
	private BigDecimal thisperiodRentedArea;
	
	public static final String THISPERIODRENTCHECKINDAREA="thisperiodRentCheckindArea";
	/**
	 * The key ends in "Checkind", while the line class uses "Checkin", so names must be copied
	 * exactly when mapping between them.
	 */
	private BigDecimal thisperiodRentCheckindArea;

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public BigDecimal getRentedarea() {
		return rentedarea;
	}

	public void setRentedarea(BigDecimal rentedarea) {
		this.rentedarea = rentedarea;
	}

	public BigDecimal getSaledarea() {
		return saledarea;
	}

	public void setSaledarea(BigDecimal saledarea) {
		this.saledarea = saledarea;
	}

	public BigDecimal getThisperiodRentedIncome() {
		return thisperiodRentedIncome;
	}

	public void setThisperiodRentedIncome(BigDecimal thisperiodRentedIncome) {
		this.thisperiodRentedIncome = thisperiodRentedIncome;
	}

	public BigDecimal getThisperiodSaledIncome() {
		return thisperiodSaledIncome;
	}

	public void setThisperiodSaledIncome(BigDecimal thisperiodSaledIncome) {
		this.thisperiodSaledIncome = thisperiodSaledIncome;
	}

	public BigDecimal getThisperiodSaledIArea() {
		return thisperiodSaledIArea;
	}

	public void setThisperiodSaledIArea(BigDecimal thisperiodSaledIArea) {
		this.thisperiodSaledIArea = thisperiodSaledIArea;
	}

	public BigDecimal getThisperiodRentedArea() {
		return thisperiodRentedArea;
	}

	public void setThisperiodRentedArea(BigDecimal thisperiodRentedArea) {
		this.thisperiodRentedArea = thisperiodRentedArea;
	}

	public BigDecimal getThisperiodRentCheckindArea() {
		return thisperiodRentCheckindArea;
	}

	public void setThisperiodRentCheckindArea(BigDecimal thisperiodRentCheckindArea) {
		this.thisperiodRentCheckindArea = thisperiodRentCheckindArea;
	}
	
	
	
}
