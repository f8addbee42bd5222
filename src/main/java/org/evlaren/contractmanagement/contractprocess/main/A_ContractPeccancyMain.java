/*
 * Handles ContractPeccancyVVO records: viewDetail shows a record taken from the session, first
 * under detailData and then under its class name, and displayContractInfo prepares the same UI
 * without a record and calls setContinueSave. A record lacking the allInfo mark is reloaded
 * through findByPrimaryKey before it becomes oprValueObject. The contract lookup is narrowed to
 * the record's company and project, and the setQeruySchemeParam call always ends with returnValue
 * set to true.
 */
package org.evlaren.contractmanagement.contractprocess.main;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractprocess.vo.ContractPeccancyVVO;
import org.evlaren.contractmanagement.main.ContractBaseMain;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

public class A_ContractPeccancyMain extends ContractBaseMain implements
		IA_ContractPeccancyMain {

	/**
	 * Returns contractPeccancyFiles as the property name this main uses for details.
	 */
	public String getDetailProperty() {
		return "contractPeccancyFiles";
	}

	/**
	 * viewDetail keeps its own result and displayContractInfo shows mntInput; the codes must match
	 * those dispatched in execAction.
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
	 * Routes the two extra codes to their methods and all others to the base class.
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
	 * The UI data is set up before the record is looked for, so an early return still leaves a
	 * usable page.
	 */
	public void viewDetail() throws BfpException {
		MUI mui = getCurrentEditMUI(getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(), "oprValueObject");
		this.initialData();
		ContractPeccancyVVO vo = null;
		// Unlike a guarded read, a ClassCastException from detailData propagates to the caller.
		vo = (ContractPeccancyVVO) getSession().get("detailData");
		if (vo == null) {
			vo = (ContractPeccancyVVO) getSession().get("ContractPeccancyVVO");
		}
		if (vo == null) {
			return;
		}
		// Without the allInfo mark, the record is fetched again by value-object code and oid, both
		// as String, and then marked so repeat views reuse the loaded data.
		if (vo.getAddInfo() == null || vo.getAddInfo().get("allInfo") == null) {
			List paramList = new ParamList();
			ServiceParam param = new ServiceParam();
			param.setParam(new ContractPeccancyVVO()
					.getMClassValueObjectCode());
			param.setParamType(String.class);
			paramList.add(param);
			param = new ServiceParam();
			param.setParam(vo.getOid());
			param.setParamType(String.class);
			paramList.add(param);
			vo = (ContractPeccancyVVO) InvokeCtrlService(
					"findByPrimaryKey", paramList);
			vo.getAddInfo().put("allInfo", Boolean.TRUE);
		}
		// Sets operation status 0 and enrolls the company and record before storing it as
		// oprValueObject.
		vo.setOprStatus((short) 0);
		this.enrollCompany(vo.getCompany());
		this.enrollOprValueObject(vo);
		addInitData("oprValueObject", vo);
	}

	/**
	 * Prepares the edit UI without a record, then calls setContinueSave.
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
	 * Marks the request as a UI event. For the contract component, it puts the project into
	 * viewschemeparamcontract and stores the where fragment under promptParamCustomWhere; other
	 * components use the base method.
	 */
	public void setQeruySchemeParam() throws BfpException {
		this.setUiEvent(true);
		String component = this.getParameter("component");
		ContractPeccancyVVO vo = (ContractPeccancyVVO) this.getValueObject();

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

			// With company oid c1 and project p1 the fragment holds " and ContractVO.company.oid =
			// 'c1' and ContractVO.project.oid = 'p1'", followed by an exclusion of contracts
			// having stop applications whose status is outside 1 and 7.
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
	 * Doubles each single quote, so a'b becomes a''b; null gives null.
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
