package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * 各部门月度计划汇总(MonthPlanCollect)domain接口类
 */
public interface IMonthPlanCollectDomain extends IGeneralVoucherDomain {


}
