/*
 * Basic-data handler for project management organization nodes that sends the showInformation
 * action to a result of the same name and leaves everything else to GeneralBasicDataMain.
 */
package org.evlaren.schedulemanagement.schedulemanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralBasicDataMain;

/**
 * 
 * 项目管理组织节点
 *
 */
public class GroupManagementNodeMain extends GeneralBasicDataMain implements IGroupManagementNodeMain{
	@Override
	public void initialData() throws BfpException {
		super.initialData();
	}

	/**
	 * showInformation 动作对应的结果.
	 */
	@Override
	public String getExecActionResult(MAction action) {
		// Any other action code falls through to the inherited result mapping.
		if("showInformation".equals(action.getCode())) return "showInformation";
		return super.getExecActionResult(action); 
	}

	/**
	 * showInformation 获取信息.
	 */
	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	
}
