package org.evlaren.crm.finance.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * implements IContractGatheringVLineDomain.
 */
public class ContractGatheringVLineDomain extends BfpDomain implements IContractGatheringVLineDomain {
}
