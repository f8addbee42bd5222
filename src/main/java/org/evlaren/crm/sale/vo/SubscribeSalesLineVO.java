/*
 * Records one salesperson on a subscription voucher together with their sales group, a commission
 * rate and a back reference to the owning SubscribeVVO. Apart from getRate, the fields are plain
 * stored values.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SubscribeSalesLineVO extends HdVoucherDetailVO{

	/**
	 		销售员
	 * type StaffVO
	 */
	public final static String	SALE = "sale";
	private StaffVO sale;
	/**
	 		销售团队
	 * type SaleGroupVO
	 */
	public final static String	SALEGROUP = "saleGroup";
	private SaleGroupVO saleGroup;
	/**
	 		提成点
	 * type BigDecimal
	 */
	public final static String	RATE = "rate";
	private BigDecimal rate;
	private SubscribeVVO parent;
			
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
		// A rate that was never set or was set to null reads as ZERO.
		return rate==null?BigDecimal.ZERO:rate;
	}
	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}
	public SubscribeVVO getParent() {
		return parent;
	}
	public void setParent(SubscribeVVO parent) {
		this.parent = parent;
	}
	
	@Override
	public String toString() {
		// Used only when both staff and group are set. A rate of 1.5 prints as "…/…/1.5%".
		if(this.getSale()!=null&&this.getSaleGroup()!=null){
			return this.getSale()+"/"+this.getSaleGroup()+"/"+this.getRate()+"%";
		}
		return super.toString();
	}
	
	
}
