package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 凭证规则设定Domain接口
 * 
 * @see IHdVoucherDomain
 */
public abstract interface ICredentiRuleSettingDomain extends IHdVoucherDomain
{

}
