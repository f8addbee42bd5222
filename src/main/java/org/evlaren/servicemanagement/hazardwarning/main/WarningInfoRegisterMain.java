/*
 * Controller for the hazard warning register. It points the framework at the
 * warningInfoRegisterLine collection for both detail and edit views and sends the showInformation
 * action to a result of the same name. New records start pre-filled with the current user's staff
 * member as handler and that staff member's department. Changing project starts a fresh record
 * that carries over the current project.
 */
package org.evlaren.servicemanagement.hazardwarning.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.servicemanagement.hazardwarning.vo.WarningInfoRegisterVO;

public class WarningInfoRegisterMain extends PVoucherWithAttachmentMain
		implements IWarningInfoRegisterMain {
	public String getDetailProperty() {
		return "warningInfoRegisterLine";
	}

	public String getEditDetailProperty() {
		return "warningInfoRegisterLine";
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode()))
			return "showInformation";
		else
			return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		WarningInfoRegisterVO vo = (WarningInfoRegisterVO) super
				.createNewValueObject();
		// Both lines go through getUser().getStaff(), so creating a record needs a user with a
		// staff entry.
		vo.setGestor(getUser().getStaff());
		vo.setHandleDepartment(this.getUser().getStaff().getDepartment());
		return vo;
	}

	/**
	 * 以当前单据的项目新建一张单据并作为操作对象
	 * 
	 * @throws BfpException
	 */
	@Override
	public void changeProject() throws BfpException {

		ProjectVO projectVO = (ProjectVO) BfpBeanUtils.getValueByProperty(
				this.getValueObject(), "project");
		// The new record comes from createNewValueObject, so it also gets the user's staff and
		// department; the project is copied only when the current record has one.
		IBfpValueObject bfpVO = createNewValueObject();
		if (projectVO != null)
			BfpBeanUtils.setValue(bfpVO, "project",
					projectVO, new Class[] { IProjectVO.class });
		this.addInitData("oprValueObject", bfpVO);
		this.enrollOprValueObject(bfpVO);
	}
}
