package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 凭证字Domain接口
 * 
 * @see IGeneralBasicDataDomain
 */
public abstract interface ICertificateCategoryDomain extends IGeneralBasicDataDomain
{

}
