package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * IContractAlterationFilesDomain 接口.
 *
 */
public interface IContractAlterationFilesDomain extends IBfpDomain {

}
