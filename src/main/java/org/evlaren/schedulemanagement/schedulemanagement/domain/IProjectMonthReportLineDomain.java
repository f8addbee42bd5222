package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 月度计划完成行(ProjectMonthReportLine)domain接口类
 */
public interface IProjectMonthReportLineDomain extends IBfpDomain {


}
