package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 丢单原因Main
 * 
 */
public class A_LoseReasonMain  extends GeneralBasicDataMain  implements IA_LoseReasonMain
{
	/* ClassCodeStart{AF352C7B-DD2C-8647-C1F1-54B4F5645A56} */

	/* ClassCodeEnd{AF352C7B-DD2C-8647-C1F1-54B4F5645A56} */
}
