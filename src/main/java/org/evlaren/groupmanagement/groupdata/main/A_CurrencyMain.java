package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 币别Main
 * 
 */
public class A_CurrencyMain  extends GeneralBasicDataMain  implements IA_CurrencyMain
{
	/* ClassCodeStart{A0F9AE1B-18A1-6AD7-9D95-55FA500A85D9} */

	/* ClassCodeEnd{A0F9AE1B-18A1-6AD7-9D95-55FA500A85D9} */
}
