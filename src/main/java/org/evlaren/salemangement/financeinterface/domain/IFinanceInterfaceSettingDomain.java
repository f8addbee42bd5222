package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.template.domain.IHdBasicDataDomain;

/**
 * 财务接口设定Domain接口
 * 
 * @see IHdBasicDataDomain
 */
public abstract interface IFinanceInterfaceSettingDomain extends IHdBasicDataDomain
{

}
