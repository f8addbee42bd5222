package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * 员工月度计划书(StaffMonthPlanBook)domain接口类
 */
public interface IStaffMonthPlanBookDomain extends IGeneralDataDomain {


}
