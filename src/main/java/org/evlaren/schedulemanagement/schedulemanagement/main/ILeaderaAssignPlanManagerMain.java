package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IHdVoucherMain;

/**
 * 企业领导任务安排情况
 */
public interface ILeaderaAssignPlanManagerMain extends IHdVoucherMain
{
}
