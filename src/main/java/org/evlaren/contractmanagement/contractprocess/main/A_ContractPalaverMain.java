/*
 * Handles ContractPalaverVVO records with two extra actions beside the base ones. viewDetail
 * prepares the edit UI and loads a record from the session, fetching its full data through the
 * findByPrimaryKey service when it is not yet marked complete. displayContractInfo prepares the
 * same UI without a record and calls setContinueSave. getExecActionResult and execAction must name
 * the same codes, and setQeruySchemeParam narrows the contract lookup to the record's company and
 * project.
 */
package org.evlaren.contractmanagement.contractprocess.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractprocess.vo.ContractPalaverVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

public class A_ContractPalaverMain extends ContractBaseMain implements
		IA_ContractPalaverMain {

	/**
	 * Returns contractPalaverFiles as the property name this main uses for details.
	 */
	public String getDetailProperty() {
		return "contractPalaverFiles";
	}

	/**
	 * viewDetail gets its own result and displayContractInfo shows mntInput; these codes must
	 * match those dispatched in execAction.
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
	 * Sends the two extra codes to their methods and every other code to the base class.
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
	 * Builds the action list, UI, constants and property map first, so the page has its UI data
	 * even when no record is found and the method returns early.
	 */
	public void viewDetail() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();
		ContractPalaverVVO vo = null;
		// A failure reading or casting detailData is swallowed here, leaving vo null so the
		// ContractPalaverVVO session key is tried next.
		try {
			vo = (ContractPalaverVVO) getSession().get("detailData");
		} catch (Exception e) {
		}
		if (vo == null) {
			vo = (ContractPalaverVVO) getSession().get(
					"ContractPalaverVVO");
		}
		if (vo == null) {
			return;
		}
		// A record whose add-info map lacks allInfo is reloaded by findByPrimaryKey with the
		// value-object code and oid, both typed as String, then marked with allInfo so a later
		// view skips the reload.
		if (vo.getAddInfo() == null || vo.getAddInfo().get("allInfo") == null) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(new ContractPalaverVVO().getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(vo.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			vo = (ContractPalaverVVO) InvokeCtrlService(
					"findByPrimaryKey", paramList);
			vo.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		// Sets operation status 0 and enrolls the company and record before exposing the record as
		// oprValueObject.
		vo.setOprStatus((short) 0);
		this.enrollCompany(vo.getCompany());
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}
	
	/**
	 * Same UI setup as viewDetail without loading any record, followed by setContinueSave.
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
	 * Only the contract component is handled here; its project goes into the
	 * viewschemeparamcontract map and a where fragment into promptParamCustomWhere. Other
	 * components use the base method.
	 */
	public void setQeruySchemeParam() throws BfpException {
		ContractPalaverVVO vo = (ContractPalaverVVO) this.getValueObject();

		String component = this.getParameter("component");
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

			// Restricts contracts to the record's company and project, or to contracts with no
			// project when none is set, and excludes contracts referenced by stop applications
			// whose status is neither 1 nor 7.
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

	}

	/**
	 * Doubles each single quote, e.g. a'b becomes a''b, so the value stays within its quoted
	 * literal; null gives null.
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
