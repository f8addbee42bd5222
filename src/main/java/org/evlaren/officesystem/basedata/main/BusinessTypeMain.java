/*
 * Gives the business type main interface the shared general basic-data main behavior, with one
 * pass-through override.
 */
package org.evlaren.officesystem.basedata.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

public class BusinessTypeMain extends GeneralBasicDataMain
		implements IBusinessTypeMain {

	/**
	 * Returns the parent's action result unchanged, so overriding here alters no behavior.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
}
