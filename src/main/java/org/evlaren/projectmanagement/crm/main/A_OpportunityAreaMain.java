package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

/**
 *			CRM机会区域 主控程序
 *       
 */
public class A_OpportunityAreaMain 
  		extends PGeneralBasicDataMain
  		implements IA_OpportunityAreaMain {

}
