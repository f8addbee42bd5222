package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 客户建议类别Main
 * 
 */
public class A_CustomerAdviceCatalogMain  extends GeneralBasicDataMain  implements IA_CustomerAdviceCatalogMain
{
	/* ClassCodeStart{BA1B9147-2935-695C-C032-C71CCBAD944D} */

	/* ClassCodeEnd{BA1B9147-2935-695C-C032-C71CCBAD944D} */
}
