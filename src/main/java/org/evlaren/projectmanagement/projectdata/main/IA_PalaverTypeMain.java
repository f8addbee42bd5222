package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 洽商类型
 * 
 */

public interface IA_PalaverTypeMain extends IGeneralBasicDataMain {

}
