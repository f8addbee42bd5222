package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * 会计科目设定Domain实现类
 * 
 * @see IAccountantSubjectSettingDomain
 */
public class AccountantSubjectSettingDomain extends BfpDomain implements
		IAccountantSubjectSettingDomain
{

}
