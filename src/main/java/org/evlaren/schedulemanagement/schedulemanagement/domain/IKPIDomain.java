package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * KPI基础数据
 */
public interface IKPIDomain extends IGeneralBasicDataDomain{
}
