/*
 * Line-level domain that adds no behaviour to the inherited BfpDomain.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplierContractSettlementVLineDomain extends BfpDomain implements
		ISupplierContractSettlementVLineDomain {

}
