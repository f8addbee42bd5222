package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * 项目计划评分设定(ProjectPlanScore)domain接口类
 */
public interface IProjectPlanScoreDomain extends IGeneralDataDomain {


}
