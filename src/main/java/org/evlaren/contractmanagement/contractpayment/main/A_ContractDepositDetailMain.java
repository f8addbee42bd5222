/*
 * Drives the contract deposit detail screen. The viewDetail action builds the edit UI and takes
 * the deposit from the session. It reloads the deposit through the controller service unless it is
 * already flagged as complete, then registers it for the page, whose result maps to the mntInput
 * view. All other actions go to the attachment voucher base.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import java.util.List;

import org.apache.axis.server.ParamList;
import org.evlaren.contractmanagement.contractpayment.vo.ContractDepositVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.VoucherWithAttachmentMain;

/**
 *  系统:
 * 功能:ContractDepositDetailMain
 * 模块:  合同管理 收取合同保证金管理  明细(ContractDeposit)
 * 
 */

public class A_ContractDepositDetailMain extends
		VoucherWithAttachmentMain implements IA_ContractDepositDetailMain {


	public String getDetailProperty() {
		return "contractDepositFiles";
	}

	@Override
	public void execAction(MAction action) throws BfpException {
		String code = action.getCode();
		if (code.equals("viewDetail"))
			viewDetail();
		else
			super.execAction(action);
	}
	
	/**
	 * UI and constant setup come first, so even with no deposit in session the page still gets its
	 * actions and layout before the early return.
	 */
	private void viewDetail() throws BfpException {
		//1、界面解析基础
		MUI mui = this.getCurrentEditMUI(getMClass());
		java.util.List actionList = this.getCurrentMActionList(mui, null);
		this.addInitData("actionList", actionList);
		this.addInitData("ui", mui);
		
		//2、编辑实体基础
		this.setConstantData(getMClass());
		this.setPropertyMap(getMClass(),"oprValueObject");
		this.initialData();

		ContractDepositVVO vo = (ContractDepositVVO)this.getSession().get(
				"detailData");
		// Prefers the detail entry, falling back to the entry keyed by the VO class name.
		if(vo == null){
			vo = (ContractDepositVVO)this.getSession().get(
			"ContractDepositVVO");
		}
		if(vo == null) return ;
		if(vo.getAddInfo()==null||vo.getAddInfo().get("allInfo")==null){
		// Parameters are passed in this order: value-object class code, then the deposit oid, both
		// typed as String.
		List paramList = new ParamList();
		ServiceParam param1 = new ServiceParam();
		param1.setParam(new ContractDepositVVO().getMClassValueObjectCode());
		param1.setParamType(String.class);
		paramList.add(param1);
		ServiceParam param2 = new ServiceParam();
		param2.setParam(vo.getOid());
		param2.setParamType(String.class);
		paramList.add(param2);
		//把ServiceParam传入
	
			vo  = (ContractDepositVVO)this.InvokeCtrlService("findByPrimaryKey",paramList);
			// The flag marks the freshly loaded VO as complete, so a VO that already carries it is
			// not fetched again.
			vo.getAddInfo().put("allInfo", Boolean.TRUE);
	
		}
		// Status is reset to 0 before the VO is registered and handed to the page.
		vo.setOprStatus((short) 0);
		this.enrollCompany(vo.getCompany());
		this.enrollOprValueObject(vo);
		this.addInitData("oprValueObject", vo);
		 
	}
	
	@Override
	public String getExecActionResult(MAction action) {
		if (action.getCode().equals("viewDetail"))
			return "mntInput";
		return super.getExecActionResult(action);
	}
}
