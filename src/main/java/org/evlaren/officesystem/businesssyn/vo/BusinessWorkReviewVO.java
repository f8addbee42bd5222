/*
 * Data holder for a review of a business work result: scalar fields with property-name constants,
 * attachment rows and actual-reviewer rows kept by key in the base class through getLine and
 * setLine, and a direct reference to the reviewed BusinessWorkResultVO. Reviewers are held twice,
 * as the actualReviewMan collection and as the actualMan staff set, and nothing here keeps the two
 * in step.
 */
package org.evlaren.officesystem.businesssyn.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.officesystem.basedata.vo.BusinessTypeVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 业务工作成果评审
 *
 */
public class BusinessWorkReviewVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO{
	/**业务工作成果评审--附件*/
	public Collection getBusinessWorkReviewLine() {
		// Key must equal the string returned by getAttachmentProperty.
		return super.getLine("businessWorkReviewLine");
	}
	public void setBusinessWorkReviewLine(Collection businessWorkReviewLine) {
		setLine("businessWorkReviewLine", businessWorkReviewLine);
	}
	
	/**与业务工作结果关联*/
	public static final String RELEVANCETASK="relevanceTask";
	/**
	 * The reviewed result is held both as this object and separately as busResultOid; setting one
	 * does not update the other.
	 */
	private BusinessWorkResultVO relevanceTask;
	public BusinessWorkResultVO getRelevanceTask() {
		return relevanceTask;
	}
	public void setRelevanceTask(BusinessWorkResultVO relevanceTask) {
		this.relevanceTask = relevanceTask;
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
	/**评审类型*/
	public static final String REVIEWTYPE="reviewType";
	/**
	 * Typed as BusinessTypeVO, not the OperationTypeVO used for businessType on the result.
	 */
	private BusinessTypeVO reviewType;
	public BusinessTypeVO getReviewType() {
		return reviewType;
	}
	public void setReviewType(BusinessTypeVO reviewType) {
		this.reviewType = reviewType;
	}	
	/**评审结果,默认-1*/
	public static final String REVIEWRESULT="reviewResult";
	/**
	 * -1 until a result is set, the same default as on BusinessWorkResultVO.
	 */
	private short reviewResult = -1;
	public short getReviewResult() {
		return reviewResult;
	}
	public void setReviewResult(short reviewResult) {
		this.reviewResult = reviewResult;
	}	
	/**外部评审人员*/
	public static final String EXTERNALREVIEWMAN="externalReviewMan";
	/**
	 * External reviewers are free text, unlike the StaffVO-based actualMan.
	 */
	private String externalReviewMan;
	public String getExternalReviewMan() {
		return externalReviewMan;
	}
	public void setExternalReviewMan(String externalReviewMan) {
		this.externalReviewMan = externalReviewMan;
	}	
	/**评审地点*/
	public static final String REVIEWADDRESS="reviewAddress";
	private String reviewAddress;
	public String getReviewAddress() {
		return reviewAddress;
	}
	public void setReviewAddress(String reviewAddress) {
		this.reviewAddress = reviewAddress;
	}	
	/**评审材料模板*/
	public static final String REVIEWTEMPLATE="reviewTemplate";
	private DocumentTemplateVO reviewTemplate;
	public DocumentTemplateVO getReviewTemplate() {
		return reviewTemplate;
	}
	public void setReviewTemplate(DocumentTemplateVO reviewTemplate) {
		this.reviewTemplate = reviewTemplate;
	}	
	/**评审内容*/
	public static final String REVIEWCONTENT="reviewContent";
	private String reviewContent;
	public String getReviewContent() {
		return reviewContent;
	}
	public void setReviewContent(String reviewContent) {
		this.reviewContent = reviewContent;
	}	
	/**办理日期*/
	public static final String HANDINGDATE="handingDate";
	/**
	 * The property name is handingDate, not the handlingDate of BusinessWorkResultVO, so copying
	 * between the two needs explicit mapping.
	 */
	private Date handingDate;
	public Date getHandingDate() {
		return handingDate;
	}
	public void setHandingDate(Date handingDate) {
		this.handingDate = handingDate;
	}
	/**实际评审人员*/
	public Collection getActualReviewMan() {
		// Rows under key actualReviewMan, independent of the actualMan set below.
		return super.getLine("actualReviewMan");
	}
	public void setActualReviewMan(Collection actualReviewMan) {
		setLine("actualReviewMan", actualReviewMan);
	}
	/**附件属性*/
	public String getAttachmentProperty() {
		return "businessWorkReviewLine";
	}
	/**实际评审人员*/
	public static final String ACTUALMAN="actualMan";
	/**
	 * A Set, so each StaffVO counts once by its equals.
	 */
	private Set<StaffVO> actualMan;
	public Set<StaffVO> getActualMan() {
		return actualMan;
	}
	public void setActualMan(Set<StaffVO> actualMan) {
		this.actualMan = actualMan;
	}
	/**发展进程*/
	public static final String DEVELOPPROCESS="developProcess";
	private ProjectDevelopProcessVO developProcess;
	public ProjectDevelopProcessVO getDevelopProcess() {
		return developProcess;
	}
	public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
		this.developProcess = developProcess;
	}
	/**业务工作结果oid*/
	public static final String BUSRESULTOID="busResultOid";
	private String busResultOid;
	public String getBusResultOid() {
		return busResultOid;
	}
	public void setBusResultOid(String busResultOid) {
		this.busResultOid = busResultOid;
	}
	
}
