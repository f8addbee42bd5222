package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 规则设定明细Domain实现类
 * 
 * @see ICredentiRuleSettingLineDomain
 */
public class CredentiRuleSettingLineDomain extends BfpDomain implements
		ICredentiRuleSettingLineDomain
{

}
