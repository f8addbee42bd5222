/*
 * Describes the cancellation of a contract. It holds the room, the customer, the source voucher by
 * both ID and OID, the contract type and date, the amount paid, the reason, audit details, refund
 * and penalty amounts, and whether and when a refund is due. Unlike the voucher classes beside it,
 * it extends PGeneralVoucherVO and keeps no detail lines. The class only stores values;
 * payedAmount, returnAmount and penalty are not checked against each other.
 */
package org.evlaren.crm.sale.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.crm.customer.vo.CustomerVO;
import org.evlaren.groupmanagement.groupdata.vo.ContractCancelReasonVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;

/**
 * 合同撤销实体类
 *
 */
public class ContractCancelVVO extends PGeneralVoucherVO{
	/**
	 * Service name for a lookup by source voucher ID, not a property name like the constants below
	 * it.
	 */
	public static final String service_findBySourceVoucherID =  "findContractCancelVBySourceVoucherID";
	
	//房间
	public static final String ROOM="room";
	private RoomVO room;
	
	//客户
	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	
	//相关单据
	public static final String SOURCEVOUCHERID = "sourceVoucherID";
	/**
	 * The source voucher is referenced twice, as an ID and as an OID, in two independent strings;
	 * setting one does not update the other.
	 */
	private String sourceVoucherID;

	//相关单据
	public static final String SOURCEVOUCHEROID = "sourceVoucherOID";
	private String sourceVoucherOID;

	//合同类型
	public static final String CONTRACTTYPE = "contractType";
	/**
	 * Holds -1 until setContractType assigns a value.
	 */
	private short contractType = -1;
	
	//合同日期
	public static final String CONTRACTDATE = "contractDate";
	private Date contractDate;
	
	//合同已付款
	public static final String PAYEDAMOUNT = "payedAmount";
	/**
	 * The amounts are BigDecimal fields that start as null; none of them defaults to zero.
	 */
	private BigDecimal payedAmount;
	
	//撤销原因
	public static final String CANCELREASON = "cancelReason";
	private ContractCancelReasonVO cancelReason;
	
	//审核人
	public static final String AUDITMAN = "auditMan";
	private String auditMan;

	//退款
	public static final String RETURNAMOUNT = "returnAmount";
	private BigDecimal returnAmount;
	
	//罚款
	public static final String PENALTY = "penalty";
	private BigDecimal penalty;
	
	//审核日期
	public static final String AUDITDATE = "auditDate";
	private Date auditDate;

	//应否退款
	public static final String REFUNDMENT = "refundment";
	/**
	 * A primitive boolean, so it defaults to false and can never be null. refundmentDate, by
	 * contrast, stays null until it is set.
	 */
	private boolean refundment;
	
	//退款日期
	public static final String REFUNDMENTDATE = "refundmentDate";
	private Date refundmentDate;

	public RoomVO getRoom() {
		return room;
	}


	public void setRoom(RoomVO room) {
		this.room = room;
	}


	public CustomerVO getCustomer() {
		return customer;
	}


	public void setCustomer(CustomerVO customer) {
		this.customer = customer;
	}


	public String getSourceVoucherID() {
		return sourceVoucherID;
	}


	public void setSourceVoucherID(String sourceVoucherID) {
		this.sourceVoucherID = sourceVoucherID;
	}


	public String getSourceVoucherOID() {
		return sourceVoucherOID;
	}


	public void setSourceVoucherOID(String sourceVoucherOID) {
		this.sourceVoucherOID = sourceVoucherOID;
	}


	public short getContractType() {
		return contractType;
	}


	public void setContractType(short contractType) {
		this.contractType = contractType;
	}


	public Date getContractDate() {
		return contractDate;
	}


	public void setContractDate(Date contractDate) {
		this.contractDate = contractDate;
	}


	public BigDecimal getPayedAmount() {
		return payedAmount;
	}


	public void setPayedAmount(BigDecimal payedAmount) {
		this.payedAmount = payedAmount;
	}


	public ContractCancelReasonVO getCancelReason() {
		return cancelReason;
	}


	public void setCancelReason(ContractCancelReasonVO cancelReason) {
		this.cancelReason = cancelReason;
	}


	public String getAuditMan() {
		return auditMan;
	}


	public void setAuditMan(String auditMan) {
		this.auditMan = auditMan;
	}


	public BigDecimal getReturnAmount() {
		return returnAmount;
	}


	public void setReturnAmount(BigDecimal returnAmount) {
		this.returnAmount = returnAmount;
	}


	public BigDecimal getPenalty() {
		return penalty;
	}


	public void setPenalty(BigDecimal penalty) {
		this.penalty = penalty;
	}


	public Date getAuditDate() {
		return auditDate;
	}


	public void setAuditDate(Date auditDate) {
		this.auditDate = auditDate;
	}


	/**
	 * Uses the is prefix of a boolean bean property, so property-based access finds it under the
	 * name held in REFUNDMENT.
	 */
	public boolean isRefundment() {
		return refundment;
	}


	public void setRefundment(boolean refundment) {
		this.refundment = refundment;
	}


	public Date getRefundmentDate() {
		return refundmentDate;
	}


	public void setRefundmentDate(Date refundmentDate) {
		this.refundmentDate = refundmentDate;
	}

}
