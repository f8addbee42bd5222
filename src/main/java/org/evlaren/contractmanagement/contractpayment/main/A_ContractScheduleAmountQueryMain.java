/*
 * Query-screen schedule amount controller. Its "viewDetail" action loads the schedule amount from
 * the session, trying "detailData" before "ContractScheduleAmountVVO". It reloads the object
 * through "findByPrimaryKey" when it is not marked "allInfo", enrolls it as "oprValueObject", and
 * renders the "viewDetail" view. All other actions are inherited.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractpayment.vo.ContractScheduleAmountVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;

public class A_ContractScheduleAmountQueryMain
    extends A_ContractScheduleAmountMain
    implements IA_ContractScheduleAmountQueryMain{

	public A_ContractScheduleAmountQueryMain() {
		super();
	}
	public String getDetailProperty(){
		return "contractScheduleAmountFiles";
	}

	/**
	 * Only "viewDetail" is handled here; other codes, including "modify" with its schedule
	 * loading, go to the parent.
	 */
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		if (code.equals("viewDetail")) {
			viewDetail();
		} else {
			super.execAction(action);		
		}
	}
	
/**
 * Registers UI data first. If no object is in either session key, it returns before anything is
 * enrolled.
 */
private void viewDetail() throws BfpException {
	MUI mui = getCurrentEditMUI(getMClass());
	addInitData("actionList", getCurrentMActionList(mui, null));
	addInitData("ui", mui);

	setConstantData(getMClass());
	setPropertyMap(getMClass(), "oprValueObject");
	initialData();
	ContractScheduleAmountVVO vo=(ContractScheduleAmountVVO) getSession().get("detailData");;
	if(vo==null) vo=(ContractScheduleAmountVVO)getSession().get("ContractScheduleAmountVVO");
	if (vo == null)
		return;
	// A missing "allInfo" flag triggers a reload by class code and oid. The flag is then set on
	// the reloaded object, which replaces the session object for the rest of the method.
	if (vo.getAddInfo() == null|| vo.getAddInfo().get("allInfo") == null) {
		List paramList = new ParamList();
		ServiceParam param1 = null;
		param1 = new ServiceParam();
		param1.setParam((new ContractScheduleAmountVVO())
				.getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);

		ServiceParam param2 = null;
		param2 = new ServiceParam();
		param2.setParam(vo.getOid());
		param2.setParamType(String.class);
		paramList.add(param2);

		vo = (ContractScheduleAmountVVO) InvokeCtrlService("findByPrimaryKey",
				paramList);
		vo.getAddInfo().put("allInfo", Boolean.TRUE);
	}
	// Sets status 0 and enrolls the company, the object and the billType component status before
	// exposing the object to the view.
	vo.setOprStatus((short) 0);
	enrollCompany(vo.getCompany());
	enrollOprValueObject(vo);
	enrollComponentStatus("model.oprValueObject.billType", true, true);
	addInitData("oprValueObject", vo);
}
	



/**
 * "viewDetail" maps to a view of the same name here, unlike the payment screen, which uses
 * "mntInput".
 */
public String getExecActionResult(MAction action) {
	if (action.getCode().equals("viewDetail")) {
		return "viewDetail";
	}
	return super.getExecActionResult(action);
}
}
