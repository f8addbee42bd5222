package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 凭证规则Domain实现类
 * 
 * @see ICertificateRulesSettingDomain
 */
public class CertificateRulesSettingDomain extends BfpDomain implements
		ICertificateRulesSettingDomain
{

}
