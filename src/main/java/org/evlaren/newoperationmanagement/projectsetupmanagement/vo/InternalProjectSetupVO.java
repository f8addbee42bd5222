/*
 * Holds one internal project setup voucher: the setup date and person, project details mirrored
 * from the project record, planned milestone dates and cost amounts. Each property has a public
 * name constant equal to its field name, plus a plain getter and setter. The main class copies the
 * project details in when the project changes, and the domain writes them back to the project on
 * save. Neither of those paths touches the planned dates or the costs.
 */
package org.evlaren.newoperationmanagement.projectsetupmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.groupmanagement.groupdata.vo.ProjectTypeVO;
import org.evlaren.investmentmanagement.dg_investment.vo.LandPropertyVO;
import org.evlaren.system.organization.vo.StaffVO;

/*
 * 内部立项申请
 */
public class InternalProjectSetupVO extends PHDVoucherVO {

	// 立项日期
	public static final String SETUPDATE = "setupDate";
	/**
	 * Defaulted to the current date when a new voucher is created.
	 */
	private Date setupDate;
	// 项目原名称
	public static final String PROJECTOLDNAME = "projectOldName";
	private String projectOldName;
	// 立项人
	public static final String SETUPPEOPLE = "setupPeople";
	/**
	 * Defaulted to the logged-in user's staff record, or null when no user is present.
	 */
	private StaffVO setupPeople;
	// 项目业态
	public static final String PROJECTTYPE = "projectType";
	private ProjectTypeVO projectType;
	// 土地性质
	public static final String LANDPROPERTY = "landProperty";
	/**
	 * Typed as a LandPropertyVO and copied from the project just like projectType.
	 */
	private LandPropertyVO landProperty;
	// 地址
	public static final String ADDRESS = "address";
	private String address;
	// 项目负责人
	public static final String PROJECTLEADER = "projectLeader";
	/**
	 * projectLeader, approvalPeople and techPerson are copied from and written back to the project
	 * under the same property names.
	 */
	private StaffVO projectLeader;
	// 合同联系电话
	public static final String CONTACTNUMBER = "contactNumber";
	/**
	 * Stored on the project record under contractTel, so renaming either side means updating both
	 * the copy in changeProject and the write-back.
	 */
	private String contactNumber;
	// 邮箱
	public static final String EMAIL = "email";
	private String email;
	// 审批人
	public static final String APPROVALPEOPLE = "approvalPeople";
	private StaffVO approvalPeople;
	//技术类接口人
	public static final String TECHPERSON = "techPerson";
	private StaffVO techPerson;
	//采购类接口人
	public static final String PURCHASEPERSON = "purchasePerson";
	/**
	 * Maps to the project's procurePerson property in both directions.
	 */
	private StaffVO purchasePerson;
	//土地交付日期
	public static final String LANDDATE = "landDate";
	/**
	 * The last of the twelve detail fields shared with the project record.
	 */
	private Date landDate;
	// 计划开工日期
	public static final String PLANSTARTDATE = "planStartDate";
	/**
	 * From here on the fields belong to the voucher alone: neither changeProject nor writeValidate
	 * reads or writes them.
	 */
	private Date planStartDate;
	// 	计划交付日期
	public static final String PLANHANDOVERDATE = "planHandOverDate";
	private Date planHandOverDate;
	// 	计划施封日期
	public static final String PLANENDDATE = "planEndDate";
	private Date planEndDate;
	// 	计划开盘销售
	public static final String PLANSALEDATE = "planSaleDate";
	private Date planSaleDate;
	// 	目标成本总价
	public static final String TARGETCOSTTOTAL = "targetCostTotal";
	/**
	 * Amounts are BigDecimal for exact decimal values, and each stays null until it is set.
	 */
	private BigDecimal targetCostTotal;
	//      土地费用
	public static final String LANDCOST = "landCost";
	private BigDecimal landCost;
	//          建安费
	public static final String CONSANDINSCOST = "consAndInsCost";
	private BigDecimal consAndInsCost;

	/**
	 * Every accessor is a plain field read or write with no null check and no copying, so the
	 * caller and the voucher share the same Date and value object instances.
	 */
	public Date getSetupDate() {
		return setupDate;
	}

	public void setSetupDate(Date setupDate) {
		this.setupDate = setupDate;
	}

	public String getProjectOldName() {
		return projectOldName;
	}

	public void setProjectOldName(String projectOldName) {
		this.projectOldName = projectOldName;
	}

	public StaffVO getSetupPeople() {
		return setupPeople;
	}

	public void setSetupPeople(StaffVO setupPeople) {
		this.setupPeople = setupPeople;
	}

	public ProjectTypeVO getProjectType() {
		return projectType;
	}

	public void setProjectType(ProjectTypeVO projectType) {
		this.projectType = projectType;
	}

	public LandPropertyVO getLandProperty() {
		return landProperty;
	}

	public void setLandProperty(LandPropertyVO landProperty) {
		this.landProperty = landProperty;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public StaffVO getProjectLeader() {
		return projectLeader;
	}

	public void setProjectLeader(StaffVO projectLeader) {
		this.projectLeader = projectLeader;
	}

	public String getContactNumber() {
		return contactNumber;
	}

	public void setContactNumber(String contactNumber) {
		this.contactNumber = contactNumber;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public StaffVO getApprovalPeople() {
		return approvalPeople;
	}

	public void setApprovalPeople(StaffVO approvalPeople) {
		this.approvalPeople = approvalPeople;
	}

	public StaffVO getTechPerson() {
		return techPerson;
	}

	public void setTechPerson(StaffVO techPerson) {
		this.techPerson = techPerson;
	}

	public StaffVO getPurchasePerson() {
		return purchasePerson;
	}

	public void setPurchasePerson(StaffVO purchasePerson) {
		this.purchasePerson = purchasePerson;
	}

	public Date getLandDate() {
		return landDate;
	}

	public void setLandDate(Date landDate) {
		this.landDate = landDate;
	}

	public Date getPlanStartDate() {
		return planStartDate;
	}

	public void setPlanStartDate(Date planStartDate) {
		this.planStartDate = planStartDate;
	}

	public Date getPlanHandOverDate() {
		return planHandOverDate;
	}

	public void setPlanHandOverDate(Date planHandOverDate) {
		this.planHandOverDate = planHandOverDate;
	}

	public Date getPlanEndDate() {
		return planEndDate;
	}

	public void setPlanEndDate(Date planEndDate) {
		this.planEndDate = planEndDate;
	}

	public Date getPlanSaleDate() {
		return planSaleDate;
	}

	public void setPlanSaleDate(Date planSaleDate) {
		this.planSaleDate = planSaleDate;
	}

	public BigDecimal getTargetCostTotal() {
		return targetCostTotal;
	}

	public void setTargetCostTotal(BigDecimal targetCostTotal) {
		this.targetCostTotal = targetCostTotal;
	}

	public BigDecimal getLandCost() {
		return landCost;
	}

	public void setLandCost(BigDecimal landCost) {
		this.landCost = landCost;
	}

	public BigDecimal getConsAndInsCost() {
		return consAndInsCost;
	}

	public void setConsAndInsCost(BigDecimal consAndInsCost) {
		this.consAndInsCost = consAndInsCost;
	}

}
