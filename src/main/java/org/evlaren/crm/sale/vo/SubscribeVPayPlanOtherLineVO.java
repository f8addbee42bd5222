/*
 * Holds one payment-plan line of a SubscribeVVO as plain properties on top of HdVoucherDetailVO: a
 * planned date, a payable amount, a SaleFundItemVO and a free-text remark. Each string constant
 * holds the exact name of the field after it. Every accessor reads or writes its field directly,
 * with no validation or conversion.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;

public class SubscribeVPayPlanOtherLineVO extends HdVoucherDetailVO {

	public static final String PLANDATE = "planDate";

	private Date planDate;

	public static final String PAYABLEAMOUNT = "payableAmount";

	/**
	 * Null until set; nothing here ties it to the SaleFundItemVO or checks its sign.
	 */
	private BigDecimal payableAmount;

	public static final String SALEFUNDITEM = "saleFundItem";

	private SaleFundItemVO saleFundItem;

	public static final String REMARK = "remark";

	private String remark;

	/**
	 * @return planDate  计划付款日期
	 */
	public Date getPlanDate() {
		return this.planDate;
	}

	/**
	 * 设置planDate  计划付款日期
	 * @param planDate
	 */
	public void setPlanDate(Date planDate) {
		this.planDate = planDate;
	}

	/**
	 * @return payableAmount  应付款金额
	 */
	public BigDecimal getPayableAmount() {
		return this.payableAmount;
	}

	/**
	 * 设置payableAmount  应付款金额
	 * @param payableAmount
	 */
	public void setPayableAmount(BigDecimal payableAmount) {
		this.payableAmount = payableAmount;
	}

	/**
	 * @return saleFundItem  销售款项
	 */
	public SaleFundItemVO getSaleFundItem() {
		return this.saleFundItem;
	}

	/**
	 * 设置saleFundItem  销售款项
	 * @param saleFundItem
	 */
	public void setSaleFundItem(SaleFundItemVO saleFundItem) {
		this.saleFundItem = saleFundItem;
	}

	/**
	 * @return remark  备注
	 */
	public String getRemark() {
		return this.remark;
	}

	/**
	 * 设置remark  备注
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Only setParent assigns this, so getParent returns null for a line that was never given a
	 * parent.
	 */
	private SubscribeVVO parent;
	public SubscribeVVO getParent() {
		return parent;
	}
	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}			
	

}
