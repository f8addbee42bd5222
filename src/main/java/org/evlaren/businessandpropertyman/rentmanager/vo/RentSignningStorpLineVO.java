/*
 * Holds one detail line of a RentSignningStorpVO voucher as stored data: the fee standard, money
 * name and receivable record it relates to, the house line, the charge period with its due date,
 * and the amounts (unit price, quantity, receivable, reduced, paid and unpaid). Every property
 * except parent has a public String constant spelled exactly like its field name. No method here
 * computes or validates anything, and each getter returns what its setter last stored. The parent
 * field links the line back to its owning voucher.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.FeeStandardDefineVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;

public class RentSignningStorpLineVO extends HdVoucherDetailVO {

	/**
	 * Like the other String constants here, its value is spelled exactly as the field it names, so
	 * renaming a field without its constant leaves the two out of step.
	 */
	public static final String FEESTANDARD = "feeStandard";
	private FeeStandardDefineVO feeStandard;
	
	public static final String RECEIVABLESOURCE = "receivableSource";
	/**
	 * Starts at -1, so a line whose source was never set reports -1 rather than 0.
	 */
	private short receivableSource = -1;
	
	public static final String UNITPRICE = "unitPrice";
	/**
	 * unitPrice and num are kept as separate values. Nothing here multiplies them into
	 * shouldPayment, so the receivable amount is only what a caller sets.
	 */
	private BigDecimal unitPrice;
	
	public static final String NUM = "num";
	private BigDecimal num;
	
	public static final String UNPAY = "unPay";
	/**
	 * unPay, havePay, shouldPayment and reducedMoney are independent. Changing one through its
	 * setter leaves the others as they were, so a caller recording a payment must update the
	 * unpaid amount itself.
	 */
	private BigDecimal unPay;
	
	//应收日期
	public static final String SHOULDPAYDATE = "shouldPayDate";
	private java.sql.Date shouldPayDate;
	
	//开始时间
	public static final String BEGINDATE = "beginDate";
	private java.sql.Date beginDate;
	
	//减免金额
	public static final String REDUCEDMONEY = "reducedMoney";
	private BigDecimal reducedMoney;
	
	//房间信息
	public static final String HOUSELINE = "houseLine";
	private HouseDetailVO houseLine;
	
	//应收金额
	public static final String SHOULDPAYMENT = "shouldPayment";
	private BigDecimal shouldPayment;
	
	//结束时间
	public static final String ENDDATE = "endDate";
	private java.sql.Date endDate;
	
	//已交金额
	public static final String HAVEPAY = "havePay";
	private BigDecimal havePay;
	
	/**
	 * 来源 产权的是销售单据的编码 
	 * 
	 */
	public static final String SOURE = "soure";
	private String soure;
	
	/**
	 * 0 表示之前的 ，1表示之后的
	 * 这个字段是描述上面的应收日期的标识
	 */
	public static final String SHOULDDATE = "shouldDate";
	private String shouldDate;
	
	public static final String RECEIVABLEMONEYOID = "receivableMoneyOid";
	/**
	 * Holds the ReceivableMoneyVO object itself, typed as the VO rather than as a key.
	 */
	private ReceivableMoneyVO receivableMoneyOid;
	
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	
	public static final String OPERATIONSTATUS = "operationStatus";
	
	public short getReceivableSource() {
		return receivableSource;
	}
	public void setReceivableSource(short receivableSource) {
		this.receivableSource = receivableSource;
	}
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	public BigDecimal getNum() {
		return num;
	}
	public void setNum(BigDecimal num) {
		this.num = num;
	}
	public String getSoure() {
		return soure;
	}
	public void setSoure(String soure) {
		this.soure = soure;
	}
	public String getShouldDate() {
		return shouldDate;
	}
	public void setShouldDate(String shouldDate) {
		this.shouldDate = shouldDate;
	}
	/**
	 * Starts as an empty string rather than null, so getOperationStatus returns "" until a status
	 * is set. Its constant OPERATIONSTATUS is declared above with the others.
	 */
	private String operationStatus = "";
	
	public static final String REMARK = "remark";
	
	private String remark;
	
	/**
	 * Back-reference to the owning RentSignningStorpVO, with no name constant. setParent only
	 * stores the reference and does not add this line to the parent's line collection, so a caller
	 * building a voucher sets both sides.
	 */
	private RentSignningStorpVO parent;
	/**
	 * @return the operationStatus
	 */
	public String getOperationStatus() {
		return operationStatus;
	}
	/**
	 * @param operationStatus the operationStatus to set
	 */
	public void setOperationStatus(String operationStatus) {
		this.operationStatus = operationStatus;
	}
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
	
	public BigDecimal getUnPay() {
		return unPay;
	}
	public void setUnPay(BigDecimal unPay) {
		this.unPay = unPay;
	}
	public java.sql.Date getShouldPayDate() {
		return shouldPayDate;
	}
	public void setShouldPayDate(java.sql.Date shouldPayDate) {
		this.shouldPayDate = shouldPayDate;
	}
	public java.sql.Date getBeginDate() {
		return beginDate;
	}
	public void setBeginDate(java.sql.Date beginDate) {
		this.beginDate = beginDate;
	}
	public BigDecimal getReducedMoney() {
		return reducedMoney;
	}
	public void setReducedMoney(BigDecimal reducedMoney) {
		this.reducedMoney = reducedMoney;
	}
	
	
	public HouseDetailVO getHouseLine() {
		return houseLine;
	}
	public void setHouseLine(HouseDetailVO houseLine) {
		this.houseLine = houseLine;
	}
	public BigDecimal getShouldPayment() {
		return shouldPayment;
	}
	public void setShouldPayment(BigDecimal shouldPayment) {
		this.shouldPayment = shouldPayment;
	}
	public java.sql.Date getEndDate() {
		return endDate;
	}
	public void setEndDate(java.sql.Date endDate) {
		this.endDate = endDate;
	}
	public BigDecimal getHavePay() {
		return havePay;
	}
	public void setHavePay(BigDecimal havePay) {
		this.havePay = havePay;
	}
	public ReceivableMoneyVO getReceivableMoneyOid() {
		return receivableMoneyOid;
	}
	public void setReceivableMoneyOid(ReceivableMoneyVO receivableMoneyOid) {
		this.receivableMoneyOid = receivableMoneyOid;
	}
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}
	
	
	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public RentSignningStorpVO getParent() {
		return parent;
	}
	public void setParent(RentSignningStorpVO parent) {
		this.parent = parent;
	}
	
}
