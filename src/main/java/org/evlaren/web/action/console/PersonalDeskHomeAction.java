/*
 * Chooses the view for the personal desk home page: "inital" returns "inital" followed by the
 * configured interface class, "portal" returns "initalPortal", and both first pass the
 * "activitycode" request parameter on as init data, as an empty string when absent.
 */
package org.evlaren.web.action.console;

import org.evlaren.metadata.core.MAction;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class PersonalDeskHomeAction extends ConsoleAction {
	@Override
	public String getExecActionResult(MAction act){
		if ("inital".equals(act.getCode())) {
			addInitData("activitycode", getParameter("activitycode") == null ? "" : getParameter("activitycode"));
	        return "inital"+SystemParametersUtil.getInstance().getInterfaceClass();
		}
		if ("portal".equals(act.getCode())) {
			addInitData("activitycode", getParameter("activitycode") == null ? "" : getParameter("activitycode"));
	        return "initalPortal";
		}
		return super.getExecActionResult(act);
	}
}
