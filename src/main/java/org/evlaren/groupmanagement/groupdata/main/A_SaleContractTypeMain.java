package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 认购书类别Main
 * 
 */
public class A_SaleContractTypeMain  extends GeneralBasicDataMain  implements IA_SaleContractTypeMain
{
	/* ClassCodeStart{F202DC16-27D9-792D-45A8-6B50CF0008D5} */

	/* ClassCodeEnd{F202DC16-27D9-792D-45A8-6B50CF0008D5} */
}
