package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 工程违章处理附件实体域
 */
public class ContractPeccancyFilesDomain extends BfpDomain implements IContractPeccancyFilesDomain{

}
