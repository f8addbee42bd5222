package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 开发形式Main
 * 
 */
public class A_DevelopFormMain  extends GeneralBasicDataMain  implements IA_DevelopFormMain
{
	/* ClassCodeStart{B0E2F60D-8C03-4A35-46E4-395D10755643} */

	/* ClassCodeEnd{B0E2F60D-8C03-4A35-46E4-395D10755643} */
}
