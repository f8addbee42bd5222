package org.evlaren.projectmanagement.service.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 投诉类型
 * 
 */
public interface IComplainLevelDomain extends IGeneralBasicDataDomain {

}
