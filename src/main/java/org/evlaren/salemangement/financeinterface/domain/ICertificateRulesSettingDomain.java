package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 凭证规则Domain接口
 * 
 * @see IBfpDomain
 */
public abstract interface ICertificateRulesSettingDomain extends IBfpDomain
{

}
