package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 凭证编辑Domain接口
 * 
 * @see IHdVoucherDomain
 */
public abstract interface ICertificateEditDomain extends IHdVoucherDomain
{

}
