/*
 * Adds three operations that take no arguments to IHdVoucherDomain.
 */
package org.evlaren.crm.customer.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 客户商机域接口
 * 
 */
public interface ISaleOpporunityDomain extends IHdVoucherDomain {
	/**
	 * These take no input and return nothing, so implementations must work from their own state.
	 */
	public void saveCloseOpporunity() throws BfpException;
	
	public void getNewSaleOpporunityInfo() throws BfpException;
	
	public void getTracedSaleOpporunityInfo() throws BfpException;
	

}
