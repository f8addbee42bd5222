/*
 * Basic-data page for delay reasons that keeps every parent behaviour; getExecActionResult simply
 * returns the parent's result.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class DelayReasonMain extends GeneralBasicDataMain implements IDelayReasonMain {
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
}
