package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 工程形象Main
 * 
 */
public class A_ConstructKindMain  extends GeneralBasicDataMain  implements IA_ConstructKindMain
{
	/* ClassCodeStart{BC85F949-2817-7E90-E5CB-8572893EA1BC} */

	/* ClassCodeEnd{BC85F949-2817-7E90-E5CB-8572893EA1BC} */
}
