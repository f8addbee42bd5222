/*
 * Carries one measured-area row attached to a subscription voucher: the room, the measurement
 * date, planned and measured building and inner areas, the area error and the payment difference.
 * The accessors only read or write their own fields; areaError and differencePrice are stored
 * values and are never worked out from the areas here. The parent field links the row back to its
 * SubscribeVVO, and each field has a public constant with its property name.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RoomSMeasureHouseAreaLineVO extends HdVoucherDetailVO {
	/**
	 * 实测日期
	 */
	public static final String MEASUREDATE = "measureDate";
	/**
	 * Typed as java.sql.Date, so a java.util.Date must be converted before it is passed to
	 * setMeasureDate.
	 */
	private Date measureDate;

	/**
	 * 房间
	 */
	public static final String MEASUREROOM = "measureRoom";
	private RoomVO measureRoom;

	/**
	 * 规划建面
	 */
	public static final String BUILDAREA = "buildArea";
	private BigDecimal buildArea;

	/**
	 * 测量建面
	 */
	public static final String MEASUREBUILDAREA = "measureBuildArea";
	private BigDecimal measureBuildArea;
	
	/**
	 * 备案套内面积
	 */
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;
	
	/**
	 * 测量套内面积
	 */
	public static final String MEASUREINNERAREA = "measureInnerArea";
	private BigDecimal measureInnerArea;

	/**
	 * 建筑面积误差
	 */
	public static final String AREAERROR = "areaError";
	/**
	 * Stored as given. With measureBuildArea 88 and buildArea 90, getAreaError still returns null
	 * until setAreaError supplies a value.
	 */
	private BigDecimal areaError;

	/**
	 * 房款差额
	 */
	public static final String DIFFERENCEPRICE = "differencePrice";
	/**
	 * Also stored as given; it is not recalculated when an area changes.
	 */
	private BigDecimal differencePrice;

	/**
	 * Back-reference to the owning subscription voucher; setParent only assigns it and does not
	 * register this row with the parent.
	 */
	private SubscribeVVO parent;

	/**
	 * 实测日期
	 */
	public Date getMeasureDate() {
		return measureDate;
	}

	/**
	 * 实测日期
	 */
	public void setMeasureDate(Date measureDate) {
		this.measureDate = measureDate;
	}

	/**
	 * 备案建筑面积
	 */
	public BigDecimal getBuildArea() {
		return buildArea;
	}

	/**
	 * 房间
	 */
	public RoomVO getMeasureRoom() {
		return measureRoom;
	}

	/**
	 * 房间
	 */
	public void setMeasureRoom(RoomVO measureRoom) {
		this.measureRoom = measureRoom;
	}

	/**
	 * 备案建筑面积
	 */
	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	/**
	 * 实测建筑面积
	 */
	public BigDecimal getMeasureBuildArea() {
		return measureBuildArea;
	}

	/**
	 * 实测建筑面积
	 */
	public void setMeasureBuildArea(BigDecimal measureBuildArea) {
		this.measureBuildArea = measureBuildArea;
	}

	/**
	 * 备案套内面积
	 */
	public BigDecimal getInnerArea() {
		return innerArea;
	}

	/**
	 * 备案套内面积
	 */
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	/**
	 * 测量套内面积
	 */
	public BigDecimal getMeasureInnerArea() {
		return measureInnerArea;
	}

	/**
	 * 测量套内面积
	 */
	public void setMeasureInnerArea(BigDecimal measureInnerArea) {
		this.measureInnerArea = measureInnerArea;
	}

	/**
	 * 套内建筑面积误差
	 */
	public BigDecimal getAreaError() {
		return areaError;
	}

	/**
	 * 套内建筑面积误差
	 */
	public void setAreaError(BigDecimal areaError) {
		this.areaError = areaError;
	}

	/**
	 * 房款差额
	 */
	public BigDecimal getDifferencePrice() {
		return differencePrice;
	}

	/**
	 * 房款差额
	 */
	public void setDifferencePrice(BigDecimal differencePrice) {
		this.differencePrice = differencePrice;
	}

	public SubscribeVVO getParent() {
		return parent;
	}

	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}
}
