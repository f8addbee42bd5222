package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 付款方式Main
 * 
 */
public class A_paymentKindMain  extends GeneralBasicDataMain  implements IA_paymentKindMain
{
	/* ClassCodeStart{DF39CAE8-550D-95F5-4B3C-53935AB003DF} */

	/* ClassCodeEnd{DF39CAE8-550D-95F5-4B3C-53935AB003DF} */
}
