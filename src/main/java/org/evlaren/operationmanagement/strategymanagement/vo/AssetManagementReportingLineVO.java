/*
 * Detail line of an asset management monthly report. Each line names a project and records its
 * rented and sold area, period rental and sales income and area, unit prices and check-in area. It
 * also keeps a link back to its parent report.
 */
package org.evlaren.operationmanagement.strategymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class AssetManagementReportingLineVO extends HdVoucherDetailVO {
	
	/**
	 * The constants give the property names used when these fields are read or written by name.
	 */
	public static final String PROJECT="project";
	/**
	 * Each line refers to its own project, so one report can cover several projects.
	 */
	private ProjectVO project;
	
	/**
	 * This key is all lower case, while the other keys in this class use camel case.
	 */
	public static final String RENTEDAREA="rentedarea";
	private BigDecimal rentedarea;
	
	/**
	 * The line key "saledArea" differs in case from the header's "saledarea", so the two are
	 * separate properties.
	 */
	public static final String SALEDAREA="saledArea";
	
	private BigDecimal saledArea;
	
	/**
	 * Line keys spell "thisPeriod" with a capital P, while the header's matching keys use
	 * "thisperiod".
	 */
	public static final String THISPERIODRENTEDINCOME="thisPeriodRentedIncome";
	
	private BigDecimal thisPeriodRentedIncome;
	
	public static final String RENTEDUNITPRICE="rentedUnitPrice";
	
	private BigDecimal rentedUnitPrice;
	
	public static final String THISPERIODSALEDINCOME="thisPeriodSaledIncome";
	
	private BigDecimal thisPeriodSaledIncome;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}
	
	public static final String THISPERIODRENTEDAREA="thisPeriodRentedArea";
	
	private BigDecimal thisPeriodRentedArea;
	
	public static final String SALEDUNITPRICE="saledUnitPrice";
	
	private BigDecimal saledUnitPrice;
	
	/**
	 * The key spelled "Checkin" here is "Checkind" in the header field of the same meaning.
	 */
	public static final String THISPERIODRENTCHECKINAREA="thisPeriodRentCheckinArea";
	
	private BigDecimal thisPeriodRentCheckinArea;

	public BigDecimal getRentedarea() {
		return rentedarea;
	}

	public void setRentedarea(BigDecimal rentedarea) {
		this.rentedarea = rentedarea;
	}

	public BigDecimal getSaledArea() {
		return saledArea;
	}

	public void setSaledArea(BigDecimal saledArea) {
		this.saledArea = saledArea;
	}

	public BigDecimal getThisPeriodRentedIncome() {
		return thisPeriodRentedIncome;
	}

	public void setThisPeriodRentedIncome(BigDecimal thisPeriodRentedIncome) {
		this.thisPeriodRentedIncome = thisPeriodRentedIncome;
	}

	public BigDecimal getRentedUnitPrice() {
		return rentedUnitPrice;
	}

	public void setRentedUnitPrice(BigDecimal rentedUnitPrice) {
		this.rentedUnitPrice = rentedUnitPrice;
	}

	public BigDecimal getThisPeriodSaledIncome() {
		return thisPeriodSaledIncome;
	}

	public void setThisPeriodSaledIncome(BigDecimal thisPeriodSaledIncome) {
		this.thisPeriodSaledIncome = thisPeriodSaledIncome;
	}

	public BigDecimal getThisPeriodRentedArea() {
		return thisPeriodRentedArea;
	}

	public void setThisPeriodRentedArea(BigDecimal thisPeriodRentedArea) {
		this.thisPeriodRentedArea = thisPeriodRentedArea;
	}

	public BigDecimal getSaledUnitPrice() {
		return saledUnitPrice;
	}

	public void setSaledUnitPrice(BigDecimal saledUnitPrice) {
		this.saledUnitPrice = saledUnitPrice;
	}

	public BigDecimal getThisPeriodRentCheckinArea() {
		return thisPeriodRentCheckinArea;
	}

	public void setThisPeriodRentCheckinArea(BigDecimal thisPeriodRentCheckinArea) {
		this.thisPeriodRentCheckinArea = thisPeriodRentCheckinArea;
	}
	
	/**
	 * The parent link lets a line reach its report header; its setter is the only place it is
	 * assigned.
	 */
	private AssetManagementReportingVO parent;

	public AssetManagementReportingVO getParent() {
		return parent;
	}

	public void setParent(AssetManagementReportingVO parent) {
		this.parent = parent;
	}
	
}
