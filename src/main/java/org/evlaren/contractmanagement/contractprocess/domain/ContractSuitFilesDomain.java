package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 工程诉讼附件实体域 
 *
 */
public class ContractSuitFilesDomain extends BfpDomain implements IContractSuitFilesDomain{

}
