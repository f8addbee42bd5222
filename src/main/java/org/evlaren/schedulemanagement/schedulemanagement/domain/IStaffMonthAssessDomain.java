package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * 个人月度计划考核(StaffMonthAssess)domain接口类
 */
public interface IStaffMonthAssessDomain extends IGeneralDataDomain {


}
