/*
 * Domain for SupplierContractASettlementLine records, adding no behaviour to BfpDomain beyond a
 * no-argument constructor.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 表单有效性验证与保存后处理领域类
 *
 */
public class SupplierContractASettlementLineDomain extends BfpDomain implements ISupplierContractASettlementLineDomain {

	public SupplierContractASettlementLineDomain() {
		super();
		
	}

}
