/*
 * Drives the internal project setup form. It fills defaults on a new voucher, copies project
 * details into the voucher when the project changes, and answers the showInformation action with
 * its own result. The twelve fields that changeProject copies in are the same ones the domain's
 * writeValidate later writes back to the project.
 */
package org.evlaren.newoperationmanagement.projectsetupmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.newoperationmanagement.projectsetupmanagement.vo.InternalProjectSetupVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/*
 * 内部立项申请
 */
public class InternalProjectSetupMain extends PHdVoucherMain implements IInternalProjectSetupMain {

	//行为过滤
	public String getExecActionResult(MAction action) {
		// Only the showInformation code is handled here, and it returns the code itself; every
		// other action falls through to the superclass.
		if("showInformation".equals(action.getCode())){
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	// 创建新VO
	protected IBfpValueObject createNewValueObject() throws BfpException {
		InternalProjectSetupVO vo = (InternalProjectSetupVO) super.createNewValueObject();

		vo.setSetupDate(new Date(System.currentTimeMillis()));// 设置立项日期默认为创建日期
		// With no logged-in user the setup person stays null instead of throwing.
		vo.setSetupPeople(this.getUser() == null ? null : this.getUser()
				.getStaff());// 设置立项人默认为当前登录人
		return vo;
	}

	// 项目变化事件
	public void changeProject() throws BfpException {
		InternalProjectSetupVO vo = (InternalProjectSetupVO) getValueObject();
		// The cast assumes the project reference is a ProjectVO; a null project skips the copy.
		ProjectVO projectVO = (ProjectVO) vo.getProject();
		if (projectVO != null) {
		vo.setProjectOldName(projectVO.getProjectOldName());
		vo.setProjectType(projectVO.getProjectType());
		vo.setLandProperty(projectVO.getLandProperty());
		vo.setAddress(projectVO.getAddress());
		vo.setRemark(projectVO.getRemark());
		vo.setProjectLeader(projectVO.getProjectLeader());
		vo.setContactNumber(projectVO.getContractTel());
		vo.setEmail(projectVO.getEmail());
		vo.setApprovalPeople(projectVO.getApprovalPeople());
		vo.setTechPerson(projectVO.getTechPerson());
		vo.setPurchasePerson(projectVO.getProcurePerson());
		vo.setLandDate(projectVO.getLandDate());
		}
		// Whether or not a project was set, the voucher is registered again and passed to the edit
		// UI as oprValueObject before the superclass handles the change.
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		this.initEditUI();
		super.changeProject();
	}
}
