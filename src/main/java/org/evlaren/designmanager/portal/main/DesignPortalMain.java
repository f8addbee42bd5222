/*
 * Portal controller that maps the "designMain" action to a result of the same name. For that
 * action it copies the _into and initModel request parameters into the page's init data, with
 * initModel exposed as navId.
 */
package org.evlaren.designmanager.portal.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.main.VirtualMain;

public class DesignPortalMain extends VirtualMain {
	public String getExecActionResult(MAction action) {
		if ("designMain".equals(action.getCode()))
			return "designMain";
		else
			return super.getExecActionResult(action);

	}

	public void designMain(){
		addInitData("_into", getParameter("_into"));
		addInitData("navId", getParameter("initModel"));
	}
}
