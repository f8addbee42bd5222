package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * 进度预警(ScheduleAlert)domain接口类
 */
public interface IScheduleAlertDomain extends IGeneralDataDomain {


}
