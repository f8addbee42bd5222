package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 国家Main
 * 
 */
public class A_CountryMain  extends GeneralBasicDataMain  implements IA_CountryMain
{
	/* ClassCodeStart{AA616AB4-0D61-284A-ABCC-9BF2CB3C60B9} */

	/* ClassCodeEnd{AA616AB4-0D61-284A-ABCC-9BF2CB3C60B9} */
}
