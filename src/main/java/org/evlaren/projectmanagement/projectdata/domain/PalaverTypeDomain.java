package org.evlaren.projectmanagement.projectdata.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 罚款类别-doamin 
 * 
 */
public class PalaverTypeDomain extends GeneralBasicDataDomain implements
		IPalaverTypeDomain {
}
