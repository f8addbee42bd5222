package org.evlaren.engineeringmanaging.earlywarningmanager.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 工程预警 接口
 * 
 */
public interface IEngineeringWarningDomain extends IGeneralBasicDataDomain {

}
