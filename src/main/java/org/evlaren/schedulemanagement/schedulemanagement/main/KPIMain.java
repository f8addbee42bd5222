package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * <p>
 * KPI模型的主控制器
 * </p>
 * 
 */
public class KPIMain extends GeneralBasicDataMain implements IKPIMain {

}
