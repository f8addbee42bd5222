package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 辅助核算设定Domain接口
 * 
 * @see IBfpDomain
 */
public abstract interface IAuxiliaryAccountingSettingDomain extends IBfpDomain
{

}
