/*
 * Holds one product line of a ProviderDirectoryVO and extends HdBasicDataDetailVO. Its fields are
 * a supply type, a supply item, a measure unit, a price and its date, an explanation and price
 * text. Each field except the parent link has a public constant holding its exact field name. The
 * accessors only read or write their field, so every value, price included, is null until set.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

/**
 * 供应商目录的形象清单对象
 * 
 * 
 */
public class ProductListVO extends HdBasicDataDetailVO {
	/**
	 * Each constant is a plain string copy of the field name below it, so renaming a field without
	 * updating its constant puts the two out of step.
	 */
	public static final String PRODUCTCLASS = "productClass";
	private SupplyTypeVO productClass;

	public static final String PRODUCENAME = "produceName";
	private SupplyVO produceName;

	public static final String UNITS = "units";
	private MeasureUnitVO units;

	public static final String HOTPRICE = "hotPrice";
	private BigDecimal hotPrice;

	public static final String PRICEDATE = "priceDate";
	private Date priceDate;

	public static final String EXPLAIN = "explain";
	private String explain;

	public static final String PRICEWORD = "priceWord";
	private String priceWord;

	/**
	 * Links back to the owning ProviderDirectoryVO; ProductListInfoVO has the same fields but
	 * links to a ProviderRecommendVO.
	 */
	private ProviderDirectoryVO parent;

	public SupplyTypeVO getProductClass() {
		return productClass;
	}

	public void setProductClass(SupplyTypeVO productClass) {
		this.productClass = productClass;
	}

	public SupplyVO getProduceName() {
		return produceName;
	}

	public void setProduceName(SupplyVO produceName) {
		this.produceName = produceName;
	}

	public MeasureUnitVO getUnits() {
		return units;
	}

	public void setUnits(MeasureUnitVO units) {
		this.units = units;
	}

	public BigDecimal getHotPrice() {
		return hotPrice;
	}

	public void setHotPrice(BigDecimal hotPrice) {
		this.hotPrice = hotPrice;
	}

	public Date getPriceDate() {
		return priceDate;
	}

	public void setPriceDate(Date priceDate) {
		this.priceDate = priceDate;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public String getPriceWord() {
		return priceWord;
	}

	public void setPriceWord(String priceWord) {
		this.priceWord = priceWord;
	}

	public ProviderDirectoryVO getParent() {
		return parent;
	}

	public void setParent(ProviderDirectoryVO parent) {
		this.parent = parent;
	}

}
