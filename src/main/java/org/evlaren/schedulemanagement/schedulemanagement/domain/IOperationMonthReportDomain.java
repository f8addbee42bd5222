package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 运营月度计划完成报告(OperationMonthReport)domain接口类
 */
public interface IOperationMonthReportDomain extends IHdVoucherDomain {


}
