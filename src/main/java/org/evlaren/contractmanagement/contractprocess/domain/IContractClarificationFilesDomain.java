package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 工程签证联系单附件接口
 */
public interface IContractClarificationFilesDomain extends IBfpDomain{

}
