package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 其他计划评估(ProjectPlanAssessment)domain接口类
 */
public interface IProjectPlanAssessmentDomain extends IHdVoucherDomain {

}
