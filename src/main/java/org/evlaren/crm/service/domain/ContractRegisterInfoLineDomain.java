/*
 * Domain for registration detail lines; only a no-argument constructor calling BfpDomain's.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Description: 合同权属登记明细 </p>
 *
 */
public class ContractRegisterInfoLineDomain extends BfpDomain implements IContractRegisterInfoLineDomain {
	public ContractRegisterInfoLineDomain() {
		super();
	}
}
