/*
 * Domain for transfer detail lines; only a no-argument constructor calling BfpDomain's.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <p>Description: 合同转移登记信息明细 </p>
 *
 */
public class ContractRightInfoLineDomain extends BfpDomain implements IContractRightInfoLineDomain{
	public ContractRightInfoLineDomain() {
		super();
	}
	
}
