/*
 * Holds one marketing rebate group line on a sale contract: the SaleGroupVO that shares in the
 * rebate, its percent, a remark and a link back to the contract. Values are stored as set.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;

public class SaleContractGroupLineVO extends HdVoucherDetailVO {
	/**
	 * 营销返点组
	 */
	public final static String SALESGROUP = "salesGroup";

	private SaleGroupVO salesGroup;

	/**
	 * 备注
	 */
	public final static String REMARK = "remark";

	private String remark;

	/**
	 * 返点比例
	 */
	public final static String PERCENT = "percent";

	/**
	 * A BigDecimal with no range or scale enforced here, so the meaning of its units is left to
	 * the code that reads it.
	 */
	private BigDecimal percent;

	private SaleContractVO parent;

	public SaleGroupVO getSalesGroup() {
		return salesGroup;
	}

	public void setSalesGroup(SaleGroupVO salesGroup) {
		this.salesGroup = salesGroup;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public BigDecimal getPercent() {
		return percent;
	}

	public void setPercent(BigDecimal percent) {
		this.percent = percent;
	}

	public SaleContractVO getParent() {
		return parent;
	}

	public void setParent(SaleContractVO parent) {
		this.parent = parent;
	}

}
