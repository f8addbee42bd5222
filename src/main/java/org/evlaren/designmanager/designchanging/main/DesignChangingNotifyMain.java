/*
 * Handles design change notifications, in the same way as the application handler. The
 * "detailView" flag links showInformation to the next initialDetail. getEnabledContract reads the
 * "enabledContract" system parameter and stores the result in the activity context. save reads
 * that cached value, and checkRepeatNotify runs just before it, which refreshes it. UI event
 * methods answer through "returnValue". setQeruySchemeParam limits contract and change-application
 * lookups to the record's project. It also hides applications that have already been notified.
 */
package org.evlaren.designmanager.designchanging.main;

import com.fennorex.ris.core.main.PVoucherWithAttachmentMain;
import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;
import com.fennorex.ris.util.BfpBeanUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BizException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangingNotifyVO;
import org.evlaren.metadata.core.MAction;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

/**
 * <p>
 * Title:设计变更通知
 * </p>
 */
public class DesignChangingNotifyMain extends PVoucherWithAttachmentMain implements IDesignChangingNotifyMain {

	public String getDetailProperty() {
		return "designChangingNotifyLine";
	}

	/**
	 * 重载父类方法
	 */
	public String getExecActionResult(MAction action) {
		// The same one-shot flag that the detail-load branch below reads and removes.
		if (action.getCode().equals("showInformation")) {
			this.getBfpActivityContext().put("detailView", "true");
			return "showInformation";
		}
		if (action.getCode().equals("initialDetail")) {
			String result = "mntDetailInitial";
			if ("attachments".equals(this.getCurrentProperty())) {
				result += "attachments";
			}
			if ("true".equals(this.getBfpActivityContext().get("detailView"))) {
				result += "View";
			}
			this.getBfpActivityContext().remove("detailView");
			return result;
		}
		return super.getExecActionResult(action);
	}

	public void execAction(MAction action) throws BfpException {
		super.execAction(action);
	}

	/*执行onExecute方法判断系统是否启用合同,若启用则显示合同参照,反之则不显示*/
	public void onExecute(MAction action) throws BfpException {
		// The contract flag is only added when the parent class produced an "oprValueObject".
		super.onExecute(action);
		if(this.hasInitData("oprValueObject")){
			this.addInitData("whetherEnabledContract",getEnabledContract());
		}
	}
	/**判断系统是否启用合同,启用返回1,未启用返回0*/
	public int getEnabledContract(){
		int whetherEnabledContract = 0;
		// A missing or empty parameter gives 0 and leaves the context unchanged. "1" gives 1,
		// which is also cached under "whetherEnabledContract". Text that is not a number makes
		// Integer.valueOf throw.
		String enabledContract = SystemParametersUtil.getInstance().getValue("enabledContract");
		if(enabledContract != null && !"".equals(enabledContract)){
			whetherEnabledContract = Integer.valueOf(enabledContract);
			getBfpActivityContext().put("whetherEnabledContract",whetherEnabledContract);
			return whetherEnabledContract ;
		}
		return whetherEnabledContract;
	}
	/**
	 * 将变更申请中的一些变更信息传到UI上显示
	 */
	public void getChangeApplyContent(){
		
		setUiEvent(true);
		// Reply format is "alterationName,contractTitle,partBOid,partBCode,partBName", or empty
		// with no application; the contract is assumed present, the party B's fields are empty
		// without one.
		StringBuffer sb = new StringBuffer("");
		DesignChangingNotifyVO dcnvo = (DesignChangingNotifyVO)this.getValueObject();
		ContractAlterationVVO dcavo = dcnvo.getChangingID();
		if(dcavo != null){
			sb.append(dcavo.getAlterationName()).append(",");
			sb.append(dcavo.getContract().getTitle()).append(",");
			if(dcavo.getContract().getPartB() != null){
				sb.append(dcavo.getContract().getPartB().getOid()).append(",");
				sb.append(dcavo.getContract().getPartB().getCode()).append(",");
				sb.append(dcavo.getContract().getPartB().getName());
			}else{
				// Keeps the reply at five positions: "name,title,,," splits into the name, the
				// title and three empty party B fields.
				sb.append(",,");
			}
		}
		this.addInitData("returnValue", sb.toString());
	}

	public void getNameByContract(){
		setUiEvent(true);
		DesignChangingNotifyVO dcnvo = (DesignChangingNotifyVO)this.getValueObject();
		// The reply is "oid,code,name" of party B. Nothing is added when there is no contract or
		// no party B.
		if(dcnvo.getContractID() != null && dcnvo.getContractID().getPartB() != null){
			String rs = dcnvo.getContractID().getPartB().getOid();
			rs += "," + dcnvo.getContractID().getPartB().getCode();
			rs += "," + dcnvo.getContractID().getPartB().getName();
			this.addInitData("returnValue", rs);
		}
	}
	
	public void getDeptByPerson(){
		setUiEvent(true);
		DesignChangingNotifyVO dcnvo = (DesignChangingNotifyVO)this.getValueObject();
		// Only the department name is returned, and only when both the notified person and the
		// department exist.
		if(dcnvo.getNotifiedPerson() != null && dcnvo.getNotifiedPerson().getDepartment() != null)
			this.addInitData("returnValue", dcnvo.getNotifiedPerson().getDepartment().getName());
	}
	
	/**
	 * 显示DesignChangingNotifyVO基本信息
	 * 
	 * @throws BfpException
	 */
	public void showInformation() throws BfpException {
		super.showInformation();
		DesignChangingNotifyVO dcnvo = (DesignChangingNotifyVO) this.getValueObject();
		// The notify date is added as text only when it is set.
		if (dcnvo.getNotifyDate() != null) {
			this.addInitData("notifyDate", dcnvo.getNotifyDate().toString());
		}
	}

	/**
	 * 当项目参照发生变化时后台会触发的事件
	 * 
	 * @throws BfpException
	 */
	public void changeProject() throws BfpException {
		// The project is carried into a fresh record. The notifying person is filled in again by
		// createNewValueObject.
		ProjectVO project = (ProjectVO) BfpBeanUtils.getValueByProperty(this.getValueObject(), "project"); 
		IBfpValueObject bfpObject = this.createNewValueObject();

		if (project != null) {
			BfpBeanUtils.setValue(bfpObject, "project", project, new Class[] { IProjectVO.class });
		}
		this.addInitData("oprValueObject", bfpObject);
		this.enrollOprValueObject(bfpObject);
	}
	public void setQeruySchemeParam() throws BfpException{
		setUiEvent(true);
		String component = getParameter("component");
		// Contract lookups need a project. The reply is added before the exception, as in the
		// application handler.
		if(component != null && component.equals("contractID")){
			if(((PVoucherWithAttachmentVO) getValueObject()).getProject() == null){
				addInitData("returnValue", "true");
				throw new BizException("项目不能为空");
			}else{
				Map params = new HashMap();
				params.put("project", ((PVoucherWithAttachmentVO)getValueObject()).getProject());
				getBfpActivityContext().put("promptParam", params);
			}
		}else if(component != null && component.equals("changingID")){
			//过滤变更申请没有通知过的
			DesignChangingNotifyVO dcnvo = (DesignChangingNotifyVO)getValueObject();
			// Unlike the contract branch, no "returnValue" is added before this exception.
			if(dcnvo.getProject() == null){
				throw new BizException("项目不能为空");
			}else{
				Map params = new HashMap();
				params.put("project", dcnvo.getProject());
				getBfpActivityContext().put("promptParam", params);
				// Excludes alterations already linked to a notification whose status is 1, 2 or 3,
				// and keeps only alteration reason 1.
				String where = " and not exists (select notify.changingID.oid from DesignChangingNotifyVO notify where notify.changingID.oid=ContractAlterationVVO.oid and notify.status in(1,2,3))";
				where += " and ContractAlterationVVO.alterationReason=1 ";
				getBfpActivityContext().put("promptParamCustomWhere", where);
			}
		}else{
			super.setQeruySchemeParam();
		}
		addInitData("returnValue", "true");
	}
	public IBfpValueObject save(IBfpValueObject bfpValueObject)
			throws BfpException {
		//判断该通知单对应的变更申请单是不是已经保存过了，如果不是可以保存，如果是不能再保存
		DesignChangingNotifyVO vo = (DesignChangingNotifyVO)bfpValueObject;
		// Calls getEnabledContract, which refreshes the flag read on the next line when the
		// parameter is set.
		checkRepeatNotify(vo);
		//根据系统参数来决定是否需要录入合同。
		int whetherEnabledContract = ((Integer)(getBfpActivityContext().get("whetherEnabledContract") == null?0:getBfpActivityContext().get("whetherEnabledContract"))).intValue();
		if(whetherEnabledContract == 1 && vo.getContractID() == null){
			throw new BfpException("设计合同不能为空！请核实");
		}
		return super.save(bfpValueObject);
	}
	
	/**
	 * Checks apply only when the contract flag is exactly 1. Then a change application is
	 * required. For operation status 1 or 2, the control service counts notifications for that
	 * application together with this record, and any count above 0 is rejected. The two status
	 * branches make the same call, and other statuses skip the count.
	 */
	private void checkRepeatNotify(DesignChangingNotifyVO notify) throws BfpException{
		if(this.getEnabledContract() != 1)
			return;
		if(notify.getChangingID() == null){
			throw new BizException("请选择设计变更申请!");
		}
		if(notify.getOprStatus() == 1){
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(notify.getChangingID(), ContractAlterationVVO.class);
			spList.add(sp);
			sp = new ServiceParam(notify, DesignChangingNotifyVO.class);
			spList.add(sp);
			Integer count = (Integer)InvokeCtrlService("findChangingNotifyByApp", spList);
			if(count > 0)
				throw new BizException("该申请已经通知过,不可以再次通知!");
		}
		if(notify.getOprStatus() == 2){
			List<ServiceParam> spList = new ArrayList<ServiceParam>();
			ServiceParam sp = new ServiceParam(notify.getChangingID(), ContractAlterationVVO.class);
			spList.add(sp);
			sp = new ServiceParam(notify, DesignChangingNotifyVO.class);
			spList.add(sp);
			Integer count = (Integer)InvokeCtrlService("findChangingNotifyByApp", spList);
			if(count > 0)
				throw new BizException("该申请已经通知过,不可以再次通知!");
		}
		
	}
	
	protected IBfpValueObject createNewValueObject() throws BfpException{
		// The notifying person is the current user's staff and may be null.
		DesignChangingNotifyVO vo = (DesignChangingNotifyVO)super.createNewValueObject();
		vo.setNotifyPerson(this.getUser().getStaff());
		return vo;
	}

}
