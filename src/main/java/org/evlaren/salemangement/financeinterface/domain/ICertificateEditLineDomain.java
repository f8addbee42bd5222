package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 凭证编辑明细Domain接口
 * 
 * @see IBfpDomain
 */
public abstract interface ICertificateEditLineDomain extends IBfpDomain
{

}
