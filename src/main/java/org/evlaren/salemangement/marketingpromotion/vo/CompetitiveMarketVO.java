/*
 * Holds the header of a competitor market record: site areas, location, investor, planning rates,
 * opening and handover dates, price range, parking price, product type, structure and property
 * management data. Plain values are simple fields with accessors, and references to other records
 * use their VO types. The dated detail rows sit in the base class's line store under the key
 * competitiveMarketLine rather than in a field. Each field has a public constant holding its
 * property name, for code that addresses properties by name.
 */
package org.evlaren.salemangement.marketingpromotion.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.businessandpropertyman.basedata.vo.StructureVO;
import org.evlaren.crm.crm_basedata.vo.CustomerDistrictVO;

/**
 * 
 * 竞品动态信息VO对象
 * 
 */
public class CompetitiveMarketVO extends PVoucherWithAttachmentVO {
	
	/**
	 * 占地面积
	 */
	public static final String GROUNDAREA = "groundArea";
	/**
	 * Area, rate and price fields are BigDecimal and start as null, so an unset value stays
	 * distinct from zero.
	 */
	private BigDecimal groundArea;
	
	/**
	 * 建筑面积
	 */
	public static final String BUILDINGAREA = "buildingArea";
	private BigDecimal buildingArea;
	
	/**
	 * 项目名称
	 */
	public static final String PROJECTNAME = "projectName";
	private String projectName;
	
	/**
	 * 意向区域
	 */
	public static final String INTENTIONREGION = "intentionRegion";
	/**
	 * The intention region points to a CustomerDistrictVO record, while address and investor are
	 * free text.
	 */
	private CustomerDistrictVO intentionRegion;
	
	/**
	 * 地址
	 */
	public static final String ADDRESS = "address";
	private String address;
	
	/**
	 * 投资商
	 */
	public static final String INVEST = "invest";
	private String invest;
	
	/**
	 * 容积率
	 */
	public static final String VOLUMERATE = "volumeRate";
	private BigDecimal volumeRate;
	
	/**
	 * 绿化率
	 */
	public static final String GREENINGRATE = "greeningRate";
	private BigDecimal greeningRate;
	
	/**
	 * 开盘时间
	 */
	public static final String OPENINGDATE = "openingDate";
	/**
	 * Opening and handover dates use java.sql.Date, which carries a calendar date.
	 */
	private Date openingDate;

	/**
	 * 最高价
	 */
	public static final String HIGHPRICE = "highPrice";
	/**
	 * Highest, average and lowest price are separate stored values; nothing in this class derives
	 * one from the others or from the detail lines.
	 */
	private BigDecimal highPrice;
	
	/**
	 * 平均价
	 */
	public static final String AVERAGEPRICE = "averagePrice";
	/**
	 * The header spells this property averagePrice, while the detail line class names its average
	 * aneragePrince; the two are not linked by name.
	 */
	private BigDecimal averagePrice;
	
	/**
	 * 交房时间
	 */
	public static final String HANDOVERDATE = "handoverDate";
	private Date handoverDate;
	
	/**
	 * 最低价
	 */
	public static final String LOWERPRICE = "lowerPrice";
	private BigDecimal lowerPrice;
	
	/**
	 * 车位价
	 */
	public static final String PARKINGPRICE = "parkingPrice";
	private BigDecimal parkingPrice;
	
	/**
	 * 产品类型
	 */
	public static final String PRODUCTTYPE = "productType";
	/**
	 * Product type and architectural nature refer to PropertyTypeVO and StructureVO records,
	 * whereas the property company is plain text.
	 */
	private PropertyTypeVO productType;
	
	/**
	 * 建筑性质
	 */
	public static final String ARCHITECTURALNATURE = "architecturalNature";
	private StructureVO architecturalNature;
	
	/**
	 * 物业公司
	 */
	public static final String PROPERTYCOMPANY = "propertyCompany";
	private String propertyCompany;
	
	/**
	 * 物业费
	 */
	public static final String PROPERTYFEE = "propertyFee";
	private BigDecimal propertyFee;
	
	/**
	 * 竞品动态明细
	 */
	public Collection getCompetitiveMarketLine() {
		// The base class keeps the lines under competitiveMarketLine, so getter and setter must
		// use the same key; the collection is untyped here.
		return super.getLine("competitiveMarketLine");
	}

	public void setCompetitiveMarketLine(Collection competitiveMarketLine) {
		setLine("competitiveMarketLine", competitiveMarketLine);
	}

	public BigDecimal getGroundArea() {
		return groundArea;
	}

	public void setGroundArea(BigDecimal groundArea) {
		this.groundArea = groundArea;
	}

	public BigDecimal getBuildingArea() {
		return buildingArea;
	}

	public void setBuildingArea(BigDecimal buildingArea) {
		this.buildingArea = buildingArea;
	}

	public String getProjectName() {
		return projectName;
	}

	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}

	public CustomerDistrictVO getIntentionRegion() {
		return intentionRegion;
	}

	public void setIntentionRegion(CustomerDistrictVO intentionRegion) {
		this.intentionRegion = intentionRegion;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getInvest() {
		return invest;
	}

	public void setInvest(String invest) {
		this.invest = invest;
	}

	public BigDecimal getVolumeRate() {
		return volumeRate;
	}

	public void setVolumeRate(BigDecimal volumeRate) {
		this.volumeRate = volumeRate;
	}

	public BigDecimal getGreeningRate() {
		return greeningRate;
	}

	public void setGreeningRate(BigDecimal greeningRate) {
		this.greeningRate = greeningRate;
	}

	public Date getOpeningDate() {
		return openingDate;
	}

	public void setOpeningDate(Date openingDate) {
		this.openingDate = openingDate;
	}

	public BigDecimal getHighPrice() {
		return highPrice;
	}

	public void setHighPrice(BigDecimal highPrice) {
		this.highPrice = highPrice;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	public Date getHandoverDate() {
		return handoverDate;
	}

	public void setHandoverDate(Date handoverDate) {
		this.handoverDate = handoverDate;
	}

	public BigDecimal getLowerPrice() {
		return lowerPrice;
	}

	public void setLowerPrice(BigDecimal lowerPrice) {
		this.lowerPrice = lowerPrice;
	}

	public BigDecimal getParkingPrice() {
		return parkingPrice;
	}

	public void setParkingPrice(BigDecimal parkingPrice) {
		this.parkingPrice = parkingPrice;
	}

	public PropertyTypeVO getProductType() {
		return productType;
	}

	public void setProductType(PropertyTypeVO productType) {
		this.productType = productType;
	}

	

	public StructureVO getArchitecturalNature() {
		return architecturalNature;
	}

	public void setArchitecturalNature(StructureVO architecturalNature) {
		this.architecturalNature = architecturalNature;
	}

	public String getPropertyCompany() {
		return propertyCompany;
	}

	public void setPropertyCompany(String propertyCompany) {
		this.propertyCompany = propertyCompany;
	}

	public BigDecimal getPropertyFee() {
		return propertyFee;
	}

	public void setPropertyFee(BigDecimal propertyFee) {
		this.propertyFee = propertyFee;
	}

}
