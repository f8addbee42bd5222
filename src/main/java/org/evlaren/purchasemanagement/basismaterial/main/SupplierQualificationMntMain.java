/*
 * Tree maintenance controller for supplier qualifications. It returns showInformation as the
 * result of the showInformation action and leaves every other action's result to
 * TreeBasicDataMain.
 */
package org.evlaren.purchasemanagement.basismaterial.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**   
* 供应商资质Controller
* @ClassName: SupplierQualificationMntMain   
*            
*/
public class SupplierQualificationMntMain extends TreeBasicDataMain implements
		ISupplierQualificationMntMain {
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
