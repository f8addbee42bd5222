/*
 * Adds no members; all behaviour is inherited unchanged from GeneralBasicDataMain.
 */
package org.evlaren.schedulemanagement.operationtrack.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class AbnormalTypeMain extends GeneralBasicDataMain implements
		IAbnormalTypeMain {
	
}
