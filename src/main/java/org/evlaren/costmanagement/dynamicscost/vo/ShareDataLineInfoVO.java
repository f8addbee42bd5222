/*
 * Holds one product row under a ShareDataLineVO: a product structure line, the amount allocated to
 * it, and a link back to the owning line. Its product and amount accessors carry @Override, so
 * IProductShareLineVO or the superclass fixes their signatures, and code can reach this row
 * through that interface.
 */
package org.evlaren.costmanagement.dynamicscost.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.costmanagement.basedata.vo.ProductStructLineVO;

/**
 * 分摊档案信息
 */

public class ShareDataLineInfoVO extends HdBasicDataDetailVO implements
		IProductShareLineVO {

	/**
	 * <b>Description of </b><br/>
	 * 产品
	 */
	public static final String PRODUCT = "product";
	private ProductStructLineVO product;

	/**
	 * <b>Description of </b><br/>
	 * 金额
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;

	/** 产品 */
	@Override
	public ProductStructLineVO getProduct() {
		return this.product;
	}

	/** 产品 */
	@Override
	public void setProduct(ProductStructLineVO product) {
		this.product = product;
	}

	/** 金额 */
	@Override
	public BigDecimal getAmount() {
		return this.amount;
	}

	/** 金额 */
	@Override
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	private ShareDataLineVO parent;

	/** 父亲 */
	public ShareDataLineVO getParent() {
		return this.parent;
	}

	/** 父亲 */
	public void setParent(ShareDataLineVO parent) {
		this.parent = parent;
	}

}
