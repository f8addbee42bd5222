package org.evlaren.businessandpropertyman.customerhousemanager.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.RoomInstrumentLineVO;

/**
 * <code>InstrumentOriginalValueVO</code> 仪表原始抄值.
 */
public class InstrumentOriginalValueVO extends HdVoucherDetailVO {
	/**
	 * 仪表编号
	 */
	public static final String INSTRUMENTNUM = "instrumentNum";
	/**
	 * Holds the room instrument line itself, not just its number; getInstrumentType reads through
	 * it.
	 */
	private RoomInstrumentLineVO instrumentNum;
	/**
	 * 原始抄值
	 */
	public static final String ORIGINALVALUE = "originalValue";
	private BigDecimal originalValue;
	/**
	 * 记录日期
	 */
	public static final String RECORDDATE = "recordDate";
	/**
	 * java.sql.Date, so only the date part is carried.
	 */
	private Date recordDate;
	/**
	 * 充值卡号
	 */
	public static final String RECHARGEABLECARDID = "rechargeableCardID";
	private String rechargeableCardID;
	/**
	 * 原始余额
	 */
	public static final String ORIGINALMONEY = "originalMoney";
	private BigDecimal originalMoney;
	
	/**
	 * Owning customer living record; it has no property name constant.
	 */
	private CustomerLivingVO parent;
	/**
	 * @return the instrumentNum
	 */
	public RoomInstrumentLineVO getInstrumentNum() {
		return instrumentNum;
	}
	/**
	 * @param instrumentNum the instrumentNum to set
	 */
	public void setInstrumentNum(RoomInstrumentLineVO instrumentNum) {
		this.instrumentNum = instrumentNum;
	}
	/**
	 * @return the originalValue
	 */
	public BigDecimal getOriginalValue() {
		return originalValue;
	}
	/**
	 * @param originalValue the originalValue to set
	 */
	public void setOriginalValue(BigDecimal originalValue) {
		this.originalValue = originalValue;
	}
	/**
	 * @return the recordDate
	 */
	public Date getRecordDate() {
		return recordDate;
	}
	/**
	 * @param recordDate the recordDate to set
	 */
	public void setRecordDate(Date recordDate) {
		this.recordDate = recordDate;
	}
	/**
	 * @return the rechargeableCardID
	 */
	public String getRechargeableCardID() {
		return rechargeableCardID;
	}
	/**
	 * @param rechargeableCardID the rechargeableCardID to set
	 */
	public void setRechargeableCardID(String rechargeableCardID) {
		this.rechargeableCardID = rechargeableCardID;
	}
	/**
	 * @return the originalMoney
	 */
	public BigDecimal getOriginalMoney() {
		return originalMoney;
	}
	/**
	 * @param originalMoney the originalMoney to set
	 */
	public void setOriginalMoney(BigDecimal originalMoney) {
		this.originalMoney = originalMoney;
	}
	/**
	 * @return the parent
	 */
	public CustomerLivingVO getParent() {
		return parent;
	}
	/**
	 * @param parent the parent to set
	 */
	public void setParent(CustomerLivingVO parent) {
		this.parent = parent;
	}
	/**
	 * 获取仪表类型
	 * @return 仪表类型名称
	 */
	public String getInstrumentType(){
		// Null when no instrument is linked; otherwise the name of the instrument line's type.
		if(instrumentNum!=null){
			return instrumentNum.getInstrumentType().getName();
		}
		return null;
	}
	
}
