/*
 * Runs the retention-money deposit application screen. New applications are filled from the
 * logged-in user's staff record, then validated and saved or removed. After show, modify or a
 * contract change, the bound contract gets its applied, charged, paid and balance retention
 * figures from the superclass helpers, and these are published as init data. Each save and remove
 * first drops the contract's "allRetentionPayList" entry from the activity context, then
 * recomputes balances over the cached "queryList". For non-admin users, the contract picker only
 * offers contracts of the form's company and project whose margin money is not yet covered.
 */
package org.evlaren.contractmanagement.contractpayment.main;

import com.fennorex.ris.util.HDateTime;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractpayment.contractdeposit.main.RetentionMoneySuperMain;
import org.evlaren.contractmanagement.contractpayment.vo.ContractDepositVVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MAction;

public class A_ContractDepositMain extends RetentionMoneySuperMain implements IA_ContractDepositMain{

	@Override
	public String getDetailProperty() {
		return "contractDepositFiles";
	}
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The superclass builds the object, and defaults are then set from the current user:
		// gestor and applyPerson get the staff record, applyDepartment gets its department, and
		// handlDate gets today.
		ContractDepositVVO vo=(ContractDepositVVO)super.createNewValueObject();
		vo.setGestor(this.getUser().getStaff());
		vo.setHandlDate(new Date(System.currentTimeMillis()));
		vo.setApplyPerson(this.getUser().getStaff());
		vo.setApplyDepartment(this.getUser().getStaff().getDepartment());
		return vo;
	}
	@Override
	public void execAction(MAction action) throws BfpException {
		// The superclass action runs first so that the current value object is loaded before its
		// contract figures are recomputed for display.
		if ("showInformation".equals(action.getCode()) || "modify".equals(action.getCode())) {
			super.execAction(action);
			ContractDepositVVO vo = (ContractDepositVVO) this.getCurrentValueObject();	
			if(vo.getContract()!=null){
				ContractVO contract = vo.getContract();
				vo.setProject(contract.getProject());	
				// All four figures come from superclass helpers given the same contract, and they
				// are written onto the contract object that the form shows.
				BigDecimal balance=this.getRetentionBalance(contract);
				contract.setApplySumPayment(this.getApplyRetentionSumAmount(contract));
				contract.setChargeSumAmount(this.getAllRetentionChargeSum(contract));
				contract.setPaidAmount(this.getPaidupRetentionSumAmount(contract));
				contract.setBalance(balance);
			}
			// This runs even when no contract is bound, in which case getTotalOriginalAmount
			// receives null.
			this.addInitData("totalOriginalAmount", this.getTotalOriginalAmount(vo.getContract()));
			this.addInitData("oprValueObject", vo);
		}else if("initial".equals(action.getCode()) || "commonQuery".equals(action.getCode()) || "queryData".equals(action.getCode()) || "fresh".equals(action.getCode())){
			super.execAction(action);
			this.refreshQueryList();
		}else {
			super.execAction(action);
		}
	}
	@Override
	public String getExecActionResult(MAction action) {
		 // "changeContract" reuses the edit view "mntInput", so the form is redrawn after
		 // changeContract republishes its data.
		 if ("showInformation".equals(action.getCode())) {			
			return "showInformation";
		}else if("changeContract".equals(action.getCode())){
    	  return "mntInput";    	  
      } 
		return super.getExecActionResult(action);
	}
	@Override
	public void setQeruySchemeParam() throws BfpException{
		this.setUiEvent(true);
		String component = this.getParameter("component");
		ContractDepositVVO depositVVO = this.getValueObject();
		// For the contract picker, the form's project is merged into the "viewschemeparamcontract"
		// map. That map is read from the main context under login number plus activity code, and
		// the merged map is stored in the activity context.
		if(component != null && component.equals("contract")){
			Map viewSchemeParam = (Map)this.getBfpMainContext().getContext(this.getLoginNo() + this.getParameter("activitycode")).get("viewschemeparamcontract");	
			if(viewSchemeParam == null){
				viewSchemeParam = new HashMap();
			}
			viewSchemeParam.put("project",depositVVO.getProject());
			this.getBfpActivityContext().put("viewschemeparamcontract", viewSchemeParam);
		}
		if(component != null && component.equals("contract")){			
			// Admins get no extra filter, and for every other user a customWhere string is stored
			// in the session.
			if(!this.getUser().isAdmin()){	
				// contracts whose margin money still exceeds the approved deposit applications plus charge-backs
				String sql="select * from tcontract tcontract where tcontract.fmarginMoney>((select isNull(sum(fapplyAmount),0) from tContractDepositV tContractDepositV where fcontract = tcontract.foid and fstatus in (2,3))+(select isNull(sum(fapplyChargeMoney),0) from tChargeBackMoney tChargeBackMoney where fcontract = tcontract.foid and fstatus in (2,3)))";
				// The first column of each row is taken as a contract oid.
				List<List> oids=this.findListBySQL(sql);
				StringBuffer sb= new StringBuffer("");
				for(List<String> oid:oids){
					sb.append("'").append(oid.get(0)).append("',");					
				}
				String str_oid=sb.toString();
				// The trailing comma is trimmed, so oids A and B give "'A','B'". An empty result
				// becomes "''" so the IN list is never empty.
				if(oids.size()>0){
					str_oid=sb.substring(0, sb.length()-1);
				}
				if("".equals(str_oid)){
					str_oid="''";
				}
				// Single quotes in the company oid, project oid and user name are doubled before
				// embedding. A contract must share the company and project (or have no project
				// when the form has none), and it must be handled by this user or pass the
				// contract authorization. It must also not be stopped, have no stop application
				// outside status 1 or 7, and appear in the oid list.
				this.getSession().put("customWhere", " and ContractVO.company.oid = '" + String.valueOf(depositVVO.getCompany().getOid()).replace("'", "''") + "'"
				                                     + (depositVVO.getProject() == null ? " and ContractVO.project is null"
				                                                                        : " and ContractVO.project.oid = '" + String.valueOf(depositVVO.getProject().getOid()).replace("'", "''") + "'")
				                                     +" and (ContractVO.handler = '" + String.valueOf(this.getUser().getName()).replace("'", "''") + "' or " + this.getContractAuthorization()+")"
				                                     +" and ContractVO.stopContract = 0 and ContractVO.oid not in(select ContractStopApplyVO.contract from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )"
				                                     +" and ContractVO.oid in("+str_oid+")");	
			}
						
		}else{
			super.setQeruySchemeParam();
		}
		// "true" is published on every path, including the admin and non-contract ones.
		this.addInitData("returnValue", "true");
	}
	@Override
	protected ContractDepositVVO getValueObject() {
		return (ContractDepositVVO)super.getValueObject();
	}
	@Override
	public IBfpValueObject save(IBfpValueObject bfpValueObject)throws BfpException {	
		ContractDepositVVO vo = (ContractDepositVVO)bfpValueObject;
		if(vo.getContract()!=null){
			// The contract status check and the cache clearing happen only when a contract is
			// bound; an unbound contract is rejected further down.
			this.checkContractStatus(vo.getContract(), (short) 2, true);
			this.getBfpActivityContext().put(vo.getContract().getOid() + "allRetentionPayList", null);
		}
			if(vo.getVoucherDate()!=null){
				// Both dates are cut to their day strings so time of day is ignored: a voucher
				// date before today is rejected, while today passes.
				Date d1_temp = Date.valueOf(vo.getVoucherDate().toString());
				Date d2_temp = Date.valueOf(new Date(System.currentTimeMillis()).toString());
				if(d1_temp.before(d2_temp)){
					 throw new BfpException("申请付款日期不可小于当前日期，请核实!!");
				}
			}
		
		if(vo.getContract() == null){
			throw new BfpException("合同不能为空");
		}
		if(vo.getApplyAmount() == null || vo.getApplyAmount().compareTo(BigDecimal.ZERO)==0){
			throw new BfpException("申请付款金额不能为空或者为0");
		}else {
			// When status or oprStatus is 1, the amount may not exceed the "balance" parameter.
			// When status is 3 and oprStatus is 2, the previously applied "tempApplyAmount" is
			// added back, so a balance of 500 with a previous 200 allows up to 700. An empty
			// balance parameter skips the check.
			if(vo.getStatus() == 1 || vo.getOprStatus() == 1){				
				if(!this.getParameter("balance").equals("")&&vo.getApplyAmount().compareTo(new BigDecimal(this.getParameter("balance")))>0){					
					throw new BfpException("申请付款金额不能大于质保金余额");
				}
			}else if(vo.getStatus() == 3 && vo.getOprStatus() == 2){	
				if(!this.getParameter("balance").equals("")&&vo.getApplyAmount().compareTo(new BigDecimal(this.getParameter("balance")).add(new BigDecimal(this.getParameter("tempApplyAmount"))))>0){
					throw new BfpException("质保金余额不足<br/>当前余额为："+this.getParameter("balance")+"元");
				}
			}		
			// The source activity oid is recorded before delegating, and the query list is
			// refreshed after the save.
			vo.setSrcMActivityOid(this.getMActivity().getOid());
			bfpValueObject= super.save(vo);
			this.refreshQueryList();
			return bfpValueObject;
		}		
		
	}
	@Override
	public void remove(IBfpValueObject bfpValueObject) throws BfpException {
		ContractDepositVVO vo = (ContractDepositVVO)bfpValueObject;
		// The contract's cached pay list is dropped before removal so that later reads do not
		// reuse it.
		this.getBfpActivityContext().put(vo.getContract().getOid() + "allRetentionPayList", null);
		super.remove(bfpValueObject);
		this.refreshQueryList();
	}	
	@Override
	public void remove(List valueObjects) throws BfpException {
		for(Object bfpValueObject:valueObjects){
          ContractDepositVVO depositVVO  = (ContractDepositVVO)bfpValueObject;
          // Null entries and entries without a contract skip cache clearing but are still passed
          // to super.remove.
          if(null!=depositVVO && null !=depositVVO.getContract()){
          	this.getBfpActivityContext().put(depositVVO.getContract().getOid()+"allRetentionPayList", null);//清楚上下文缓存
          }
       }
		super.remove(valueObjects);
		this.refreshQueryList();
	}
	/**
	 * Recomputes the bound contract's retention figures and republishes them in the same way as
	 * show and modify, then reinitialises the edit UI.
	 */
	public void changeContract() throws BfpException{
		
		ContractDepositVVO vo = this
				.getValueObject();
		if(vo.getContract()!=null){
			ContractVO contract = vo.getContract();
			vo.setProject(contract.getProject());	
			BigDecimal balance=this.getRetentionBalance(contract);
			contract.setApplySumPayment(this.getApplyRetentionSumAmount(contract));
			contract.setChargeSumAmount(this.getAllRetentionChargeSum(contract));
			contract.setPaidAmount(this.getPaidupRetentionSumAmount(contract));
			contract.setBalance(balance);
		}
		this.addInitData("totalOriginalAmount", this.getTotalOriginalAmount(vo.getContract()));
		this.addInitData("oprValueObject", vo);
		this.initEditUI();	
		
	}
	@Override
	public String getDateString(IBfpValueObject bfpValueObject, String key)
			throws BfpException {
		// The three known keys are formatted as yyyy-MM-dd, or null when the date is unset. Any
		// other key yields an empty string.
		if (bfpValueObject == null) {
            return null;
        } 
        ContractDepositVVO vo = (ContractDepositVVO) bfpValueObject;
        if ("contract.ensureDate".equals(key)) {        
            return vo.getContract().getEnsureDate() == null ? null : HDateTime.format(vo.getContract().getEnsureDate(), "yyyy-MM-dd");
        } else if ("handlDate".equals(key)) {
            return vo.getHandlDate() == null ? null : HDateTime.format(vo.getHandlDate(), "yyyy-MM-dd");
        }
        else if ("voucherDate".equals(key)) {
            return vo.getVoucherDate() == null ? null : HDateTime.format(vo.getVoucherDate(), "yyyy-MM-dd");
        }
              
		return "";

	}
	/**
	 * Runs the same amount checks as save, but collects the messages instead of throwing. Each
	 * message is prefixed with a break tag and published as returnValue, so an empty buffer means
	 * the form may be saved. Only oprStatus selects the balance rule here, and the voucher date is
	 * not checked.
	 */
	public void checkForSave() throws BfpException{
		this.setUiEvent(true);
		StringBuffer err = new StringBuffer("");
		ContractDepositVVO vo = this.getValueObject();
		if(vo.getContract() == null){
			err.append("</br>").append("合同不能为空");      
        }
        
        if(vo.getApplyAmount() == null || vo.getApplyAmount().compareTo(BigDecimal.ZERO)==0){
        	 err.append("</br>").append("申请付款金额不能为空或者为0");
        }else{
       	 if(vo.getOprStatus() == 1){
				if(!this.getParameter("balance").equals("")&&vo.getApplyAmount().compareTo(new BigDecimal(this.getParameter("balance")))>0){
					 err.append("</br>").append("申请付款金额不能大于质保金余额");				
				}
			}else if(vo.getOprStatus() == 2){	
				if(!this.getParameter("balance").equals("")&&vo.getApplyAmount().compareTo(new BigDecimal(this.getParameter("balance")).add(new BigDecimal(this.getParameter("tempApplyAmount"))))>0){
					 err.append("</br>").append("质保金余额不足<br/>当前余额为："+this.getParameter("balance")+"元");
				}
			}	
        	
        }   
        this.addInitData("returnValue",err);
	}
	
		
	/**
	 * For each cached row, sets the contract's balance and the row's paid retention, then
	 * publishes the list, which may be null, as valueObjectList.
	 */
	public void refreshQueryList() throws BfpException {
		List<ContractDepositVVO> dataList = (List<ContractDepositVVO>) this
				.getBfpActivityContext().get("queryList");
		if (dataList != null && !dataList.isEmpty()) {
			for (ContractDepositVVO depositVVO : dataList) {
				ContractVO contractVO = depositVVO.getContract();
				BigDecimal balance = this.getRetentionBalance(contractVO);

				contractVO.setBalance(balance);
				depositVVO.setPaidRetention(this.getReceivedMoney(depositVVO));
			}
		}

		this.addInitData("valueObjectList", dataList);
		
	}


}
