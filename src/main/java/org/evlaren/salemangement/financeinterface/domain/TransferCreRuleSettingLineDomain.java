package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 转账凭证明细Domain实现类
 * 
 * @see ITransferCreRuleSettingLineDomain
 */
public class TransferCreRuleSettingLineDomain extends BfpDomain implements
		ITransferCreRuleSettingLineDomain
{

}
