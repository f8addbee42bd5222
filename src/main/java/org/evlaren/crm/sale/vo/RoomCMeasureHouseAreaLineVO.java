/*
 * Carries one measured-area row attached to a sale contract: the room, the measurement date,
 * planned and measured building and inner areas, the area difference and the price difference.
 * Every accessor only reads or writes its own field. None of them computes areaError or
 * differencePrice from the areas, so those two hold whatever the caller stored. Each field has a
 * public constant holding its property name.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

public class RoomCMeasureHouseAreaLineVO extends HdVoucherDetailVO {
	/**
	 * 实测日期
	 */
	public static final String MEASUREDATE = "measureDate";
	/**
	 * A java.sql.Date rather than a java.util.Date, so a java.util.Date value must be converted
	 * before it is passed to setMeasureDate.
	 */
	private Date measureDate;

	/**
	 * 房间
	 */
	public static final String MEASUREROOM = "measureRoom";
	private RoomVO measureRoom;

	/**
	 * 规划建筑面积
	 */
	public static final String BUILDAREA = "buildArea";
	private BigDecimal buildArea;

	/**
	 * 实测建筑面积
	 */
	public static final String MEASUREBUILDAREA = "measureBuildArea";
	private BigDecimal measureBuildArea;

	/**
	 * 实测套内面积
	 */
	public static final String MEASUREINNERAREA = "measureInnerArea";
	private BigDecimal measureInnerArea;

	/**
	 * 规划套内建筑面积
	 */
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea;

	/**
	 * 面积差
	 */
	public static final String AREAERROR = "areaError";
	/**
	 * Not derived here. With buildArea 100 and measureBuildArea 102, getAreaError still returns
	 * null until setAreaError is called, not 2.
	 */
	private BigDecimal areaError;

	/**
	 * 差价
	 */
	public static final String DIFFERENCEPRICE = "differencePrice";
	private BigDecimal differencePrice;

	/**
	 * Back-reference to the owning sale contract; setParent only assigns it.
	 */
	private SaleContractVO parent;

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
	 * 规划建筑面积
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
	 * 规划建筑面积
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
	 * 实测套内面积
	 */
	public BigDecimal getMeasureInnerArea() {
		return measureInnerArea;
	}

	/**
	 * 实测套内面积
	 */
	public void setMeasureInnerArea(BigDecimal measureInnerArea) {
		this.measureInnerArea = measureInnerArea;
	}

	/**
	 * 规划套内建筑面积
	 */
	public BigDecimal getInnerArea() {
		return innerArea;
	}

	/**
	 * 规划套内建筑面积
	 */
	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	/**
	 * 面积差
	 */
	public BigDecimal getAreaError() {
		return areaError;
	}

	/**
	 * 面积差
	 */
	public void setAreaError(BigDecimal areaError) {
		this.areaError = areaError;
	}

	/**
	 * 差价
	 */
	public BigDecimal getDifferencePrice() {
		return differencePrice;
	}

	/**
	 * 差价
	 */
	public void setDifferencePrice(BigDecimal differencePrice) {
		this.differencePrice = differencePrice;
	}

	public SaleContractVO getParent() {
		return parent;
	}

	public void setParent(SaleContractVO parent) {
		this.parent = parent;
	}
}
