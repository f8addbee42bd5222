package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 住宅Main
 * 
 */
public class A_ResidenceMain  extends GeneralBasicDataMain  implements IA_ResidenceMain
{
	/* ClassCodeStart{DE675C27-D2DE-6EA5-DDA6-BB93D61E8F46} */

	/* ClassCodeEnd{DE675C27-D2DE-6EA5-DDA6-BB93D61E8F46} */
}
