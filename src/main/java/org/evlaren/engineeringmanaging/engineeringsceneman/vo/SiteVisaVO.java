/*
 * Holds a site visa application: its dates, type, applying parties, contract, the cost change
 * amount and the confirmation fields. When a SiteVisaConfirmVO references it, that class reads
 * this object's getters to fill its confirmation target and returns it as its related share
 * object. For cost sharing, changeMoney is the share amount and the costConfirmDistribution detail
 * collection supplies the subject lines. getRelative returns null here, so the chain of related
 * share objects ends at this class.
 */
package org.evlaren.engineeringmanaging.engineeringsceneman.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.engineeringmanaging.basedata.vo.ResourceCompanyVO;
import org.evlaren.engineeringmanaging.basedata.vo.VisaTypeVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class SiteVisaVO extends PVoucherWithAttachmentVO implements IShareObject{
	
	/**
	 * 签证申请日期
	 */
	public static final String VISAAPPLYDATE = "visaApplyDate";
	private java.sql.Date visaApplyDate;
	/**
	 * 签证名称
	 */
	public static final String NAME = "name";
	private String name;
	/**
	 * 签证类型
	 */
	public static final String VISATYPE = "visaType";
	private VisaTypeVO visaType;
	/**
	 * 资源单位
	 */
	public static final String RESOURCECOMPANY = "resourceCompany";
	private ResourceCompanyVO resourceCompany;
	/**
	 * 申请单位
	 */
	public static final String APPLYCOMPANY = "applyCompany";
	/**
	 * Kept as a generic value object; SiteVisaConfirmVO shows it only through its toString text.
	 */
	private IBfpValueObject applyCompany;
	/**
	 * 申请部门
	 */
	public static final String APPLYDEPARTMENT = "applyDepartment";
	private DepartmentVO applyDepartment;
	/**
	 * 申请人(员工对象)
	 */
	public static final String APPLYPERSON = "applyPerson";
	private StaffVO applyPerson;
	/**
	 * 申请人
	 */
	public static final String APPLYPERSONNAME = "applyPersonName";
	private String applyPersonName;
	/**
	 * 合同ID
	 */
	public static final String COMPACTID = "compactID";
	/**
	 * Despite the name, this holds the whole contract. getPartBName falls back to its party B, and
	 * SiteVisaConfirmVO reads its title and party B without null checks.
	 */
	private ContractVO compactID;
	/**
	 * 经办部门
	 */
	public static final String HANDLERDEPARTMENT = "handlerDepartment";
	private DepartmentVO handlerDepartment;
	/**
	 * 经办日期
	 */
	public static final String HANDLERDATE = "handlerDate";
	private java.sql.Date handlerDate;
	/**
	 * 签证说明
	 */
	public static final String VISACOMMENT = "visaComment";
	private String visaComment;
	/**
	 * 计划落实日期
	 */
	public static final String ORDERDATE = "orderDate";
	private java.sql.Date orderDate;
	/**
	 * 实际完成日期
	 */
	public static final String FINISHDATE = "finishDate";
	private java.sql.Date finishDate;
	/***
	 * 确认状态
	 */
	public static final String CONFIRMSTATUS = "confirmStatus";

	/**
	 * Stays -1 until setConfirmStatus is called.
	 */
	private short confirmStatus = -1;
	private String entityMetaValue;
	private String entityOId;
	/**
	 * Written by setPartBName; getPartBName returns it when set and otherwise derives the value
	 * from the contract.
	 */
	private String partBName;
	
	
	public short getConfirmStatus() {
		return confirmStatus;
	}
	public void setConfirmStatus(short confirmStatus) {
		this.confirmStatus = confirmStatus;
	}
	/**
	 * Fetches the detail collection the base class holds under the key "currentVisaApplyLine";
	 * this class has no matching setter.
	 */
	public java.util.Collection getCurrentVisaApplyLine() {
		return super.getLine("currentVisaApplyLine");
	}
	public java.sql.Date getVisaApplyDate() {
		return visaApplyDate;
	}
	public void setVisaApplyDate(java.sql.Date visaApplyDate) {
		this.visaApplyDate = visaApplyDate;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public VisaTypeVO getVisaType() {
		return visaType;
	}
	public void setVisaType(VisaTypeVO visaType) {
		this.visaType = visaType;
	}
	public ResourceCompanyVO getResourceCompany() {
		return resourceCompany;
	}
	public void setResourceCompany(ResourceCompanyVO resourceCompany) {
		this.resourceCompany = resourceCompany;
	}
	public IBfpValueObject getApplyCompany() {
		return applyCompany;
	}
	public void setApplyCompany(IBfpValueObject applyCompany) {
		this.applyCompany = applyCompany;
	}
	public DepartmentVO getApplyDepartment() {
		return applyDepartment;
	}
	public void setApplyDepartment(DepartmentVO applyDepartment) {
		this.applyDepartment = applyDepartment;
	}
	public StaffVO getApplyPerson() {
		return applyPerson;
	}
	public void setApplyPerson(StaffVO applyPerson) {
		this.applyPerson = applyPerson;
	}
	public String getApplyPersonName() {
		return applyPersonName;
	}
	public void setApplyPersonName(String applyPersonName) {
		this.applyPersonName = applyPersonName;
	}
	public ContractVO getCompactID() {
		return compactID;
	}
	public void setCompactID(ContractVO compactID) {
		this.compactID = compactID;
	}
	public DepartmentVO getHandlerDepartment() {
		return handlerDepartment;
	}
	public void setHandlerDepartment(DepartmentVO handlerDepartment) {
		this.handlerDepartment = handlerDepartment;
	}
	public java.sql.Date getHandlerDate() {
		return handlerDate;
	}
	public void setHandlerDate(java.sql.Date handlerDate) {
		this.handlerDate = handlerDate;
	}
	public String getVisaComment() {
		return visaComment;
	}
	public void setVisaComment(String visaComment) {
		this.visaComment = visaComment;
	}
	public java.sql.Date getOrderDate() {
		return orderDate;
	}
	public void setOrderDate(java.sql.Date orderDate) {
		this.orderDate = orderDate;
	}
	public java.sql.Date getFinishDate() {
		return finishDate;
	}
	public void setFinishDate(java.sql.Date finishDate) {
		this.finishDate = finishDate;
	}
	public java.lang.String getEntityMetaValue() {
		return entityMetaValue;
	}
	public void setEntityMetaValue(java.lang.String entityMetaValue) {
		this.entityMetaValue = entityMetaValue;
	}
	public java.lang.String getEntityOId() {
		return entityOId;
	}
	public void setEntityOId(java.lang.String entityOId) {
		this.entityOId = entityOId;
	}
	public String getPartBName() {
		// Returns the stored partBName when set; otherwise the contract's party B name, or null
		// when the contract or its party B is unset.
		if (partBName != null) {
			return partBName;
		}
		if (getCompactID() == null || getCompactID().getPartB() == null) {
			return null;
		}
		return getCompactID().getPartB().getName();
	}
	public void setPartBName(String partBName) {
		this.partBName = partBName;
	}
	public java.util.Collection getCostConfirmDistribution() {
		return super.getLine("costConfirmDistribution");
	}
	/**
	 * Stores under the same key that getCostConfirmDistribution reads, so it also supplies
	 * getSubjectLines.
	 */
	public void setCostConfirmDistribution(java.util.Collection costConfirmDistribution) {
		super.setLine("costConfirmDistribution", costConfirmDistribution);
 	}
	
	@Override
	public IShareObject getRelative() {
		// Returns null, so this visa has no related share object of its own.
		return null;
	}
	/**
	 * 更改金额
	 */
	public static final String CHANGEMONEY = "changeMoney";
	/**
	 * Used as the share amount, and copied into the confirmation target by SiteVisaConfirmVO even
	 * when null.
	 */
	private java.math.BigDecimal changeMoney;
	/**
	 * 确认日期
	 */
	public static final String CONFIRMDATE = "confirmDate";
	private java.sql.Date confirmDate;
	/**
	 * 确认人
	 */
	public static final String CONFIRMPERSON = "confirmPerson";
	private StaffVO confirmPerson;
	/**
	 * 确认备注
	 */
	public static final String CONFIRMREMARK = "confirmRemark";
	private String confirmRemark;
	public boolean contct() {
		return true;
	}
	public java.math.BigDecimal getChangeMoney() {
		return changeMoney;
	}
	public void setChangeMoney(java.math.BigDecimal changeMoney) {
		this.changeMoney = changeMoney;
	}
	public java.sql.Date getConfirmDate() {
		return confirmDate;
	}
	public void setConfirmDate(java.sql.Date confirmDate) {
		this.confirmDate = confirmDate;
	}
	public StaffVO getConfirmPerson() {
		return confirmPerson;
	}
	public void setConfirmPerson(StaffVO confirmPerson) {
		this.confirmPerson = confirmPerson;
	}
	public String getConfirmRemark() {
		return confirmRemark;
	}
	public void setConfirmRemark(String confirmRemark) {
		this.confirmRemark = confirmRemark;
	}
	/**
	 * Fixed answers for the cost-sharing interface: contct is true, purchase is false.
	 */
	public boolean purchase() {
		return false;
	}
	public BigDecimal getShareAmount() {
		// Returns changeMoney, which is null until setChangeMoney runs.
		return this.changeMoney;
	}
	public String getSubjectDetailMClassCode() {
		// Creates a throwaway CostConfirmDistributionVO on every call, only to read its class
		// code.
		return new CostConfirmDistributionVO().getMClassValueObjectCode();
	}
	public Collection<ICostSubject> getSubjectLines() {
		// Returns the raw distribution collection as a typed one, without inspecting its elements.
		return this.getCostConfirmDistribution();
	}
	@Override
	public boolean isLock() {
		// Always reports itself as locked.
		return true;
	}
}
