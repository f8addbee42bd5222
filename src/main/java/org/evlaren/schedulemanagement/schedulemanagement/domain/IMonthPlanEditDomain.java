package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 月度计划编制(MonthPlanEdit)domain接口类
 */
public interface IMonthPlanEditDomain extends IHdVoucherDomain {


}
