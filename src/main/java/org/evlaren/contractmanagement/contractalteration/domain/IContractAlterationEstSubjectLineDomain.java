package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * IContractAlterationEstSubjectLineDomain 接口.
 *
 */
public interface IContractAlterationEstSubjectLineDomain extends IBfpDomain {

}
