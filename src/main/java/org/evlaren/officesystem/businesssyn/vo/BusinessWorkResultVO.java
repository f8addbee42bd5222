/*
 * Data holder for a business work result: scalar fields, each with a constant giving its property
 * name, plus two detail collections, attachments and review staff, stored by key in the base class
 * through getLine and setLine. getAttachmentProperty returns the key of the attachment collection,
 * businessWorkResultLine.
 */
package org.evlaren.officesystem.businesssyn.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.officesystem.basedata.vo.OperationTypeVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 业务工作结果
 *
 */
public class BusinessWorkResultVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO{
	/**业务工作结果详细表--附件信息*/
	public Collection getBusinessWorkResultLine() {
		// This key has to be the same in both accessors and in getAttachmentProperty, otherwise
		// attachments are read from a different collection than the one written.
		return super.getLine("businessWorkResultLine");
	}
	public void setBusinessWorkResultLine(Collection businessWorkResultLine) {
		setLine("businessWorkResultLine", businessWorkResultLine);
	}	
	/**业务工作结果详细表--评审人员*/
	public Collection getReviewMan() {
		// Review staff rows sit in their own collection under key reviewMan, apart from the
		// attachment rows.
		return super.getLine("reviewMan");
	}
	public void setReviewMan(Collection reviewMan) {
		setLine("reviewMan", reviewMan);
	}
	/**业务名称*/
	public static final String BUSINESSNAME="businessName";
	private String businessName;
	public String getBusinessName() {
		return businessName;
	}
	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}
	/**业务类型*/
	public static final String BUSINESSTYPE="businessType";
	/**
	 * Typed as OperationTypeVO, whereas the review document types its reviewType as
	 * BusinessTypeVO.
	 */
	private OperationTypeVO businessType;
	public OperationTypeVO getBusinessType() {
		return businessType;
	}
	public void setBusinessType(OperationTypeVO businessType) {
		this.businessType = businessType;
	}	
	/**责任人员*/
	public static final String RESPONSIBLEPEOPLE="responsiblePeople";
	private StaffVO responsiblePeople;
	public StaffVO getResponsiblePeople() {
		return responsiblePeople;
	}
	public void setResponsiblePeople(StaffVO responsiblePeople) {
		this.responsiblePeople = responsiblePeople;
	}	
	/**提交日期*/
	public static final String SUBMITDATE="submitDate";
	/**
	 * java.sql.Date carries a calendar date without a time of day.
	 */
	private Date submitDate;
	public Date getSubmitDate() {
		return submitDate;
	}
	public void setSubmitDate(Date submitDate) {
		this.submitDate = submitDate;
	}	
	/**责任部门*/
	public static final String RESPONSIBLEDEPARTMENT="responsibleDepartment";
	private DepartmentVO responsibleDepartment;
	public DepartmentVO getResponsibleDepartment() {
		return responsibleDepartment;
	}
	public void setResponsibleDepartment(DepartmentVO responsibleDepartment) {
		this.responsibleDepartment = responsibleDepartment;
	}
	/**合同*/
	public static final String CONTRACT="contract";
	private ContractVO contract;
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}	
	/**合作方*/
	public static final String PARTNER="partner";
	private ProviderDirectoryVO partner;
	public ProviderDirectoryVO getPartner() {
		return partner;
	}
	public void setPartner(ProviderDirectoryVO partner) {
		this.partner = partner;
	}	
	/**是否有送审*/
	public static final String REVIEW="review";
	/**
	 * Primitive, so a new result starts as false.
	 */
	private boolean review;
	public boolean isReview() {
		return review;
	}
	public void setReview(boolean review) {
		this.review = review;
	}	
	/**评审结果，默认-1*/
	public static final String REVIEWRESULT="reviewResult";
	/**
	 * Starts at -1, so a result never given a review result reads -1 rather than 0.
	 */
	private short reviewResult = -1;
	public short getReviewResult() {
		return reviewResult;
	}
	public void setReviewResult(short reviewResult) {
		this.reviewResult = reviewResult;
	}	
	/**评审日期*/
	public static final String REVIEWDATE="reviewDate";
	private Date reviewDate;
	public Date getReviewDate() {
		return reviewDate;
	}
	public void setReviewDate(Date reviewDate) {
		this.reviewDate = reviewDate;
	}	
	/**工作说明*/
	public static final String WORKEXPLAIN="workExplain";
	private String workExplain;
	public String getWorkExplain() {
		return workExplain;
	}
	public void setWorkExplain(String workExplain) {
		this.workExplain = workExplain;
	}	
	/**办理日期*/
	public static final String HANDLINGDATE="handlingDate";
	/**
	 * Named handlingDate here; the review document spells its counterpart handingDate.
	 */
	private Date handlingDate;
	public Date getHandlingDate() {
		return handlingDate;
	}
	public void setHandlingDate(Date handlingDate) {
		this.handlingDate = handlingDate;
	}
	/**获取附件属性，用于明细表AttachmentVO中*/
	public String getAttachmentProperty() {
		// Same key as the businessWorkResultLine collection above.
		return "businessWorkResultLine";
	}
	
	public static final String PERSON="person";
	/**负责人*/
	private Set<StaffVO> person;
	public Set<StaffVO> getPerson() {
		return person;
	}
	public void setPerson(Set<StaffVO> person) {
		this.person = person;
	}
	public static final String DEVELOPPROCESS="developProcess";
	/**发展进程*/
	private ProjectDevelopProcessVO developProcess;
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}
	
}
