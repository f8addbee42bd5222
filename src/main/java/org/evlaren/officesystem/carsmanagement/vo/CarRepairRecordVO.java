/*
 * Holds one maintenance-and-repair registration voucher. The header holds references to the
 * originating application, the car and the two drivers, plus the repair shop, mileage readings,
 * dates and an amount. Its body rows sit in the inherited line storage under the key
 * "carRepairRecordLine". Every header value is a plain field reached through its getter and
 * setter, and each field has a public string constant whose value is exactly the field's name. No
 * method here derives one value from another or checks one against another.
 */
package org.evlaren.officesystem.carsmanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherVO;

/**
 *保养维修车辆登记
 *
 */
@SuppressWarnings("rawtypes")
public class CarRepairRecordVO extends HdVoucherVO {
	/**
	 * 序列化标识
	 */
	private static final long serialVersionUID = -8499247104708829794L;
	
	/**
	 * 获得表体：保养维修车辆登记行对象
	 * @return
	 */
	public Collection getCarRepairRecordLine(){
		// Reads the body rows from the superclass's keyed line storage. The key literal must stay
		// identical to the one in setCarRepairRecordLine, or reads and writes would address
		// different entries.
		return super.getLine("carRepairRecordLine");
	}
	
	/**
	 * 设置表体：保养维修车辆登记行对象
	 * @param carRepairRecordLine 维修保养车辆行实体
	 */
	public void setCarRepairRecordLine(Collection carRepairRecordLine){
		// Stores the collection through the inherited keyed storage rather than in a field of this
		// class. The raw Collection type here is what the class-level rawtypes suppression covers.
		setLine("carRepairRecordLine",carRepairRecordLine);
	}
	
	public static final String APPLYID = "applyID";
	/**
	 * Holds the whole application header object, not a plain id, despite the name. It is null
	 * until setApplyID is called.
	 */
	private CarRepairApplyVO applyID;
	
	public static final String CARID = "carID";
	private CarsInfoVO carID;
	
	public static final String REPAIRCOMPANY = "repairCompany";
	private String repairCompany;
	
	public static final String STARTMILEAGE = "startMileage";
	private java.math.BigDecimal startMileage;
	
	public static final String ENDMILEAGE = "endMileage";
	/**
	 * Stored apart from startMileage and not checked against it. Compare readings with compareTo,
	 * since equals also weighs scale: 1200.0 and 1200.00 are unequal by equals.
	 */
	private java.math.BigDecimal endMileage;
	
	public static final String SENDUSERID = "sendUserID";
	private DriverInfoVO sendUserID;
	
	public static final String SENDDATE = "sendDate";
	private java.sql.Date sendDate;
	
	public static final String FETCHPERSON = "fetchPerson";
	private DriverInfoVO fetchPerson;
	
	public static final String UNENSUREFUND = "unEnsureFund";
	private java.math.BigDecimal unEnsureFund;
	
	public static final String FETCHDATE = "fetchDate";
	private java.sql.Date fetchDate;

	/**
	 * @return 申请单HEAD实体
	 */
	public CarRepairApplyVO getApplyID() {
		return applyID;
	}

	/**
	 * @param applyID 申请单HEAD实体
	 */
	public void setApplyID(CarRepairApplyVO applyID) {
		this.applyID = applyID;
	}

	/**
	 * @return 维修保养车辆信息
	 */
	public CarsInfoVO getCarID() {
		return carID;
	}

	/**
	 * @param carID 维修保养车辆信息
	 */
	public void setCarID(CarsInfoVO carID) {
		this.carID = carID;
	}

	/**
	 * @return 维修单位
	 */
	public String getRepairCompany() {
		return repairCompany;
	}

	/**
	 * @param repairCompany 维修单位
	 */
	public void setRepairCompany(String repairCompany) {
		this.repairCompany = repairCompany;
	}

	/**
	 * @return 维修初始公里数
	 */
	public java.math.BigDecimal getStartMileage() {
		return startMileage;
	}

	/**
	 * @param startMileage 维修初始公里数
	 */
	public void setStartMileage(java.math.BigDecimal startMileage) {
		this.startMileage = startMileage;
	}

	/**
	 * @return 维修结束公里数
	 */
	public java.math.BigDecimal getEndMileage() {
		return endMileage;
	}

	/**
	 * @param endMileage 维修结束公里数
	 */
	public void setEndMileage(java.math.BigDecimal endMileage) {
		this.endMileage = endMileage;
	}

	/**
	 * @return 送修人员
	 */
	public DriverInfoVO getSendUserID() {
		return sendUserID;
	}

	/**
	 * @param sendUserID 送修人员
	 */
	public void setSendUserID(DriverInfoVO sendUserID) {
		this.sendUserID = sendUserID;
	}

	/**
	 * @return 送修日期
	 */
	public java.sql.Date getSendDate() {
		return sendDate;
	}

	/**
	 * @param sendDate 送修日期
	 */
	public void setSendDate(java.sql.Date sendDate) {
		this.sendDate = sendDate;
	}

	/**
	 * @return 接修人员
	 */
	public DriverInfoVO getFetchPerson() {
		return fetchPerson;
	}

	/**
	 * @param fetchPerson 接修人员
	 */
	public void setFetchPerson(DriverInfoVO fetchPerson) {
		this.fetchPerson = fetchPerson;
	}

	/**
	 * @return 未保险款项
	 */
	public java.math.BigDecimal getUnEnsureFund() {
		return unEnsureFund;
	}

	/**
	 * @param unEnsureFund 未保险款项
	 */
	public void setUnEnsureFund(java.math.BigDecimal unEnsureFund) {
		this.unEnsureFund = unEnsureFund;
	}

	/**
	 * @return 接修日期
	 */
	public java.sql.Date getFetchDate() {
		return fetchDate;
	}

	/**
	 * @param fetchDate 接修日期
	 */
	public void setFetchDate(java.sql.Date fetchDate) {
		this.fetchDate = fetchDate;
	}
}
