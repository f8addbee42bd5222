/*
 * Records construction progress for one building: its gross and saleable areas and three milestone
 * dates (work start, reaching saleable condition, completion). It extends PHDVoucherVO and adds
 * only plain fields with getters and setters. No area or date is checked against another.
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.projectmanagement.crm.vo.BuildingVO;

/**
 * 建设进度登记
 *
 */
public class BuildProgressRegisterVO extends PHDVoucherVO {
	/**
	 * 建筑面积
	 */
	public static final String BUILDINGAREA = "buildingArea";
	/**
	 * Areas are BigDecimal and stay null until set. This class neither checks that saleArea stays
	 * within buildingArea nor fixes a unit.
	 */
	private BigDecimal buildingArea;
	
	/**
	 * 楼栋
	 */
	public static final String BUILDING = "building";
	private BuildingVO building;
	
	/**
	 * 可售面积
	 */
	public static final String SALEAREA = "saleArea";
	private BigDecimal saleArea;
	
	/**
	 * 达到销售条件日期
	 */
	public static final String ACHIEVESALEDATE = "achieveSaleDate";
	/**
	 * All three dates are java.sql.Date, which stands for a day rather than a moment. Nothing here
	 * enforces that the start comes before completion.
	 */
	private Date achieveSaleDate;
	
	/**
	 * 开工日期
	 */
	public static final String STARTSDATE = "startsDate";
	private Date startsDate;
	
	/**
	 * 竣工日期
	 */
	public static final String COMPLETIONDATE = "completionDate";
	private Date completionDate;
	public BigDecimal getBuildingArea() {
		return buildingArea;
	}
	public void setBuildingArea(BigDecimal buildingArea) {
		this.buildingArea = buildingArea;
	}
	public BuildingVO getBuilding() {
		return building;
	}
	public void setBuilding(BuildingVO building) {
		this.building = building;
	}
	public BigDecimal getSaleArea() {
		return saleArea;
	}
	public void setSaleArea(BigDecimal saleArea) {
		this.saleArea = saleArea;
	}
	public Date getAchieveSaleDate() {
		return achieveSaleDate;
	}
	public void setAchieveSaleDate(Date achieveSaleDate) {
		this.achieveSaleDate = achieveSaleDate;
	}
	public Date getStartsDate() {
		return startsDate;
	}
	public void setStartsDate(Date startsDate) {
		this.startsDate = startsDate;
	}
	public Date getCompletionDate() {
		return completionDate;
	}
	public void setCompletionDate(Date completionDate) {
		this.completionDate = completionDate;
	}
	
}
