/*
 * Holds one parking-space valuation line with its property type, unsold and intact areas, unit
 * price, total price and remark. It links back to its ProjectValueRegistVO header through parent.
 * Every setter stores its value as given, and no field is computed from another.
 */
package org.evlaren.salemangement.resourcemanage.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.basedata.vo.PropertyTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 
 * @ClassName: ProjectValueRegistLineVO
 * @Description: 车位估值
 *
 */
public class ProjectValueRegistLineVO extends HdVoucherDetailVO {

	/** 车位类型 */
	public static final String PROTYPE = "proType";

	private PropertyTypeVO proType;

	/** 未售面积 */
	public static final String NOTAREA = "notArea";

	private BigDecimal notArea;

	/** 单价 */
	public static final String UNITPRICE = "unitPrice";

	private BigDecimal unitPrice;

	/** 完好面积 */
	public static final String OKAREA = "okArea";

	private BigDecimal okArea;

	/** 总价 */
	public static final String TOTALPRICE = "totalPrice";

	/**
	 * The total is stored, not derived: setting the unit price or either area leaves it unchanged,
	 * so it keeps whatever value was last set.
	 */
	private BigDecimal totalPrice;

	/** 备注 */
	public static final String REMARK = "remark";

	private String remark;

	/**
	 * Back reference to the header voucher. Unlike the valued fields, it has no property-name
	 * constant.
	 */
	private ProjectValueRegistVO parent;

	public ProjectValueRegistLineVO() {
		super();
	}

	public PropertyTypeVO getProType() {
		return proType;
	}

	public void setProType(PropertyTypeVO proType) {
		this.proType = proType;
	}

	public BigDecimal getNotArea() {
		return notArea;
	}

	public void setNotArea(BigDecimal notArea) {
		this.notArea = notArea;
	}

	public BigDecimal getUnitPrice() {
		return unitPrice;
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}

	public BigDecimal getOkArea() {
		return okArea;
	}

	public void setOkArea(BigDecimal okArea) {
		this.okArea = okArea;
	}

	public BigDecimal getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(BigDecimal totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ProjectValueRegistVO getParent() {
		return parent;
	}

	public void setParent(ProjectValueRegistVO parent) {
		this.parent = parent;
	}

}
