package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 合同附加条款类型Main
 * 
 */
public class A_ContractAddtionalTypeMain  extends GeneralBasicDataMain  implements IA_ContractAddtionalTypeMain
{
	/* ClassCodeStart{71C24CAF-25EE-6AE5-CFEE-59A9B2135EF4} */

	/* ClassCodeEnd{71C24CAF-25EE-6AE5-CFEE-59A9B2135EF4} */
}
