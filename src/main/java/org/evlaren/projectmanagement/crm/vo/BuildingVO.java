/*
 * Value object for one building: its floor area, room count, above- and below-ground floor counts,
 * structure, project stage, property type, address and external id. It also holds actual and
 * planned dates for start, completion, joining and browDate, plus a unit price and a total price.
 * Each field has a plain getter and setter with no checks or derived values, so nothing here ties
 * total price to unit price or area, or puts the dates in order. Most fields have a public
 * constant holding the exact field name.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.businessandpropertyman.basedata.vo.StructureVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStagesVO;

/**
 * 楼栋信息
 *
 */
public class BuildingVO extends PHdBasicDataVO {

	public static final String BUILDINGAREA = "buildingArea";
	/**
	 * Starts at zero rather than null, so a new building reports an area of 0 until it is set; the
	 * setter still accepts null.
	 */
	private BigDecimal buildingArea = BigDecimal.ZERO;
	public static final String ROOMQUANTITY = "roomQuantity";
	/**
	 * Counts are primitive ints, so they default to 0 and cannot hold an unknown value.
	 */
	private int roomQuantity;
	public static final String OVERGROUNDLAYERS = "overgroundLayers";
	private int overgroundLayers;
	public static final String STRUCTURE = "structure";
	private StructureVO structure;
	public static final String PROJECTSTAGES = "projectStages";
	private ProjectStagesVO projectStages;
	public static final String UNDERGROUNDLAYERS = "undergroundLayers";
	private int undergroundLayers;
	public static final String STARTDATE = "startDate";
	/**
	 * Uses java.sql.Date rather than java.util.Date, matching the SQL DATE type.
	 */
	private Date startDate;
	public static final String COMPLETEDATE = "completeDate";
	private Date completeDate;
	public static final String JOINDATE = "joinDate";
	private Date joinDate;
	public static final String PROPERTYTYPE = "propertyType";
	private PropertyTypeVO propertyType;
	public static final String ADRESS = "adress";
	private String adress;
    public static final String OUTID = "outID";
	private String outID;

	/**
	 * Has no name constant, unlike the fields around it.
	 */
	private String remark;
	/**
	 * Declared here, although its field unitPrice appears further down with the other price.
	 */
	public static final String UNITPRICE = "unitPrice";

	public String getAdress() {
		return adress;
	}
	public void setAdress(String adress) {
		this.adress = adress;
	}
	public BigDecimal getBuildingArea() {
		return buildingArea;
	}
	public void setBuildingArea(BigDecimal buildingArea) {
		this.buildingArea = buildingArea;
	}
	public int getRoomQuantity() {
		return roomQuantity;
	}
	public void setRoomQuantity(int roomQuantity) {
		this.roomQuantity = roomQuantity;
	}
	public int getOvergroundLayers() {
		return overgroundLayers;
	}
	public void setOvergroundLayers(int overgroundLayers) {
		this.overgroundLayers = overgroundLayers;
	}
	public StructureVO getStructure() {
		return structure;
	}
	public void setStructure(StructureVO structure) {
		this.structure = structure;
	}
	public int getUndergroundLayers() {
		return undergroundLayers;
	}
	public void setUndergroundLayers(int undergroundLayers) {
		this.undergroundLayers = undergroundLayers;
	}
	public Date getStartDate() {
		return startDate;
	}
	public void setStartDate(Date startDate) {
		this.startDate = startDate;
	}
	public Date getCompleteDate() {
		return completeDate;
	}
	public void setCompleteDate(Date completeDate) {
		this.completeDate = completeDate;
	}
	public Date getJoinDate() {
		return joinDate;
	}
	public void setJoinDate(Date joinDate) {
		this.joinDate = joinDate;
	}
	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}
	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}
	public ProjectStagesVO getProjectStages() {
		return projectStages;
	}
	public void setProjectStages(ProjectStagesVO projectStages) {
		this.projectStages = projectStages;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public static final String BROWDATE = "browDate";
	private Date browDate;
	public static final String PLANSTARTDATE = "planStartDate";
	/**
	 * The plan dates mirror the actual dates above (start, join, browDate, complete) as separate
	 * fields, and neither set is copied into the other here.
	 */
	private Date planStartDate;
	public static final String PLANJOINDATE = "planJoinDate";
	private Date planJoinDate;
	public static final String PLANBROWDATE = "planBrowDate";
	private Date planBrowDate;
	public static final String PLANCOMPLETEDATE = "planCompleteDate";
	private Date planCompleteDate;
	/**
	 * Both prices default to zero like buildingArea, and no method here computes one from the
	 * other; for example, totalPrice stays 0 after setUnitPrice until it is set on its own.
	 */
	private BigDecimal unitPrice = BigDecimal.ZERO;
	public static final String TOTALPRICE = "totalPrice";
	private BigDecimal totalPrice = BigDecimal.ZERO;

	public Date getBrowDate() {
		return browDate;
	}
	public void setBrowDate(Date browDate) {
		this.browDate = browDate;
	}
	public Date getPlanStartDate() {
		return planStartDate;
	}
	public void setPlanStartDate(Date planStartDate) {
		this.planStartDate = planStartDate;
	}
	public Date getPlanJoinDate() {
		return planJoinDate;
	}
	public void setPlanJoinDate(Date planJoinDate) {
		this.planJoinDate = planJoinDate;
	}
	public Date getPlanBrowDate() {
		return planBrowDate;
	}
	public void setPlanBrowDate(Date planBrowDate) {
		this.planBrowDate = planBrowDate;
	}
	public Date getPlanCompleteDate() {
		return planCompleteDate;
	}
	public void setPlanCompleteDate(Date planCompleteDate) {
		this.planCompleteDate = planCompleteDate;
	}
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	public BigDecimal getTotalPrice() {
		return totalPrice;
	}
	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

    /**
     * External id, stored as given with no format check.
     */
    public String getOutID() {
        return outID;
    }

    public void setOutID(String outID) {
        this.outID = outID;
    }
}
