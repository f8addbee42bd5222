/*
 * Handles ContractScheduleVVO records. viewDetail loads a record from the session, reloading it by
 * primary key until it carries the allInfo mark, and displayContractInfo prepares the edit UI
 * without a record. New schedules take the company and project last stored in the activity
 * context, fall back to a default project, and get the current date as both planned start and end.
 * getPerformStatus turns the record's perform status into its string through
 * ContractPerformStatusCon, and setQeruySchemeParam limits the contract lookup to the record's
 * company and project.
 */
package org.evlaren.contractmanagement.contractprocess.main;

import com.fennorex.ris.core.vo.IProjectVO;

import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.constant.ContractPerformStatusCon;
import org.evlaren.contractmanagement.contractprocess.vo.ContractScheduleVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;

public class A_ContractScheduleMain extends ContractBaseMain implements
		IA_ContractScheduleMain {

	/**
	 * Returns contractScheduleFiles as the property name this main uses for details.
	 */
	public String getDetailProperty() {
		return "contractScheduleFiles";
	}

	/**
	 * viewDetail keeps its own result and displayContractInfo shows mntInput; execAction
	 * dispatches the same two codes.
	 */
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("viewDetail")) {
			return "viewDetail";
		} else if (action.getCode().equals("displayContractInfo")) {
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}

	/**
	 * Calls the method for each extra code and defers every other code to the base class.
	 */
	public void execAction(MAction action) throws BfpException {
		if (action.getCode().equals("viewDetail")) {
			this.viewDetail();
		} else if (action.getCode().equals("displayContractInfo")) {
			this.displayContractInfo();
		} else {
			super.execAction(action);
		}
	}

	/**
	 * UI setup comes first, so returning early when neither detailData nor ContractScheduleVVO is
	 * in the session still leaves a page.
	 */
	public void viewDetail() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();
		ContractScheduleVVO vo = null;
		vo = (ContractScheduleVVO) getSession().get("detailData");
		if (vo == null) {
			vo = (ContractScheduleVVO) getSession().get("ContractScheduleVVO");
		}
		if (vo == null) {
			return;
		}
		// A record lacking allInfo in its add-info map is replaced by the findByPrimaryKey result
		// for the value-object code and oid, then marked so later views skip the call.
		if (vo.getAddInfo() == null || vo.getAddInfo().get("allInfo") == null) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(new ContractScheduleVVO()
					.getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(vo.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			vo = (ContractScheduleVVO) InvokeCtrlService(
					"findByPrimaryKey", paramList);
			vo.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		// Sets operation status 0 and enrolls the company and record before it becomes
		// oprValueObject.
		vo.setOprStatus((short) 0);
		this.enrollCompany(vo.getCompany());
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	/**
	 * Prepares the edit UI without loading a record, then calls setContinueSave.
	 */
	public void displayContractInfo() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();
		this.setContinueSave();
	}
	
	
	/**
	 * Exposes the current value object as oprValueObject, then returns the string
	 * ContractPerformStatusCon gives for the schedule's perform status.
	 */
	public String getPerformStatus()
	{
		this.addInitData("oprValueObject",this.getValueObject());
		ContractScheduleVVO schedule = (ContractScheduleVVO) this.getValueObject();
		return ContractPerformStatusCon.getPerformStatus(schedule.getPerformStatus());
	}

	/**
	 * Marks the request as a UI event. For the contract component, it copies the project into
	 * viewschemeparamcontract and stores the company and project where fragment; other components
	 * use the base method. returnValue becomes true in both cases.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		ContractScheduleVVO vo = (ContractScheduleVVO) this.getValueObject();

		if (component != null && component.equals("contract")) {
			Map viewSchemeParam = (Map) this.getBfpMainContext().getContext(
					this.getLoginNo() + this.getParameter("activitycode"))
					.get("viewschemeparamcontract");
			if (viewSchemeParam == null) {
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("project", vo.getProject());
			this.getBfpActivityContext().put("viewschemeparamcontract",
					viewSchemeParam);

			String where_oid = "";
			if (vo.getOid() != null && !"".equals(vo.getOid())) {
				where_oid = " and foid <> '" + escapeLiteral(vo.getOid()) + "'";
			}

			// Contracts must belong to the record's company and project, or have no project when
			// none is set, and must not appear in stop applications whose status is outside 1 and
			// 7.
			String where_ = " and ContractVO.company.oid = '"
					+ escapeLiteral(vo.getCompany().getOid())
					+ "'"
					+ (vo.getProject() == null ? " and ContractVO.project is null"
							: " and ContractVO.project.oid = '"
									+ escapeLiteral(vo.getProject().getOid()) + "'")
					+ " and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )";
			this.getBfpActivityContext().put("promptParamCustomWhere", where_);
		} else {
			super.setQeruySchemeParam();
		}
		this.addInitData("returnValue", "true");

	}
	
    /**
     * lastCompany and lastProject from the activity context overwrite the base values only when
     * present, so a new schedule repeats the previous entry's company and project.
     */
    protected IBfpValueObject createNewValueObject() throws BfpException {
		ContractScheduleVVO pVO  = (ContractScheduleVVO)super.createNewValueObject();
		CompanyVO lastCompanyVO = (CompanyVO)this.getBfpActivityContext().get("lastCompany");
		if (lastCompanyVO!= null) {
			pVO.setCompany(lastCompanyVO);
		}
		//设置上次录入的Project
		IProjectVO lastProjectVO = (IProjectVO)this.getBfpActivityContext().get("lastProject");
		if (lastProjectVO != null) {
			pVO.setProject((ProjectVO)lastProjectVO);
		}
		
		// getDefaultProject is consulted only if neither the base object nor lastProject supplied
		// a project.
		if(pVO.getProject()==null)
		{
			pVO.setProject((ProjectVO)this.getDefaultProject());
		}
		// Both planned dates start as the current date, so a new schedule spans a single day until
		// edited.
		pVO.setStartDatePlan(new Date(System.currentTimeMillis()));
		pVO.setEndDatePlan(new Date(System.currentTimeMillis()));
		
		return pVO;
	}

	/**
	 * Doubles each single quote, e.g. a'b becomes a''b, keeping the value inside its quoted
	 * literal; null is returned as null.
	 */
	private static String escapeLiteral(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer buf = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				buf.append('\'');
			}
			buf.append(c);
		}
		return buf.toString();
	}

}
