package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 凭证规则明细Domain接口
 * 
 * @see IBfpDomain
 */
public abstract interface ITransferCreRuleSettingLineDomain extends IBfpDomain
{

}
