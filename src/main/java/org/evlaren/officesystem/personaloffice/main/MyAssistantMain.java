/*
 * Serves the assistant tool pages. For the Calendar, Calendar_mini, Calculator, Measure and
 * Weather actions it runs no action logic and returns the action code itself as the result name.
 * Every other action goes to SimpleProcessMain.
 */
package org.evlaren.officesystem.personaloffice.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.SimpleProcessMain;

public class MyAssistantMain extends SimpleProcessMain implements
		IMyAssistantMain {

	@Override
	public void execAction(MAction action) throws BfpException {
		if ("Calendar".equals(action.getCode())
				|| "Calendar_mini".equals(action.getCode())
				|| "Calculator".equals(action.getCode())
				|| "Measure".equals(action.getCode())
				|| "Weather".equals(action.getCode())) {
			return;
		}
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("Calendar".equals(action.getCode())) {
			return "Calendar";
		} else if ("Calendar_mini".equals(action.getCode())) {
			return "Calendar_mini";
		}else if ("Calculator".equals(action.getCode())) {
			return "Calculator";
		}else if ("Measure".equals(action.getCode())) {
			return "Measure";
		}else if ("Weather".equals(action.getCode())) {
			return "Weather";
		}
		return super.getExecActionResult(action);
	}

}
