package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 会计科目设定Domain接口
 * 
 * @see IBfpDomain
 */
public abstract interface IAccountantSubjectSettingDomain extends IBfpDomain
{

}
