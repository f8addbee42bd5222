package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * ContractAlterationProductAssignLineDomain 实现对象.
 *
 */
public class ContractAlterationProductAssignLineDomain extends BfpDomain 
    implements IContractAlterationProductAssignLineDomain {

}
