/*
 * Handles an abnormal work alteration voucher on top of PHdVoucherMain, and most methods here pass
 * straight through to it. A new voucher starts with the current user's staff as gestor, today's
 * date, and that staff's department. When the user picks another gestor on the form,
 * changeGestorInfo reloads the staff record, copies its department onto the voucher and sends the
 * department's oid and name back as JSON. The two detail properties tell the base class which
 * collections to load for display and for editing, and the showInformation action code is routed
 * to a result of the same name.
 */
package org.evlaren.schedulemanagement.operationtrack.main;

import com.fennorex.ris.core.main.PHdVoucherMain;

import java.sql.Date;
import java.util.Collection;

import net.sf.json.JSONObject;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.schedulemanagement.operationtrack.vo.AbnormalWorkAlterationVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.web.utils.Page;

public class AbnormalWorkAlterationMain extends PHdVoucherMain implements
		IAbnormalWorkAlterationMain {
	/**
	 * Comma-separated list of the collections loaded with the voucher; attachments are part of the
	 * display set but not of the edit set returned by getEditDetailProperty.
	 */
	public String getDetailProperty() {
		return "abnormalWorkAlterationLine,attachments";
	}

	public String getEditDetailProperty() {
		return "abnormalWorkAlterationLine";
	}

	/**
	 * override onExecute method of PHdVoucherMain
	 */
	public void onExecute(MAction mAction) throws BfpException {
		super.onExecute(mAction);
	}

	/**
	 * override execAction method of PHdVoucherMain
	 */
	public void execAction(MAction mAction) throws BfpException {
		super.execAction(mAction);
	}

	/**
	 * override getExecActionResult method of PHdVoucherMain
	 */
	public String getExecActionResult(MAction mAction) {
		// Only this action code gets a fixed result here; every other code takes the base class
		// result.
		if (mAction.getCode().equals("showInformation")) {
			return "showInformation";
		}
		return super.getExecActionResult(mAction);
	}

	/**
	 * override create method of PHdVoucherMain
	 */
	public void create() throws BfpException {
		super.create();
	}

	/**
	 * create and return new value object
	 */
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// Starts from the object the base class builds and then fills the header. With no
		// logged-in user the gestor is null, and so the department derived from it is null as
		// well.
		AbnormalWorkAlterationVO vo = (AbnormalWorkAlterationVO) super
				.createNewValueObject();
		vo.setGestor(getUser() == null ? null : getUser().getStaff());//给负责人和日期赋值
		vo.setVoucherDate(new Date(System.currentTimeMillis()));
		vo.setDepartment(vo.getGestor() == null ? null : vo.getGestor()
				.getDepartment());//给申请部门赋值
		return vo;
	}
	


	/**
	 * Runs as a UI event when the gestor field changes; the gestorinfo request parameter holds the
	 * chosen staff's primary key. The voucher changes only when that staff exists, and the
	 * department changes only when the staff has one. If the staff is found but has no department,
	 * the gestor is replaced while the old department stays, and the reply is the empty JSON
	 * object {}.
	 */
	public void changeGestorInfo() throws BfpException {
		setUiEvent(true);
		String applyman = getParameter("gestorinfo");//从显示态前台传来的参数
		StaffVO staff = (StaffVO) findByPrimaryKey("StaffVO", applyman); // 通过主键查询获得StaffVO对象
		AbnormalWorkAlterationVO vo = (AbnormalWorkAlterationVO) getValueObject();//调用方法取出数据VO
		JSONObject depart = new JSONObject();//声明json对象
		if (staff != null) {
			vo.setGestor(staff);//更改申请人名字，返回前台
			if (vo.getGestor() != null)
				if (vo.getGestor().getDepartment() != null) {
					vo.setDepartment(vo.getGestor().getDepartment());//更改部门，返回前台
					depart
							.put("departOid", vo.getGestor().getDepartment()
									.getOid());
					String departName = vo.getGestor().getDepartment()
							.getName();
					depart.put("departName", departName);
				}
		}

		// Added even when nothing matched, so the caller always gets a returnValue entry; it is {}
		// in that case.
		addInitData("returnValue", depart.toString());// 生成返回前台参数
	}

	/**
	 * override setQeruySchemeParam method of PHdVoucherMain
	 */
	public void setQeruySchemeParam() throws BfpException {
		super.setQeruySchemeParam();
	}

	/**
	 * override changeCompany method of PHdVoucherMain
	 */
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	/**
	 * override changeProject method of PHdVoucherMain
	 */
	public void changeProject() throws BfpException {
		super.changeProject();
	}

	/**
	 * override modify method of PHdVoucherMain
	 */
	public void modify() throws BfpException {
		super.modify();
	}

	/**
	 * override showInformation method of PHdVoucherMain
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	/**
	 * override getTableMUIItem method of PHdVoucherMain
	 */
	protected MUIItem getTableMUIItem(String workflowTask) throws BfpException {
		return super.getTableMUIItem(workflowTask);
	}

	/**
	 * override getJqGridJsonData method of PHdVoucherMain
	 */
	protected JSONObject getJqGridJsonData(JSONObject formData, Collection data,
			Page page, String mode, MActivity mActivity) throws BfpException {
		return super.getJqGridJsonData(formData, data, page, mode, mActivity);
	}

}
