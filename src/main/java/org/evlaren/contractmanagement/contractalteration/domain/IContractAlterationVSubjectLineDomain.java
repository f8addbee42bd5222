package org.evlaren.contractmanagement.contractalteration.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * IContractAlterationVSubjectLineDomain 接口.
 *
 */
public interface IContractAlterationVSubjectLineDomain extends IBfpDomain {

}
