package org.evlaren.constructionreport.navigation.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * 开发设置主控制类
 * 
 */
public interface IDevelopSettingsMain extends IGeneralDataMain {
}
