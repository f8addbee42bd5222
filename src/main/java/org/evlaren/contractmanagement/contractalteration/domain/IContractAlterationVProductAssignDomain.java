package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * IContractAlterationVProductAssignDomain 接口.
 *
 */
public interface IContractAlterationVProductAssignDomain extends IBfpDomain {

}
