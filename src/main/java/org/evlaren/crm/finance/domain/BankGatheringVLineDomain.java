package org.evlaren.crm.finance.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * implements IBankGatheringVLineDomain.
 */
public class BankGatheringVLineDomain extends BfpDomain implements IBankGatheringVLineDomain {
}
