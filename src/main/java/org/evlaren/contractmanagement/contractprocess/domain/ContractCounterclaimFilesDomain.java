package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 工程反索赔附件实体域
 */
public class ContractCounterclaimFilesDomain extends BfpDomain implements IContractCounterclaimFilesDomain{

}
