/*
 * A site-visa confirmation voucher that points to the application it confirms, either a design
 * change or a site visa, and to the cost confirmation recorded for it. getConfirmTarget reads that
 * application and copies its date, name, type, amount, people, contract and party B into a
 * CurrentVisaConfirmTarget, which it caches in a field. The flat getters such as getVisaName read
 * that cached target, so they return null until getConfirmTarget has run or a target has been set.
 * The change amount and the confirmation date are taken from the linked CurrentCostConfirmVO
 * instead.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.system.organization.vo.StaffVO;

public class CurrentVisaConfirmVO extends PVoucherWithAttachmentVO {

	//申请单类型
	public final static String TYPE = "type";
	/**
	 * Defaults to -1 until a type is set; confirmStatus uses the same default.
	 */
	private short type = -1;
	
	//申请单ID
	public final static String APPLYID = "applyID";
	/**
	 * Typed as any value object, but getConfirmTarget only recognises a DesignChangeVO or a
	 * SiteVisaVO here.
	 */
	private IBfpValueObject applyID;
	
	//完成日期
	public final static String COMPLETEDATE = "completeDate";
	private Date completeDate;
	
	//确认人
	public final static String CONFIRMPERSON = "confirmPerson";//现场签证负责人
	private StaffVO confirmPerson;
	
	//确认意见
	public final static String CONFIRMOPINION = "confirmOpinion";
	private String confirmOpinion;
	
	//审核状态
	private short confirmStatus = -1;
	
	//申请单信息提取
	private CurrentVisaConfirmTarget confirmTarget;
	
	//申请单id
	private String targetOid;
	
	/**
	 * A public field that can also be written directly, bypassing its setter.
	 */
	public String entityMetaValue;

    //签证确认时间
	private Date confirmDate;
	
	private CurrentCostConfirmVO currentCostConfirm;

	public CurrentVisaConfirmVO() {
		super();
		
	}
	
	public Collection getCurrentVisaConfirmLine(){
		return super.getLine("currentVisaConfirmLine");
	}
	
	public short getType(){
		return type;
	}
	public void setType(short t){
		this.type=t;
	}
	
	public IBfpValueObject getApplyID(){
		return applyID;
	}
	public void setApplyID(IBfpValueObject vo){
		this.applyID=vo;
	}
	
	public Date getCompleteDate(){
		return completeDate;
	}
	public void setCompleteDate(Date d){
		this.completeDate=d;
	}
	
	public StaffVO getConfirmPerson(){
		return confirmPerson;
	}
	public void setConfirmPerson(StaffVO o){
		this.confirmPerson=o;
	}
	
	public String getConfirmOpinion(){
		return confirmOpinion;
	}
	public void setConfirmOpinion(String n){
		this.confirmOpinion=n;
	}

	/**
	 * The target is rebuilt on every call, so any target passed to setConfirmTarget is replaced.
	 * The application's current values are copied at that moment, and later changes to the
	 * application are not seen until this is called again.
	 */
	public CurrentVisaConfirmTarget getConfirmTarget() {
		//获取target域的值
		confirmTarget =new CurrentVisaConfirmTarget();
		if(applyID instanceof DesignChangeVO){
			DesignChangeVO designVO = (DesignChangeVO)applyID;
			confirmTarget.setAppDate(designVO.getAppDate());//申请日期
			confirmTarget.setVisaName(designVO.getName());//单据名称
			// Design changes get a fixed type label and empty source and applicant company
			// strings, because that document has no such fields.
			confirmTarget.setVisaType("设计变更");//设计变更
			confirmTarget.setResourseType("");//来源单位类型

			confirmTarget.setAppCom("");//申请单位

			// Only the amount, department, person and remark are null-checked. A missing value
			// leaves the target field null.
			if(designVO.getCheckMoney()!=null){
				confirmTarget.setChangMoney(designVO.getCheckMoney());//变更金额
			}
			if(designVO.getAppDept()!=null){
				confirmTarget.setAppDept(designVO.getAppDept());//申请部门			
			}			    
			if(designVO.getGestor()!=null){
				confirmTarget.setAppPerson(designVO.getGestor().getName());//申请人			
			}			   
			// The contract and its party B are read without null checks, so a design change must
			// have both of them set.
			confirmTarget.setContract(designVO.getContractID().getTitle());//合同
			confirmTarget.setPartB(designVO.getContractID().getPartB().getName());//乙方
			if(designVO.getChangeRemark()!=null)
			    confirmTarget.setVisaContent(designVO.getChangeRemark());//签证内容
		    
		}else if(applyID instanceof SiteVisaVO){
			SiteVisaVO currentVisaApp = (SiteVisaVO)applyID;
			// In this branch, the visa type, resource company, apply company, contract and party B
			// are all dereferenced without checks, so each one must be present.
			confirmTarget.setAppDate(currentVisaApp.getVisaApplyDate());//申请日期
			confirmTarget.setVisaName(currentVisaApp.getName());//单据名称
			confirmTarget.setVisaType(currentVisaApp.getVisaType().getName());//签证类型
			confirmTarget.setResourseType(currentVisaApp.getResourceCompany().getName());//来源单位类型	
			confirmTarget.setAppCom(currentVisaApp.getApplyCompany().toString());//申请单位
			confirmTarget.setChangMoney(currentVisaApp.getChangeMoney());//变更金额
			if(currentVisaApp.getApplyDepartment()!=null){
				confirmTarget.setAppDept(currentVisaApp.getApplyDepartment().getName());//申请部门			
			}			    
			if(currentVisaApp.getApplyPerson()!=null){
				confirmTarget.setAppPerson(currentVisaApp.getApplyPerson().getName());//申请人			
			}			   
			confirmTarget.setContract(currentVisaApp.getCompactID().getTitle());//合同
			confirmTarget.setPartB(currentVisaApp.getCompactID().getPartB().getName());//乙方
			if(currentVisaApp.getVisaComment()!=null)
			    confirmTarget.setVisaContent(currentVisaApp.getVisaComment());//签证内容
		    
		}else{
			// The field was already replaced by an empty target before this point, so the flat
			// getters then return null from that empty target rather than old values.
			return null;
		}
			
		return confirmTarget;
	}

	public void setConfirmTarget(CurrentVisaConfirmTarget confirmTarget) {
		this.confirmTarget = confirmTarget;
	}

	public String getTargetOid() {
		return targetOid;
	}

	public void setTargetOid(String targetOid) {
		this.targetOid = targetOid;
	}

	public String getEntityMetaValue() {
		return entityMetaValue;
	}

	public void setEntityMetaValue(String entityMetaValue) {
		this.entityMetaValue = entityMetaValue;
	}
	
	/**
	 * Reads the cached target only and does not rebuild it, so it returns null before the first
	 * getConfirmTarget or setConfirmTarget call.
	 */
	public Date getAppDate(){
		if(confirmTarget == null)
			return null;
		return confirmTarget.getAppDate();
	}
	public String getVisaName(){
		if(confirmTarget == null)
			return null;
		return confirmTarget.getVisaName();
	}
	public String getVisaType(){
		if(confirmTarget == null)
			return null;
		return confirmTarget.getVisaType();
	}
	/**
	 * Taken from the cost confirmation's confirmMoney, not from the target's changMoney. It is
	 * null when no cost confirmation is linked.
	 */
	public BigDecimal getChangeMoney(){
		if(currentCostConfirm == null)
			return null;
		return currentCostConfirm.getConfirmMoney();
	}
	public String getPartB(){
		if(confirmTarget == null)
			return null;
		return confirmTarget.getPartB();
	}
	/**
	 * Returns the target's visaContent, which is the remark or visa comment copied from the
	 * application.
	 */
	public String getVisaCompent(){
		if(confirmTarget == null)
			return null;
		return confirmTarget.getVisaContent();
	}
	public Date getConfirmDate() {
		// Taken from the linked cost confirmation; returns null when there is none or when it has
		// no date.
		if(this.currentCostConfirm!=null && this.currentCostConfirm.getConfirmDate()!=null)
			return this.currentCostConfirm.getConfirmDate();
		else
			return null;
	}

	public void setConfirmDate(Date confirmDate) {
		this.confirmDate = confirmDate;
	}

	public CurrentCostConfirmVO getCurrentCostConfirm() {
		return currentCostConfirm;
	}

	public void setCurrentCostConfirm(CurrentCostConfirmVO currentCostConfirm) {
		this.currentCostConfirm = currentCostConfirm;
	}

	public short getConfirmStatus() {
		return confirmStatus;
	}

	public void setConfirmStatus(short confirmStatus) {
		this.confirmStatus = confirmStatus;
	}
	
}
