/*
 * Plain domain for these lines, relying entirely on inherited behaviour.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class ContractSampleLineDomain extends BfpDomain implements
		IContractSampleLineDomain {
	public ContractSampleLineDomain() {
		super();
	}
}
