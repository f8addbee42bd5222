package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * ContractAlterationEstimateLineDomain 实现对象.
 *
 */
public class ContractAlterationEstimateLineDomain extends BfpDomain 
    implements IContractAlterationEstimateLineDomain {

}
