package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

/**
 * <code>FeeStandardModelLineVO</code> 费用标准模型行.
 */
public class FeeStandardModelLineVO extends HdBasicDataDetailVO{

	/**
	 * 费用标准
	 */
	public static final String FEESTANDARD = "feeStandard";
	/**
	 * Most getters in this class read from this define rather than from their own fields, so it
	 * decides what a line reports.
	 */
	private FeeStandardDefineVO feeStandard;
	/**
	 * 费用名称
	 */
	public static final String FEENAME = "feeName";
	private MoneyNameVO feeName;
	/**
	 * 单价
	 */
	public static final String UNITPRICE = "unitPrice";
	private BigDecimal unitPrice;
	/**
	 * 计量
	 */
	public static final String MEASUREMENT = "measurement";
	/**
	 * Fields default to -1 while their getters return 0 when no fee standard is set, so a caller
	 * never sees the -1 through a getter.
	 */
	private short measurement = -1;
	/**
	 * 单位时间
	 */
	public static final String UNITTIME = "unitTime";
	private short unitTime = -1;
	/**
	 * 默认收费周期
	 */
	public static final String DEFAULTPAYCYCLE = "defaultPayCycle";
	private short defaultPayCycle = -1;
	/**
	 * 缴费日标准
	 */
	public static final String PAYDATESTANDARD = "payDateStandard";
	private short payDateStandard = -1;
	/**
	 * 周期类型
	 */
	public static final String CYCLETYPE = "cycleType";
	private short cycleType = -1;
	/**
	 * 缴费日数
	 */
	public static final String PAYDATENUM = "payDateNum";
	private int payDateNum;
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;
	/**
	 * 缴费日单位
	 */
	public static final String PAYDATEUNIT = "payDateUnit";
	private short payDateUnit = -1;
	/**
	 * 父对象
	 */
	private FeeStandardModelVO parent;
	/**
	 * @return the feeStandard
	 */
	public FeeStandardDefineVO getFeeStandard() {
		return feeStandard;
	}
	/**
	 * @param feeStandard the feeStandard to set
	 */
	public void setFeeStandard(FeeStandardDefineVO feeStandard) {
		this.feeStandard = feeStandard;
	}
	/**
	 * @return the feeName
	 */
	public MoneyNameVO getFeeName() {
		// Derived from the fee standard; the value passed to setFeeName is stored but not returned
		// here. Null when no standard is set.
		if(feeStandard!=null)
			return feeStandard.getFeeName();
		return null;
	}
	/**
	 * @param feeName the feeName to set
	 */
	public void setFeeName(MoneyNameVO feeName) {
		this.feeName = feeName;
	}
	/**
	 * @return the unitPrice
	 */
	public BigDecimal getUnitPrice() {
		// Read through the fee standard, as with feeName; null without a standard.
		if(feeStandard!=null)
			return feeStandard.getUnitPrice();
		return null;
	}
	/**
	 * @param unitPrice the unitPrice to set
	 */
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	/**
	 * @return the measurement
	 */
	public short getMeasurement() {
		// Without a fee standard this returns 0, not the -1 field default.
		if(feeStandard!=null)
			return feeStandard.getMeasurement();
		return 0;
	}
	/**
	 * @param measurement the measurement to set
	 */
	public void setMeasurement(short measurement) {
		this.measurement = measurement;
	}
	/**
	 * @return the unitTime
	 */
	public short getUnitTime() {
		// Same rule as getMeasurement: taken from the standard, or 0 without one.
		if(feeStandard!=null)
			return feeStandard.getUnitTime();
		return 0;
	}
	/**
	 * @param unitTime the unitTime to set
	 */
	public void setUnitTime(short unitTime) {
		this.unitTime = unitTime;
	}
	/**
	 * @return the defaultPayCycle
	 */
	public short getDefaultPayCycle() {
		// Same rule as getMeasurement: taken from the standard, or 0 without one.
		if(feeStandard!=null)
			return feeStandard.getDefaultPayCycle();
		return 0;
	}
	/**
	 * @param defaultPayCycle the defaultPayCycle to set
	 */
	public void setDefaultPayCycle(short defaultPayCycle) {
		this.defaultPayCycle = defaultPayCycle;
	}
	/**
	 * @return the payDateStandard
	 */
	public short getPayDateStandard() {
		// Same rule as getMeasurement: taken from the standard, or 0 without one.
		if(feeStandard!=null)
			return feeStandard.getPayDateStandard();
		return 0;
	}
	/**
	 * @param payDateStandard the payDateStandard to set
	 */
	public void setPayDateStandard(short payDateStandard) {
		this.payDateStandard = payDateStandard;
	}
	/**
	 * @return the cycleType
	 */
	public short getCycleType() {
		// Same rule as getMeasurement: taken from the standard, or 0 without one.
		if(feeStandard!=null)
			return feeStandard.getCycleType();
		return 0;
	}
	/**
	 * @param cycleType the cycleType to set
	 */
	public void setCycleType(short cycleType) {
		this.cycleType = cycleType;
	}
	/**
	 * @return the payDateNum
	 */
	public int getPayDateNum() {
		// Taken from the standard, or 0 without one; the field set by setPayDateNum is not read
		// here.
		if(feeStandard!=null)
			return feeStandard.getPayDateNum();
		return 0;
	}
	/**
	 * @param payDateNum the payDateNum to set
	 */
	public void setPayDateNum(int payDateNum) {
		this.payDateNum = payDateNum;
	}
	/**
	 * @return the remark
	 */
	public String getRemark() {
		// Maps to the standard's fee remark; null without a standard.
		if(feeStandard!=null)
			return feeStandard.getFeeReramk();
		return null;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * @return the payDateUnit
	 */
	public short getPayDateUnit() {
		// Taken from the standard, or 0 without one.
		if(feeStandard!=null)
			return feeStandard.getPayDateUnit();
		return 0;
	}
	/**
	 * @param payDateUnit the payDateUnit to set
	 */
	public void setPayDateUnit(short payDateUnit) {
		this.payDateUnit = payDateUnit;
	}
	/**
	 * @return the parent
	 */
	public FeeStandardModelVO getParent() {
		// Owning model; not exposed as a named property constant like the other fields.
		return parent;
	}
	/**
	 * @param parent the parent to set
	 */
	public void setParent(FeeStandardModelVO parent) {
		this.parent = parent;
	}
	
}
