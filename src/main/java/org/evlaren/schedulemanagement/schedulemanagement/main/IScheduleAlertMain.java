package org.evlaren.schedulemanagement.schedulemanagement.main;

import com.fennorex.ris.core.main.IPGeneralDataMain;

/**
 * <p>文件名称：计划预警</p>
 */
public interface IScheduleAlertMain extends IPGeneralDataMain
{

}
