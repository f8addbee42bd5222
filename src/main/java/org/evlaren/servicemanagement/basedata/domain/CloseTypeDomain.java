package org.evlaren.servicemanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 关闭类型设置
 * 
 */
public class CloseTypeDomain extends GeneralBasicDataDomain implements
		ICloseTypeDomain {

}
