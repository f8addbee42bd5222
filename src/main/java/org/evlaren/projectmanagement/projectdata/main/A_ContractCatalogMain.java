/*
 * Acts as a tree basic-data handler that answers the action code showInformation with the result
 * name showInformation and leaves every other action's result to TreeBasicDataMain.
 */
package org.evlaren.projectmanagement.projectdata.main;

import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.TreeBasicDataMain;

/**
 * 合同目录
 * 
 */
public class A_ContractCatalogMain extends TreeBasicDataMain implements IA_ContractCatalogMain {
	/**
	 * 返回动作
	 * 
	 * @param execAction
	 * @return
	 */
	@Override
	public String getExecActionResult(final MAction execAction) {
		if ("showInformation".equals(execAction.getCode())) { return "showInformation"; }
		return super.getExecActionResult(execAction);
	}
}
