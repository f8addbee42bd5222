package org.evlaren.officesystem.supplymanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;

/**
 * Shared base for supply detail lines: holds the supply item, its type, specification, measure
 * unit and origin. Each public constant is the property name of the field beneath it, so a rename
 * must change the constant and the field together.
 */
public class SuperSupplyHDVO extends HdVoucherDetailVO {
	/**
	 * 用品名称
	 */
	public static final String SUPPLYNAME = "supplyName";
	/**
	 * The constant is named for a name, but the field holds the whole SupplyVO reference, not a
	 * string.
	 */
	private SupplyVO supplyName;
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
	public static final String MEASUREUNIT = "measureUnit";
	/**
	 * This field is measureUnit, while SupplyVO names its unit field measureUnits, so the two
	 * property names differ when copying between them.
	 */
	private MeasureUnitVO measureUnit;
	/**
	 * 货品产地
	 */
	public static final String GOODSORIGIN = "goodsOrigin";
	private String goodsOrigin;

	/**
	 * @return the supplyName
	 */
	public SupplyVO getSupplyName() {
		return supplyName;
	}

	/**
	 * @param supplyName
	 *            the supplyName to set
	 */
	public void setSupplyName(SupplyVO supplyName) {
		this.supplyName = supplyName;
	}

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
	 * @return the measureUnit
	 */
	public MeasureUnitVO getMeasureUnit() {
		return measureUnit;
	}

	/**
	 * @param measureUnit
	 *            the measureUnit to set
	 */
	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}

	/**
	 * @return the goodsOrigin
	 */
	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	/**
	 * @param goodsOrigin
	 *            the goodsOrigin to set
	 */
	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

}
