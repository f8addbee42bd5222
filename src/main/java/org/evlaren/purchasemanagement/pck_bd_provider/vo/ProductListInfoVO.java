/*
 * Holds one product line under a ProviderRecommendVO: supply type, supply item, measure unit,
 * price and its date, explanation and price text. It mirrors ProductListVO field for field, name
 * constants included. It differs in extending HdVoucherDetailVO instead of HdBasicDataDetailVO and
 * in pointing to a ProviderRecommendVO instead of a ProviderDirectoryVO.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyTypeVO;
import org.evlaren.officesystem.supplymanagement.vo.SupplyVO;

public class ProductListInfoVO extends HdVoucherDetailVO {
	public static final String PRODUCTCLASS = "productClass";
	private SupplyTypeVO productClass;

	public static final String PRODUCENAME = "produceName";
	/**
	 * Typed SupplyVO, so it references a supply entry rather than storing a name string.
	 */
	private SupplyVO produceName;

	public static final String UNITS = "units";
	private MeasureUnitVO units;

	public static final String HOTPRICE = "hotPrice";
	/**
	 * A BigDecimal with no default, so it reads null until set; nothing here checks its sign or
	 * scale.
	 */
	private BigDecimal hotPrice;

	public static final String PRICEDATE = "priceDate";
	private Date priceDate;

	public static final String EXPLAIN = "explain";
	private String explain;

	public static final String PRICEWORD = "priceWord";
	private String priceWord;

	/**
	 * Back-reference to the owning ProviderRecommendVO; it has no name constant.
	 */
	private ProviderRecommendVO parent;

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

	public ProviderRecommendVO getParent() {
		return parent;
	}

	public void setParent(ProviderRecommendVO parent) {
		this.parent = parent;
	}

}
