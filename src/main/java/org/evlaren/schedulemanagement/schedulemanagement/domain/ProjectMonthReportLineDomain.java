package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * @description:(项目月报明细表 逻辑实现约束)
 */
public class ProjectMonthReportLineDomain extends BfpDomain implements IProjectMonthReportLineDomain {
}
