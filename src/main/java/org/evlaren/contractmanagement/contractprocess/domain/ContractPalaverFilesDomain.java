package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 洽商单附件表实体域
 */
public class ContractPalaverFilesDomain extends BfpDomain implements IContractPalaverFilesDomain{

}
