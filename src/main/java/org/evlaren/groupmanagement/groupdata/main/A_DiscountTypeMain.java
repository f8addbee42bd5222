package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 折扣类别Main
 * 
 */
public class A_DiscountTypeMain  extends GeneralBasicDataMain  implements IA_DiscountTypeMain
{
	/* ClassCodeStart{E3054E20-37C8-35DE-4211-89AE0B2EAD61} */

	/* ClassCodeEnd{E3054E20-37C8-35DE-4211-89AE0B2EAD61} */
}
