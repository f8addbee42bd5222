package org.evlaren.contractmanagement.contractprocess.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 工程反索赔附件接口
 */
public interface IContractCounterclaimFilesDomain extends IBfpDomain{

}
