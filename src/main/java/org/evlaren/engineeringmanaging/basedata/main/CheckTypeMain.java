/*
 * Overrides the inherited query-scheme setup so that a component parameter of "template" replaces
 * it with a fixed custom where clause.
 */
package org.evlaren.engineeringmanaging.basedata.main;

import org.evlaren.core.exception.BfpException;

public class CheckTypeMain extends
		org.evlaren.web.template.main.GeneralBasicDataMain implements
		ICheckTypeMain {
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component = this.getParameter("component");
		// Putting "template" first means a null component parameter compares false and falls
		// through to the inherited setup instead of throwing.
		if("template".equals(component)) {
			this.getBfpActivityContext().put("promptParamCustomWhere", "and DocumentTemplateVO.businessType='6' and DocumentTemplateVO.status=3");
		} else {
			super.setQeruySchemeParam();
		}
		// Runs after either branch, so returnValue is "true" whichever setup was used.
		this.addInitData("returnValue", "true");
	} 
}
