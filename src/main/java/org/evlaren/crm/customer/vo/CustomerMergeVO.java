/*
 * Holds the input of a customer merge as a voucher: one target CustomerVO and a raw Set of
 * customers to merge with it. Each of the two properties also has a string constant holding its
 * name.
 */
package org.evlaren.crm.customer.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherVO;

public class CustomerMergeVO extends HdVoucherVO
{

	public static final String CUSTOMER = "customer";
	private CustomerVO customer;
	public static final String MERGECUSTOMER = "mergeCustomer";
	private Set mergeCustomer;

	public CustomerVO getCustomer()
	{
		return customer;
	}
	public void setCustomer(CustomerVO customer)
	{
		this.customer = customer;
	}
	public Set getMergeCustomer()
	{
		return mergeCustomer;
	}
	public void setMergeCustomer(Set mergeCustomer)
	{
		this.mergeCustomer = mergeCustomer;
	}

}
