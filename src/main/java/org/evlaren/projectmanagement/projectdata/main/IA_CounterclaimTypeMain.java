package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

/**
 * 反索费代及赔款种类
 * 
 */

public interface IA_CounterclaimTypeMain extends IGeneralBasicDataMain {

}
