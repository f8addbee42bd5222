/*
 * Domain for mortgage detail lines, with only a no-argument constructor calling BfpDomain's.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Description: 合同抵押登记信息明细 </p>
 *
 */
public class ContractMortagageInfoLineDomain extends BfpDomain implements IContractMortagageInfoLineDomain{
	public ContractMortagageInfoLineDomain() {
		super();
	}
	
}
