/*
 * Maintenance controller for supplier levels. It maps the showInformation action to a
 * showInformation result and takes every other result from GeneralBasicDataMain.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 供应商级别 Controller
 * @ClassName: SuppliersLevelMntMain
 * 
 */
public class SuppliersLevelMntMain extends GeneralBasicDataMain implements
		ISuppliersLevelMntMain {

	/**
	 * 执行功能描述后的返回值
	 */
	public String getExecActionResult(MAction action) {
		String result = null;
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		result = super.getExecActionResult(action);
		return result;
	}
}
