/*
 * Basic-data screen whose behaviour comes wholly from the generic basic-data controller.
 */
package org.evlaren.schedulemanagement.operationtrack.main;

import org.evlaren.web.template.main.GeneralBasicDataMain;

public class RelevantInfluenceMain extends GeneralBasicDataMain implements
		IRelevantInfluenceMain {
	public RelevantInfluenceMain(){}
}
