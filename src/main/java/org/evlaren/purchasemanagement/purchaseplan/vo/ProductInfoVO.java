/*
 * One product row of a purchase plan. It holds the product class, the product, the measure unit,
 * the quantity, the base price and the base money, plus a parent reference to the owning
 * PurchasePlanVO. Each field is stored independently: basisMoney is not computed from amount and
 * basisPrice here, so whoever fills the row must keep the three consistent.
 */
package org.evlaren.purchasemanagement.purchaseplan.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductClassVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductVO;

public class ProductInfoVO extends HdVoucherDetailVO {

	/**
	 * 产品分类
	 */
	public static final String PRODUCTCLASS = "productClass";
	private ProductClassVO productClass;
	/**
	 * 产品名称
	 */
	public static final String PRODUCTNAME = "productName";
	/**
	 * Despite its name, this holds a ProductVO reference rather than text.
	 */
	private ProductVO productName;
	/**
	 * 单位
	 */
	public static final String UNIT = "unit";
	private MeasureUnitVO unit;
	/**
	 * 数量
	 */
	public static final String AMOUNT = "amount";
	/**
	 * Holds the quantity of the product, not a money value.
	 */
	private BigDecimal amount;

	public static final String BASISPRICE = "basisPrice";
	private BigDecimal basisPrice;

	public static final String BASISMONEY = "basisMoney";
	/**
	 * Set from outside only; for example, a quantity of 3 at price 10 does not make this 30 unless
	 * the caller stores 30.
	 */
	private BigDecimal basisMoney;

	public ProductClassVO getProductClass() {
		return productClass;
	}

	public void setProductClass(ProductClassVO productClass) {
		this.productClass = productClass;
	}

	public ProductVO getProductName() {
		return productName;
	}

	public void setProductName(ProductVO productName) {
		this.productName = productName;
	}

	public MeasureUnitVO getUnit() {
		return unit;
	}

	public void setUnit(MeasureUnitVO unit) {
		this.unit = unit;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getBasisPrice() {
		return basisPrice;
	}

	public void setBasisPrice(BigDecimal basisPrice) {
		this.basisPrice = basisPrice;
	}

	public BigDecimal getBasisMoney() {
		return basisMoney;
	}

	public void setBasisMoney(BigDecimal basisMoney) {
		this.basisMoney = basisMoney;
	}

	private PurchasePlanVO parent;

	public PurchasePlanVO getParent() {
		return parent;
	}

	public void setParent(PurchasePlanVO parent) {
		this.parent = parent;
	}

}
