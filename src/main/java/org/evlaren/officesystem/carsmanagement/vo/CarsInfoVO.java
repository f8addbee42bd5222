/*
 * Holds the master data for one car: identity numbers, owner and address, weights and capacities,
 * and insurance, maintenance and inspection dates. It also holds tax data, the current mileage,
 * and links to its using department, car type, default driver and fixed-asset record. Repair
 * applications, repair records and refuel records reference it as a whole object rather than by
 * id. Each field is paired with a public constant whose value is the field's exact name, and
 * nothing is computed between fields.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.officesystem.assetsmanagement.vo.AssetsVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/***
 * 车辆信息VO
 *
 */
public class CarsInfoVO extends GeneralBasicDataVO {
	/**
	 * Each constant's value spells its field name exactly, so renaming a field means changing its
	 * constant too.
	 */
	public static final String CARTYPEMODEL = "carTypeModel";
	private String carTypeModel;
	
	public static final String CARNUMBER = "carNumber";
	private String carNumber;
	
	public static final String USEDEP = "useDep";
	/**
	 * Reference to an organization department object. Null means no using department has been set.
	 */
	private DepartmentVO useDep;
	
	public static final String INSURETIME = "insureTime";
	private java.sql.Date insureTime;
	
	public static final String COSTTIME = "costTime";
	private java.sql.Date costTime;
	
	public static final String CHECKTIME = "checkTime";
	private java.sql.Date checkTime;
	
	public static final String CARTYPE = "carType";
	/**
	 * Links to a CarTypeVO entry rather than storing the type as text. CarTypeVO adds no fields of
	 * its own to the general basic data. The free-text model is kept separately in carTypeModel.
	 */
	private CarTypeVO carType;
	
	public static final String CAROWNER = "carOwner";
	private String carOwner;
	
	public static final String CARADDRESS = "carAddress";
	private String carAddress;
	
	public static final String ENGINENO = "engineNO";
	private String engineNO;
	
	public static final String WEIGHT = "weight";
	/**
	 * weight, ratifiedWeight, nuclearCapacity and cabFly are independent BigDecimals, with no unit
	 * or range enforced here. Compare them with compareTo, because equals treats 1.5 and 1.50 as
	 * different.
	 */
	private java.math.BigDecimal weight;
	
	public static final String CARFRAMENO = "carFrameNO";
	private String carFrameNO;
	
	public static final String RATIFIEDWEIGHT = "ratifiedWeight";
	private java.math.BigDecimal ratifiedWeight;
	
	public static final String NUCLEARCAPACITY = "nuclearCapacity";
	private java.math.BigDecimal nuclearCapacity;
	
	public static final String CABFLY = "cabFly";
	private java.math.BigDecimal cabFly;
	
	public static final String DRIVINGREGIST = "drivingRegist";
	private java.sql.Date drivingRegist;
	
	public static final String TRAVELTAXAMOUNT = "travelTaxAmount";
	private java.math.BigDecimal travelTaxAmount;
	
	/**
	 * The value is lower case after "driving", matching the field name drivingissuance exactly,
	 * unlike the camel case of the other names.
	 */
	public static final String DRIVINGISSUANCE = "drivingissuance";
	private java.sql.Date drivingissuance;
	
	public static final String DEFAULTDRIVER = "defaultDriver";
	/**
	 * Reference to a driver record. The repair and refuel vouchers hold their own driver fields
	 * beside the car, so a voucher's driver can differ from this default.
	 */
	private DriverInfoVO defaultDriver;
	
	public static final String CARSTATUS = "carStatus";
	/**
	 * A primitive short that starts at -1 instead of the language default 0. A freshly built car
	 * therefore reports -1 until setCarStatus is called, and the setter accepts any short with no
	 * range check.
	 */
	private short carStatus = -1;
	
	public static final String ASSETID = "assetId";
	/**
	 * Holds the fixed-asset object itself from the assets management package, not an id, despite
	 * the name.
	 */
	private AssetsVO assetId;
	
	public static final String MILEAGE = "mileage";
	/**
	 * Current odometer reading, stored as given. The repair and refuel records keep their own
	 * start and end readings, and nothing in this class updates this value from them.
	 */
	private java.math.BigDecimal mileage;

	/**
	 * @return 车辆型号
	 */
	public String getCarTypeModel() {
		return carTypeModel;
	}

	/**
	 * @param carTypeModel 车辆型号
	 */
	public void setCarTypeModel(String carTypeModel) {
		this.carTypeModel = carTypeModel;
	}

	/**
	 * @return 车牌号
	 */
	public String getCarNumber() {
		return carNumber;
	}

	/**
	 * @param carNumber 车牌号
	 */
	public void setCarNumber(String carNumber) {
		this.carNumber = carNumber;
	}

	/**
	 * @return 使用部门
	 */
	public DepartmentVO getUseDep() {
		return useDep;
	}

	/**
	 * @param useDep 使用部门
	 */
	public void setUseDep(DepartmentVO useDep) {
		this.useDep = useDep;
	}

	/**
	 * @return 保险时间
	 */
	public java.sql.Date getInsureTime() {
		return insureTime;
	}

	/**
	 * @param insureTime 保险时间
	 */
	public void setInsureTime(java.sql.Date insureTime) {
		this.insureTime = insureTime;
	}

	/**
	 * @return 保养时间
	 */
	public java.sql.Date getCostTime() {
		return costTime;
	}

	/**
	 * @param costTime 保养时间
	 */
	public void setCostTime(java.sql.Date costTime) {
		this.costTime = costTime;
	}

	/**
	 * @return 年检时间
	 */
	public java.sql.Date getCheckTime() {
		return checkTime;
	}

	/**
	 * @param checkTime 年检时间
	 */
	public void setCheckTime(java.sql.Date checkTime) {
		this.checkTime = checkTime;
	}

	/**
	 * @return 车辆分类
	 */
	public CarTypeVO getCarType() {
		return carType;
	}

	/**
	 * @param carType 车辆分类
	 */
	public void setCarType(CarTypeVO carType) {
		this.carType = carType;
	}

	/**
	 * @return 车主
	 */
	public String getCarOwner() {
		return carOwner;
	}

	/**
	 * @param carOwner 车主
	 */
	public void setCarOwner(String carOwner) {
		this.carOwner = carOwner;
	}

	/**
	 * @return 经营地址
	 */
	public String getCarAddress() {
		return carAddress;
	}

	/**
	 * @param carAddress 经营地址
	 */
	public void setCarAddress(String carAddress) {
		this.carAddress = carAddress;
	}

	/**
	 * @return 发动机号
	 */
	public String getEngineNO() {
		return engineNO;
	}

	/**
	 * @param engineNO 发动机号
	 */
	public void setEngineNO(String engineNO) {
		this.engineNO = engineNO;
	}

	/**
	 * @return 重量
	 */
	public java.math.BigDecimal getWeight() {
		return weight;
	}

	/**
	 * @param weight 重量
	 */
	public void setWeight(java.math.BigDecimal weight) {
		this.weight = weight;
	}

	/**
	 * @return 车架号
	 */
	public String getCarFrameNO() {
		return carFrameNO;
	}

	/**
	 * @param carFrameNO 车架号
	 */
	public void setCarFrameNO(String carFrameNO) {
		this.carFrameNO = carFrameNO;
	}

	/**
	 * @return 批准重量
	 */
	public java.math.BigDecimal getRatifiedWeight() {
		return ratifiedWeight;
	}

	/**
	 * @param ratifiedWeight 批准重量
	 */
	public void setRatifiedWeight(java.math.BigDecimal ratifiedWeight) {
		this.ratifiedWeight = ratifiedWeight;
	}

	/**
	 * @return 核载容量
	 */
	public java.math.BigDecimal getNuclearCapacity() {
		return nuclearCapacity;
	}

	/**
	 * @param nuclearCapacity 核载容量
	 */
	public void setNuclearCapacity(java.math.BigDecimal nuclearCapacity) {
		this.nuclearCapacity = nuclearCapacity;
	}

	/**
	 * @return 驾驶舱飞机
	 */
	public java.math.BigDecimal getCabFly() {
		return cabFly;
	}

	/**
	 * @param cabFly 驾驶舱飞机
	 */
	public void setCabFly(java.math.BigDecimal cabFly) {
		this.cabFly = cabFly;
	}

	/**
	 * @return 行驶证注册日期
	 */
	public java.sql.Date getDrivingRegist() {
		return drivingRegist;
	}

	/**
	 * @param drivingRegist 行驶证注册日期
	 */
	public void setDrivingRegist(java.sql.Date drivingRegist) {
		this.drivingRegist = drivingRegist;
	}

	/**
	 * @return 行驶税证书金额
	 */
	public java.math.BigDecimal getTravelTaxAmount() {
		return travelTaxAmount;
	}

	/**
	 * @param travelTaxAmount 行驶税证书金额
	 */
	public void setTravelTaxAmount(java.math.BigDecimal travelTaxAmount) {
		this.travelTaxAmount = travelTaxAmount;
	}

	/**
	 * @return 行驶税证发放日期
	 */
	public java.sql.Date getDrivingissuance() {
		return drivingissuance;
	}

	/**
	 * @param drivingissuance 行驶税证发放日期
	 */
	public void setDrivingissuance(java.sql.Date drivingissuance) {
		this.drivingissuance = drivingissuance;
	}

	/**
	 * @return 基本司机信息
	 */
	public DriverInfoVO getDefaultDriver() {
		return defaultDriver;
	}

	/**
	 * @param defaultDriver 基本司机信息
	 */
	public void setDefaultDriver(DriverInfoVO defaultDriver) {
		this.defaultDriver = defaultDriver;
	}

	/**
	 * @return 车辆状态
	 */
	public short getCarStatus() {
		return carStatus;
	}

	/**
	 * @param carStatus 车辆状态
	 */
	public void setCarStatus(short carStatus) {
		this.carStatus = carStatus;
	}

	/**
	 * @return 固定资产对象
	 */
	public AssetsVO getAssetId() {
		return assetId;
	}

	/**
	 * @param assetId 固定资产对象
	 */
	public void setAssetId(AssetsVO assetId) {
		this.assetId = assetId;
	}

	/**
	 * @return 公里数
	 */
	public java.math.BigDecimal getMileage() {
		return mileage;
	}

	/**
	 * @param mileage 公里数
	 */
	public void setMileage(java.math.BigDecimal mileage) {
		this.mileage = mileage;
	}
	
	
}
