package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

/**
 *			[功能说明]
 *			附属类型 主控程序
 *       
 */
public class A_AttachingRoomTypeMain 
  		extends PGeneralBasicDataMain
  		implements IA_AttachingRoomTypeMain {

}
