package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * KPI等级设置
 */
public interface IKPIMain extends IGeneralBasicDataMain
{

}
