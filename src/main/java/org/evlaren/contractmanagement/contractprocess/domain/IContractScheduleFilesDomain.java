package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 工程进度文件接口
 */
public interface IContractScheduleFilesDomain extends IBfpDomain{

}
