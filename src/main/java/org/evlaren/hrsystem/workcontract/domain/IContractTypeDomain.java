/*
 * The voucher-with-attachment domain operations plus a check for whether a contract type oid is
 * referenced.
 */
package org.evlaren.hrsystem.workcontract.domain;

import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.IVoucherWithAttachmentDomain;

public  interface IContractTypeDomain extends 
		IVoucherWithAttachmentDomain {
	boolean checkedTypeReferencedByOid(String oid) 
			throws SysException;
}
