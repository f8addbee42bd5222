package org.evlaren.constructionreport.navigation.main;

import org.evlaren.web.template.main.IGeneralDataMain;

/**
 * 业务导航
 * 
 */
public interface IDevelopNavigationMain extends IGeneralDataMain {
}
