package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 合同撤销原因Main
 * 
 */
public class A_ContractCancelReasonMain  extends GeneralBasicDataMain  implements IA_ContractCancelReasonMain
{
	/* ClassCodeStart{9191BEED-8388-8C59-6991-3E1AB6598C1A} */

	/* ClassCodeEnd{9191BEED-8388-8C59-6991-3E1AB6598C1A} */
}
