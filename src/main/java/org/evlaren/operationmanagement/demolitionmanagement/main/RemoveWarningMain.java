/*
 * Controls a warning voucher. New vouchers get the logged-in staff member, that member's
 * department (null without a staff record) and today's date. changeProject replaces the voucher on
 * screen with a fresh one that keeps only the chosen project, publishes and enrolls it, and then
 * reloads the edit UI, action list, constants and property map.
 */
package org.evlaren.operationmanagement.demolitionmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.text.SimpleDateFormat;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.demolitionmanagement.vo.RemoveWarningVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class RemoveWarningMain extends PHdVoucherMain implements IRemoveWarningMain{
	protected IBfpValueObject createNewValueObject() throws BfpException {
		RemoveWarningVO vo = (RemoveWarningVO)super.createNewValueObject();
		vo.setGestor(getUser().getStaff());
		vo.setEditorDepartment(getUser().getStaff()==null?null:getUser().getStaff().getDepartment());
		// The format-and-parse round trip keeps today's date without the time of day.
		vo.setVoucherDate(java.sql.Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));               
		return vo;
	}
	
	//添加新的项目
	@Override
	public void changeProject() throws BfpException { 
		ProjectVO project = (ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
        RemoveWarningVO vo = (RemoveWarningVO)createNewValueObject();
		// A null project leaves the new voucher with no project, while it still gets the default
		// handler, department and date.
		if(project != null){
			BfpBeanUtils.setValue(vo, "project", project, new Class[]{IProjectVO.class});
		}
		//当年信息
		addInitData("oprValueObject", vo);
		enrollOprValueObject(vo);
		MUI mui = getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		addInitData("ui", mui);
		setConstantData(getMClass());
		setPropertyMap(getMClass(),"oprValueObject");
	}
}
