package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * ContractAlterationVProductAssignDomain 实现对象.
 *
 */
public class ContractAlterationVProductAssignDomain extends BfpDomain 
    implements IContractAlterationVProductAssignDomain {

}
