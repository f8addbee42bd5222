/*
 * Describes one sale line of a RowNumberVO: a staff member, a sale group, a rate and a link back
 * to the owning voucher. RowNumberVO.autoWriteSaleInfo prints each rate followed by % and adds up
 * the rates per group name.
 */
package org.evlaren.crm.customer.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;

public class RowNumberSaleLineVO extends HdVoucherDetailVO {
	
	public static final String SALE = "sale";
	private StaffVO sale;
	
	public static final String SALEGROUP = "saleGroup";
	private SaleGroupVO saleGroup;
	
	public static final String RATE = "rate";
	private BigDecimal rate;
	
	/**
	 * Link back to the owning voucher; unlike the other fields it has no name constant.
	 */
	private RowNumberVO parent;

	public StaffVO getSale() {
		return sale;
	}

	public void setSale(StaffVO sale) {
		this.sale = sale;
	}

	public SaleGroupVO getSaleGroup() {
		return saleGroup;
	}

	public void setSaleGroup(SaleGroupVO saleGroup) {
		this.saleGroup = saleGroup;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public RowNumberVO getParent() {
		return parent;
	}

	public void setParent(RowNumberVO parent) {
		this.parent = parent;
	}

}
