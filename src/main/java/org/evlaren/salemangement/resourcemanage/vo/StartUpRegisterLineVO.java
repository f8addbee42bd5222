/*
 * Holds one line of a product start-up registration, naming a building. Four getters for code,
 * use, area and room count prefer the building's own data. They fall back to their stored fields
 * only when no building is set, so setters for those four have no visible effect once a building
 * is present.
 */
package org.evlaren.salemangement.resourcemanage.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.BuildingVO;

/**
 * 
 * @ClassName: StartUpRegisterLineVO
 * @Description: 产品启动登记子单
 *
 */
public class StartUpRegisterLineVO extends HdVoucherDetailVO {

	/** 楼栋名称 */
	public static final String BUILDING = "building";

	private BuildingVO building;

	/** 备注 */
	public static final String REMARK = "remark";

	private String remark;

	/** 楼栋编码 */
	public static final String BUILDCODE = "buildCode";

	private String buildCode;

	/** 楼栋用途 */
	public static final String PROPERTYTYPE = "propertyType";

	private String propertyType;

	/** 建筑面积 */
	public static final String BUILDAREA = "buildArea";

	private BigDecimal buildArea;

	/** 房间数量 */
	public static final String ROOMNUM = "roomNum";

	private Integer roomNum;

	/**
	 * Back reference to the StartUpRegisterVO header.
	 */
	private StartUpRegisterVO parent;

	public StartUpRegisterLineVO() {
		super();
	}

	/**
	 * With a building set, this returns the building's code and ignores setBuildCode. For example,
	 * after setBuildCode("A1") on a line whose building has code "B2", it returns "B2".
	 */
	public String getBuildCode() {
		if(this.getBuilding()!=null){
			return this.getBuilding().getCode();
		}
		return buildCode;
	}

	public void setBuildCode(String buildCode) {
		this.buildCode = buildCode;
	}

	/**
	 * It returns the property type's name, and it falls back to the stored string also when the
	 * building exists but has no property type.
	 */
	public String getPropertyType() {
		if(this.getBuilding()!=null && this.getBuilding().getPropertyType()!=null){
			return this.getBuilding().getPropertyType().getName();
		}
		return propertyType;
	}

	public void setPropertyType(String propertyType) {
		this.propertyType = propertyType;
	}

	/**
	 * With a building set, this returns its area even when that area is null; the stored value is
	 * not used as a fallback.
	 */
	public BigDecimal getBuildArea() {
		if(this.getBuilding()!=null){
			return this.getBuilding().getBuildingArea();
		}
		return buildArea;
	}

	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	/**
	 * As with the area, a building with a null room quantity yields null, not the stored count.
	 */
	public Integer getRoomNum() {
		if(this.getBuilding()!=null){
			return this.getBuilding().getRoomQuantity();
		}
		return roomNum;
	}

	public void setRoomNum(Integer roomNum) {
		this.roomNum = roomNum;
	}

	public BuildingVO getBuilding() {
		return building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public StartUpRegisterVO getParent() {
		return parent;
	}

	public void setParent(StartUpRegisterVO parent) {
		this.parent = parent;
	}

}
