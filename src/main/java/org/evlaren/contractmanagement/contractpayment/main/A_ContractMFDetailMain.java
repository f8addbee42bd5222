/*
 * Drives the detail view of a monthly financing voucher with attachments. "viewDetail" builds the
 * edit UI, takes the voucher from the session, and fetches the full record through the control
 * service when the cached copy lacks it. It then registers and publishes the record and maps to
 * the "mntInput" view. Every other action goes to the superclass, and getPaymentPlans exposes the
 * voucher's line collection.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import java.util.Collection;
import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractpayment.vo.ContractMonthFinancingVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

public class A_ContractMFDetailMain extends VoucherWithAttachmentMain implements IA_ContractMFDetailMain {
	
	public String getDetailProperty() {
		return "contractMonthFinancingFiles,contractMonthFinancingVLine";
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		
		if (code.equals("viewDetail")){
			this.viewDetail();
		}else {
			super.execAction(action);
		}
	}
	
	private void viewDetail() throws BfpException {
		MUI mui = this.getCurrentEditMUI(this.getMClass());
		this.addInitData("actionList", this.getCurrentMActionList(mui, null));
		this.addInitData("ui", mui);
		this.setConstantData(this.getMClass());
		this.setPropertyMap(this.getMClass(), "oprValueObject");
		this.initialData();
		// The session key "detailData" is tried before "ContractMonthFinancingVVO", and if neither
		// holds a voucher, only the UI data is published.
		ContractMonthFinancingVVO vo  =  (ContractMonthFinancingVVO)this.getSession().get("detailData");
		if( vo == null ) {
			vo = (ContractMonthFinancingVVO)this.getSession().get("ContractMonthFinancingVVO");
		}
		if( vo == null ) {
			return ;
		}
		// load the full value object when only a partial one is cached
		if( vo.getAddInfo() == null || vo.getAddInfo().get("allInfo") == null ) {
			// findByPrimaryKey receives two String parameters: the value object class code and the
			// oid. The result is marked "allInfo" so that a later view skips the reload.
			List paramList = new ParamList();
			ServiceParam param1 = new ServiceParam();
			param1.setParam(new ContractMonthFinancingVVO().getMClassValueObjectCode());
			param1.setParamType(String.class);
			paramList.add(param1);
			
			ServiceParam param2 = new ServiceParam();
			param2.setParam(vo.getOid());
			param2.setParamType(String.class);
			paramList.add(param2);
			
			vo = (ContractMonthFinancingVVO)this.InvokeCtrlService("findByPrimaryKey", paramList);
			vo.getAddInfo().put("allInfo",Boolean.TRUE);
		}
		// oprStatus is set to 0 before the company and the voucher are registered and published.
		vo.setOprStatus((short) 0);
        this.enrollCompany(vo.getCompany());
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
	}

	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("viewDetail")){
			return "mntInput";
		}else{
			return super.getExecActionResult(action);
		}
	}
	/**
	 * Returns the line collection of the current value object.
	 */
	public Collection getPaymentPlans(){
		ContractMonthFinancingVVO monthf = (ContractMonthFinancingVVO)this.getValueObject();
		Collection paymentPlans = monthf.getContractMonthFinancingVLine();
		return paymentPlans;
	}
}
