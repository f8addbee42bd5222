/*
 * Controller for the finance bill verification screen. Its listings are limited to bills with
 * status 3, 4 or 5, and it tells the page whether the selected bills can be verified or
 * unverified. Verify, unverify, cancel, uncancel and re-receive requests go to the controller
 * service, and each returned bill replaces its row in "queryList".
 */
package org.evlaren.financemanagement.billmanagement.main;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.financemanagement.billmanagement.vo.FinanceBillVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.query.core.MQueryScheme;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.template.main.GeneralVoucherMain;

public class FinanceBillVerifyMain extends GeneralVoucherMain implements IFinanceBillVerifyMain {
		
	@Override
	public void initial() throws BfpException {
		this.getBfpActivityContext().put("closeDefaultMClassPermission",true);
		this.addDefaultWhereCondition();
		super.initial();
	}
	@Override
	public List find(MQueryScheme queryScheme) throws BfpException {
		return super.find(queryScheme);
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

	@Override
	public String getExecActionResult(MAction action) {
		if(action.getCode().equals("showInformation")){
			return "showInformation";
		}
		else{
			return super.getExecActionResult(action);
		}
	}
	
	
	
	/**
	 * When there is no UI definition, a fixed list of six base actions is offered instead of the
	 * superclass default.
	 */
	@Override
	protected List getBaseActions(MUI mui, String property) {
		if(null == mui)
			return CollectionUtils.list(new Object[]{"create", "modify","remove","view","verify","unVerify"});
		return super.getBaseActions(mui, property);
	}
	
	/**
	 * The same status filter is written over "customWhere" before every load and query, so no
	 * other clause set there survives.
	 */
	private void addDefaultWhereCondition(){
			String where_ = " and (FinanceBillVO.billStatus=3 or FinanceBillVO.billStatus=4 or FinanceBillVO.billStatus=5)";
			this.getBfpActivityContext().put("customWhere",  where_);
	}
	
	/**
	 * For "verify", every selected bill must have status 3 or 4; for "unVerify", every one must
	 * have status 5. For example, statuses [3, 5] give false for verify. Other flags or an empty
	 * selection return nothing.
	 */
	public void checkCanVerify() {
		setUiEvent(true);
		String flag = getParameter("flag");
		if(!StringUtils.isEmpty(flag)){
			List<FinanceBillVO> list = getCurrentValueObjects();
			if(list != null&& list.size()>0){
				boolean isVerify = true;
				if(flag.equals("verify")){
					for(FinanceBillVO vo:list){
						short billStatus = vo.getBillStatus();
						if(billStatus != 3&&billStatus != 4){
							isVerify = false;
							break;
						}
					}
					this.addInitData("returnValue", isVerify);
				}
				else if(flag.equals("unVerify")){
					for(FinanceBillVO vo:list){
						short billStatus = vo.getBillStatus();
						if(billStatus!=5){
							isVerify = false;
							break;
						}
					}
					this.addInitData("returnValue", isVerify);
				}
			}
		}	
	}
	

	/**
	 * Only the five listed flags reach the service; any other flag, or none, does nothing.
	 */
	public void saveVerify() throws BfpException{
		String flag = getParameter("flag");
		if(!StringUtils.isEmpty(flag)&&(
				flag.equals("verify")||flag.equals("unVerify")||"cancel".equals(flag)||
				"unCancel".equals(flag)||"againReceive".equals(flag))){
			List<FinanceBillVO> list = getCurrentValueObjects();
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(flag, String.class);
			spList.add(sp);
			sp = new ServiceParam(list, List.class);
			spList.add(sp);
			// The service returns the updated bills, and each one replaces its entry in
			// "queryList" so the shown list reflects the new states.
			list = (List<FinanceBillVO>)this.InvokeCtrlService("updateFinanceBillAtVerify", spList);
			if(list != null&&list.size()>0){
				for(FinanceBillVO vo:list){
					this.getBfpActivityContext().updateItem("queryList", vo);
				}
			}
		}
	}

}
