package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 营销资料类别Main
 * 
 */
public class A_MarketDocumentCatalogMain  extends GeneralBasicDataMain  implements IA_MarketDocumentCatalogMain
{
	/* ClassCodeStart{B3074836-8B60-D3EA-AF88-0FF2CB3266ED} */

	/* ClassCodeEnd{B3074836-8B60-D3EA-AF88-0FF2CB3266ED} */
}
