/*
 * Domain class for contract registration vouchers, taking its voucher and attachment handling from
 * VoucherWithAttachmentDomain; its checkHasRegisted override runs no statements and throws
 * nothing.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

/**  
 * 类描述：合同登记域对象
 * 类名称：org.evlaren.servicemanagement.salesservicemanage.domain.ContractRegisterInfoDomain   
 */
public class ContractRegisterInfoDomain extends VoucherWithAttachmentDomain implements
		IContractRegisterInfoDomain 
{
	@Override
	public void checkHasRegisted() throws BfpException 
	{
		
	}
}
