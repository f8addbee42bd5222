package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 工程违章处理附件接口
 */
public interface IContractPeccancyFilesDomain extends IBfpDomain{

}
