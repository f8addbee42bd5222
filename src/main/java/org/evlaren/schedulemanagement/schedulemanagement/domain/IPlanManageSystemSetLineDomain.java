package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 计划管理体系体系计划行设置(PlanManageSystemSetLine)domain接口类
 */
public interface IPlanManageSystemSetLineDomain extends IBfpDomain {


}
