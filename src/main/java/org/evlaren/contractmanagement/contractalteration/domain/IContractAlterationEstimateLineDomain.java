package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * IContractAlterationEstimateLineDomain 接口.
 *
 */
public interface IContractAlterationEstimateLineDomain extends IBfpDomain {

}
