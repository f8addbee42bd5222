package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 月度计划调整(MonthPlanAdjust)domain接口类
 */
public interface IMonthPlanAdjustDomain extends IHdVoucherDomain {


}
