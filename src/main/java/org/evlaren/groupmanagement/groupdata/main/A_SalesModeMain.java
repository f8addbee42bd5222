package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 销售方式Main
 * 
 */
public class A_SalesModeMain  extends GeneralBasicDataMain  implements IA_SalesModeMain
{
	/* ClassCodeStart{75CF7A0E-8AA2-60AA-9588-F5C3FDE585E4} */

	/* ClassCodeEnd{75CF7A0E-8AA2-60AA-9588-F5C3FDE585E4} */
}
