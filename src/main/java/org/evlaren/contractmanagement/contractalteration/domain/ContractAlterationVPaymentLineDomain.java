package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * ContractAlterationVPaymentLineDomain 实现对象.
 *
 */
public class ContractAlterationVPaymentLineDomain extends BfpDomain 
    implements IContractAlterationVPaymentLineDomain {

}
