package org.evlaren.groupmanagement.groupdata.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 拿地任务类型Main
 * 
 */
public class A_DevelopTaskTypeMain  extends GeneralBasicDataMain  implements IA_DevelopTaskTypeMain
{
	/* ClassCodeStart{C1D492F0-DDAE-6836-395F-AFB2BAA580AE} */

	/* ClassCodeEnd{C1D492F0-DDAE-6836-395F-AFB2BAA580AE} */
}
