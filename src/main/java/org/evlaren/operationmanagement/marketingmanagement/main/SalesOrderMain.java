/*
 * Backs the sales order voucher screen on top of PHdVoucherMain, mostly by delegating to it and
 * filling in defaults. A new order gets the current year and month, the user's staff as handler
 * and editor, and today's dates. initProjectData then asks the control service for the latest
 * order with the same project and company, and moves the year and month one month past it. The
 * verify, change-project and whether checks reply to the client through init data.
 */
package org.evlaren.operationmanagement.marketingmanagement.main;

import com.fennorex.ris.core.main.PHdVoucherMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.operationmanagement.marketingmanagement.vo.SalesOrderVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

public class SalesOrderMain extends PHdVoucherMain implements ISalesOrderMain {

	/**
	 * Both detail getters name salesOrderLine, so viewing and editing work on the same line
	 * collection.
	 */
	public String getDetailProperty() {
		return "salesOrderLine";
	}

	public String getEditDetailProperty() {
		return "salesOrderLine";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	@Override
	public String getExecActionResult(MAction action) {
		// The showInformation action resolves to a result of the same name; every other code falls
		// through to the base class.
		if ("showInformation".equals(action.getCode())) {
			return "showInformation";
		}
		return super.getExecActionResult(action);
	}

	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		SalesOrderVO vo = (SalesOrderVO) super.createNewValueObject();
		// 采购跟进年份
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.setTime(new java.util.Date());
		int year = c.get(java.util.Calendar.YEAR);
		vo.setYear(year);
		// 采购跟进月份
		int month = c.get(java.util.Calendar.MONTH) + 1;
		// Calendar months count from zero, so the +1 above turns March's 2 into 3 before it is
		// stored.
		vo.setMonth(month);
		// 设置经办人及部门
		vo.setGestor(getUser().getStaff());
		// 制单日期
		vo.setVoucherDate(Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		// 编辑人及部门
		vo.setEditorPeople(getUser().getStaff());
		// The department is read only when the user has a staff record; otherwise it stays null
		// instead of failing on a null staff.
		vo.setEditorDepartment(getUser().getStaff() == null ? null : getUser().getStaff().getDepartment());
		// 编辑日期
		vo.setEditorDate(Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

		return vo;
	}

	@Override
	public void create() throws BfpException {
		super.create();
	}

	/**
	 * 获取采购跟进是第几年，第几个月
	 */
	public SalesOrderVO findSalesOrderYearAndMonth(SalesOrderVO vo) throws BfpException {
		// Both project and company are needed, because their oids are the two service parameters
		// in that order. If either is missing, or the service finds nothing, vo keeps the year and
		// month it already had and is returned as it came in.
		if (vo != null && vo.getProject() != null && vo.getCompany() != null) {
			SalesOrderVO vo_year = null;
			List<ServiceParam> splist = new ArrayList<ServiceParam>();
			splist.add(new ServiceParam(vo.getProject().getOid(), String.class));
			splist.add(new ServiceParam(vo.getCompany().getOid(), String.class));
			vo_year = (SalesOrderVO) InvokeCtrlService("findSalesOrderYearAndMonth", splist);
			if (vo_year != null) {
				// 取上一条记录的下一个月，12月之后跨入下一年
				if (vo_year.getMonth() == 12) {
					// Month 12 rolls over, so a previous record at year N, month 12 yields year
					// N+1, month 1. Any other month keeps the year and steps by one, so month 5
					// becomes 6.
					vo.setYear(vo_year.getYear() + 1);
					vo.setMonth(1);
				} else {
					vo.setYear(vo_year.getYear());
					vo.setMonth(vo_year.getMonth() + 1);
				}
			}
		}
		return vo;
	}

	@Override
	public void modify() throws BfpException {
		super.modify();
		SalesOrderVO vo = (SalesOrderVO) getValueObject();
		String verify = getParameter("verify");
		// The verifier and verify date are stamped only when the verify parameter is exactly
		// "verify"; other modifies leave them as they were.
		if (verify != null && !"".equals(verify) && "verify".equals(verify)) {
			vo.setVerifyMan(getUser() == null ? null : getUser().getStaff());
			// Formatting now as yyyy-MM-dd and parsing it with Date.valueOf gives today's date
			// with no time part.
			vo.setVerifyDate(Date.valueOf(new SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));
		}
	}

	@Override
	public void showInformation() throws BfpException {
		super.showInformation();
	}

	@Override
	public void changeCompany() throws BfpException {
		super.changeCompany();
	}

	@Override
	protected void initProjectData() throws BfpException {
		super.initProjectData();
		SalesOrderVO vo = (SalesOrderVO) getValueObject();
		// An order with status 3 keeps its stored year and month; any other status is recalculated
		// in place from the previous order.
		if (null != vo && vo.getStatus() != 3) {
			findSalesOrderYearAndMonth(vo);
		}
	}

	@Override
	public void changeProject() throws BfpException {
		// The project is read from the current value object before a fresh one replaces it. The
		// new order therefore keeps only that project and takes every other field from the
		// createNewValueObject defaults.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		SalesOrderVO vo = (SalesOrderVO) this.createNewValueObject();
		if (project != null) {
			BfpBeanUtils.setValue(vo, "project", (IBfpValueObject) project, new Class[] { IProjectVO.class });
		} else {
			vo.setProject(null);
		}
		// The fresh order becomes oprValueObject and is enrolled. The edit UI, its action list,
		// constants and property map are then reloaded for it.
		this.addInitData("oprValueObject", vo);
		// 基础数据
		this.enrollOprValueObject(vo);
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		super.setPropertyMap(this.getMClass(), "oprValueObject");
	}
	
	/**
     * 校验是否可以进行删除操作
     * @throws BfpException
     */
    public void whetherRemove() throws BfpException {
        this.setUiEvent(true);
        boolean result = false;
        SalesOrderVO vo = (SalesOrderVO) getCurrentValueObject();
        // The answer is "true" only when both a verifier and a verify date are set; a null object
        // or either one missing gives "false".
        if ((vo != null) && (vo.getVerifyMan() != null && vo.getVerifyDate() != null)) {
            result = true;
        }
        addInitData("returnValue", String.valueOf(result));
    }
    
    /**
     * 校验是否可以进行审核操作
     * @throws BfpException
     */
    public void whetherVerify() throws BfpException {
        this.setUiEvent(true);
        boolean result = false;
        SalesOrderVO vo = (SalesOrderVO) getCurrentValueObject();
        // Any status other than 2 gives "true"; a null value object gives "false".
        if ((vo != null) && vo.getStatus()!=2) {
            result = true;
        }
        addInitData("returnValue", String.valueOf(result));
    }
}
