package org.evlaren.schedulemanagement.schedulemanagement.domain;

import org.evlaren.core.template.domain.GeneralDataDomain;

/**
 * 进度预警
 * 
 */
public class ScheduleAlertDomain extends GeneralDataDomain implements
		IScheduleAlertDomain {

}
