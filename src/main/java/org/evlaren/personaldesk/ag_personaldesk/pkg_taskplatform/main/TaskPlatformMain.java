/*
 * Sends the action with code "initial" to a result named "mainInitial" followed by the configured
 * interface class. Every other action gets the inherited result.
 */
package org.evlaren.personaldesk.ag_personaldesk.pkg_taskplatform.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.template.main.SimpleProcessMain;

public class TaskPlatformMain extends SimpleProcessMain implements ITaskPlatformMain {
	public String getExecActionResult(MAction action) {
		if ("initial".equals(action.getCode()))
			return "mainInitial"+SystemParametersUtil.getInstance().getInterfaceClass();
		else
			return super.getExecActionResult(action);
	}
}
