package org.evlaren.costmanagement.basedata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 测量阶段基础数据主类
 */
public interface IMeasuringPhaseMain extends IGeneralBasicDataMain {

}
