package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

/**
 * 投诉类型
 * 
 */
public class ComplainLevelDomain extends GeneralBasicDataDomain implements
        IComplainLevelDomain {

}
