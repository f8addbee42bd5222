package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * IContractAlterationProductAssignLineDomain 接口.
 *
 */
public interface IContractAlterationProductAssignLineDomain extends IBfpDomain {

}
