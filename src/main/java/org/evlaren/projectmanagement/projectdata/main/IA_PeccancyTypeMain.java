package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 索赔类型
 * 
 */

public interface IA_PeccancyTypeMain extends IGeneralBasicDataMain {

}
