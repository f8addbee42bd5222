package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 管控级别基础数据
 */
public interface IControlLevelBasicDataDomain extends IGeneralBasicDataDomain{
}
