package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.SightVO;

/**
 * 折扣规则-按视野（折扣）
 * 
 * @see org.evlaren.crm.market.vo.DiscountRuleSightLineVO
 */
public class DiscountRuleSightLineVO extends HdBasicDataDetailVO {

	/**
	 * Property-name constants must equal the field names, because property paths are resolved by
	 * string.
	 */
	public static final String SIGHT = "sight";
	/** 
	 * 视野
	 */
	private SightVO sight ;
	
	/**
	 * Rate and amount are independent nullable BigDecimals, and no check here ties them together.
	 */
	public static final String DISCOUNTRATE = "discountRate";
	/** 
	 * 折扣率
	 */
	private BigDecimal discountRate;
	
	public static final String DISCOUNTAMOUNT = "discountAmount";
	/** 
	 * 折扣额
	 */
	private BigDecimal discountAmount;
	
	/** 
	 * 父节点
	 */
	private DiscountRuleVO parent ;
	
	/**
	 * No-argument constructor is needed for reflective creation.
	 */
	public DiscountRuleSightLineVO() {
		super();
	}
	
	/**
	 * 视野 getter
	 * 
	 * @return
	 */
	public SightVO getSight() {
		return this.sight;
	}
	
	/**
	 * 视野 setter
	 * 
	 * @param sight 
	 */
	public void setSight(SightVO sight) {
		this.sight = sight;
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
		// Only the back-reference is set, and the parent's sight-line collection must be kept in
		// step separately.
		this.parent = parent;
	}
}
