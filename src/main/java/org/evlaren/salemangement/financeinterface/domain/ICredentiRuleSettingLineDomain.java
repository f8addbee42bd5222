package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 规则设定明细Domain接口
 * 
 * @see IBfpDomain
 */
public abstract interface ICredentiRuleSettingLineDomain extends IBfpDomain
{

}
