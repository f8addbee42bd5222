package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 管理计划月度评分(ManagementPLanMonthScore)domain接口类
 */
public interface IManagementPLanMonthScoreDomain extends IBfpDomain {


}
