package org.evlaren.projectmanagement.projectmanagement.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 地块基础信息MAIN接口
 */
public interface IA_LandInformationMain extends IGeneralBasicDataMain {

}
