package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 部门月计划分数得分设置
 */
public interface IDepartmentMonthScoreDomain extends IBfpDomain {
}
