package org.evlaren.engineeringmanaging.earlywarningmanager.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 工程预警 接口
 * 
 */
public interface IEngineeringWarningMain extends IGeneralBasicDataMain {

}
