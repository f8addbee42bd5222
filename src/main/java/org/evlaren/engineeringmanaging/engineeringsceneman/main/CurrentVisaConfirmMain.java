/*
 * Handles editing of SiteVisaConfirmVO records on top of SuperVisaConfirmMain. A new record gets
 * the logged-in user's staff as confirmer. Choosing an application through getConfirmTargetByAppID
 * fills the confirmation target and the contract, taken from a DesignChangeVO for type 1 and from
 * a SiteVisaVO for any other type. modify stores a clone of the record as "oldVO" in the activity
 * context, and the save path of checkAlterationAmount later reads it to measure how much the check
 * money changed. The check, modify and pull-back handlers all derive the same free contract
 * balance from three getContractAmount codes, then throw, warn or answer through "returnValue".
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.main;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;
import com.fennorex.ris.util.HParameter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.basedata.main.ContractSettingsUtil;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.CurrentVisaConfirmTarget;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaConfirmVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;


public class CurrentVisaConfirmMain extends SuperVisaConfirmMain implements ICurrentVisaConfirmMain {

	public String getDetailProperty() {
		return "currentVisaConfirmLine";
	}
	
	/**
	 * Routes the getConfirmTargetByAppID action to the "mntInput" result; every other action keeps
	 * the inherited result.
	 */
	@Override
	public String getExecActionResult(MAction action){
		if(action.getCode().equals("getConfirmTargetByAppID")){
			return "mntInput";
		}
		return super.getExecActionResult(action);
	}
	
	@Override
	protected IBfpValueObject createNewValueObject() throws BfpException {
		// The cast assumes the superclass builds a SiteVisaConfirmVO; the confirmer is then preset
		// to the current user's staff entry.
		SiteVisaConfirmVO currentVisaCon = (SiteVisaConfirmVO)super.createNewValueObject();
		currentVisaCon.setConfirmPerson(getUser().getStaff());
		return currentVisaCon;
	}
	
	  @Override
	  public void modify() throws BfpException
	  {
	    super.modify();
	    SiteVisaConfirmVO confirm = (SiteVisaConfirmVO)getValueObject();
	    // Keeps a snapshot of the record as loaded for editing under "oldVO". The no-oid path of
	    // checkAlterationAmount reads it outside a workflow, so modify must run before that check.
	    // A failed clone only prints the trace and stores no snapshot.
	    try{
	    	getBfpActivityContext().put("oldVO",confirm.clone());
	    }catch (CloneNotSupportedException e){
	    	e.printStackTrace();
	    }
	  }

	@Override
	public void setQeruySchemeParam() throws BfpException {
		setUiEvent(true);
		String component=this.getParameter("component");
		SiteVisaConfirmVO currentVisaCon = (SiteVisaConfirmVO)getValueObject();
		// The application-number picker needs a project: without one, returnValue is set and a
		// BizException is thrown; with one, the project goes to the prompt as "promptParam".
		if(component != null && component.equals("applyID")){
			if(currentVisaCon.getProject() == null){
				this.addInitData("returnValue", "true");
				throw new BizException("项目不能为空");
			}else{
				Map params = new HashMap();
				params.put("project", ((PVoucherWithAttachmentVO)getValueObject()).getProject());
				this.getBfpActivityContext().put("promptParam", params);
				// Only type 2 narrows the prompt, hiding every SiteVisaVO that some confirmation
				// already references through targetOid; other types get no extra condition.
				if(currentVisaCon.getType() != 1){
					if(currentVisaCon.getType() == 2){
						this.getBfpActivityContext().put("promptParamCustomWhere", " and not exists(from SiteVisaConfirmVO confirm where confirm.targetOid=SiteVisaVO.oid)");
					}
				}
			}
		}else if(component != null && "contract".equals(component)){
			// Admins see every contract. For other users an HQL fragment is stored in the session
			// as "customWhere", limiting contracts to the record's company and project (or to
			// contracts with no project when the record has none), excluding stopped ones and
			// those referenced by the listed stop, settlement, charge or alteration records in the
			// given statuses.
			if(!getUser().isAdmin()){
				StringBuilder hql = new StringBuilder();
				hql.append(" and ContractVO.company.oid = '").append(currentVisaCon.getCompany().getOid()).append("'")
				   .append(currentVisaCon.getProject() == null?" and ContractVO.project is null":new StringBuilder(" and ContractVO.project.oid = '").append(currentVisaCon.getProject().getOid()).append("'").toString())
				   .append(")");
				hql.append(" and ContractVO.stopContract = 0")
				   .append(" and ContractVO.oid not in(select ContractStopApplyVO.contract.oid from ContractStopApplyVO ContractStopApplyVO where ContractStopApplyVO.status not in (1,7) )");
				hql.append(" and ContractVO.oid not in(select ContractSettlementVVO.contract.oid from ContractSettlementVVO ContractSettlementVVO where ContractSettlementVVO.status !=1 )");
				hql.append(" and ContractVO.oid not in(select ContractChargeVO.contract.oid from ContractChargeVO ContractChargeVO where ContractChargeVO.status =2 )");
				hql.append(" and ContractVO.oid not in(select ContractAlterationVVO.contract.oid from ContractAlterationVVO ContractAlterationVVO where ContractAlterationVVO.status =2 )");
				this.getSession().put("customWhere", hql.toString()); 
			}
			
				
		}else{
			super.setQeruySchemeParam();
		}
		// Every path that does not throw ends with returnValue "true".
		this.addInitData("returnValue", "true");
	}
	
	
	/**
	 * Wraps the meta value and the company as typed ServiceParam entries, in that order, and
	 * returns the string list produced by the control service of the same name.
	 */
	public List<String> fintEntityOidInObj(String entityMetaValue,CompanyVO company) throws BfpException{
		List<ServiceParam> spList = new ArrayList<ServiceParam>();
		ServiceParam sp = new ServiceParam(entityMetaValue,String.class);
		spList.add(sp);
		sp = new ServiceParam(company,CompanyVO.class);
		spList.add(sp);
		return (List<String>)InvokeCtrlService("fintEntityOidInObj", spList);		
	}


	public void getConfirmTargetByAppID() throws BfpException {
		SiteVisaConfirmVO currentVisaCon = (SiteVisaConfirmVO)getValueObject();
		IBfpValueObject visaConfirmTarget = currentVisaCon.getApplyID(); 
		// Without a chosen application the action stops before the record is touched.
		if(visaConfirmTarget == null){
			throw new BizException("请选择申请单号");
		}else{
			CurrentVisaConfirmTarget confirmTarget =initValueObjectByAppID(visaConfirmTarget);
			currentVisaCon.setConfirmTarget(confirmTarget);

			// Type 1 expects the application to be a DesignChangeVO and any other type expects a
			// SiteVisaVO; the cast requires type and application to match.
			if(currentVisaCon.getType() == 1){
				currentVisaCon.setContract(((DesignChangeVO)visaConfirmTarget).getContractID());
			}else{
				currentVisaCon.setContract(((SiteVisaVO)visaConfirmTarget).getCompactID());
			}
			
			// The filled record is registered and sent back as "oprValueObject" before the edit UI
			// is rebuilt.
			enrollOprValueObject(currentVisaCon);
			addInitData("oprValueObject",currentVisaCon);
			initEditUI();
		}
	}

	
	public void initWeb() throws BfpException {
		MUI mui= this.getCurrentEditMUI(getMClass());
		addInitData("actionList", getCurrentMActionList(mui,null));
		addInitData("ui",mui);
		setConstantData(this.getMClass());
		setPropertyMap(this.getMClass(), "oprValueObject");
		initialData();
		this.setContinueSave();
	}
	
	public void changeProject() throws BfpException{
		// Replaces the edited record with a fresh one (confirmer preset by createNewValueObject)
		// that carries over only the project, so all other entered values are dropped.
		ProjectVO project=(ProjectVO)BfpBeanUtils.getValueByProperty(getValueObject(), "project");
		IBfpValueObject bfpObject=this.createNewValueObject();
		if(project!=null){
			BfpBeanUtils.setValue(bfpObject,"project",project,new Class[]{IProjectVO.class});
		}
		addInitData("oprValueObject",bfpObject);
		enrollOprValueObject(bfpObject);
	}
	
	public void checkAlterationAmount() throws BfpException{
		setUiEvent(true);
		String rs = "true";
		String oid = this.getParameter("oid");
		// With an oid request parameter, the stored current record is checked and its whole check
		// money is compared, with a deletion error. Without one, the form record is checked on
		// save.
		if(oid != null && !"".equals(oid)){
			SiteVisaConfirmVO confirm = (SiteVisaConfirmVO)this.getCurrentValueObject();
			boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, confirm.getCompany(), confirm.getProject());
			
			BigDecimal checkMoney = confirm.getCheckMoney() == null?BigDecimal.ZERO:confirm.getCheckMoney();
			// Records in status 1 skip the check and keep "true".
			if(confirm.getStatus() != 1){
				SiteVisaVO siteVisa = null;
				DesignChangeVO designChange = null;
				ContractVO contract = null;
				if(confirm.getType() == 1){
					designChange = (DesignChangeVO)confirm.getApplyID();
					if(designChange != null){
						contract = designChange.getContractID();
					}
				}else{
					siteVisa = (SiteVisaVO)confirm.getApplyID();
					if(siteVisa != null){
						contract = siteVisa.getCompactID();
					}
				}
				
				// With no contract there is nothing to compare, so rs stays "true".
				if(contract != null){
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
					BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
					BigDecimal marginMoney = getContractAmount(contract,(short) 4);
					// contract balance still available, excluding the margin
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount)
								  .subtract(marginMoney);
					
					// The limit applies only when the code-8 amount is positive. Example: amounts
					// 1000, 600 and 100 for codes 3, 8 and 4 leave 300. Check money of 350 then
					// throws if exceeding is forbidden; otherwise the warning shows 50.00.
					if(applySumAmount.compareTo(BigDecimal.ZERO)>0&&checkMoney.compareTo(unMarginBalance)>0){
						if(!allowExceed){
							throw new BfpException("删除失败，付款申请不允许超合同总额！");
						}else{
							rs = new StringBuilder("付款申请超出合同总额<font color=\\'red\\'>").append(checkMoney.subtract(unMarginBalance).setScale(2)).append("</font>，是否继续？").toString();
						}
					}
				}
			}
		}else{
			SiteVisaConfirmVO confirm = (SiteVisaConfirmVO)this.getValueObject();
			BigDecimal checkMoney = confirm.getCheckMoney() == null?BigDecimal.ZERO:confirm.getCheckMoney();
			// Only records with oprStatus 2 are checked on the save path.
			if(confirm != null && confirm.getOprStatus() == 2){
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, confirm.getCompany(), confirm.getProject());
				SiteVisaVO siteVisa = null;
				DesignChangeVO designChange = null;
				ContractVO contract = null;
				if(confirm.getType() == 1){
					designChange = (DesignChangeVO)confirm.getApplyID();
					if(designChange != null){
						contract = designChange.getContractID();
					}
				}else{
					siteVisa = (SiteVisaVO)confirm.getApplyID();
					if(siteVisa != null){
						contract = siteVisa.getCompactID();
					}
				}
				
				if(contract != null){
					BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
					BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
					BigDecimal marginMoney = getContractAmount(contract,(short) 4);
					BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount)
								  .subtract(marginMoney);

					// Inside a workflow no balance check is made here. Outside one, the snapshot
					// from modify must exist, and a snapshot with no check money skips the check.
					if(!getMActivity().isInProcess()){
						SiteVisaConfirmVO oldVO = ((SiteVisaConfirmVO)getBfpActivityContext().get("oldVO"));
						if(oldVO.getCheckMoney() != null){
							// The difference is new minus old check money; for example old 200,
							// new 500 gives 300, which is compared with the free balance.
							BigDecimal balance = checkMoney.subtract(oldVO.getCheckMoney());
							if(applySumAmount.compareTo(BigDecimal.ZERO)>0&&balance.compareTo(unMarginBalance)>0){
								if(!allowExceed){
									throw new BfpException("保存失败，付款申请不允许超合同总额！");
								}else{
									rs = new StringBuilder("付款申请超出合同总额<font color=\\'red\\'>").append(balance.subtract(unMarginBalance).setScale(2)).append("</font>，是否继续？").toString();
								}
							}
						}
					}
				}
			}
		}
		this.addInitData("returnValue", rs);
	}
	
	public void checkActivityModified() throws BfpException {
		setUiEvent(true); 
		SiteVisaConfirmVO bfpValueObject = (SiteVisaConfirmVO)getCurrentValueObject();
		// Status 3 records are rejected outright, before any workflow query.
		if(bfpValueObject.getStatus() == 3){
			throw new BfpException("生成变更单后的现场签证确认单不能修改或删除，请核实！");
		}

		// Outside a workflow, and for status 1 records inside one, the answer is "RANDOM".
		if (getMActivity().isInProcess()){
			if(bfpValueObject.getStatus() == 1){
				this
				.addInitData("returnValue",	"RANDOM");
			}else{
				List paramList = new ArrayList();
				ServiceParam param1 = new ServiceParam();
				// The service receives "login/activityCode" and the record and returns a Short: 3
				// gives NOTCALLBACK, 2 gives CANCALLBACK unless the workflowCanCallBack parameter
				// is "false", and anything else gives RANDOM.
				param1.setParam(getLoginNo() + "/" + getMActivity().getCode());
				param1.setParamType(String.class);

				paramList.add(param1);

				ServiceParam param2 = new ServiceParam();
				param2.setParam(bfpValueObject);
				param2.setParamType(IBfpValueObject.class);
				paramList.add(param2);

				Short ret = (Short) getServiceInvoker().servcieInvoker(
						getMActivity().getCode(), "checkActivityModified", paramList);
				if (ret.shortValue() == 3) {
					this.addInitData("returnValue",	"NOTCALLBACK");
				} else {
					if (ret.shortValue() == 2) {
						if ("false".equals(HParameter.getStringParameter("workflowCanCallBack"))) {
							this.addInitData("returnValue", "NOTCALLBACK");
						}else{
							this.addInitData("returnValue", "CANCALLBACK");
						}
						
					}else {
						this.addInitData("returnValue", "RANDOM");
					}
				}
				// After the callback answer, the free balance is computed from the record's own
				// contract, and "WARN" is put under returnValue when check money exceeds it and
				// exceeding is allowed.
				boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
				ContractVO contract = bfpValueObject.getContract();
				BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
				BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
				BigDecimal marginMoney = getContractAmount(contract,(short) 4);
				BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount)
							  .subtract(marginMoney);

				if(bfpValueObject.getCheckMoney().compareTo(unMarginBalance)>0&&allowExceed){
					this.addInitData("returnValue", "WARN");
				}
			}
		}else{
			this.addInitData("returnValue",
					"RANDOM");
		}
	}
	
	public void pullBackData() throws BfpException {
		setUiEvent(true);
		// Outside a workflow nothing is pulled back and only "hasPullBack" is reported.
		if (getMActivity().isInProcess()) {
			SiteVisaConfirmVO bfpValueObject = (SiteVisaConfirmVO)getCurrentValueObject();
			boolean allowExceed = (Boolean)ContractSettingsUtil.getInstance().getContractSettingValue(ContractSettingsUtil.ContractSettingEnum.allowExceed, bfpValueObject.getCompany(), bfpValueObject.getProject());
			ContractVO contract = bfpValueObject.getContract();
			BigDecimal effectiveAndAlterationAmount = getContractAmount(contract,(short) 3);
			BigDecimal applySumAmount = getContractAmount(contract,(short) 8);
			BigDecimal marginMoney = getContractAmount(contract,(short) 4);
			BigDecimal unMarginBalance = effectiveAndAlterationAmount.subtract(applySumAmount)
						  .subtract(marginMoney);

			// Unlike the warning paths, exceeding the free balance here aborts the pull-back when
			// the contract setting forbids it.
			if(bfpValueObject.getCheckMoney().compareTo(unMarginBalance)>0&&!allowExceed){
				throw new BfpException("回收失败，付款申请不允许超合同总额！");
			}
			// Records not in status 1 are pulled back by the activity's service, and the returned
			// record replaces its entry in the "queryList" context item.
			if(bfpValueObject.getStatus() != 1){
				
				List paramList = new ArrayList();
				
				ServiceParam param2 = new ServiceParam();
				param2.setParam(bfpValueObject);
				param2.setParamType(IBfpValueObject.class);
				paramList.add(param2);
				
				bfpValueObject = (SiteVisaConfirmVO) getServiceInvoker()
						.servcieInvoker(getMActivity().getCode(), "pullBackData", paramList);
				
				getBfpActivityContext().updateItem("queryList", bfpValueObject);
			
			}
			
		}
		
		// Reported on every path that does not throw, including when nothing was pulled back.
		this.addInitData("returnValue", "hasPullBack");
	}

}
