package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 索赔类型
 * 
 */

public class A_PeccancyTypeMain extends GeneralBasicDataMain implements IA_PeccancyTypeMain {


}
