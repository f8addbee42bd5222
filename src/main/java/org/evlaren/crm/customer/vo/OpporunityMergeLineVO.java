/*
 * One detail row of an opportunity merge voucher: the SaleOpporunityVO being merged, its parent
 * OpporunityMergeVO, and the customer name and phone. When an opportunity is set, the name and
 * phone are read live from its customer. Otherwise the stored strings are returned, with null
 * turned into an empty string.
 */
package org.evlaren.crm.customer.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class OpporunityMergeLineVO extends HdVoucherDetailVO
{

	public static final String MERGEOPPORUNITY = "mergeOpporunity";
	private SaleOpporunityVO mergeOpporunity;
	private OpporunityMergeVO parent;
	public static final String CUSTOMERTEL = "customerTel";
	private String customerTel = "";
	public static final String CUSTOMERNAME = "customerName";
	private String customerName = "";
	
	public SaleOpporunityVO getMergeOpporunity()
	{
		return mergeOpporunity;
	}
	public void setMergeOpporunity(SaleOpporunityVO mergeOpporunity)
	{
		this.mergeOpporunity = mergeOpporunity;
	}
	public OpporunityMergeVO getParent()
	{
		return parent;
	}
	public void setParent(OpporunityMergeVO parent)
	{
		this.parent = parent;
	}
	
	/**
	 * With an opportunity set, returns its customer's officeTel and ignores the stored
	 * customerTel, so that opportunity must have a customer. With no opportunity and customerTel
	 * null, it returns "".
	 */
	public String getCustomerTel()
	{
		if(this.getMergeOpporunity()!=null){
			return this.getMergeOpporunity().getCustomer().getOfficeTel();
		}else if(this.getMergeOpporunity()==null&&customerTel!=null){
			return customerTel;
		}
		return "";
	}
	public void setCustomerTel(String customerTel)
	{
		this.customerTel = customerTel;
	}
	/**
	 * Uses the same precedence as getCustomerTel but reads the customer's name.
	 */
	public String getCustomerName()
	{
		if(this.getMergeOpporunity()!=null){
			return this.getMergeOpporunity().getCustomer().getName();
		}else if(this.getMergeOpporunity()==null&&customerName!=null){
			return customerName;
		}
		return "";
	}
	public void setCustomerName(String customerName)
	{
		this.customerName = customerName;
	}
	
}
