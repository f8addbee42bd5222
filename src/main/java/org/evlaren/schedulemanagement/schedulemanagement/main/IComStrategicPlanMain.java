package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IVoucherWithAttachmentMain;

/**
 * 企业发展规划
 */
public interface IComStrategicPlanMain extends IVoucherWithAttachmentMain
{

}
