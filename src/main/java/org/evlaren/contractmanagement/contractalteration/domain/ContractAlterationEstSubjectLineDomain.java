package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * ContractAlterationEstSubjectLineDomain 实现对象.
 *
 */
public class ContractAlterationEstSubjectLineDomain extends BfpDomain 
    implements IContractAlterationEstSubjectLineDomain {

}
