/*
 * The header-voucher domain operations plus a search for contract vindicate records by
 * property/value pairs.
 */
package org.evlaren.hrsystem.workcontract.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IContractVindicateDomain extends 
		IHdVoucherDomain {

	List findContractVindicateByProperties(String[] properties, Object[] values) 
			throws BfpException;
}
