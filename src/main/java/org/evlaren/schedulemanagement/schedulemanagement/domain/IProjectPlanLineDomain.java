package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目计划任务行(ProjectPlanLine)domain接口类
 */
public interface IProjectPlanLineDomain extends IBfpDomain {


}
