/*
 * Holds one salesperson share of a SubscribeVVO as plain properties on top of HdVoucherDetailVO: a
 * ProjectStaffVO, a percentage and a remark. Each string constant names the field that follows it.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;

public class SubscribeVSalesLineVO extends HdVoucherDetailVO {


	public static final String SALES = "sales";

	private ProjectStaffVO sales;

	public static final String PERCENT = "percent";

	/**
	 * Stored as given; nothing here checks its range or that the percentages across lines add up
	 * to any total.
	 */
	private BigDecimal percent;

	public static final String REMARK = "remark";

	private String remark;


	/**
	 * @return sales  销售员
	 */
	public ProjectStaffVO getSales() {
		return this.sales;
	}

	/**
	 * 设置sales  销售员
	 * @param sales
	 */
	public void setSales(ProjectStaffVO sales) {
		this.sales = sales;
	}

	/**
	 * @return percent  比例%
	 */
	public BigDecimal getPercent() {
		return this.percent;
	}

	/**
	 * 设置percent  比例%
	 * @param percent
	 */
	public void setPercent(BigDecimal percent) {
		this.percent = percent;
	}

	/**
	 * @return remark  备注
	 */
	public String getRemark() {
		return this.remark;
	}

	/**
	 * 设置remark  备注
	 * @param remark
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	private SubscribeVVO parent;
	public SubscribeVVO getParent() {
		return parent;
	}
	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}				
	
}
