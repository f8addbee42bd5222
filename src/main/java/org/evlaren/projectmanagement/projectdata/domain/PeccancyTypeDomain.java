package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 违约类别维护-doamin 
 * 
 */
public class PeccancyTypeDomain extends GeneralBasicDataDomain implements
		IPeccancyTypeDomain {
}
