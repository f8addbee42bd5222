package org.evlaren.projectmanagement.crm.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 *			[功能说明]
 *			朝向 主控程序
 *       
 */
public class A_OrientationMain 
  		extends GeneralBasicDataMain
  		implements IA_OrientationMain {

}
