package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

/**
 *			[功能说明]
 *			按揭资料 主控程序
 *       
 */
public class A_MortagageDocumentMain 
  		extends PGeneralBasicDataMain
  		implements IA_MortagageDocumentMain {

}
