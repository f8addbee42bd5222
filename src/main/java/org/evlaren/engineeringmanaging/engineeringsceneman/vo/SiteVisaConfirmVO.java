/*
 * Holds the confirmation of a site visa or design change, and turns the linked application into a
 * display-ready confirmation target. The application sits in applyID. getConfirmTarget checks its
 * runtime class, builds a CurrentVisaConfirmTarget from it and caches that target in a field. The
 * getAppDate, getVisaName, getVisaType, getPartB and getVisaCompent accessors read only that
 * cached target, so they return null until getConfirmTarget or setConfirmTarget has run. For cost
 * sharing, the confirmed checkMoney is the share amount and the visaCostConfirmline detail
 * collection supplies the subject lines.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.designmanager.designchanging.vo.DesignChangeVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SiteVisaConfirmVO extends PVoucherWithAttachmentVO implements IShareObject{
	
	/**
	 * 类型
	 */
	public static final String TYPE = "type";
	/**
	 * Stays -1 until setType is called.
	 */
	private short type = -1;
	/**
	 * 申请单据:设计变更(DesignChangeVO)或现场签证(SiteVisaVO)
	 */
	public static final String APPLYID = "applyID";
	/**
	 * Only two runtime classes are recognised here, DesignChangeVO and SiteVisaVO;
	 * getConfirmTarget and getRelative both branch on which one is stored.
	 */
	private IBfpValueObject applyID;
	/**
	 * 合同对象
	 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;
	/**
	 * 完成日期
	 */
	public static final String COMPLETEDATE = "completeDate";
	private java.sql.Date completeDate;
	/**
	 * 确认人
	 */
	public static final String CONFIRMPERSON = "confirmPerson";
	private StaffVO confirmPerson;
	/**
	 * 确认情况
	 */
	public static final String CONFIRMOPINION = "confirmOpinion";
	private String confirmOpinion;
	/***
	 * 确认状态
	 */
	private short confirmStatus = -1;
	/**
	 * 目的方信息
	 */
	private CurrentVisaConfirmTarget confirmTarget;
	/**
	 * 目的方对象
	 */
	private java.lang.String targetOid;
	/**
	 * 目的方元数据
	 */
	public java.lang.String entityMetaValue;

	/**
	 * 确认日期
	 */
	private java.sql.Date confirmDate;
	/**
	 * 确认金额
	 */
	public static final String CONFIRMMONEY = "checkMoney";
	/**
	 * The constant holds the field name "checkMoney", so property lookups by CONFIRMMONEY reach
	 * this field, which getShareAmount also returns.
	 */
	private java.math.BigDecimal checkMoney;
	/**
	 * 审核人
	 */
	public static final String CHECKPERSON = "checkPerson";
	private StaffVO checkPerson;
	/**
	 * 审核日期
	 */
	public static final String CHECKDATE = "checkDate";
	private java.sql.Date checkDate;
	/**
	 * 审核意见
	 */
	public static final String CHECKREMARK = "checkRemark";
	private String checkRemark;
	
	
	/**
	 * Fetches the detail collection the base class holds under the key "currentVisaConfirmLine";
	 * this class has no matching setter.
	 */
	public java.util.Collection getCurrentVisaConfirmLine() {
		return super.getLine("currentVisaConfirmLine");
	}
	public short getType() {
		return type;
	}
	public void setType(short type) {
		this.type = type;
	}
	public IBfpValueObject getApplyID() {
		return applyID;
	}
	public void setApplyID(IBfpValueObject applyID) {
		this.applyID = applyID;
	}
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	public java.sql.Date getCompleteDate() {
		return completeDate;
	}
	public void setCompleteDate(java.sql.Date completeDate) {
		this.completeDate = completeDate;
	}
	public StaffVO getConfirmPerson() {
		return confirmPerson;
	}
	public void setConfirmPerson(StaffVO confirmPerson) {
		this.confirmPerson = confirmPerson;
	}
	public String getConfirmOpinion() {
		return confirmOpinion;
	}
	public void setConfirmOpinion(String confirmOpinion) {
		this.confirmOpinion = confirmOpinion;
	}
	public CurrentVisaConfirmTarget getConfirmTarget() {
		// Each call builds a new target and overwrites the cached field, discarding anything
		// passed to setConfirmTarget.
		confirmTarget = new CurrentVisaConfirmTarget();
		// For a design change, the visa type is the fixed design-change label, and the resource
		// type and applying company are blank strings.
		if (applyID instanceof DesignChangeVO){
			DesignChangeVO designVO = (DesignChangeVO) applyID;
			confirmTarget.setAppDate(designVO.getAppDate());
			confirmTarget.setVisaName(designVO.getName());
			confirmTarget.setVisaType("设计变更");
			confirmTarget.setResourseType("");
			confirmTarget.setAppCom("");
			// Money, department and handler are copied only when non-null; otherwise the target
			// keeps whatever values it was created with.
			if (designVO.getCheckMoney() != null){
				confirmTarget.setChangMoney(designVO.getCheckMoney());
			}
			if (designVO.getAppDept() != null){
				confirmTarget.setAppDept(designVO.getAppDept());
			}
			if (designVO.getGestor() != null){
				confirmTarget.setAppPerson(designVO.getGestor().getName());
			}
			// The contract and its party B are dereferenced without checks, so a design change
			// with no contract or no party B throws a NullPointerException.
			confirmTarget.setContract(designVO.getContractID().getTitle());
			confirmTarget.setPartB(designVO.getContractID().getPartB().getName());
			if (designVO.getChangeRemark() != null){
				confirmTarget.setVisaContent(designVO.getChangeRemark());
			}
			return confirmTarget;
		}else if (applyID instanceof SiteVisaVO){
			SiteVisaVO currentVisaApp = (SiteVisaVO) applyID;
			confirmTarget.setAppDate(currentVisaApp.getVisaApplyDate());
			confirmTarget.setVisaName(currentVisaApp.getName());
			confirmTarget.setVisaType(currentVisaApp.getVisaType().getName());
			confirmTarget.setResourseType(currentVisaApp.getResourceCompany().getName());
			confirmTarget.setAppCom(currentVisaApp.getApplyCompany().toString());
			confirmTarget.setChangMoney(currentVisaApp.getChangeMoney());
			if (currentVisaApp.getApplyDepartment() != null){
				confirmTarget.setAppDept(currentVisaApp.getApplyDepartment().getName());
			}
			if (currentVisaApp.getApplyPerson() != null){
				confirmTarget.setAppPerson(currentVisaApp.getApplyPerson().getName());
			}
			confirmTarget.setContract(currentVisaApp.getCompactID().getTitle());
			confirmTarget.setPartB(currentVisaApp.getCompactID().getPartB().getName());
			if (currentVisaApp.getVisaComment() != null){
				confirmTarget.setVisaContent(currentVisaApp.getVisaComment());
			}
			return confirmTarget;
		}
		// For any other applyID, including null, the method returns null but the field still holds
		// the new, unfilled target, so later accessors read from that empty object.
		return null;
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
	public java.lang.String getEntityMetaValue() {
		return entityMetaValue;
	}
	public void setEntityMetaValue(java.lang.String entityMetaValue) {
		this.entityMetaValue = entityMetaValue;
	}
	
	/**
	 * 签证申请日期
	 * @return Date
	 */
	public java.sql.Date getAppDate() {
		// Returns null until getConfirmTarget or setConfirmTarget has stored a target; the same
		// rule holds for the four accessors below.
		if (confirmTarget == null)
			return null;
		
		return confirmTarget.getAppDate();
	}
	
	/**
	 * 签证名称
	 * @return String
	 */
	public String getVisaName() {
		if (confirmTarget == null)
			return null;
		
		return confirmTarget.getVisaName();
	}
	
	/**
	 * 签证类型
	 * @return String
	 */
	public String getVisaType() {
		if (confirmTarget == null)
			return null;
		
		return confirmTarget.getVisaType();
	}
	
	/**
	 * 乙方单位
	 * @return String
	 */
	public String getPartB() {
		if (confirmTarget == null)
			return null;
		
		return confirmTarget.getPartB();
	}
	
	/**
	 * 签证事项说明
	 * @return String
	 */
	public String getVisaCompent() {
		if (confirmTarget == null)
			return null;
		
		return confirmTarget.getVisaContent();
	}
	/**
	 * 获取确认日期
	 * @return confirmDate 确认日期
	 */
	public java.sql.Date getConfirmDate() {
		return confirmDate;
	}
	/**
	 * 设置确认日期
	 * @param confirmDate 确认日期
	 */
	public void setConfirmDate(java.sql.Date confirmDate) {
		this.confirmDate = confirmDate;
	}
	/**
	 * 获取确认状态
	 * @return confirmStatus 确认状态
	 */
	public short getConfirmStatus() {
		// Holds -1 until set, just as the field does by default.
		return confirmStatus;
	}
	/**
	 * 设置确认状态
	 * @param confirmStatus 确认状态
	 */
	public void setConfirmStatus(short confirmStatus) {
		this.confirmStatus = confirmStatus;
	}
	
	/**
	 * 联查确认成本
	 */
	public java.util.Collection getCurrentCostConfirmLine() {
		// Reads the detail collection stored under the key "currentCostConfirmLine"; no setter for
		// it exists in this class.
		return super.getLine("currentCostConfirmLine");
	}

	public java.math.BigDecimal getCheckMoney() {
		return checkMoney;
	}
	public void setCheckMoney(java.math.BigDecimal checkMoney) {
		this.checkMoney = checkMoney;
	}

	public StaffVO getCheckPerson() {
		return checkPerson;
	}
	public void setCheckPerson(StaffVO checkPerson) {
		this.checkPerson = checkPerson;
	}
	public java.sql.Date getCheckDate() {
		return checkDate;
	}
	public void setCheckDate(java.sql.Date checkDate) {
		this.checkDate = checkDate;
	}
	public String getCheckRemark() {
		return checkRemark;
	}
	public void setCheckRemark(String checkRemark) {
		this.checkRemark = checkRemark;
	}
	@Override
	public IShareObject getRelative() {
		// Only a site-visa application is passed on as the related share object. The cast holds
		// because SiteVisaVO implements IShareObject; a design change or a null applyID gives
		// null.
		if(applyID instanceof SiteVisaVO) {
			return (IShareObject)applyID;
		}
		return null;
	}
	public java.util.Collection getVisaCostConfirmline() {
		return super.getLine("visaCostConfirmline");
	}
	/**
	 * Stores under the same key that getVisaCostConfirmline reads, so the collection set here is
	 * also what getSubjectLines returns.
	 */
	public void setVisaCostConfirmline(java.util.Collection visaCostConfirmline) {
		super.setLine("visaCostConfirmline", visaCostConfirmline);
 	}
	public boolean contct() {
		return true;
	}
	public boolean purchase() {
		return false;
	}
	public BigDecimal getShareAmount() {
		// The share amount is the confirmed checkMoney, not the application's change money; it is
		// null until setCheckMoney runs.
		return this.checkMoney;
	}
	@Override
	public boolean isLock() {
		// Always reports itself as locked.
		return true;
	}
	public Collection<ICostSubject> getSubjectLines() {
		// The raw collection is returned as a typed one without inspecting its elements.
		return getVisaCostConfirmline();
	}
}
