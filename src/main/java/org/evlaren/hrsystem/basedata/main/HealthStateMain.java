package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 数据主类实现：健康状况(HealthState)
 */
public class HealthStateMain extends GeneralBasicDataMain implements
		IHealthStateMain {

}
