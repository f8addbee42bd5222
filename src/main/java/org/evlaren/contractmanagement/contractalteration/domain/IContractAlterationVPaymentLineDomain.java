package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * IContractAlterationVPaymentLineDomain 接口.
 *
 */
public interface IContractAlterationVPaymentLineDomain extends IBfpDomain {

}
