/*
 * Gives the template type main interface the shared tree basic-data main behavior, with two
 * overrides that only delegate.
 */
package org.evlaren.officesystem.basedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class TemplateTypeMain extends TreeBasicDataMain
		implements ITemplateTypeMain {

	/**
	 * Runs the parent's action handling as is, so any BfpException it throws reaches the caller.
	 */
	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/**
	 * Returns the parent's action result unchanged.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
}
