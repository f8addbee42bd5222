/*
 * Header value object for a technical disclosure meeting. It holds the name, disclosure and deal
 * dates, place, responsible staff and department, outside attendees as text and the disclosure
 * content, plus links to a supplier contract, a project development process and a design unit.
 * Child rows live in the base voucher's keyed line storage under "staffdetail" and
 * "technicalDisclosureLine" rather than in fields. getAttachmentProperty names
 * "technicalDisclosureLine", so attachments and disclosure lines are one collection. StaffdetailVO
 * and TechnicalDisclosureLineVO each carry a parent back-reference typed to this class. The public
 * String constants repeat property names for string-keyed access.
 */
package org.evlaren.designmanager.drawingman.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TechnicalDisclosureVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO  {

	public static final String NAME="name";
	private String name;
	public static final String DISCLOSUREDATE="disclosureDate";
	/**
	 * Like dealDate, this is a java.sql.Date that holds only the day.
	 */
	private java.sql.Date disclosureDate;
	public static final String RESPERSON="resPerson";
	private StaffVO resPerson;
	public static final String MEETINGPLACE="meetingPlace";
	private String meetingPlace;
	public static final String RESDEPT="resDept";
	private DepartmentVO resDept;
	public static final String DEALDATE="dealDate";
	private java.sql.Date dealDate;
	public static final String OUTPERSON="outPerson";
	/**
	 * Outside attendees are free text, while staff-linked rows are kept under the staffdetail
	 * line.
	 */
	private String outPerson;

    //技术交底内容
	public static final String DISCLOSUREREMARK="disclosureRemark";
	private String disclosureRemark;
	
	
	/**
	 * Reads the staffdetail line from the base voucher; the key literal must match setStaffdetail,
	 * or rows that were written will not be found.
	 */
	public Collection getStaffdetail() {
		return super.getLine("staffdetail");
	}
	public void setStaffdetail(Collection staffdetail) {
		setLine("staffdetail",staffdetail);
	}
	/**
	 * This is the same line that getAttachmentProperty names, so it holds the disclosure's
	 * attachment rows.
	 */
	public Collection getTechnicalDisclosureLine() {
		return super.getLine("technicalDisclosureLine");
	}
	public void setTechnicalDisclosureLine(Collection technicalDisclosureLine) {
		setLine("technicalDisclosureLine",technicalDisclosureLine);
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public java.sql.Date getDisclosureDate() {
		return disclosureDate;
	}
	public void setDisclosureDate(java.sql.Date disclosureDate) {
		this.disclosureDate = disclosureDate;
	}
	public StaffVO getResPerson() {
		return resPerson;
	}
	public void setResPerson(StaffVO resPerson) {
		this.resPerson = resPerson;
	}
	public String getMeetingPlace() {
		return meetingPlace;
	}
	public void setMeetingPlace(String meetingPlace) {
		this.meetingPlace = meetingPlace;
	}
	public DepartmentVO getResDept() {
		return resDept;
	}
	public void setResDept(DepartmentVO resDept) {
		this.resDept = resDept;
	}
	public java.sql.Date getDealDate() {
		return dealDate;
	}
	public void setDealDate(java.sql.Date dealDate) {
		this.dealDate = dealDate;
	}
	public String getOutPerson() {
		return outPerson;
	}
	public void setOutPerson(String outPerson) {
		this.outPerson = outPerson;
	}
	/**
	 * 获取附件属性名称
	 */
	public String getAttachmentProperty() {
		// Must stay equal to the key used by getTechnicalDisclosureLine and
		// setTechnicalDisclosureLine, or attachments and disclosure lines would split into two
		// collections.
		return "technicalDisclosureLine";
	}

	/**
	 * 供应商合同
	 */
	public static final String CONTRACTID="contractID";
	/**
	 * Holds a ContractVO object, not a plain identifier; CONTRACTID is its property key.
	 */
	private ContractVO contractID;
	public ContractVO getContractID() {
		return contractID;
	}
	public void setContractID(ContractVO contractID) {
		this.contractID = contractID;
	}
	
	/**
	 * 扩展属性-工程项目开发过程
	 */
	private ProjectDevelopProcessVO developProcess;

	/**
	 * 获取 工程项目开发过程
	 * @return
	 */
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}
	/**
	 * 设置工程项目开发过程
	 * @param developProcess
	 */
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}
	
	/**
	 * 设计单位
	 */
	public static final String DESIGNUNIT="designUnit";
	/**
	 * The design unit is an entry from the provider directory, as it is in DrawingSheetCheckVO.
	 */
	private ProviderDirectoryVO designUnit;
	public ProviderDirectoryVO getDesignUnit() {
		return designUnit;
	}
	public void setDesignUnit(ProviderDirectoryVO designUnit) {
		this.designUnit = designUnit;
	}
	public String getDisclosureRemark() {
		return disclosureRemark;
	}
	public void setDisclosureRemark(String disclosureRemark) {
		this.disclosureRemark = disclosureRemark;
	}

}
