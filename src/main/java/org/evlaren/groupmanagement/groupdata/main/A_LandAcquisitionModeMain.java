package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 拿地方式Main
 * 
 */
public class A_LandAcquisitionModeMain  extends GeneralBasicDataMain  implements IA_LandAcquisitionModeMain
{
	/* ClassCodeStart{748079F5-C5DE-2FE4-3C4F-F1868CF6EDB8} */

	/* ClassCodeEnd{748079F5-C5DE-2FE4-3C4F-F1868CF6EDB8} */
}
