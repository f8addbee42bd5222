package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 接口管理Domain接口
 * 
 * @see IGeneralBasicDataDomain
 */
public abstract interface IFinanceSoftwareVersionManagementDomain extends
		IGeneralBasicDataDomain
{

}
