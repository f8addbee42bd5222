package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * ContractAlterationFilesDomain 实现对象.
 *
 */
public class ContractAlterationFilesDomain extends BfpDomain 
    implements IContractAlterationFilesDomain {

}
