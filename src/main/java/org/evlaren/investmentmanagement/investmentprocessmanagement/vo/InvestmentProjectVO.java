/*
 * Holds one investment project as a header record. Its scalar attributes live in its own fields:
 * classification codes, owner company, person in charge, location, site areas and planning ratios.
 * The progress history and planning-index rows are kept as named line collections in the
 * HdVoucherVO base class, under the keys "projectProgress" and "planningIndex". Each field is
 * paired with a public String constant spelling its property name. The class also implements
 * IInvestmentVO and answers getInvestmentProject with itself, and ProjectProgressVO and
 * PlanningIndexVO each declare a parent of this type.
 */
package org.evlaren.investmentmanagement.investmentprocessmanagement.vo;

import com.fennorex.ris.core.vo.IInvestmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.crm.crm_basedata.vo.CustomerCityVO;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;
import org.evlaren.crm.crm_basedata.vo.CustomerProvinceVO;
import org.evlaren.investmentmanagement.dg_investment.vo.InvestProjectTypeVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * <p>投资项目表</p>
 *
 */
public class InvestmentProjectVO extends HdVoucherVO  implements IInvestmentVO{
	/**投资类型*/
	public static final String INVESTCATEGORY = "investCategory";
	/**
	 * The short code fields start at -1 rather than the default 0, so a project whose category was
	 * never chosen can be told apart from one set to code 0. landType, operationScope,
	 * projectState and projectState1 follow the same rule.
	 */
	private short investCategory = -1;

	/**项目类型*/
	public static final String INVESTTYPE = "investType";
	/**
	 * Project type is held as a whole InvestProjectTypeVO reference rather than a code, and stays
	 * null until set.
	 */
	private InvestProjectTypeVO investType;

	/**投资项目土地类型*/
	public static final String LANDTYPE = "landType";
	private short landType = -1;

	/**经营范围*/
	public static final String OPERATIONSCOPE = "operationScope";
	private short operationScope = -1;

	/**所属公司*/
	public static final String THECOMPANY = "theCompany";
	private CompanyVO theCompany;

	/**项目负责人*/
	public static final String PERSONINCHARGE = "personInCharge";
	private StaffVO personInCharge;

	/**联系人号码*/
	public static final String CONTACTNUMBER = "contactNumber";
	private String contactNumber;

	/**项目位置-省份*/
	public static final String PROVINCE = "province";
	private CustomerProvinceVO province;

	/**项目位置-城市*/
	public static final String CITY = "city";
	private CustomerCityVO city;

	/**项目位置-区县*/
	public static final String COUNTY = "county";
	private CustomerDistrictVO county;

	/**经度*/
	public static final String LONGITUDE = "longitude";
	/**
	 * Longitude and latitude are BigDecimal, so coordinates keep exactly the decimal places given.
	 * Both are null until set, and nothing here checks their range.
	 */
	private BigDecimal longitude;

	/**地址*/
	public static final String ADDRESS = "address";
	private String address;

	/**纬度*/
	public static final String LATITUDE = "latitude";
	private BigDecimal latitude;

	/**合作方*/
	public static final String PARTNER = "partner";
	private String partner;

	/**项目基本情况*/
	public static final String BASICSITUATION = "basicSituation";
	private String basicSituation;

	/**初次跟进日期*/
	public static final String FIRSTDATE = "firstDate";
	/**
	 * java.sql.Date carries only a calendar day, not a time of day.
	 */
	private Date firstDate;

	/**1项目进展情况*/
	public static final String PROJECTSTATE = "projectState";
	private short projectState =-1;

	/**项目进展情况*/
	public static final String PROJECTSTATE1 = "projectState1";
	/**
	 * projectState1 is a separate field from projectState, each with its own constant and
	 * accessors, and neither setter touches the other.
	 */
	private short projectState1=-1;

	/**项目面积*/
	public static final String FLOORAREA = "floorArea";
	private BigDecimal floorArea;

	/**进度描述*/
	public static final String PROJECTGRESSDESC = "projectgressDesc";
	/**
	 * projectgressDesc and progressDesc below are two independent strings with their own property
	 * names. Setting one leaves the other unchanged.
	 */
	private String projectgressDesc;
	/**进度描述2*/
	public static final String PROGRESSDESC = "progressDesc";
	private String progressDesc;
	/**绿化面积*/
	public static final String GREENLAND = "greenLand";
	private BigDecimal greenLand;

	/**道路面积*/
	public static final String ROADLAND = "roadLand";
	private BigDecimal roadLand;

	/**总面积*/
	public static final String TOTALAREA = "totalArea";
	/**
	 * The area and ratio fields are stored exactly as given. This class computes none of them from
	 * the others, so totalArea is not kept equal to any sum of greenLand, roadLand or the other
	 * areas.
	 */
	private BigDecimal totalArea;

	/**使用面积*/
	public static final String CONSTRUCTIONAREA = "constructionArea";
	private BigDecimal constructionArea;

	/**绿地率*/
	public static final String GREENRATIO = "greenRatio";
	private BigDecimal greenRatio;

	/**容积率*/
	public static final String VOLUMERATIO = "volumeRatio";
	private BigDecimal volumeRatio;

	/**建筑密度*/
	public static final String BUILDINGDENSITY = "buildingDensity";
	private BigDecimal buildingDensity;

	/**计划投资项目-规划指标-最大高度*/
	public static final String HEIGHT = "height";
	/**
	 * Unlike the short codes, height is an int with no sentinel, so an unset height reads as 0.
	 */
	private int height;

	/**编码*/
	public static final String CODE = "code";
	/**
	 * code and name are plain strings, null until set, with no format or uniqueness check in this
	 * class.
	 */
	private String code;

	/**名称*/
	public static final String NAME = "name";
	private String name;

	public String getProjectgressDesc() {
		return projectgressDesc;
	}
	public void setProjectgressDesc(String projectgressDesc) {
		this.projectgressDesc = projectgressDesc;
	}
	public String getProgressDesc() {
		return progressDesc;
	}
	public void setProgressDesc(String progressDesc) {
		this.progressDesc = progressDesc;
	}
	public short getInvestCategory() {
		return investCategory;
	}
	public void setInvestCategory(short investCategory) {
		this.investCategory = investCategory;
	}
	public InvestProjectTypeVO getInvestType() {
		return investType;
	}
	public void setInvestType(InvestProjectTypeVO investType) {
		this.investType = investType;
	}

	public short getLandType() {
		return landType;
	}
	public void setLandType(short landType) {
		this.landType = landType;
	}
	public short getOperationScope() {
		return operationScope;
	}
	public void setOperationScope(short operationScope) {
		this.operationScope = operationScope;
	}
	public CompanyVO getTheCompany() {
		return theCompany;
	}
	public void setTheCompany(CompanyVO theCompany) {
		this.theCompany = theCompany;
	}
	public StaffVO getPersonInCharge() {
		return personInCharge;
	}
	public void setPersonInCharge(StaffVO personInCharge) {
		this.personInCharge = personInCharge;
	}
	public String getContactNumber() {
		return contactNumber;
	}
	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public CustomerProvinceVO getProvince() {
		return province;
	}
	public void setProvince(CustomerProvinceVO province) {
		this.province = province;
	}
	public CustomerCityVO getCity() {
		return city;
	}
	public void setCity(CustomerCityVO city) {
		this.city = city;
	}
	public CustomerDistrictVO getCounty() {
		return county;
	}
	public void setCounty(CustomerDistrictVO county) {
		this.county = county;
	}
	public BigDecimal getLongitude() {
		return longitude;
	}
	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public BigDecimal getLatitude() {
		return latitude;
	}
	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}
	public String getPartner() {
		return partner;
	}
	public void setPartner(String partner) {
		this.partner = partner;
	}
	public String getBasicSituation() {
		return basicSituation;
	}
	public void setBasicSituation(String basicSituation) {
		this.basicSituation = basicSituation;
	}
	public Date getFirstDate() {
		return firstDate;
	}
	public void setFirstDate(Date firstDate) {
		this.firstDate = firstDate;
	}
	public short getProjectState() {
		return projectState;
	}
	public void setProjectState(short projectState) {
		this.projectState = projectState;
	}
	public short getProjectState1() {
		return projectState1;
	}
	public void setProjectState1(short projectState1) {
		this.projectState1 = projectState1;
	}
	public BigDecimal getFloorArea() {
		return floorArea;
	}
	public void setFloorArea(BigDecimal floorArea) {
		this.floorArea = floorArea;
	}
	public BigDecimal getGreenLand() {
		return greenLand;
	}
	public void setGreenLand(BigDecimal greenLand) {
		this.greenLand = greenLand;
	}
	public BigDecimal getRoadLand() {
		return roadLand;
	}
	public void setRoadLand(BigDecimal roadLand) {
		this.roadLand = roadLand;
	}
	public BigDecimal getTotalArea() {
		return totalArea;
	}
	public void setTotalArea(BigDecimal totalArea) {
		this.totalArea = totalArea;
	}
	public BigDecimal getConstructionArea() {
		return constructionArea;
	}
	public void setConstructionArea(BigDecimal constructionArea) {
		this.constructionArea = constructionArea;
	}
	public BigDecimal getGreenRatio() {
		return greenRatio;
	}
	public void setGreenRatio(BigDecimal greenRatio) {
		this.greenRatio = greenRatio;
	}
	public BigDecimal getVolumeRatio() {
		return volumeRatio;
	}
	public void setVolumeRatio(BigDecimal volumeRatio) {
		this.volumeRatio = volumeRatio;
	}
	public BigDecimal getBuildingDensity() {
		return buildingDensity;
	}
	public void setBuildingDensity(BigDecimal buildingDensity) {
		this.buildingDensity = buildingDensity;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Reads the detail lines the base class stores under the key "projectProgress". The key must
	 * match the one setProjectProgress uses, and the collection is untyped, so callers cast its
	 * elements themselves.
	 */
	public Collection getProjectProgress() {
		return super.getLine("projectProgress");
	}
	/**
	 * Hands the progress rows to the base class under the same key the getter reads, so the two
	 * accessors share one stored line set.
	 */
	public void setProjectProgress(Collection projectProgress) {
		setLine("projectProgress", projectProgress);
	}

	/**
	 * Uses the same line mechanism as the progress rows but under the separate key
	 * "planningIndex", so the two collections never mix.
	 */
	public Collection getPlanningIndex() {
		return super.getLine("planningIndex");
	}
	public void setPlanningIndex(Collection planningIndex) {
		setLine("planningIndex", planningIndex);
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	/**
	 * Satisfies IInvestmentVO by returning this object, so code holding the interface reaches the
	 * project itself with no extra lookup.
	 */
	@Override
	public IInvestmentVO getInvestmentProject() {
		return this;
	}


}
