package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 变更类型
 * 
 */

public interface IA_AlterationTypeMain extends IGeneralBasicDataMain {

}
