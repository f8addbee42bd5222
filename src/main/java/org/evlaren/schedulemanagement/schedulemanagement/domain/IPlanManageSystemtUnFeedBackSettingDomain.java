package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 计划管理体系匹配不反馈维护(PlanManageSystemtUnFeedBackSetting)domain接口类
 */
public interface IPlanManageSystemtUnFeedBackSettingDomain extends IBfpDomain {


}
