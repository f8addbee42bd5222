package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 洽商单附件表实体接口
 */
public interface IContractPalaverFilesDomain extends IBfpDomain{

}
