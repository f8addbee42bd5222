/*
 * Web controller for project staff records. Its one special case is the staffChanged action, which
 * maps to the input view and gets its own initData, while every other action uses the parent's
 * behaviour.
 */
package org.evlaren.projectmanagement.projectmanagement.main;

import com.fennorex.ris.core.main.PGeneralBasicDataMain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectStaffVO;

/**
 * 文件名称:A_ProjectStaffMain.java
 * 功能描述:项目人员基础信息MAIN实现类
 */
public class A_ProjectStaffMain extends PGeneralBasicDataMain implements
		IA_ProjectStaffMain {

	/**
	 * 员工改变事件
	 * 
	 * @throws BfpException
	 */
	public void staffChanged() throws BfpException {
		if (getProjectStaffVO() != null && getProjectStaffVO().getStaff() != null) {
			return;
		}
	}

	/**
	 * 获取当前的项目人员VO
	 * 
	 * @return 项目人员VO
	 * @throws BfpException
	 */
	private ProjectStaffVO getProjectStaffVO() throws BfpException {
		return (ProjectStaffVO) this.getValueObject();
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("staffChanged")) { // 员工改变
			return "mntInput";
		} else if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		} else {
			return super.getExecActionResult(action);
		}
	}

	@Override
	public void initData(MAction action) throws BfpException {
		// staffChanged skips the parent's initData and rebuilds the page itself. The edit UI comes
		// first, since the action list is derived from it. Then come the constants, the property
		// map bound to oprValueObject, the initial data and finally the continue-save setting.
		if (action.getCode().equals("staffChanged")) { // 员工改变操作特殊处理
			MUI mui = getCurrentEditMUI(getMClass());
			this.addInitData("actionList", getCurrentMActionList(mui, null));
			this.addInitData("ui", mui);
			this.setConstantData(this.getMClass());
			this.setPropertyMap(getMClass(),
					"oprValueObject");

			this.initialData();
			super.setContinueSave();
		} else {
			super.initData(action);
		}

	}

}
