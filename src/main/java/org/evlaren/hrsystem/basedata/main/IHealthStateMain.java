package org.evlaren.hrsystem.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 数据主类接口：健康状况(HealthState)
 */
public interface IHealthStateMain extends IGeneralBasicDataMain {

}
