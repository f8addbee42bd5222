package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 计划检查权重设置
 */
public interface ICheckPlanWeightSettingDomain extends IBfpDomain{
}
