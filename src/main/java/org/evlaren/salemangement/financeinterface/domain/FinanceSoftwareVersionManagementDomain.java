package org.evlaren.salemangement.financeinterface.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 接口管理Domain实现类
 * 
 * @see IFinanceSoftwareVersionManagementDomain
 */
public class FinanceSoftwareVersionManagementDomain extends
		GeneralBasicDataDomain implements IFinanceSoftwareVersionManagementDomain
{

	

}
