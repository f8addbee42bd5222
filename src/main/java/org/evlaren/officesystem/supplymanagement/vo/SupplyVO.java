package org.evlaren.officesystem.supplymanagement.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.basedata.vo.BrandVO;
import org.evlaren.contractmanagement.basedata.vo.SupplyGradeVO;
import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

/**
 * Supply item basic data. The unit property is named measureUnits (plural), unlike the line
 * classes, which use measureUnit.
 */
public class SupplyVO extends GeneralBasicDataVO {
	/**
	 * 用品类型
	 */
	public static final String SUPPLYTYPE = "supplyType";
	private SupplyTypeVO supplyType;
	/**
	 * 规格型号
	 */
	public static final String SPECIFICATION = "specification";
	private String specification;
	/**
	 * 计量单位
	 */
	public static final String MEASUREUNITS = "measureUnits";
	private MeasureUnitVO measureUnits;
	/**
	 * 参考价格
	 */
	public static final String PRICE = "price";
	private BigDecimal price;
	/**
	 * 产地
	 */
	public static final String ORIGIN = "origin";
	private String origin;
	/**
	 * 品牌是否指定
	 */
	public static final String SPECIFYBRAND = "specifyBrand";
	/**
	 * Both flags start false, so an unset record means the brand is not specified and the price is
	 * not checked.
	 */
	private boolean specifyBrand = false;
	/**
	 * 是否查询价格
	 */
	public static final String CHECKPRICE = "checkPrice";
	private boolean checkPrice = false;

	/**
	 * @return the supplyType
	 */
	public SupplyTypeVO getSupplyType() {
		return supplyType;
	}

	/**
	 * @param supplyType
	 *            the supplyType to set
	 */
	public void setSupplyType(SupplyTypeVO supplyType) {
		this.supplyType = supplyType;
	}

	/**
	 * @return the specification
	 */
	public String getSpecification() {
		return specification;
	}

	/**
	 * @param specification
	 *            the specification to set
	 */
	public void setSpecification(String specification) {
		this.specification = specification;
	}

	/**
	 * @return the measureUnits
	 */
	public MeasureUnitVO getMeasureUnits() {
		return measureUnits;
	}

	/**
	 * @param measureUnits
	 *            the measureUnits to set
	 */
	public void setMeasureUnits(MeasureUnitVO measureUnits) {
		this.measureUnits = measureUnits;
	}

	/**
	 * @return the price
	 */
	public BigDecimal getPrice() {
		return price;
	}

	/**
	 * @param price
	 *            the price to set
	 */
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	/**
	 * @return the origin
	 */
	public String getOrigin() {
		return origin;
	}

	/**
	 * @param origin
	 *            the origin to set
	 */
	public void setOrigin(String origin) {
		this.origin = origin;
	}

	/**
	 * @return the specifyBrand
	 */
	public boolean isSpecifyBrand() {
		return specifyBrand;
	}

	/**
	 * @param specifyBrand
	 *            the specifyBrand to set
	 */
	public void setSpecifyBrand(boolean specifyBrand) {
		this.specifyBrand = specifyBrand;
	}

	/**
	 * @return the checkPrice
	 */
	public boolean isCheckPrice() {
		return checkPrice;
	}

	/**
	 * @param checkPrice
	 *            the checkPrice to set
	 */
	public void setCheckPrice(boolean checkPrice) {
		this.checkPrice = checkPrice;
	}

	/**
	 * 品牌
	 */
	public static final String BRAND = "brand";

	/**
	 * These fields and their constants are declared after the first getters, but they belong to
	 * the same record.
	 */
	private BrandVO brand;

	/**
	 * 物品级别
	 */
	public static final String SUPPLYGRADE = "supplyGrade";

	private SupplyGradeVO supplyGrade;

	// 品牌固资有效期
	public static final String TERM = "term";

	/**
	 * Starts at -1, so a term never set can be told apart from 0. It is a short, which limits the
	 * range of values it can hold.
	 */
	private short term = -1;

	/**
	 * 有效期
	 */
	public static final String EFFECTIVETERM = "effectiveTerm";

	/**
	 * An int that starts at 0 when unset, so an unset value cannot be told apart from a real term
	 * of 0.
	 */
	private int effectiveTerm;

	/**
	 * 供应商
	 */
	public static final String SUPPLIER = "supplier";

	private ProviderDirectoryVO supplier;

	/**
	 * 供货周期
	 */
	public static final String SUPPLYCYCLE = "supplyCycle";

	/**
	 * An int that starts at 0 when unset.
	 */
	private int supplyCycle;

	/**
	 * 最小订货批量
	 */
	public static final String ORIGINS = "origins";

	/**
	 * An int, so the minimum order quantity is a whole number that starts at 0 when unset.
	 */
	private int origins;

	/**
	 * @return the brand
	 */
	public BrandVO getBrand() {
		return brand;
	}

	/**
	 * @param brand
	 *            the brand to set
	 */
	public void setBrand(BrandVO brand) {
		this.brand = brand;
	}

	/**
	 * @return the supplyGrade
	 */
	public SupplyGradeVO getSupplyGrade() {
		return supplyGrade;
	}

	/**
	 * @param supplyGrade
	 *            the supplyGrade to set
	 */
	public void setSupplyGrade(SupplyGradeVO supplyGrade) {
		this.supplyGrade = supplyGrade;
	}

	/**
	 * @return the term
	 */
	public short getTerm() {
		return term;
	}

	/**
	 * @param term
	 *            the term to set
	 */
	public void setTerm(short term) {
		this.term = term;
	}

	/**
	 * @return the effectiveTerm
	 */
	public int getEffectiveTerm() {
		return effectiveTerm;
	}

	/**
	 * @param effectiveTerm
	 *            the effectiveTerm to set
	 */
	public void setEffectiveTerm(int effectiveTerm) {
		this.effectiveTerm = effectiveTerm;
	}

	/**
	 * @return the supplier
	 */
	public ProviderDirectoryVO getSupplier() {
		return supplier;
	}

	/**
	 * @param supplier
	 *            the supplier to set
	 */
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	/**
	 * @return the supplyCycle
	 */
	public int getSupplyCycle() {
		return supplyCycle;
	}

	/**
	 * @param supplyCycle
	 *            the supplyCycle to set
	 */
	public void setSupplyCycle(int supplyCycle) {
		this.supplyCycle = supplyCycle;
	}

	/**
	 * @return the origins
	 */
	public int getOrigins() {
		return origins;
	}

	/**
	 * @param origins
	 *            the origins to set
	 */
	public void setOrigins(int origins) {
		this.origins = origins;
	}

}
