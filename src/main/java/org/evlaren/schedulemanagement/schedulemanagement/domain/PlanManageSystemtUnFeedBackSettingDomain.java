package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/** 
 * 计划管理未回复设置域类
 */
public class PlanManageSystemtUnFeedBackSettingDomain extends BfpDomain implements IPlanManageSystemtUnFeedBackSettingDomain {
}
