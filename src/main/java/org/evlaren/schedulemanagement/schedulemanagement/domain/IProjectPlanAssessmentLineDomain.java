package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 计划评估行项(ProjectPlanAssessmentLine)domain接口类
 */
public interface IProjectPlanAssessmentLineDomain extends IBfpDomain {


}
