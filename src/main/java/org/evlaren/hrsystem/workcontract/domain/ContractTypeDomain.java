/*
 * Answers whether a contract type is still in use by querying for contract vindicate lines whose
 * contractType has the given oid.
 */
package org.evlaren.hrsystem.workcontract.domain;

import java.util.List;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;

public class ContractTypeDomain extends
		VoucherWithAttachmentDomain implements
		IContractTypeDomain{

	public boolean checkedTypeReferencedByOid(String oid) 
			throws SysException{
		List list=this.getBfpDao().findByHQL(
				" from ContractVindicateLineVO cvlvo where cvlvo.contractType.oid=?"
				, new Object[]{oid});
		// A null result from the query counts as not referenced.
		return list==null?false:list.size()>0;
	}
}
