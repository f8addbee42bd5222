package org.evlaren.projectmanagement.crm.main;

import com.fennorex.ris.core.main.IPHdBasicDataEditMain;

/**<pre>
 * 类  名  称: IPropertyHouseMain 
 * 类  描  述:物业房屋Main
 * </pre>
 **/
public interface IPropertyHouseMain extends IPHdBasicDataEditMain{

}
