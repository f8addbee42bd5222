/*
 * Detail line that joins a site visa confirmation with a safety-check voucher for display. Most
 * getters derive their value from one of the two links on each call. Visa status, company,
 * project, application date, name, type, change money, constructed unit and finish date come from
 * currentVisaConfirm. Responsible person, department, result, content and confirm date come from
 * visaVoucherID. The matching setters only store into private fields that those getters never
 * read.
 */
package org.evlaren.engineeringmanaging.checkmananger.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.engineeringmanaging.engineeringsceneman.vo.SiteVisaConfirmVO;
import org.evlaren.engineeringmanaging.qualitymanage.vo.SafetyCheckVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 当前签审信息。
 * 
 * 
 */
public class CurrentVisaLineVO extends HdVoucherDetailVO {
	/**
	 * 签审
	 */
	public static final String CURRENTVISACONFIRM = "currentVisaConfirm";
	/**
	 * Source of the status, company, project and confirm-target values; when it is null, those
	 * getters return null or 0.
	 */
	private SiteVisaConfirmVO currentVisaConfirm;

	/**
	 * 签审状态
	 */
	public static final String VISASTATUS = "visaStatus";
	/**
	 * Stays at -1, but getVisaStatus never returns this field; an absent confirmation yields 0.
	 */
	private short visaStatus = -1;

	/**
	 * 承包单位
	 */
	public static final String VISACOMAPNY = "visaComapny";
	private String visaComapny;

	/**
	 * 工程名称- 合同项目
	 */
	public static final String PROJECT = "project";
	private String project;

	/**
	 * 申请日期
	 */
	public static final String APPDATE = "appDate";
	private Date appDate;

	/**
	 * 名称
	 */
	public static final String NAME = "name";
	private String name;

	/**
	 * 签审类型
	 */
	public static final String VISATYPE = "visaType";
	private String visaType;

	/**
	 * 变更增加费用
	 */
	public static final String CHANGEMONEY = "changeMoney";
	private BigDecimal changeMoney;

	/**
	 * 施工单位
	 */
	public static final String CONSTRUCTEDUNIT = "constructedUnit";
	private String constructedUnit;

	/**
	 * 签审内容
	 */
	public static final String VISACONTENT = "visaContent";
	private String visaContent;

	/**
	 * 完成日期
	 */
	public static final String FINISHDATE = "finishDate";
	private Date finishDate;

	/**
	 * 确认日期
	 */
	public static final String CONFIRMDATA = "confirmData";
	private Date confirmData;
	
	/**
	 * 责任人
	 */
	public static final String CHECKRESPESON = "checkResPeson";
	private String checkResPeson;

	/**
	 * 责任部门 
	 */
	public static final String CHECKDEPARTMENT = "checkDepartMent";
	private String checkDepartMent;

	/**
	 * 检查结果
	 */
	public static final String CHECKRESULT = "checkResult";
	private short checkResult = -1;

	/**
	 * 检查单ID
	 */
	public static final String VISAVOUCHERID = "visaVoucherID";
	/**
	 * Source of the person, department, result, content and confirm-date values; when it is null,
	 * those getters return null or 0.
	 */
	private SafetyCheckVO visaVoucherID;

	/**
	 * Back-reference to the owning check-examine voucher.
	 */
	private ProjectCheckExamineVO parent;

	public SiteVisaConfirmVO getCurrentVisaConfirm() {
		return currentVisaConfirm;
	}

	public void setCurrentVisaConfirm(SiteVisaConfirmVO currentVisaConfirm) {
		this.currentVisaConfirm = currentVisaConfirm;
	}

	public short getVisaStatus() {
		// A result of 0, not the -1 field default, signals that no confirmation is linked.
		if(this.currentVisaConfirm!=null)
		return this.currentVisaConfirm.getStatus();
		else
			return 0;
	}

	public void setVisaStatus(short visaStatus) {
		this.visaStatus = visaStatus;
	}

	// 承包单位---- 从签审中获取
	public String getVisaComapny() {
		// Requires the linked confirmation to have a company, because getCompany() is dereferenced
		// without a check.
		if(currentVisaConfirm!=null)
		return this.currentVisaConfirm.getCompany().getName();
		else
			return null;
	}

	public void setVisaComapny(String visaComapny) {
		this.visaComapny = visaComapny;
	}

	public String getProject() {
		// Casts the confirmation's project to ProjectVO to read its name, so the linked project
		// must be a ProjectVO.
		if(currentVisaConfirm!=null)
		return ((ProjectVO) this.currentVisaConfirm.getProject()).getName();
		else
			return null;
	}

	public void setProject(String project) {
		this.project = project;
	}

	public String getCheckResPeson() {
		// When a voucher is linked, its responsible person must be non-null.
		if (this.visaVoucherID != null)
			return this.visaVoucherID.getResponsibilityPerson().getName();
		else
			return null;
	}

	public void setCheckResPeson(String checkResPeson) {
		this.checkResPeson = checkResPeson;
	}

	public String getCheckDepartMent() {
		// The department name requires the linked voucher's department to be set.
		if (this.visaVoucherID != null)
			return this.visaVoucherID.getDepartment().getName();
		else
			return null;
	}

	public void setCheckDepartMent(String checkDepartMent) {
		this.checkDepartMent = checkDepartMent;
	}

	public short getCheckResult() {
		if (this.visaVoucherID != null)
			return this.visaVoucherID.getCheckResult();
		else
			return 0;
	}

	public void setCheckResult(short checkResult) {
		this.checkResult = checkResult;
	}

	public SafetyCheckVO getVisaVoucherID() {
		return visaVoucherID;
	}

	public void setVisaVoucherID(SafetyCheckVO visaVoucherID) {
		this.visaVoucherID = visaVoucherID;
	}

	public Date getAppDate() {
		// Application date, name, type and constructed unit all go through getConfirmTarget(),
		// which must be non-null whenever a confirmation is linked.
		if(currentVisaConfirm!=null)
		return this.currentVisaConfirm.getConfirmTarget().getAppDate();
		else
			return null;
	}

	public void setAppDate(Date appDate) {
		this.appDate = appDate;
	}

	public String getName() {
		if(currentVisaConfirm!=null)
		return this.currentVisaConfirm.getConfirmTarget().getVisaName();
		else
			return null;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVisaType() {
		if(currentVisaConfirm!=null)
		return this.currentVisaConfirm.getConfirmTarget().getVisaType();
		else
			return null;
	}

	public void setVisaType(String visaType) {
		this.visaType = visaType;
	}

	public BigDecimal getChangeMoney() {
		if(currentVisaConfirm!=null)
		return this.currentVisaConfirm.getCheckMoney();
		else
			return null;
	}

	public void setChangeMoney(BigDecimal changeMoney) {
		this.changeMoney = changeMoney;
	}

	public String getConstructedUnit() {
		// Constructed unit is the confirm target's partB value.
		if(currentVisaConfirm!=null)
		return this.currentVisaConfirm.getConfirmTarget().getPartB();
		else
			return null;
	}
	
	public void setConstructedUnit(String constructedUnit) {
		this.constructedUnit = constructedUnit;
	}

	public String getVisaContent() {
		// Visa content is the safety-check voucher's remark, not a field of the confirmation.
		if(this.visaVoucherID!=null)
		return this.visaVoucherID.getCheckRemark();
		else
			return null;
	}

	public void setVisaContent(String visaContent) {
		this.visaContent = visaContent;
	}

	public Date getFinishDate() {
		// Finish date is the confirmation's complete date.
		if(currentVisaConfirm!=null)
		return this.currentVisaConfirm.getCompleteDate();
		else
			return null;
	}

	public void setFinishDate(Date finishDate) {
		this.finishDate = finishDate;
	}

	public Date getConfirmData() {
		// Confirm date is the safety-check voucher's check date; the confirmData field is not
		// read.
		if(this.visaVoucherID!=null)
		return this.visaVoucherID.getCheckDate();
		else
			return null;
	}

	public void setConfirmData(Date confirmData) {
		this.confirmData = confirmData;
	}

	public ProjectCheckExamineVO getParent() {
		return parent;
	}

	public void setParent(ProjectCheckExamineVO parent) {
		this.parent = parent;
	}

}
