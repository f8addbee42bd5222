package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 项目计划评分维护表体(ProjectPlanScoreLine)domain接口类
 */
public interface IProjectPlanScoreLineDomain extends IBfpDomain {


}
