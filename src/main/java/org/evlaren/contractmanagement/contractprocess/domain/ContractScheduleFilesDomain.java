package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 工程进度文件附件表实体域
 */
public class ContractScheduleFilesDomain extends BfpDomain implements IContractScheduleFilesDomain{

}
