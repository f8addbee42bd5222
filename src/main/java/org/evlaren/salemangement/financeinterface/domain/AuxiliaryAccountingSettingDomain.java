package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 辅助核算设定Domain实现类
 * 
 * @see IAuxiliaryAccountingSettingDomain
 */
public class AuxiliaryAccountingSettingDomain extends BfpDomain implements
		IAuxiliaryAccountingSettingDomain
{

}
