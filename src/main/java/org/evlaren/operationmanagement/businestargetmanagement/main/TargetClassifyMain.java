/*
 * Target classification basic data, with all behaviour inherited from GeneralBasicDataMain.
 */
package org.evlaren.operationmanagement.businestargetmanagement.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class TargetClassifyMain extends GeneralBasicDataMain implements
		ITargetClassifyMain {
}
