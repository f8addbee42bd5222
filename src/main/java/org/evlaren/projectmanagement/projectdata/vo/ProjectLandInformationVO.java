/*
 * Basic-data record describing one parcel of land: who collected the information and when, its
 * location and area, its size and intended price, how it is acquired, its land use, planning
 * figures such as plot ratio, building density and height limit, and text notes on surroundings,
 * facilities and contacts. ProjectAnalysisReportVO refers to it through its landCode field, and
 * acquisitionMode points at LandAcquisitionModeVO from the same package. Every field is a plain
 * stored value, so object fields stay null until set and nothing is computed or checked between
 * them.
 */
package org.evlaren.projectmanagement.projectdata.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.groupmanagement.groupdata.vo.AreaVO;
import org.evlaren.groupmanagement.groupdata.vo.ConstructKindVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 项目土地信息
 */
public class ProjectLandInformationVO extends GeneralBasicDataVO {

	/**
	 * 采集部门
	 */
	public static final String GATHERERDEPT = "gathererDept";
	/**
	 * 采集部门
	 */
	private DepartmentVO gathererDept;
	/**
	 * 采集人
	 */
	public static final String GATHERER = "gatherer";
	/**
	 * 采集人
	 */
	private StaffVO gatherer;
	/**
	 * 采集日期
	 */
	public static final String GATHERERDATE = "gathererDate";
	/**
	 * 采集日期
	 */
	private Date gathererDate;
	/**
	 * 地块位置
	 */
	public static final String LANDPOSITION = "landPosition";
	/**
	 * 地块位置
	 */
	private String landPosition;
	/**
	 * 所属区域
	 */
	public static final String AREA = "area";
	/**
	 * 所属区域
	 */
	private AreaVO area;
	/**
	 * 地理位置
	 */
	public static final String WHEREABOUTS = "whereabouts";
	/**
	 * 地理位置
	 */
	private String whereabouts;
	/**
	 * 环域
	 */
	public static final String THERINGDOMAIN = "theRingDomain";
	/**
	 * 环域
	 */
	private String theRingDomain;
	/**
	 * 地块面积
	 */
	public static final String LANDACREAGE = "landAcreage";
	/**
	 * 地块面积
	 */
	private BigDecimal landAcreage;
	/**
	 * 意向地价
	 */
	public static final String INTENTIONPRICE = "intentionPrice";
	/**
	 * 意向地价
	 */
	private BigDecimal intentionPrice;
	/**
	 * 地块获取方式
	 */
	public static final String ACQUISITIONMODE = "acquisitionMode";
	/**
	 * 地块获取方式
	 */
	private LandAcquisitionModeVO acquisitionMode;
	/**
	 * 地块用途
	 */
	public static final String CONSTRUCTKIND = "constructKind";
	/**
	 * 地块用途
	 */
	private ConstructKindVO constructKind;
	/**
	 * 商业占比
	 */
	public static final String BUSINESSRATIO = "businessRatio";
	/**
	 * 商业占比
	 */
	private BigDecimal businessRatio;
	/**
	 * 其他要求
	 */
	public static final String OTHERDEMAND = "otherDemand";
	/**
	 * 其他要求
	 */
	private String otherDemand;
	/**
	 * 容积率
	 */
	public static final String PLOTRATIO = "plotRatio";
	/**
	 * 容积率
	 */
	private BigDecimal plotRatio;
	/**
	 * 建筑密度
	 */
	public static final String BUILDDENSITY = "buildDensity";
	/**
	 * 建筑密度
	 */
	private BigDecimal buildDensity;
	/**
	 * 建筑限高
	 */
	public static final String BUILDMAX = "buildMax";
	/**
	 * 建筑限高
	 */
	private BigDecimal buildMax;
	/**
	 * 其他指标
	 */
	public static final String OTHERINDEX = "otherIndex";
	/**
	 * 其他指标
	 */
	private String otherIndex;
	/**
	 * 土地现状
	 */
	public static final String LANDACTUALITY = "landActuality";
	/**
	 * 土地现状
	 */
	private String landActuality;
	/**
	 * 临时状态
	 */
	public static final String TEMPORARYSTATE = "temporaryState";
	/**
	 * 临时状态
	 */
	private String temporaryState;
	/**
	 * 土地形状地形
	 */
	public static final String LANDSHAPE = "landshape";
	/**
	 * 土地形状地形
	 */
	private String landshape;
	/**
	 * 其他
	 */
	public static final String OTHER = "other";
	/**
	 * 其他
	 */
	private String other;
	/**
	 * 交通
	 */
	public static final String TRAFFIC = "traffic";
	/**
	 * 交通
	 */
	private String traffic;
	/**
	 * 基础设施
	 */
	public static final String INFRASTRUCTURE = "infrastructure";
	/**
	 * 基础设施
	 */
	private String infrastructure;
	/**
	 * 公共设施
	 */
	public static final String COMMUNALFACILITY = "communalFacility";
	/**
	 * 公共设施
	 */
	private String communalFacility;
	/**
	 * 市政配套：商业氛围
	 */
	public static final String BUSINESSAIR = "businessAir";
	/**
	 * 市政配套：商业氛围
	 */
	private String businessAir;
	/**
	 * 市政配套：周边商业
	 */
	public static final String CIRCUMBAZAAR = "circumBazaar";
	/**
	 * 市政配套：周边商业
	 */
	private String circumBazaar;
	/**
	 * 备注
	 */
	public static final String REMARKS = "remarks";
	/**
	 * 备注
	 */
	private String remarks;
	/**
	 * 引荐人
	 */
	public static final String INTRODUCER = "introducer";
	/**
	 * 引荐人
	 */
	private String introducer;
	/**
	 * 联系方式
	 */
	public static final String CONTACT = "contact";
	/**
	 * 联系方式
	 */
	private String contact;

	/**
	 * 采集部门
	 * 
	 */
	public DepartmentVO getGathererDept() {
		return this.gathererDept;
	}

	/**
	 * 采集部门
	 * 
	 */
	public void setGathererDept(DepartmentVO gathererDept) {
		// Stores the department reference as given; no check ties it to the gatherer's own
		// department.
		this.gathererDept = gathererDept;
	}

	/**
	 * 采集人
	 * 
	 */
	public StaffVO getGatherer() {
		return this.gatherer;
	}

	/**
	 * 采集人
	 * 
	 */
	public void setGatherer(StaffVO gatherer) {
		this.gatherer = gatherer;
	}

	/**
	 * 采集日期
	 * 
	 */
	public Date getGathererDate() {
		// Uses java.sql.Date, not java.util.Date, so a caller holding a java.util.Date must
		// convert it before calling the setter.
		return this.gathererDate;
	}

	/**
	 * 采集日期
	 * 
	 */
	public void setGathererDate(Date gathererDate) {
		// Keeps the caller's Date instance without copying it; Date is mutable, so later changes
		// the caller makes to that instance appear here.
		this.gathererDate = gathererDate;
	}

	/**
	 * 地块位置
	 * 
	 */
	public String getLandPosition() {
		// landPosition and whereabouts are separate free-text fields, and neither is derived from
		// the other or from area.
		return this.landPosition;
	}

	/**
	 * 地块位置
	 * 
	 */
	public void setLandPosition(String landPosition) {
		this.landPosition = landPosition;
	}

	/**
	 * 所属区域
	 * 
	 */
	public AreaVO getArea() {
		return this.area;
	}

	/**
	 * 所属区域
	 * 
	 */
	public void setArea(AreaVO area) {
		this.area = area;
	}

	/**
	 * 地理位置
	 * 
	 */
	public String getWhereabouts() {
		return this.whereabouts;
	}

	/**
	 * 地理位置
	 * 
	 */
	public void setWhereabouts(String whereabouts) {
		this.whereabouts = whereabouts;
	}

	/**
	 * 环域
	 * 
	 */
	public String getTheRingDomain() {
		return this.theRingDomain;
	}

	/**
	 * 环域
	 * 
	 */
	public void setTheRingDomain(String theRingDomain) {
		this.theRingDomain = theRingDomain;
	}

	/**
	 * 地块面积
	 * 
	 */
	public BigDecimal getLandAcreage() {
		// Returned as stored, possibly null, with no unit or rounding applied; 12500.50 set here
		// comes back as 12500.50 with scale 2.
		return this.landAcreage;
	}

	/**
	 * 地块面积
	 * 
	 */
	public void setLandAcreage(BigDecimal landAcreage) {
		this.landAcreage = landAcreage;
	}

	/**
	 * 意向地价
	 * 
	 */
	public BigDecimal getIntentionPrice() {
		return this.intentionPrice;
	}

	/**
	 * 意向地价
	 * 
	 */
	public void setIntentionPrice(BigDecimal intentionPrice) {
		// Stored independently of landAcreage; no unit price or total is computed from the two
		// here.
		this.intentionPrice = intentionPrice;
	}

	/**
	 * 地块获取方式
	 * 
	 */
	public LandAcquisitionModeVO getAcquisitionMode() {
		return this.acquisitionMode;
	}

	/**
	 * 地块获取方式
	 * 
	 */
	public void setAcquisitionMode(LandAcquisitionModeVO acquisitionMode) {
		// Refers to a LandAcquisitionModeVO, a basic-data entry with no fields of its own beyond
		// its base class.
		this.acquisitionMode = acquisitionMode;
	}

	/**
	 * 地块用途
	 * 
	 */
	public ConstructKindVO getConstructKind() {
		return this.constructKind;
	}

	/**
	 * 地块用途
	 * 
	 */
	public void setConstructKind(ConstructKindVO constructKind) {
		this.constructKind = constructKind;
	}

	/**
	 * 商业占比
	 * 
	 */
	public BigDecimal getBusinessRatio() {
		return this.businessRatio;
	}

	/**
	 * 商业占比
	 * 
	 */
	public void setBusinessRatio(BigDecimal businessRatio) {
		// Kept as given with no range check, so 0.3 and 30 are both accepted and stored unchanged.
		this.businessRatio = businessRatio;
	}

	/**
	 * 其他要求
	 * 
	 */
	public String getOtherDemand() {
		return this.otherDemand;
	}

	/**
	 * 其他要求
	 * 
	 */
	public void setOtherDemand(String otherDemand) {
		this.otherDemand = otherDemand;
	}

	/**
	 * 容积率
	 * 
	 */
	public BigDecimal getPlotRatio() {
		// Plot ratio, building density and height limit are three unrelated BigDecimal fields;
		// none is checked against the others or against landAcreage.
		return this.plotRatio;
	}

	/**
	 * 容积率
	 * 
	 */
	public void setPlotRatio(BigDecimal plotRatio) {
		this.plotRatio = plotRatio;
	}

	/**
	 * 建筑密度
	 * 
	 */
	public BigDecimal getBuildDensity() {
		return this.buildDensity;
	}

	/**
	 * 建筑密度
	 * 
	 */
	public void setBuildDensity(BigDecimal buildDensity) {
		this.buildDensity = buildDensity;
	}

	/**
	 * 建筑限高
	 * 
	 */
	public BigDecimal getBuildMax() {
		return this.buildMax;
	}

	/**
	 * 建筑限高
	 * 
	 */
	public void setBuildMax(BigDecimal buildMax) {
		this.buildMax = buildMax;
	}

	/**
	 * 其他指标
	 * 
	 */
	public String getOtherIndex() {
		return this.otherIndex;
	}

	/**
	 * 其他指标
	 * 
	 */
	public void setOtherIndex(String otherIndex) {
		// otherIndex is free text, separate from the numeric plot ratio, density and height limit
		// fields.
		this.otherIndex = otherIndex;
	}

	/**
	 * 土地现状
	 * 
	 */
	public String getLandActuality() {
		return this.landActuality;
	}

	/**
	 * 土地现状
	 * 
	 */
	public void setLandActuality(String landActuality) {
		this.landActuality = landActuality;
	}

	/**
	 * 临时状态
	 * 
	 */
	public String getTemporaryState() {
		// temporaryState is free text rather than a code, so any String, including null, is kept
		// as it is.
		return this.temporaryState;
	}

	/**
	 * 临时状态
	 * 
	 */
	public void setTemporaryState(String temporaryState) {
		this.temporaryState = temporaryState;
	}

	/**
	 * 土地形状地形
	 * 
	 */
	public String getLandshape() {
		return this.landshape;
	}

	/**
	 * 土地形状地形
	 * 
	 */
	public void setLandshape(String landshape) {
		this.landshape = landshape;
	}

	/**
	 * 其他
	 * 
	 */
	public String getOther() {
		return this.other;
	}

	/**
	 * 其他
	 * 
	 */
	public void setOther(String other) {
		this.other = other;
	}

	/**
	 * 交通
	 * 
	 */
	public String getTraffic() {
		return this.traffic;
	}

	/**
	 * 交通
	 * 
	 */
	public void setTraffic(String traffic) {
		this.traffic = traffic;
	}

	/**
	 * 基础设施
	 * 
	 */
	public String getInfrastructure() {
		return this.infrastructure;
	}

	/**
	 * 基础设施
	 * 
	 */
	public void setInfrastructure(String infrastructure) {
		this.infrastructure = infrastructure;
	}

	/**
	 * 公共设施
	 * 
	 */
	public String getCommunalFacility() {
		return this.communalFacility;
	}

	/**
	 * 公共设施
	 * 
	 */
	public void setCommunalFacility(String communalFacility) {
		// infrastructure and communalFacility are independent text fields, and nothing here
		// combines them.
		this.communalFacility = communalFacility;
	}

	/**
	 * 市政配套：商业氛围
	 * 
	 */
	public String getBusinessAir() {
		return this.businessAir;
	}

	/**
	 * 市政配套：商业氛围
	 * 
	 */
	public void setBusinessAir(String businessAir) {
		// businessAir and circumBazaar are separate free-text notes on nearby commerce, and
		// neither is parsed.
		this.businessAir = businessAir;
	}

	/**
	 * 市政配套：周边商业
	 * 
	 */
	public String getCircumBazaar() {
		return this.circumBazaar;
	}

	/**
	 * 市政配套：周边商业
	 * 
	 */
	public void setCircumBazaar(String circumBazaar) {
		this.circumBazaar = circumBazaar;
	}

	/**
	 * 备注
	 * 
	 */
	public String getRemarks() {
		return this.remarks;
	}

	/**
	 * 备注
	 * 
	 */
	public void setRemarks(String remarks) {
		// remarks is separate from otherDemand and other, which are also free-text notes.
		this.remarks = remarks;
	}

	/**
	 * 引荐人
	 * 
	 */
	public String getIntroducer() {
		return this.introducer;
	}

	/**
	 * 引荐人
	 * 
	 */
	public void setIntroducer(String introducer) {
		// introducer and contact are two independent strings; setting one never fills or clears
		// the other.
		this.introducer = introducer;
	}

	/**
	 * 联系方式
	 * 
	 */
	public String getContact() {
		return this.contact;
	}

	/**
	 * 联系方式
	 * 
	 */
	public void setContact(String contact) {
		// Stored as plain text with no format check.
		this.contact = contact;
	}
}
