package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 工程签证联系单附件实体域
 */
public class ContractClarificationFilesDomain extends BfpDomain implements IContractClarificationFilesDomain{

}
