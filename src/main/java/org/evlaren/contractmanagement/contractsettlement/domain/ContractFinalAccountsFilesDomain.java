package org.evlaren.contractmanagement.contractsettlement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 合同结质量保证金文件循环表
 */
public class ContractFinalAccountsFilesDomain extends BfpDomain implements
		IContractFinalAccountsFilesDomain {

}
