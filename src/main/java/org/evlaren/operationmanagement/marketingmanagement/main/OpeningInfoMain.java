/*
 * Web-side handler for opening-information vouchers with attachments. It names the line collection
 * and maps the showInformation action to its own result. New vouchers are filled with the current
 * user's staff, department and today's date, and the user can switch project by starting a fresh
 * voucher.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.marketingmanagement.vo.OpeningInfoVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 开盘信息Main
 * 
 */
public class OpeningInfoMain extends PVoucherWithAttachmentMain implements IOpeningInfoMain {

	public String getDetailProperty() {
		return "openingInfoLine";
	}
	

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		if ("showInformation".equals(action.getCode())) // 查看
			return "showInformation";
		return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		OpeningInfoVO vo = (OpeningInfoVO) super.createNewValueObject();
		vo.setEditorPeople(getUser().getStaff());
		vo.setEditorDepartment(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment());
		// Formatting to yyyy-MM-dd and parsing back drops the time of day, so editor date and open
		// date hold only today's date.
		vo.setEditorDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		vo.setOpenDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
		return vo;
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}
	
	
	/**
	 * Reads the project from the current voucher first. A fresh voucher gets that project when it
	 * is non-null and replaces oprValueObject. The action list, UI, constants and property map are
	 * then set up again for the current edit UI.
	 */
	public void changeProject() throws BfpException {
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");

		OpeningInfoVO vo = (OpeningInfoVO) createNewValueObject();
		if (project != null)
			BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});

		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);

		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", this.getCurrentMActionList(mui, null));
		addInitData("ui", mui);
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
	}
	
}
