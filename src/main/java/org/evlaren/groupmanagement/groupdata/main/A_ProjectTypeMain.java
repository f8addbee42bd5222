package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 项目类型Main
 * 
 */
public class A_ProjectTypeMain  extends GeneralBasicDataMain  implements IA_ProjectTypeMain
{
	/* ClassCodeStart{CB8290B5-8E94-4D6D-EDC9-940D80789C07} */

	/* ClassCodeEnd{CB8290B5-8E94-4D6D-EDC9-940D80789C07} */
}
