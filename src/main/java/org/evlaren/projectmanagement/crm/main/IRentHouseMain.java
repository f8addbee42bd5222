package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdBasicDataEditMain;

/**<pre>
 * 类  名  称: IRentHouseMain 
 * 类  描  述:租赁房屋Main
 * </pre>
 **/
public interface IRentHouseMain extends IPHdBasicDataEditMain{

}
