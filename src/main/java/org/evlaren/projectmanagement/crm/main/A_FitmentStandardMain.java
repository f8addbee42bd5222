package org.evlaren.projectmanagement.crm.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 *			[功能说明]
 *			装修标准 主控程序
 *       
 */
public class A_FitmentStandardMain 
  		extends GeneralBasicDataMain
  		implements IA_FitmentStandardMain {

}
