package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 资金项目Main
 * 
 */
public class A_FundItemMain  extends GeneralBasicDataMain  implements IA_FundItemMain
{
	/* ClassCodeStart{D11DD52A-62F4-F4FE-0A20-1F2D39FA63CB} */

	/* ClassCodeEnd{D11DD52A-62F4-F4FE-0A20-1F2D39FA63CB} */
}
