/*
 * Declares no members; its whole contract comes from IGeneralBasicDataMain.
 */
package org.evlaren.schedulemanagement.operationtrack.main;

import org.evlaren.web.template.main.IGeneralBasicDataMain;

public interface IRelevantInfluenceMain extends IGeneralBasicDataMain {
	 
}
