package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 客诉类别Main
 * 
 */
public class A_CustomerSuitCatalogMain  extends GeneralBasicDataMain  implements IA_CustomerSuitCatalogMain
{
	/* ClassCodeStart{B072CA09-D35C-8DD8-BD73-655DB9F84F2E} */

	/* ClassCodeEnd{B072CA09-D35C-8DD8-BD73-655DB9F84F2E} */
}
