/*
 * Controller for the bill stock screen, reusing the receive-bill-apply controller. At
 * initialisation and before the "queryData" and "commonQuery" actions, it narrows prompt queries
 * to records whose receive person is the logged-in staff. The "showInformation" action maps to its
 * own result name.
 */
package org.evlaren.financemanagement.billmanagement.main;

import org.evlaren.core.exception.BfpException;
import org.evlaren.metadata.core.MAction;
import org.evlaren.system.organization.vo.StaffVO;

public class FinanceBillStockMain extends ReceiveBillApplyMain implements IFinanceBillStockMain {
	@Override
	public void initial() throws BfpException {
		// The permission flag and the filter go into the activity context before super.initial()
		// runs, so the first load already uses them.
		getBfpActivityContext().put("closeDefaultMClassPermission",true);
		this.addDefaultWhereCondition();
		super.initial();
	}
	
	@Override
	public void execAction(MAction action) throws BfpException {
		if(action.getCode().equals("queryData")){
			this.addDefaultWhereCondition();
			super.execAction(action);
		}
		else if(action.getCode().equals("commonQuery")){
			this.addDefaultWhereCondition();
			super.execAction(action);
		}
		else{
			super.execAction(action);
		}
	}
	
	/**
	 * When the user has no staff record, nothing is put and any existing "promptParamCustomWhere"
	 * value is left untouched.
	 */
	private void addDefaultWhereCondition(){
		StaffVO staff = getUser().getStaff();
		if(staff != null){
			this.getBfpActivityContext().put("promptParamCustomWhere", " and ReceiveBillApplyVO.receivePerson.oid='"+staff.getOid()+"'");
		}
	}

	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		else{
			return super.getExecActionResult(action);
		}
	}


}
