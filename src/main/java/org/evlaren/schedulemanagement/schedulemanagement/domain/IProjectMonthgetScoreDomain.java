package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 部门月度评分清单(ProjectMonthgetScore)domain接口类
 */
public interface IProjectMonthgetScoreDomain extends IBfpDomain {


}
