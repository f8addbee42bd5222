package org.evlaren.system.pkg_workflow.main;

import java.util.Map;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.web.template.main.GeneralDataMain;
import org.evlaren.workflow.core.WfProcess;

/**
 * 流程维护VM: the process view that an audited voucher's audit information opens (AuditInfoUtils,
 * WfProcessMnt.action?operation=processView&wfSimulation=true&oid=process&srcOid=voucher&mClassCode=its class):
 * the voucher's path through the process as the workflow simulates it (WorkFlowDomain.wfSimulation), the steps
 * handled, the current one and those to come, with their participators.
 */
public class WfProcessMntMain extends GeneralDataMain implements IWfProcessMntMain {

	public void processView() throws BfpException {
		String processOid = getParameter("oid");
		IBfpValueObject voucher = findByPrimaryKey(getParameter("mClassCode") + "VO", getParameter("srcOid"));
		Map simulation = "true".equals(getParameter("wfSimulation")) && voucher != null ? (Map) InvokeCtrlService("wfSimulation",
				new Object[] { processOid, voucher, getParameter("mClassCode") }, new Class[] { String.class, IBfpValueObject.class, String.class }) : null;
		addInitData("processName", ((WfProcess) findByPrimaryKey("WfProcess", processOid)).getName());
		addInitData("nodes", simulation == null ? null : simulation.get("nodes"));
	}

	@Override
	public String getExecActionResult(MAction action) {
		return "processView".equals(action.getCode()) ? "processView" : super.getExecActionResult(action);
	}
}
