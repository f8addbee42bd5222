/*
 * Holds one payment-plan line of a SubscribeVVO as plain properties on top of HdVoucherDetailVO: a
 * planned date, a SaleFundItemVO, several amounts and a transfer flag. Each public string constant
 * holds the exact name of the field declared after it, so a field and its constant must be renamed
 * together. Every getter returns the stored value unchanged and every setter stores its argument
 * as given, with no checks and no derived values.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleFundItemVO;

public class SubscribeVPayPlanConsignLineVO extends HdVoucherDetailVO {
	public static final String PLANDATE = "planDate";

	private Date planDate;

	public static final String SALEFUNDITEM = "saleFundItem";

	private SaleFundItemVO saleFundItem;

	public static final String PAYABLEAMOUNT = "payableAmount";

	/**
	 * The amounts here are stored independently, so setting payableAmount never touches
	 * derateAmount, transferAmount or latefee. Any total or balance across them must be worked out
	 * by the caller, and an amount that was never set stays null.
	 */
	private BigDecimal payableAmount;

	public static final String LATEFEE = "latefee";

	private BigDecimal latefee;

	public static final String TRANSFER = "transfer";

	/**
	 * A primitive boolean, so a new line reads false rather than null until setTransfer is called.
	 */
	private boolean transfer;

	public static final String DERATEAMOUNT = "derateAmount";

	private BigDecimal derateAmount;

	public static final String TRANSFERAMOUNT = "transferAmount";

	private BigDecimal transferAmount;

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
	 * @return latefee  含滞纳金
	 */
	public BigDecimal getLatefee() {
		return this.latefee;
	}

	/**
	 * 设置latefee  含滞纳金
	 * @param latefee
	 */
	public void setLatefee(BigDecimal latefee) {
		this.latefee = latefee;
	}

	/**
	 * @return transfer  是否转账
	 */
	public boolean isTransfer() {
		return this.transfer;
	}

	/**
	 * 设置transfer  是否转账
	 * @param transfer
	 */
	public void setTransfer(boolean transfer) {
		this.transfer = transfer;
	}

	/**
	 * @return derateAmount  减免金额
	 */
	public BigDecimal getDerateAmount() {
		return this.derateAmount;
	}

	/**
	 * 设置derateAmount  减免金额
	 * @param derateAmount
	 */
	public void setDerateAmount(BigDecimal derateAmount) {
		this.derateAmount = derateAmount;
	}

	/**
	 * @return transferAmount  转款抵扣金额
	 */
	public BigDecimal getTransferAmount() {
		return this.transferAmount;
	}

	/**
	 * 设置transferAmount  转款抵扣金额
	 * @param transferAmount
	 */
	public void setTransferAmount(BigDecimal transferAmount) {
		this.transferAmount = transferAmount;
	}

	/**
	 * Only setParent assigns this SubscribeVVO reference, so getParent returns null for a line
	 * that was never given one.
	 */
	private SubscribeVVO parent;
	public SubscribeVVO getParent() {
		return parent;
	}
	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}	
}
