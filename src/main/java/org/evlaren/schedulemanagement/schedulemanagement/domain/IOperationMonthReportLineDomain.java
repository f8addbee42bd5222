package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * 运营月度计划报告表体(OperationMonthReportLine)domain接口类
 */
public interface IOperationMonthReportLineDomain extends IBfpDomain {


}
