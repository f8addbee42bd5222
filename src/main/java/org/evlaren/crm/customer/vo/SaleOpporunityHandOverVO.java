/*
 * Carries the inputs of a handover of sale opportunities from one sale group and staff member to
 * another, as a bean built on PGeneralVoucherVO. Each public String constant equals the name of
 * the field after it, so a property can be named by constant instead of a literal. The getters and
 * setters only read and write the fields, accepting null and doing no checks.
 */
package org.evlaren.crm.customer.vo;

import com.fennorex.ris.core.vo.PGeneralVoucherVO;

import org.evlaren.projectmanagement.crm.vo.SaleGroupVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SaleOpporunityHandOverVO extends PGeneralVoucherVO {

	// 原项目组
	public static final String SALEGROUP = "saleGroup";
	/**
	 * Source side of the handover; saleGroup pairs with sale, while newSaleGroup and newSale hold
	 * the target side with the same two types.
	 */
	private SaleGroupVO saleGroup;
	
	// 原客服
	public static final String SALE = "sale";
	private StaffVO sale;
	
	// 目标项目组
	public static final String NEWSALEGROUP = "newSaleGroup";
	private SaleGroupVO newSaleGroup;
	
	// 目标客服
	public static final String NEWSALE = "newSale";
	private StaffVO newSale;
	
	// 交接客户级别
	public static final String CUSTOMERTYPE = "customerType";
	private String customerType;
	
	// 交接客户Oid
	public static final String SALEOPPORUNITYOIDS = "saleOpporunityOids";
	/**
	 * Held as one String, not a collection; nothing in this class parses or checks it, so its
	 * format is left to the code that fills it.
	 */
	private String saleOpporunityOids;
	
	
	public SaleGroupVO getSaleGroup() {
		return saleGroup;
	}
	public void setSaleGroup(SaleGroupVO saleGroup) {
		this.saleGroup = saleGroup;
	}
	public StaffVO getSale() {
		return sale;
	}
	public void setSale(StaffVO sale) {
		this.sale = sale;
	}
	public SaleGroupVO getNewSaleGroup() {
		return newSaleGroup;
	}
	public void setNewSaleGroup(SaleGroupVO newSaleGroup) {
		this.newSaleGroup = newSaleGroup;
	}
	public StaffVO getNewSale() {
		return newSale;
	}
	public void setNewSale(StaffVO newSale) {
		this.newSale = newSale;
	}
	public String getCustomerType() {
		return customerType;
	}
	public void setCustomerType(String customerType) {
		this.customerType = customerType;
	}
	public String getSaleOpporunityOids() {
		return saleOpporunityOids;
	}
	public void setSaleOpporunityOids(String saleOpporunityOids) {
		this.saleOpporunityOids = saleOpporunityOids;
	}
}
