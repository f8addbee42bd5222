package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 计价方式Main
 * 
 */
public class A_BalanceModeMain  extends GeneralBasicDataMain  implements IA_BalanceModeMain
{
	/* ClassCodeStart{3BAC8248-65AB-1EBB-96F8-CA8E5A69F4AA} */

	/* ClassCodeEnd{3BAC8248-65AB-1EBB-96F8-CA8E5A69F4AA} */
}
