/*
 * Data holder for a patrol problem feedback: distribution, reply and evaluation fields, a keyed
 * collection of rectification rows through getLine and setLine, and a parent ProblemFeedbackVO.
 * getTaskStatus combines the stored task status with the inherited document status, so the value
 * read can differ from the value set.
 */
package org.evlaren.officesystem.businesssyn.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 巡场问题反馈信息
 *
 */
public class PatrolProblemFeedBackVO extends  HdVoucherVO{

	public static final String FILES="files";
	private String files;
	public String getFiles() {
		return files;
	}

	public void setFiles(String files) {
		this.files = files;
	}

	/**巡场问题反馈整改信息*/
	public Collection getPatrolProblemFeedBackLine() {
		// Rows stored in the base class under key patrolProblemFeedBackLine.
		return super.getLine("patrolProblemFeedBackLine");
	}
	public void setPatrolProblemFeedBackLine(Collection patrolProblemFeedBackLine) {
		setLine("patrolProblemFeedBackLine", patrolProblemFeedBackLine);
	}
	/**问题分发人员*/
	public static final String DISTRIBUTIONPERSON="distributionPerson";
	/**
	 * A raw Set, so element types are not checked here.
	 */
	private Set distributionPerson;
	public Set getDistributionPerson() {
		return distributionPerson;
	}
	public void setDistributionPerson(Set distributionPerson) {
		this.distributionPerson = distributionPerson;
	}	
	/**评价日期*/
	public static final String EVALUATIONDATE="evaluationDate";
	/**
	 * A Timestamp with time of day, while replyDate below is a date-only java.sql.Date.
	 */
	private Timestamp evaluationDate;
	public Timestamp getEvaluationDate() {
		return evaluationDate;
	}
	public void setEvaluationDate(Timestamp evaluationDate) {
		this.evaluationDate = evaluationDate;
	}	
	/**评价人*/
	public static final String EVALUATIONPERSON="evaluationPerson";
	private StaffVO evaluationPerson;
	public StaffVO getEvaluationPerson() {
		return evaluationPerson;
	}
	public void setEvaluationPerson(StaffVO evaluationPerson) {
		this.evaluationPerson = evaluationPerson;
	}	
	/**评价内容*/
	public static final String EVALUATIONCONTENT="evaluationContent";
	private String evaluationContent;
	public String getEvaluationContent() {
		return evaluationContent;
	}
	public void setEvaluationContent(String evaluationContent) {
		this.evaluationContent = evaluationContent;
	}	
	/**回复人员*/
	public static final String REPLYPERSON="replyPerson";
	private StaffVO replyPerson;
	public StaffVO getReplyPerson() {
		return replyPerson;
	}
	public void setReplyPerson(StaffVO replyPerson) {
		this.replyPerson = replyPerson;
	}	
	/**反馈次数*/
	public static final String FEEDBACKNUMBER="feedbackNumber";
	/**
	 * Primitive counters such as this and browseNumber start at 0 on a new object.
	 */
	private int feedbackNumber;
	public int getFeedbackNumber() {
		return feedbackNumber;
	}
	public void setFeedbackNumber(int feedbackNumber) {
		this.feedbackNumber = feedbackNumber;
	}	
	/**回复日期*/
	public static final String REPLYDATE="replyDate";
	private Date replyDate;
	public Date getReplyDate() {
		return replyDate;
	}
	public void setReplyDate(Date replyDate) {
		this.replyDate = replyDate;
	}	
	/**回复内容*/
	public static final String REPLYCONTENT="replyContent";
	private String replyContent;
	public String getReplyContent() {
		return replyContent;
	}
	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}	
	/**浏览次数*/
	public static final String BROWSENUMBER="browseNumber";
	private int browseNumber;
	public int getBrowseNumber() {
		return browseNumber;
	}
	public void setBrowseNumber(int browseNumber) {
		this.browseNumber = browseNumber;
	}
	/**
	 * The constant names problemFeedback, while the field after it is called parent, so it does
	 * not match that field's property name.
	 */
	public static final String PROBLEMFEEDBACK="problemFeedback";
	/**关联巡场问题反馈单*/
	private ProblemFeedbackVO parent;
	public ProblemFeedbackVO getParent() {
		return parent;
	}
	public void setParent(ProblemFeedbackVO parent) {
		this.parent = parent;
	}
	
	/**未下发工作量*/
	private BigDecimal usedQty = BigDecimal.ZERO;
	/**做序列位置*/
	private int index=0;
	
	public BigDecimal getUsedQty() {
		return usedQty;
	}
	public void setUsedQty(BigDecimal usedQty) {
		this.usedQty = usedQty;
	}
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public static final String TASKSTATUS="taskStatus";
	/**
	 * Starts at -1 until set.
	 */
	private short taskStatus = -1;
	public short getTaskStatus() {
		// A stored value of 0 or less gives way when the inherited status is 2 or 3: stored -1
		// with status 3 reads 2, stored 1 with status 3 reads 1, stored -1 with status 1 reads -1.
		if(taskStatus <=0 && (getStatus()==2||getStatus()==3)){
			return 2;
		}
		return taskStatus;
	}
	public void setTaskStatus(short taskStatus) {
		// Stores the raw value; the override above applies only on read.
		this.taskStatus = taskStatus;
	}
	
}
