package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 模板管理Domain接口
 * 
 * @see IGeneralBasicDataDomain
 */
public abstract interface ICertificateTemplateDomain extends IGeneralBasicDataDomain
{

}
