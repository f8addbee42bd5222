package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.PaymentModeVO;

/**
 * 折扣规则-按付款方式（折扣）
 * 
 * @see org.evlaren.crm.market.vo.DiscountRulePaymentModeLineVO
 */
public class DiscountRulePaymentModeLineVO extends HdBasicDataDetailVO {

	/**
	 * Property-name constants must match the field names exactly, since the string-based property
	 * access relies on them.
	 */
	public static final String PAYMENTMODE = "paymentMode";
	/** 
	 * 付款方式
	 */
	private PaymentModeVO paymentMode ;
	
	/**
	 * Rate and amount are separate nullable values, and this class does not check how they relate
	 * to each other.
	 */
	public static final String DISCOUNTRATE = "discountRate";
	/** 
	 * 折扣率
	 */
	private BigDecimal discountRate ;
	
	public static final String DISCOUNTAMOUNT = "discountAmount";
	/** 
	 * 折扣额
	 */
	private BigDecimal discountAmount ;
	
	/** 
	 * 父节点
	 */
	private DiscountRuleVO parent ; 
	
	/**
	 * No-argument constructor is needed for reflective creation by the framework.
	 */
	public DiscountRulePaymentModeLineVO() {
		super();
	}
	
	/**
	 * 付款方式 getter
	 * 
	 * @return
	 */
	public PaymentModeVO getPaymentMode() {
		return this.paymentMode;
	}
	
	/**
	 * 付款方式 setter
	 * 
	 * @param paymentMode 
	 */
	public void setPaymentMode(PaymentModeVO paymentMode) {
		this.paymentMode = paymentMode;
	}
	
	/**
	 * 折扣率 getter
	 * 
	 * @return
	 */
	public BigDecimal getDiscountRate() {
		return this.discountRate;
	}
	
	/**
	 * 折扣率 setter
	 * 
	 * @param discountRate 
	 */
	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}
	
	/**
	 * 折扣额 getter
	 * 
	 * @return
	 */
	public BigDecimal getDiscountAmount() {
		return this.discountAmount;
	}
	
	/**
	 * 折扣额 setter
	 * 
	 * @param discountAmount 
	 */
	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}
	
	/**
	 * 父节点 getter
	 * 
	 * @return
	 */
	public DiscountRuleVO getParent() {
		return this.parent;
	}
	
	/**
	 * 父节点 setter
	 * 
	 * @param parent 
	 */
	public void setParent(DiscountRuleVO parent) {
		// Setting the parent does not add this line to DiscountRuleVO's payment-mode collection,
		// so the caller keeps both in sync.
		this.parent = parent;
	}
}
