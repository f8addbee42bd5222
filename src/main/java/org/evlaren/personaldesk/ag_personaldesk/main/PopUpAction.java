/*
 * Console action that answers the "initial" action code with the result name "initial" and leaves
 * every other code to ConsoleAction.
 */
package org.evlaren.personaldesk.ag_personaldesk.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.action.console.ConsoleAction;

public class PopUpAction extends ConsoleAction {

	@Override
	public String getExecActionResult(MAction action) {
		String actionCode = action.getCode();
		if ("initial".equals(actionCode)) {
			return "initial";
		}
		return super.getExecActionResult(action);
	}	
	
}
