package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

/**
 * 绩效等级基础数据
 */
public interface IAssessLevelDomain extends IGeneralBasicDataDomain{
}
