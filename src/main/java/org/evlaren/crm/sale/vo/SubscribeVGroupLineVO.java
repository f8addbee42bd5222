/*
 * Detail line that gives a sales group a BigDecimal share of a SubscribeVVO, with a remark and a
 * back-reference to the header. Public constants carry each property's name.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;

public class SubscribeVGroupLineVO extends HdVoucherDetailVO{
	
	//负责组
	public final static String SALESGROUP = "salesGroup";
	private SaleGroupVO salesGroup;
	//占比
	public final static String PERCENT = "percent"; 
	/**
	 * This class applies no range check and does not require the shares across lines to add up to
	 * any total.
	 */
	private BigDecimal percent;
	//备注
	public final static String REMARK = "remark";
	private String remark;

	/**
	 * Back-reference to the owning header, assigned only through setParent.
	 */
	private SubscribeVVO parent;

	public SaleGroupVO getSalesGroup() {
		return salesGroup;
	}

	public void setSalesGroup(SaleGroupVO salesGroup) {
		this.salesGroup = salesGroup;
	}

	public BigDecimal getPercent() {
		return percent;
	}

	public void setPercent(BigDecimal percent) {
		this.percent = percent;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public SubscribeVVO getParent() {
		return parent;
	}

	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}
}
