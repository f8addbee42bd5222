package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 计量单位Main
 * 
 */
public class A_MeasureUnitMain  extends GeneralBasicDataMain  implements IA_MeasureUnitMain
{
	/* ClassCodeStart{C929E9E3-8618-E9C7-040C-58A07316C9E2} */

	/* ClassCodeEnd{C929E9E3-8618-E9C7-040C-58A07316C9E2} */
}
