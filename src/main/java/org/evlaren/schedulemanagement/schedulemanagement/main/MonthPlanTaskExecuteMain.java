package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.GeneralVoucherMain;

/**
 * 月度计划任务执行: the tasks of the month plans (MonthPlanAdjustLine), as the supervision tasks (018 TaskDivisionMain)
 * name the screen: a task of a month plan that came from a quarter plan or a staff's month plan opens here
 * ("MonthPlanTaskExecute,<oid>,showInformation"), and a supervision made of a month plan task takes the supervision
 * type of this screen's activity.
 */
public class MonthPlanTaskExecuteMain extends GeneralVoucherMain implements IMonthPlanTaskExecuteMain {
}
