package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 资质Main
 * 
 */
public class A_AptitudeMain  extends GeneralBasicDataMain  implements IA_AptitudeMain
{
	/* ClassCodeStart{BA7ED771-0256-AA6D-C84C-8A0628AD062F} */

	/* ClassCodeEnd{BA7ED771-0256-AA6D-C84C-8A0628AD062F} */
}
