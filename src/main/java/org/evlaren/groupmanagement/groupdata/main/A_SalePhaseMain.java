package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 销售阶段类别Main
 * 
 */
public class A_SalePhaseMain  extends GeneralBasicDataMain  implements IA_SalePhaseMain
{
	/* ClassCodeStart{BCA28E4A-6DCF-D85E-ABFA-830A41345082} */

	/* ClassCodeEnd{BCA28E4A-6DCF-D85E-ABFA-830A41345082} */
}
