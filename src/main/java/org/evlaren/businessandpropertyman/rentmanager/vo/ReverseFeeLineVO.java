/*
 * Holds one fee row of a bill-change voucher: a fee standard, begin, end and receive dates, the
 * amount and the amount received, a remark, a beforeOid string, and a back-reference to its
 * RentSignReverseWHVO header. Each public String constant spells the name of the field after it,
 * and every accessor just stores or returns its field.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * @Title: ReverseFeeLineVO.java
 * @Package org.evlaren.businessandpropertyman.rentmanager.vo
 * @Description:改变账单——费用行
 */
public class ReverseFeeLineVO extends HdVoucherDetailVO {

	/**
	 * The constant keeps the spelling recieveDate, matching the field and its getter and setter,
	 * so any code keyed on the property name must use that spelling too.
	 */
	public static final String RECIEVEDATE = "recieveDate";

	/**
	 * Dates in this class are java.sql.Date, the JDBC date type, not java.util.Date.
	 */
	private Date recieveDate;

	public static final String BEGINDATE = "beginDate";

	private Date beginDate;

	public static final String FEESTANDARD = "feeStandard";

	private FeeStandardDefineVO feeStandard;

	public static final String REMARK = "remark";

	private String remark;

	public static final String MONEY = "money";
	
	private BigDecimal money;
	
	public static final String ENDDATE = "endDate";
	
	private Date endDate;
	
	public static final String RECEIVEDMONEY = "receivedMoney";
		
	private BigDecimal receivedMoney;
	
	public static final String BEFOREOID = "beforeOid";
		
	private String beforeOid;

	/**
	 * Back-reference to the header with no property-key constant; setting it does not add this row
	 * to any collection of the header.
	 */
	private RentSignReverseWHVO parent;
	
	public Date getRecieveDate() {
		return recieveDate;
	}

	public void setRecieveDate(Date recieveDate) {
		this.recieveDate = recieveDate;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public FeeStandardDefineVO getFeeStandard() {
		return feeStandard;
	}

	public void setFeeStandard(FeeStandardDefineVO feeStandard) {
		this.feeStandard = feeStandard;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public Date getEndDate() {
		return endDate;
	}

	public void setEndDate(Date endDate) {
		this.endDate = endDate;
	}

	public BigDecimal getReceivedMoney() {
		return receivedMoney;
	}

	public void setReceivedMoney(BigDecimal receivedMoney) {
		this.receivedMoney = receivedMoney;
	}

	public String getBeforeOid() {
		return beforeOid;
	}

	public void setBeforeOid(String beforeOid) {
		this.beforeOid = beforeOid;
	}

	public RentSignReverseWHVO getParent() {
		return parent;
	}

	public void setParent(RentSignReverseWHVO parent) {
		this.parent = parent;
	}
	
}
