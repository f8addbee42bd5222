/*
 * Serves a contract screen on top of A_ContractSuperMain. It loads each contract with its files
 * and payment items, sends the showPrint action to the "viewPrint" result, and puts the current
 * voucher into the session before the parent shows its details. showPrint fetches the audit
 * records for the current voucher and lays them out as an HTML opinion table.
 */
package org.evlaren.contractmanagement.contractregister.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.workflow.vo.WfAuditVO;

/**
* <p>Title: ContractSignetMain</p>
 */

public class ContractSignetMain  extends A_ContractSuperMain implements IContractSignetMain {
    
	
	@Override
	public String getDetailProperty() {
		// Names the detail collections loaded with the contract: its files and its payment items.
		return "contractFiles,contractPaymentItems";
	}
	@Override
	public String getExecActionResult(MAction action) {
	   // The showPrint action is sent to the "viewPrint" result; every other action uses the
	   // parent's mapping.
	   if(action.getCode().equals("showPrint")){
		   return "viewPrint";
	   }
	   return super.getExecActionResult(action);
	}
	/**
	 * 组装审批意见表格
	 */
	public void showPrint() throws BfpException{
		IBfpValueObject bfpValueObject = this.getCurrentValueObject();
		this.addInitData("oprValueObject", bfpValueObject);
		StringBuffer sf = new StringBuffer();
		List valueObjects;
		List paramList = new ArrayList();
		ServiceParam param = new ServiceParam(); 
		param.setParam(bfpValueObject.getOid());
		param.setParamType(String.class);
		paramList.add(param);
		// The control service runs under the voucher's own company, or the current one if the
		// voucher has none. The finally block puts the caller's company back even when the call
		// throws.
		CompanyVO company = this.getCompany();
			this.setCompany(bfpValueObject.getCompany() == null ? company : bfpValueObject.getCompany());
		try {
		 valueObjects = (List)this.InvokeCtrlService("findBySrcOid", paramList);
		} finally {
			this.setCompany(company);
		}
		 sf.append("<table width=\"100%\"  border=\"1\" bordercolor=\"black\" style=\"border-collapse: collapse\"  cellspacing=\"0\" cellpadding=\"0\">");
		 sf.append("<tr><td colspan=\"2\" height=\"30\" >他人意见</td></tr>");
		// A null or empty result still yields one blank row, so the table keeps its shape.
		if(valueObjects != null && valueObjects.size()>0){
			for(Object obj:valueObjects){
				sf.append("<tr height=\"30\"><td colspan=\"2\">");
				WfAuditVO wfv = (WfAuditVO)obj;
				sf.append(wfv.getHandler());
				sf.append("&nbsp;");
				// A result of 1 prints 同意 and 2 prints 不同意. Any other value shows only the handler
				// and the date.
				if(wfv.getResult()==1){
					sf.append("同意");
				}
				if(wfv.getResult()==2){
					sf.append("不同意");
				}
				sf.append("&nbsp;");			
				sf.append(wfv.getVoucherDate());	
				sf.append("</td></tr>");	
			}
		}else{
			sf.append("<tr><td colspan=\"2\" height=\"30\" >&nbsp;</td></tr>");
		}
		
		sf.append("</table>");
	}
	
	@Override
	public void showInformation() throws BfpException{
		// The current voucher is put in the session as "detailData" before the parent renders the
		// view.
		this.getSession().put("detailData",this.getCurrentValueObject());
		super.showInformation();
	}

	
}
