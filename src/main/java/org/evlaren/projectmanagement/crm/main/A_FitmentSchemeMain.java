package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

/**
 *			[功能说明]
 *			装修方案 主控程序
 *       
 */
public class A_FitmentSchemeMain 
  		extends PGeneralBasicDataMain
  		implements IA_FitmentSchemeMain {

}
