package org.evlaren.servicemanagement.basedata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 投诉类型设置
 * 
 */
public class ComplaintTypeDomain extends GeneralBasicDataDomain implements
		IComplaintTypeDomain {

}
