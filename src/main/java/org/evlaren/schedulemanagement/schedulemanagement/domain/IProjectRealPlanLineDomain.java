package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目实际计划维护行(ProjectRealPlanLine)domain接口类
 */
public interface IProjectRealPlanLineDomain extends IBfpDomain {


}
