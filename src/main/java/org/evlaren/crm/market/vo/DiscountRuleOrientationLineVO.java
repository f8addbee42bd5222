package org.evlaren.crm.market.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.projectmanagement.crm.vo.OrientationVO;

/**
 * 折扣规则-按朝向（折扣）
 *
 * @see org.evlaren.crm.market.vo.DiscountRuleOrientationLineVO
 */
public class DiscountRuleOrientationLineVO extends HdBasicDataDetailVO {

	/**
	 * Property-name constants must match the field names exactly, since the persistence and
	 * binding layers refer to these fields by string.
	 */
	public static final String ORIENTATION = "orientation";
	/**
	 * 朝向
	 */
	private OrientationVO orientation;

	/**
	 * Rate and amount are both nullable BigDecimal, and nothing here checks that only one of them
	 * is set.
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
	private DiscountRuleVO parent;

	/**
	 * No-argument constructor is needed so the framework can create and fill lines reflectively.
	 */
	public DiscountRuleOrientationLineVO() {
		super();
	}

	/**
	 * 朝向 getter
	 *
	 * @return
	 */
	public OrientationVO getOrientation() {
		return this.orientation;
	}

	/**
	 * 朝向 setter
	 *
	 * @param orientation
	 */
	public void setOrientation(OrientationVO orientation) {
		this.orientation = orientation;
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
		// The back-reference to the owning rule is not kept in step with the parent's line
		// collection, so callers must set both sides.
		this.parent = parent;
	}
}
