/*
 * A voucher domain that adds one lookup of ContractVindicateVO records where the named properties
 * equal the given values.
 */
package org.evlaren.hrsystem.workcontract.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;

public class ContractVindicateDomain extends 
		HdVoucherDomain implements 
		IContractVindicateDomain {

	public List findContractVindicateByProperties(String[] properties, Object[] values) 
			throws BfpException {
		// The properties and values arrays are paired by index, and the three trailing arguments
		// are passed as null.
		return this.getBfpDao().findByProperties("ContractVindicateVO",
				properties, values, null, null, null);
	}
}
