package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * 员工月度计划书(StaffMonthPlan)domain接口类
 */
public interface IStaffMonthPlanDomain extends IHdVoucherDomain {


}
