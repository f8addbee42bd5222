/*
 * Extends the tree basic-data main so that its query scheme setup can switch on the request's
 * component parameter.
 */
package org.evlaren.officesystem.basedata.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

public class OperationTypeMain extends TreeBasicDataMain
		implements IOperationTypeMain {

	/**
	 * Passes the parent's action result through unchanged.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		return super.getExecActionResult(action);
	}
	
	/**
	 * Replaces the parent's query scheme setup only when the component parameter is "template"; in
	 * every other case it defers to the parent.
	 */
	@Override
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = getParameter("component");
		// Comparing from the literal means a missing component parameter (null) takes the else
		// branch to the parent setup rather than throwing.
		if ("template".equals(component)) {
			// Stores a fixed extra where fragment under promptParamCustomWhere that limits
			// DocumentTemplateVO rows to businessType '5', and skips the parent setup entirely.
			getBfpActivityContext().put("promptParamCustomWhere",
					"and DocumentTemplateVO.businessType='5'");
		} else {
			super.setQeruySchemeParam();
		}
		// Runs after both branches, so returnValue is set to "true" whichever path was taken.
		addInitData("returnValue", "true");
	}
}
