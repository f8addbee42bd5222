package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 洽商类型
 * 
 */

public class A_PalaverTypeMain extends GeneralBasicDataMain implements IA_PalaverTypeMain {


}
