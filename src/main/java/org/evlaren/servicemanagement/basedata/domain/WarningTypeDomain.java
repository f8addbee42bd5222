package org.evlaren.servicemanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 预警类型设置
 * 
 */
public class WarningTypeDomain extends GeneralBasicDataDomain implements
		IWarningTypeDomain {

}
