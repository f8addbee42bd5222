/*
 * RoomVO is a value object for a single room record. It carries the room's position codes within
 * its building, its areas and several sets of prices, its rent and property state, and its
 * location data. Most members are plain accessors, each paired with a string constant that holds
 * the property's name. Several BigDecimal getters return zero in place of null, so the derived
 * sums (getBuildTotalPrice, getInnerTotalPrice, getTotalAmount) and getApportionArea can add or
 * subtract without null checks. Child collections are kept in the inherited line store, keyed by
 * name, and the static sort orders any list by OGNL expressions.
 */
package org.evlaren.projectmanagement.crm.vo;

import com.fennorex.ris.core.vo.PHdBasicDataVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStagesVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * Each String constant equals the name of the field it precedes, with LOCK matching the
 * capitalised field IsLock. The room acts as its own room: getRoom returns this and setRoom has an
 * empty body.
 */
public class RoomVO extends PHdBasicDataVO implements IRoomVO {

	/**
	 * Unlike the other constants, this one does not name a field of this class.
	 */
	public static final String service_saveMeasure = "saveMeasure";
	
	public static final String WHETHERSALE = "whetherSale";
	private boolean whetherSale = false;// 是否销售
	
	public static final String PROJECTSTAGES = "projectStages";
	private ProjectStagesVO projectStages;
	
	public static final String WHETHERPROPERTY = "whetherProperty";
	private boolean whetherProperty = false;// 是否物业
	
	public static final String WHETHERRENT = "whetherRent";
	private boolean whetherRent = false;// 是否租赁
	
	public static final String PRICETYPE = "priceType";
	/**
	 * Both priceType and specialOffer start at -1 rather than the short default of 0, so code that
	 * reads them before they are set sees -1.
	 */
	private short priceType = -1;
	
	public static final String SPECIALOFFER = "specialOffer";
	private short specialOffer = -1;

	public short getSpecialOffer() {
		return specialOffer;
	}

	public void setSpecialOffer(short specialOffer) {
		this.specialOffer = specialOffer;
	}

	public static final String BUILDING = "building";
	private BuildingVO building;// 隶属楼栋
	public static final String LAYERCODE = "layerCode";
	private String layerCode;// 层号
	public static final String LAYERNO = "layerNo";
	private int layerNo;// 层序
	public static final String UNITCODE = "unitCode";
	private String unitCode;// 单元号
	public static final String UNITNO = "unitNo";
	private int unitNo;// 单元序
	public static final String LEVELNO = "levelNo";
	private int levelNo;// 方位序
	public static final String LEVELCODE = "levelCode";
	private String levelCode;// 方位号
	public static final String ROOMMODEL = "roomModel";
	private RoomModelVO roomModel;// 户型
	public static final String BUILDAREA = "buildArea";
	/**
	 * Area and price fields start at BigDecimal.ZERO, but their setters accept null, which is why
	 * the getters for these fields guard against it.
	 */
	private BigDecimal buildArea = BigDecimal.ZERO;// 建筑面积
	public static final String INNERAREA = "innerArea";
	private BigDecimal innerArea = BigDecimal.ZERO;// 套内面积
	public static final String APPORTIONAREA = "apportionArea";
	private BigDecimal apportionArea = BigDecimal.ZERO;// 公摊面积
	public static final String LAYERHEIGHT = "layerHeight";
	private BigDecimal layerHeight = BigDecimal.ZERO;// 层高
	public static final String FITMENTSTANDARD = "fitmentStandard";
	private FitmentStandardVO fitmentStandard;// 装修标准
	public static final String ORIENTATION = "orientation";
	private OrientationVO orientation;// 朝向
	public static final String SIGHT = "sight";
	private SightVO sight;// 毛坯视野窗景
	public static final String ROOMSTATUS = "roomStatus";
	/**
	 * roomStatus starts at 1, while rentStatus and propertyStatus start at 0 and areaStatus at -1.
	 */
	private short roomStatus = 1;
	public static final String IMAGE = "image";
	private String image;
	public static final String BUILDPRICE = "buildPrice";
	private BigDecimal buildPrice = BigDecimal.ZERO;// 建面单价
	public static final String INNERPRICE = "innerPrice";
	private BigDecimal innerPrice = BigDecimal.ZERO;// 套内单价
	public static final String AMOUNT = "amount";
	private BigDecimal amount = BigDecimal.ZERO;// 总价
	public static final String OTHERSELL = "otherSell";
	private boolean otherSell = false;
	public static final String BUILDLOWPRICE = "buildLowPrice";
	private BigDecimal buildLowPrice = BigDecimal.ZERO;// 起价建面单价
	public static final String INNERLOWPRICE = "innerLowPrice";
	private BigDecimal innerLowPrice = BigDecimal.ZERO;// 起价套内单价
	public static final String ROOMLOWPRICE = "roomLowPrice";
	private BigDecimal roomLowPrice = BigDecimal.ZERO;// 起价总价
	public static final String LONGITUDE = "longitude";
	private BigDecimal longitude = BigDecimal.ZERO;// 经度
	public static final String LATITUDE = "latitude";
	private BigDecimal latitude = BigDecimal.ZERO;// 纬度
	public static final String CITY = "city";
	private String city;// 城市
	public static final String PROVINCE = "province";
	private String province;// 省份
	public static final String BUSINESSCIRCLE = "businessCircle";
	private String businessCircle;// 商圈id
	public static final String DISTRICT = "district";
	private String district;// 行政区
	public static final String STREET = "street";
	private String street;// 街道名称
	public static final String ADDRESS = "address";
	private String address;// 地址
	public static final String PRESALECERTIFICATEDATE = "presaleCertificateDate";
	private Date presaleCertificateDate;// 预售证日期
	public static final String OUTID = "outID";
	private String outID;
	public static final String RENTTAXTATE = "rentTaxTate";
	private BigDecimal rentTaxTate = BigDecimal.ZERO;// 租金税费率
	
	public static final String OPENINGDATE = "openingDate";
	private Date openingDate;// 开盘日期
	
	/**
	 * putRoomModel has no name constant, unlike most fields in this class.
	 */
	private boolean putRoomModel = false;
	
	public boolean isPutRoomModel() {
		return putRoomModel;
	}

	public void setPutRoomModel(boolean putRoomModel) {
		this.putRoomModel = putRoomModel;
	}

	public static final String LOCK = "IsLock";
	/**
	 * The field name starts with a capital letter, so its accessors are isIsLock and setIsLock,
	 * and the LOCK constant keeps that capital I.
	 */
	private boolean IsLock = false;
	
	public boolean isIsLock() {
		return IsLock;
	}

	public void setIsLock(boolean isLock) {
		IsLock = isLock;
	}

	/**
	 * These collections are not fields; they live in the inherited line store under the literal
	 * key "attachingRoomLine". The getter and setter must use the same key string or the data will
	 * not round-trip.
	 */
	public Collection getAttachingRoomLine() {
		return super.getLine("attachingRoomLine");
	}

	public void setAttachingRoomLine(Collection attachingRoomLine) {
		this.setLine("attachingRoomLine", attachingRoomLine);
	}

	public Collection getChangeLogLine() {
		return super.getLine("changeLogLine");
	}

	public void setChangeLogLine(Collection changeLogLine) {
		this.setLine("changeLogLine", changeLogLine);
	}

	public BuildingVO getBuilding() {
		return building;
	}

	public void setBuilding(BuildingVO building) {
		this.building = building;
	}

	public String getLayerCode() {
		return layerCode;
	}

	public void setLayerCode(String layerCode) {
		this.layerCode = layerCode;
	}

	public int getLayerNo() {
		return layerNo;
	}

	public void setLayerNo(int layerNo) {
		this.layerNo = layerNo;
	}

	public String getUnitCode() {
		return unitCode;
	}

	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}

	public int getUnitNo() {
		return unitNo;
	}

	public void setUnitNo(int unitNo) {
		this.unitNo = unitNo;
	}

	public int getLevelNo() {
		return levelNo;
	}

	public void setLevelNo(int levelNo) {
		this.levelNo = levelNo;
	}

	public String getLevelCode() {
		return levelCode;
	}

	public void setLevelCode(String levelCode) {
		this.levelCode = levelCode;
	}

	public RoomModelVO getRoomModel() {
		return roomModel;
	}

	public void setRoomModel(RoomModelVO roomModel) {
		this.roomModel = roomModel;
	}

	public BigDecimal getBuildArea() {
		// Null is reported as zero without being written back, so the field itself can still hold
		// null.
		return buildArea == null ? BigDecimal.ZERO : buildArea;
	}

	public void setBuildArea(BigDecimal buildArea) {
		this.buildArea = buildArea;
	}

	public BigDecimal getInnerArea() {
		return innerArea == null ? BigDecimal.ZERO : innerArea;
	}

	public void setInnerArea(BigDecimal innerArea) {
		this.innerArea = innerArea;
	}

	/**
	 * The result is always buildArea minus innerArea, for example 98.50 - 80.20 = 18.30. Whatever
	 * setApportionArea stored is not consulted. If innerArea exceeds buildArea, the result is
	 * negative. Unlike the other getters, this one writes ZERO back into a null area field before
	 * subtracting.
	 */
	public BigDecimal getApportionArea() {
		if (innerArea == null)
			innerArea = BigDecimal.ZERO;
		if (buildArea == null)
			buildArea = BigDecimal.ZERO;

		return buildArea.subtract(innerArea);
	}

	/**
	 * Only the apportionArea field is stored here; getApportionArea derives its value from the two
	 * areas instead.
	 */
	public void setApportionArea(BigDecimal apportionArea) {
		this.apportionArea = apportionArea;
	}

	public BigDecimal getLayerHeight() {
		return layerHeight;
	}

	public void setLayerHeight(BigDecimal layerHeight) {
		this.layerHeight = layerHeight;
	}

	public FitmentStandardVO getFitmentStandard() {
		return fitmentStandard;
	}

	public void setFitmentStandard(FitmentStandardVO fitmentStandard) {
		this.fitmentStandard = fitmentStandard;
	}

	public OrientationVO getOrientation() {
		return orientation;
	}

	public void setOrientation(OrientationVO orientation) {
		this.orientation = orientation;
	}

	public SightVO getSight() {
		return sight;
	}

	public void setSight(SightVO sight) {
		this.sight = sight;
	}

	public short getRoomStatus() {
		return roomStatus;
	}

	public void setRoomStatus(short roomStatus) {
		this.roomStatus = roomStatus;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	/**
	 * getRoomImages builds its result from the room model image and image, not from this public
	 * field, which only setRoomImages writes.
	 */
	public String roomImages;

	/**
	 * When the room model has a non-empty image, that image comes first, followed by a comma and
	 * this room's own image if it has one. For example, a model image "a.jpg" and image "b.jpg"
	 * give "a.jpg,b.jpg". Without a model image, the result is image alone, which may be null.
	 */
	public String getRoomImages() {
		if (getRoomModel() != null && !StringUtils.isEmpty(getRoomModel().getImage())) {
			return getRoomModel().getImage() + (StringUtils.isEmpty(image) ? "" : "," + image);
		}
		return image;
	}

	public void setRoomImages(String roomImages) {
		this.roomImages = roomImages;
	}

	public BigDecimal getBuildPrice() {
		// Null becomes zero here so that getBuildTotalPrice can add this price to the side price
		// safely.
		return buildPrice == null ? BigDecimal.ZERO : buildPrice;
	}

	public void setBuildPrice(BigDecimal buildPrice) {
		this.buildPrice = buildPrice;
	}

	public BigDecimal getInnerPrice() {
		return innerPrice == null ? BigDecimal.ZERO : innerPrice;
	}

	public void setInnerPrice(BigDecimal innerPrice) {
		this.innerPrice = innerPrice;
	}

	public BigDecimal getAmount() {
		return amount == null ? BigDecimal.ZERO : amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public boolean isOtherSell() {
		return otherSell;
	}

	public void setOtherSell(boolean otherSell) {
		this.otherSell = otherSell;
	}

	public static final String PROPERTYTYPE = "propertyType";
	private PropertyTypeVO propertyType;

	public static final String RENTSTATUS = "rentStatus";
	private short rentStatus = 0;
	public static final String RENTAREA = "rentArea";
	private BigDecimal rentArea = BigDecimal.ZERO;
	public static final String RENTEDAREA = "rentedArea";
	private BigDecimal rentedArea = BigDecimal.ZERO;
	public static final String RENTSALEMAN = "rentSaleMan";
	private String rentSaleMan;
	public static final String RENTSALEDATE = "rentSaleDate";
	private Date rentSaleDate;
	public static final String RENTRECALLP = "rentReCallP";
	private StaffVO rentReCallP; //租赁解约人
	public static final String RENTRECALLD = "rentReCallD";
	private Date rentReCallD; //租赁解约时间
	public static final String UNITPRICE = "unitPrice";
	private BigDecimal unitPrice = BigDecimal.ZERO;
	public static final String UNITTIME = "unitTime";
	private short unitTime = -1;
	public static final String TOTALMONEY = "totalMoney";
	private BigDecimal totalMoney = BigDecimal.ZERO;
	public static final String PROPERTYSTATUS = "propertyStatus";

	/**
	 * Unlike the sale price getters, the rent getters from here on return the stored value as is,
	 * so a null set through the setter comes back as null.
	 */
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public short getUnitTime() {
		return unitTime;
	}

	public void setUnitTime(short unitTime) {
		this.unitTime = unitTime;
	}

	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

	public StaffVO getRentReCallP() {
		return rentReCallP;
	}

	public void setRentReCallP(StaffVO rentReCallP) {
		this.rentReCallP = rentReCallP;
	}

	public Date getRentReCallD() {
		return rentReCallD;
	}

	public void setRentReCallD(Date rentReCallD) {
		this.rentReCallD = rentReCallD;
	}

	public String getRentSaleMan() {
		return rentSaleMan;
	}

	public void setRentSaleMan(String rentSaleMan) {
		this.rentSaleMan = rentSaleMan;
	}

	public Date getRentSaleDate() {
		return rentSaleDate;
	}

	public void setRentSaleDate(Date rentSaleDate) {
		this.rentSaleDate = rentSaleDate;
	}

	/**
	 * propertyStatus is declared apart from its PROPERTYSTATUS constant above, but it pairs with
	 * that constant just the same.
	 */
	private short propertyStatus = 0;
	public static final String PROPERTYAREA = "propertyArea";
	private BigDecimal propertyArea = BigDecimal.ZERO;
	public static final String AREASTATUS = "areaStatus";
	private short areaStatus = -1;

	public PropertyTypeVO getPropertyType() {
		return propertyType;
	}

	public void setPropertyType(PropertyTypeVO propertyType) {
		this.propertyType = propertyType;
	}

	public short getRentStatus() {
		return rentStatus;
	}

	public void setRentStatus(short rentStatus) {
		this.rentStatus = rentStatus;
	}

	public BigDecimal getRentArea() {
		return rentArea;
	}

	public void setRentArea(BigDecimal rentArea) {
		this.rentArea = rentArea;
	}

	public BigDecimal getRentedArea() {
		return rentedArea;
	}

	public void setRentedArea(BigDecimal rentedArea) {
		this.rentedArea = rentedArea;
	}

	public short getPropertyStatus() {
		return propertyStatus;
	}

	public void setPropertyStatus(short propertyStatus) {
		this.propertyStatus = propertyStatus;
	}

	public BigDecimal getPropertyArea() {
		return propertyArea;
	}

	public void setPropertyArea(BigDecimal propertyArea) {
		this.propertyArea = propertyArea;
	}

	/**
	 * Lock, instrument and building lines follow the same keyed line-store pattern as the
	 * attaching room and change log lines.
	 */
	public Collection getRoomLockLine() {
		return super.getLine("roomLockLine");
	}

	public void setRoomLockLine(Collection roomLockLine) {
		this.setLine("roomLockLine", roomLockLine);
	}

	public Collection getRoomInstrumentLine() {
		return super.getLine("roomInstrumentLine");
	}

	public void setRoomInstrumentLine(Collection roomInstrumentLine) {
		this.setLine("roomInstrumentLine", roomInstrumentLine);
	}

	public Collection getRoomBuildingLine() {
		return super.getLine("roomBuildingLine");
	}

	public void setRoomBuildingLine(Collection roomBuildingLine) {
		this.setLine("roomBuildingLine", roomBuildingLine);
	}

	/**
	 * Low-price getters substitute zero for null, in the same way as the main price getters.
	 */
	public BigDecimal getBuildLowPrice() {
		return buildLowPrice == null ? BigDecimal.ZERO : buildLowPrice;
	}

	public void setBuildLowPrice(BigDecimal buildLowPrice) {
		this.buildLowPrice = buildLowPrice;
	}

	public BigDecimal getInnerLowPrice() {
		return innerLowPrice == null ? BigDecimal.ZERO : innerLowPrice;
	}

	public void setInnerLowPrice(BigDecimal innerLowPrice) {
		this.innerLowPrice = innerLowPrice;
	}

	public BigDecimal getRoomLowPrice() {
		return roomLowPrice == null ? BigDecimal.ZERO : roomLowPrice;
	}

	public void setRoomLowPrice(BigDecimal roomLowPrice) {
		this.roomLowPrice = roomLowPrice;
	}

	public boolean isWhetherSale() {
		return whetherSale;
	}

	public void setWhetherSale(boolean whetherSale) {
		this.whetherSale = whetherSale;
	}

	public boolean isWhetherProperty() {
		return whetherProperty;
	}

	public void setWhetherProperty(boolean whetherProperty) {
		this.whetherProperty = whetherProperty;
	}

	public boolean isWhetherRent() {
		return whetherRent;
	}

	public void setWhetherRent(boolean whetherRent) {
		this.whetherRent = whetherRent;
	}

	public short getPriceType() {
		return priceType;
	}

	public void setPriceType(short priceType) {
		this.priceType = priceType;
	}

	public BigDecimal getLongitude() {
		return longitude;
	}

	public void setLongitude(BigDecimal longitude) {
		this.longitude = longitude;
	}

	public BigDecimal getLatitude() {
		return latitude;
	}

	public void setLatitude(BigDecimal latitude) {
		this.latitude = latitude;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getBusinessCircle() {
		return businessCircle;
	}

	public void setBusinessCircle(String businessCircle) {
		this.businessCircle = businessCircle;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public Date getPresaleCertificateDate() {
		return presaleCertificateDate;
	}

	public void setPresaleCertificateDate(Date presaleCertificateDate) {
		this.presaleCertificateDate = presaleCertificateDate;
	}

	public Date getOpeningDate() {
		return openingDate;
	}

	public void setOpeningDate(Date openingDate) {
		this.openingDate = openingDate;
	}

	public short getAreaStatus() {
		return areaStatus;
	}

	public void setAreaStatus(short areaStatus) {
		this.areaStatus = areaStatus;
	}

	/**
	 * The record and side price fields below all have null-guarded getters, so they can feed the
	 * total-price sums directly.
	 */
	private short bindStatus = 1;
	public static final String BINDSTATUS = "bindStatus";
	private BigDecimal roomRecordAmount = BigDecimal.ZERO;
	public static final String ROOMRECORDAMOUNT = "roomRecordAmount";
	private BigDecimal roomSideAmount = BigDecimal.ZERO;
	public static final String ROOMSIDEAMOUNT = "roomSideAmount";
	private BigDecimal buildRecordPrice = BigDecimal.ZERO;
	public static final String BUILDRECORDPRICE = "buildRecordPrice";
	private BigDecimal buildSidePrice = BigDecimal.ZERO;
	public static final String BUILDSIDEPRICE = "buildSidePrice";
	private BigDecimal innerRecordPrice = BigDecimal.ZERO;
	public static final String INNERRECORDPRICE = "innerRecordPrice";
	private BigDecimal innerSidePrice = BigDecimal.ZERO;
	public static final String INNERSIDEPRICE = "innerSidePrice";
	private String priceTableOid;
	
	public static final String PRICETABLEOID = "priceTableOid";
	/**
	 * bindStatus defaults to 1.
	 */
	public short getBindStatus() {
		return bindStatus;
	}
	public ProjectStagesVO getProjectStages() {
		return projectStages;
	}

	public void setProjectStages(ProjectStagesVO projectStages) {
		this.projectStages = projectStages;
	}
	public void setBindStatus(short bindStatus) {
		this.bindStatus = bindStatus;
	}

	public BigDecimal getRoomRecordAmount() {
		return roomRecordAmount == null ? BigDecimal.ZERO : roomRecordAmount;
	}

	public void setRoomRecordAmount(BigDecimal roomRecordAmount) {
		this.roomRecordAmount = roomRecordAmount;
	}

	public BigDecimal getRoomSideAmount() {
		return roomSideAmount == null ? BigDecimal.ZERO : roomSideAmount;
	}

	public void setRoomSideAmount(BigDecimal roomSideAmount) {
		this.roomSideAmount = roomSideAmount;
	}

	public BigDecimal getBuildRecordPrice() {
		return buildRecordPrice == null ? BigDecimal.ZERO : buildRecordPrice;
	}

	public void setBuildRecordPrice(BigDecimal buildRecordPrice) {
		this.buildRecordPrice = buildRecordPrice;
	}

	public BigDecimal getBuildSidePrice() {
		return buildSidePrice == null ? BigDecimal.ZERO : buildSidePrice;

	}

	public void setBuildSidePrice(BigDecimal buildSidePrice) {
		this.buildSidePrice = buildSidePrice;
	}

	public BigDecimal getInnerRecordPrice() {
		return innerRecordPrice == null ? BigDecimal.ZERO : innerRecordPrice;
	}

	public void setInnerRecordPrice(BigDecimal innerRecordPrice) {
		this.innerRecordPrice = innerRecordPrice;
	}

	public BigDecimal getInnerSidePrice() {
		return innerSidePrice == null ? BigDecimal.ZERO : innerSidePrice;
	}

	public void setInnerSidePrice(BigDecimal innerSidePrice) {
		this.innerSidePrice = innerSidePrice;
	}

	public String getPriceTableOid() {
		return priceTableOid;
	}

	public void setPriceTableOid(String priceTableOid) {
		this.priceTableOid = priceTableOid;
	}

	/**
	 * The incoming room is discarded; getRoom keeps returning this object.
	 */
	@Override
	public void setRoom(RoomVO room) {

	}

	/**
	 * Returning this lets code written against IRoomVO reach the room's own fields through
	 * getRoom.
	 */
	@Override
	public RoomVO getRoom() {
		return this;
	}

	public static final String CONTRACTAMOUNT = "contractAmount";
	public static final String HANDOVERDATE = "handOverDate";
	public static final String SALEVOUCHEROID = "saleVoucherOid";

	private BigDecimal contractAmount = BigDecimal.ZERO;
	private Date handOverDate;
	private String saleVoucherOid;

	/**
	 * contractAmount has no null guard, unlike amount and the record and side amounts.
	 */
	public BigDecimal getContractAmount() {
		return contractAmount;
	}

	public void setContractAmount(BigDecimal contractAmount) {
		this.contractAmount = contractAmount;
	}

	public Date getHandOverDate() {
		return handOverDate;
	}

	public void setHandOverDate(Date handOverDate) {
		this.handOverDate = handOverDate;
	}

	public String getSaleVoucherOid() {
		return saleVoucherOid;
	}

	public void setSaleVoucherOid(String saleVoucherOid) {
		this.saleVoucherOid = saleVoucherOid;
	}

	public static final String MEASUREBUILDAREA = "measureBuildArea";
	/**
	 * The measured and pre-sale areas have no null guard and take no part in getApportionArea,
	 * which reads only buildArea and innerArea.
	 */
	private BigDecimal measureBuildArea = BigDecimal.ZERO;
	public static final String MEASUREINNERAREA = "measureInnerArea";
	private BigDecimal measureInnerArea = BigDecimal.ZERO;
	public static final String PREBUILDAREA = "preBuildArea";
	private BigDecimal preBuildArea = BigDecimal.ZERO;
	public static final String PREINNERAREA = "preInnerArea";
	private BigDecimal preInnerArea = BigDecimal.ZERO;
	public BigDecimal getMeasureBuildArea() {
		return measureBuildArea;
	}

	public void setMeasureBuildArea(BigDecimal measureBuildArea) {
		this.measureBuildArea = measureBuildArea;
	}

	public BigDecimal getMeasureInnerArea() {
		return measureInnerArea;
	}

	public void setMeasureInnerArea(BigDecimal measureInnerArea) {
		this.measureInnerArea = measureInnerArea;
	}

	public BigDecimal getPreBuildArea() {
		return preBuildArea;
	}

	public void setPreBuildArea(BigDecimal preBuildArea) {
		this.preBuildArea = preBuildArea;
	}

	public BigDecimal getPreInnerArea() {
		return preInnerArea;
	}

	public void setPreInnerArea(BigDecimal preInnerArea) {
		this.preInnerArea = preInnerArea;
	}
	
	/**
	 * This is the sum of two null-guarded prices, so a missing value counts as zero. For example,
	 * a build price of 12000 and a side price of 500 give 12500.
	 */
	public BigDecimal getBuildTotalPrice() {
		return getBuildPrice().add(getBuildSidePrice());
	}

	public BigDecimal getInnerTotalPrice() {
		return getInnerPrice().add(getInnerSidePrice());
	}
	
	
	/**
	 * amount plus roomSideAmount, both null-guarded. For example, 1,200,000 + 30,000 = 1,230,000.
	 */
	public BigDecimal getTotalAmount(){
		return getAmount().add(getRoomSideAmount());
	}
	
	/**
	 * Returns the same value as getBuildArea, with null reported as zero.
	 */
	public BigDecimal getNewBuildArea()
	{
		return this.getBuildArea();
	
	}
	/**
	 * Returns the same value as getInnerArea, with null reported as zero.
	 */
	public BigDecimal getNewInnerArea()
	{
		return this.getInnerArea();
	
	}
	
	/**
	 * The result is the part of the inherited code after its last hyphen. For example, "B1-2-0301"
	 * gives "0301". A code with no hyphen is returned whole, and a null code gives null.
	 */
	public String getRoomCode()
	{
		if(getCode()!=null)
		{
			if(getCode().contains("-"))
			{
				// String.split drops trailing empty strings, so a code such as "A-" gives the
				// array ["A"] and the method returns "A".
				String[] ss = getCode().split("-");
				return ss[ss.length-1];
			}
			else
			{
				return getCode();
			}
		}
		return getCode();
	}

	/**
	 * The list is sorted in place by a key string built for each element from the comma-separated
	 * OGNL expressions in sortPropertyPath. Each value is left-padded with zeros to width len and
	 * the padded values are concatenated, so the keys order by the first expression, then the
	 * next, and so on. For example, with len 5, the values 12 and 3 become "00012" and "00003", so
	 * 3 sorts first. Collections.sort is stable, so elements with equal keys keep their original
	 * order.
	 */
	public static void sort(List list, final int len, final String sortPropertyPath) {
		// A null or empty list, or an empty path, leaves the list untouched.
		if(list != null && list.size()>0 && StringUtils.isNotEmpty(sortPropertyPath)){
			final String[] arr = sortPropertyPath.split(",");
			Collections.sort(list, new Comparator(){
				@Override
				public int compare(Object o1, Object o2) {
					String s1 = "";
					String s2 = "";
					for(int i=0;i<arr.length;i++){
						String exp = arr[i];
						boolean desc = false;
						// Only the exact lowercase suffixes " desc" and " asc", each with its
						// leading space, are recognised. The suffix and everything after it are
						// cut from the expression before evaluation.
						if(exp.contains(" desc")){
							desc = true;
							exp = exp.substring(0, exp.indexOf(" desc"));
						}
						if(exp.contains(" asc")){
							desc = false;
							exp = exp.substring(0, exp.indexOf(" asc"));
						}
						Object oo1 = null;
						Object oo2 = null;
						// If an evaluation throws OgnlException, the exception is swallowed and
						// any value not yet assigned stays null. Value objects are replaced by
						// their oid so that related objects sort by identifier rather than by
						// toString.
						try {
							oo1 = Ognl.getValue(exp, o1);
							oo2 = Ognl.getValue(exp, o2);
							if(oo1 instanceof IBfpValueObject){
								oo1 = ((IBfpValueObject)oo1).getOid();
							}
							if(oo2 instanceof IBfpValueObject){
								oo2 = ((IBfpValueObject)oo2).getOid();
							}
						} catch (OgnlException e) {}
						// A null or unreadable value becomes "ZZZZ". After padding to len 6 this
						// is "00ZZZZ", which sorts after digit and uppercase keys of the same
						// padded width.
						if(oo1 == null){ // 空值按"ZZZZ"排序
							oo1 = "ZZZZ";
						}
						if(oo2 == null){
							oo2 = "ZZZZ";
						}
						
						// For a descending expression, swapping the two values before building the
						// keys reverses only this expression's part of the comparison.
						if(desc){
							Object temp = oo1;
							oo1 = oo2;
							oo2 = temp;
						}
						
						// The %Ns format only pads and never truncates, so a value longer than len
						// keeps its full length and shifts the later parts of the key. replaceAll
						// turns every space into '0', including spaces inside the value: with len
						// 5, "A B" becomes "00A0B".
						s1 += String.format("%"+len+"s", oo1.toString()).replaceAll(" ", "0");
						s2 += String.format("%"+len+"s", oo2.toString()).replaceAll(" ", "0");
					}
					
					// When both elements are value objects, each receives the key just built under
					// the add-info name "sc". Keys are rebuilt on every comparison, so each
					// element ends up holding the last key computed for it.
					if(o1 instanceof IBfpValueObject && o2 instanceof IBfpValueObject){
						IBfpValueObject b1 = (IBfpValueObject)o1;
						b1.setAddInfo("sc", s1);
						IBfpValueObject b2 = (IBfpValueObject)o2;
						b2.setAddInfo("sc", s2);
					}
					
					// Keys are compared character by character, so numbers order correctly only
					// when their padded widths match len.
					return s1.compareTo(s2);
				}
			});
		}
		
	}

	public String getOutID() {
		return outID;
	}

	public void setOutID(String outID) {
		this.outID = outID;
	}

	/**
	 * Like the other rent fields, rentTaxTate is returned without a null guard.
	 */
	public BigDecimal getRentTaxTate() {
		return rentTaxTate;
	}

	public void setRentTaxTate(BigDecimal rentTaxTate) {
		this.rentTaxTate = rentTaxTate;
	}
}
