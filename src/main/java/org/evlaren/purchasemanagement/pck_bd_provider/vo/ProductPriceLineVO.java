/*
 * Holds one price line of a ProductPriceVO: product class, product, units, price, start date and
 * explanation, each with a name constant. Unlike the product list types, it uses ProductClassVO
 * and ProductVO from basismaterial rather than the supply types. It has beginDate in place of
 * priceDate and no priceWord.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductClassVO;
import org.evlaren.purchasemanagement.basismaterial.vo.ProductVO;

public class ProductPriceLineVO extends HdBasicDataDetailVO {
	public static final String PRODUCTCLASS = "productClass";
	private ProductClassVO productClass;

	public static final String PRODUCENAME = "produceName";
	private ProductVO produceName;

	public static final String UNITS = "units";
	/**
	 * Typed ProductVO, the same type as produceName and not MeasureUnitVO as in ProductListVO, so
	 * it references a product object.
	 */
	private ProductVO units;

	public static final String PRICE = "price";
	private BigDecimal price;

	public static final String BEGINDATE = "beginDate";
	private Date beginDate;

	public static final String EXPLAIN = "explain";
	private String explain;

	/**
	 * Back-reference to the owning ProductPriceVO, with no name constant.
	 */
	private ProductPriceVO parent;

	public ProductClassVO getProductClass() {
		return productClass;
	}

	public void setProductClass(ProductClassVO productClass) {
		this.productClass = productClass;
	}

	public ProductVO getProduceName() {
		return produceName;
	}

	public void setProduceName(ProductVO produceName) {
		this.produceName = produceName;
	}

	public ProductVO getUnits() {
		return units;
	}

	public void setUnits(ProductVO units) {
		this.units = units;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public Date getBeginDate() {
		return beginDate;
	}

	public void setBeginDate(Date beginDate) {
		this.beginDate = beginDate;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public ProductPriceVO getParent() {
		return parent;
	}

	public void setParent(ProductPriceVO parent) {
		this.parent = parent;
	}

}
