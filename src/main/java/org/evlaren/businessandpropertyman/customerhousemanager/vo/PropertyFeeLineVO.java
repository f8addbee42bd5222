package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.businessandpropertyman.rentmanager.vo.RentMoneyDiscountAppVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * <code>PropertyFeeLineVO</code> 物业费用行
 */
public class PropertyFeeLineVO extends HdVoucherDetailVO {
	/**
	 * 费用标准
	 */
	public static final String FEESTANDARD = "feeStandard";
	private FeeStandardDefineVO feeStandard;
	/**
	 * 是否引用标准值
	 */
	public static final String REFERSTANDARD = "referStandard";
	/**
	 * Both flags default to false, so a new line neither refers to the standard nor is proxied
	 * until set.
	 */
	private boolean referStandard = false;
	/**
	 * 是否代理
	 */
	public static final String PROXY = "proxy";
	private boolean proxy = false;
	/**
	 * 单价
	 */
	public static final String UNITPRICE = "unitPrice";
	/**
	 * Money and quantity fields start at zero rather than null, so arithmetic on a fresh line does
	 * not meet a null.
	 */
	private BigDecimal unitPrice = BigDecimal.ZERO;
	/**
	 * 计量
	 */
	public static final String MEASUREMENT = "measurement";
	/**
	 * Code fields default to -1 while no value has been chosen.
	 */
	private short measurement = -1;
	/**
	 * 单位时间
	 */
	public static final String UNITTIME = "unitTime";
	private short unitTime = -1;
	/**
	 * 数量
	 */
	public static final String NUMBER = "number";
	private BigDecimal number = BigDecimal.ZERO;
	/**
	 * 缴费周期
	 */
	public static final String PAYCYCLE = "payCycle";
	private short payCycle = -1;
	/**
	 * 合计金额
	 */
	public static final String TOTALMONEY = "totalMoney";
	private BigDecimal totalMoney = BigDecimal.ZERO;
	/**
	 * 周期类型
	 */
	public static final String CYCLETYPE = "cycleType";
	private short cycleType = -1;
	/**
	 * 计费日期
	 */
	public static final String CHARGINGDATE = "chargingDate";
	/**
	 * Charging and end dates are java.sql.Date and carry no time of day.
	 */
	private Date chargingDate;
	/**
	 * 结束日期
	 */
	public static final String ENDDATE = "endDate";
	private Date endDate;
	/**
	 * 缴费日标准模型
	 */
	public static final String FEESTANDARDMODEL = "feeStandardModel";
	/**
	 * Pay date settings are kept directly on the line, not read from the fee standard.
	 */
	private short feeStandardModel = -1;
	/**
	 * 缴费日单位
	 */
	public static final String FEESTANDARDUNII = "feeStandardUnit";
	/**
	 * The constant name differs from the field, but its value "feeStandardUnit" matches the
	 * property.
	 */
	private short feeStandardUnit = -1;
	/**
	 * 缴费日数
	 */
	public static final String FEESTANDARDNUM = "feeStandardNum";
	/**
	 * Count starts at 0, unlike the short code fields that start at -1.
	 */
	private int feeStandardNum = 0;
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;
	/**
	 * 减免方式
	 */
	public static final String REDUCEDMODE = "reducedMode";
	/**
	 * Reduction mode, count and unit are set together; mode and unit start at -1 and the count at
	 * 0.
	 */
	private short reducedMode = -1;
	/**
	 * 减免数
	 */
	public static final String REDUCEDNUM = "reducedNum";
	private int reducedNum = 0;
	/**
	 * 减免单位
	 */
	public static final String REDUCEUNIT = "reduceUnit";
	private short reduceUnit = -1;
	
	/**
	 * Owning customer living record; no property constant is declared for it.
	 */
	private CustomerLivingVO parent;
	/**
	 * Written by setFeeName but not read by getFeeName.
	 */
	private String feeName;
	/**
	 * 租金减免申请
	 */
	public static final String RENTMONEYDISCOUNTAPP = "rentMoneyDiscountApp";
	/**
	 * Links the line to a rent discount application; null when none applies.
	 */
	private RentMoneyDiscountAppVO rentMoneyDiscountApp;
	/**
	 * @return the feeStandard
	 */
	public FeeStandardDefineVO getFeeStandard() {
		return feeStandard;
	}

	/**
	 * @param feeStandard
	 *            the feeStandard to set
	 */
	public void setFeeStandard(FeeStandardDefineVO feeStandard) {
		this.feeStandard = feeStandard;
	}

	/**
	 * @return the referStandard
	 */
	public boolean isReferStandard() {
		return referStandard;
	}

	/**
	 * @param referStandard
	 *            the referStandard to set
	 */
	public void setReferStandard(boolean referStandard) {
		this.referStandard = referStandard;
	}

	/**
	 * @return the proxy
	 */
	public boolean isProxy() {
		return proxy;
	}

	/**
	 * @param proxy
	 *            the proxy to set
	 */
	public void setProxy(boolean proxy) {
		this.proxy = proxy;
	}

	/**
	 * @return the unitPrice
	 */
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	/**
	 * @param unitPrice
	 *            the unitPrice to set
	 */
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	/**
	 * @return the measurement
	 */
	public short getMeasurement() {
		return measurement;
	}

	/**
	 * @param measurement
	 *            the measurement to set
	 */
	public void setMeasurement(short measurement) {
		this.measurement = measurement;
	}

	/**
	 * @return the unitTime
	 */
	public short getUnitTime() {
		return unitTime;
	}

	/**
	 * @param unitTime
	 *            the unitTime to set
	 */
	public void setUnitTime(short unitTime) {
		this.unitTime = unitTime;
	}

	/**
	 * @return the number
	 */
	public BigDecimal getNumber() {
		return number;
	}

	/**
	 * @param number
	 *            the number to set
	 */
	public void setNumber(BigDecimal number) {
		this.number = number;
	}

	/**
	 * @return the payCycle
	 */
	public short getPayCycle() {
		return payCycle;
	}

	/**
	 * @param payCycle
	 *            the payCycle to set
	 */
	public void setPayCycle(short payCycle) {
		this.payCycle = payCycle;
	}

	/**
	 * @return the totalMoney
	 */
	public BigDecimal getTotalMoney() {
		return totalMoney;
	}

	/**
	 * @param totalMoney
	 *            the totalMoney to set
	 */
	public void setTotalMoney(BigDecimal totalMoney) {
		this.totalMoney = totalMoney;
	}

	/**
	 * @return the cycleType
	 */
	public short getCycleType() {
		return cycleType;
	}

	/**
	 * @param cycleType
	 *            the cycleType to set
	 */
	public void setCycleType(short cycleType) {
		this.cycleType = cycleType;
	}

	/**
	 * @return the chargingDate
	 */
	public Date getChargingDate() {
		return chargingDate;
	}

	/**
	 * @param chargingDate
	 *            the chargingDate to set
	 */
	public void setChargingDate(Date chargingDate) {
		this.chargingDate = chargingDate;
	}

	/**
	 * @return the feeStandardModel
	 */
	public short getFeeStandardModel() {
		return feeStandardModel;
	}

	/**
	 * @param feeStandardModel
	 *            the feeStandardModel to set
	 */
	public void setFeeStandardModel(short feeStandardModel) {
		this.feeStandardModel = feeStandardModel;
	}

	/**
	 * @return the feeStandardUnit
	 */
	public short getFeeStandardUnit() {
		return feeStandardUnit;
	}

	/**
	 * @param feeStandardUnit
	 *            the feeStandardUnit to set
	 */
	public void setFeeStandardUnit(short feeStandardUnit) {
		this.feeStandardUnit = feeStandardUnit;
	}

	/**
	 * @return the feeStandardNum
	 */
	public int getFeeStandardNum() {
		return feeStandardNum;
	}

	/**
	 * @param feeStandardNum
	 *            the feeStandardNum to set
	 */
	public void setFeeStandardNum(int feeStandardNum) {
		this.feeStandardNum = feeStandardNum;
	}

	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * @param remark
	 *            the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * @return the parent
	 */
	public CustomerLivingVO getParent() {
		return parent;
	}

	/**
	 * @param parent
	 *            the parent to set
	 */
	public void setParent(CustomerLivingVO parent) {
		this.parent = parent;
	}

	/**
	 * 获取费用名称
	 * @return 费用名称
	 */
	public String getFeeName() {
		// The name comes from the fee standard's fee name, so a value passed to setFeeName is not
		// returned. Null without a standard.
		if(feeStandard!=null){
			return feeStandard.getFeeName().getName();
		}
		return null;
	}

	/**
	 * 设置费用名称
	 * @param feeName
	 */
	public void setFeeName(String feeName) {
		this.feeName = feeName;
	}

	/**
	 * @return the reducedMode
	 */
	public short getReducedMode() {
		return reducedMode;
	}

	/**
	 * @param reducedMode the reducedMode to set
	 */
	public void setReducedMode(short reducedMode) {
		this.reducedMode = reducedMode;
	}

	/**
	 * @return the reducedNum
	 */
	public int getReducedNum() {
		return reducedNum;
	}

	/**
	 * @param reducedNum the reducedNum to set
	 */
	public void setReducedNum(int reducedNum) {
		this.reducedNum = reducedNum;
	}

	/**
	 * @return the reduceUnit
	 */
	public short getReduceUnit() {
		return reduceUnit;
	}

	/**
	 * @param reduceUnit the reduceUnit to set
	 */
	public void setReduceUnit(short reduceUnit) {
		this.reduceUnit = reduceUnit;
	}

	/**
	 * @return the endDate
	 */
	public Date getEndDate() {
		return endDate;
	}

	/**
	 * @param endDate the endDate to set
	 */
	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	/**
	 * @return the rentMoneyDiscountApp
	 */
	public RentMoneyDiscountAppVO getRentMoneyDiscountApp() {
		return rentMoneyDiscountApp;
	}

	/**
	 * @param rentMoneyDiscountApp the rentMoneyDiscountApp to set
	 */
	public void setRentMoneyDiscountApp(RentMoneyDiscountAppVO rentMoneyDiscountApp) {
		this.rentMoneyDiscountApp = rentMoneyDiscountApp;
	}
	
	
}
