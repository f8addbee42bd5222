/*
 * Holds one detail line of a non-contract cost voucher. It records the amount already paid, the
 * date and amount of this payment, an excess amount with a display colour, the cost category, the
 * owning department and a back-reference to its NonContractCostVO header. Each field is reached
 * only through its own getter and setter. No method derives one amount from another, so the paid,
 * payment and excess figures stay exactly as the caller sets them.
 */
package org.evlaren.contractmanagement.contractregister.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.permission.vo.Authorizable;

public class NonContractCostLineVO extends HdVoucherDetailVO {

	/** 已付金额 */
	public static final String PAIDAMOUNT = "paidAmount";
	private BigDecimal paidAmount;
	/** 支付日期 */
	public static final String PAYMENTDATE = "paymentDate";
	private Date paymentDate;
	/** 支付金额 */
	public static final String PAYMENTAMOUNT = "paymentAmount";
	private BigDecimal paymentAmount;
	/** 超金额 */
	public static final String OVERAMOUNT = "overAmount";
	private BigDecimal overAmount;
	/**
	 * overAmountColor, parent, entityMetaValue and entityOid have no matching public name constant
	 * in this class, unlike the fields above them.
	 */
	private String overAmountColor;
	/** 支付类别(关联具体费用结构) */
	public static final String PAYMENTKIND = "paymentKind";
	/**
	 * Typed as Authorizable, a broader type than the CostsTypeVO used for the same-named field on
	 * the header. A line's category is therefore not tied to the header's by type.
	 */
	private Authorizable paymentKind;
	/** 费用归属部门默认为申请部门 */
	public static final String PAYMENTDEPART = "paymentDepart";
	private DepartmentVO paymentDepart;
	/** 说明 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * Back-reference to the owning header; within this class it is filled only through setParent.
	 */
	private NonContractCostVO parent;

	private String entityMetaValue;
	private String entityOid;

	public BigDecimal getPaidAmount() {
		return paidAmount;
	}

	public void setPaidAmount(BigDecimal paidAmount) {
		this.paidAmount = paidAmount;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public BigDecimal getPaymentAmount() {
		return paymentAmount;
	}

	public void setPaymentAmount(BigDecimal paymentAmount) {
		this.paymentAmount = paymentAmount;
	}

	public Authorizable getPaymentKind() {
		return paymentKind;
	}

	public void setPaymentKind(Authorizable paymentKind) {
		this.paymentKind = paymentKind;
	}

	public DepartmentVO getPaymentDepart() {
		return paymentDepart;
	}

	public void setPaymentDepart(DepartmentVO paymentDepart) {
		this.paymentDepart = paymentDepart;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public NonContractCostVO getParent() {
		return parent;
	}

	public void setParent(NonContractCostVO parent) {
		this.parent = parent;
	}

	public String getEntityMetaValue() {
		return entityMetaValue;
	}

	public void setEntityMetaValue(String entityMetaValue) {
		this.entityMetaValue = entityMetaValue;
	}

	public String getEntityOid() {
		return entityOid;
	}

	public void setEntityOid(String entityOid) {
		this.entityOid = entityOid;
	}

	/**
	 * 获取overAmount
	 * @return overAmount  
	 */
	public BigDecimal getOverAmount() {
		return overAmount;
	}

	/**
	 * 设置overAmount
	 * @param overAmount 
	 */
	public void setOverAmount(BigDecimal overAmount) {
		this.overAmount = overAmount;
	}

	/**
	 * 获取overAmountColor
	 * @return overAmountColor  
	 */
	public String getOverAmountColor() {
		return overAmountColor;
	}

	/**
	 * 设置overAmountColor
	 * @param overAmountColor 
	 */
	public void setOverAmountColor(String overAmountColor) {
		this.overAmountColor = overAmountColor;
	}

}
