package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralDataDomain;

/**
 * @description:(员工管理评分)
 */
public class ProjectMonthgetScoreDomain extends GeneralDataDomain implements IProjectMonthgetScoreDomain {
}
