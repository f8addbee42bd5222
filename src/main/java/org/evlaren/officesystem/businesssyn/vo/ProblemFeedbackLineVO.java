/*
 * Holds one detail line of a problem feedback document: evaluation fields, reply fields, counters,
 * a set of distribution targets, attachments and a task status. The parent field points back to
 * the owning ProblemFeedbackVO. Replies to this line are not a field; they are a detail collection
 * kept by the inherited line storage under the key problemFeedbackLineReply. getTaskStatus does
 * not simply return the stored value, because while that value is unset it derives one from the
 * inherited document status.
 */
package org.evlaren.officesystem.businesssyn.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.template.vo.IGeneralHdVO;

/**
 * 问题反馈明细
 *
 */
public class ProblemFeedbackLineVO extends HdVoucherDetailVO implements IGeneralHdVO {
	
	//评定人
	public static final String EVALUATIONPERSON = "evaluationPerson";
	private org.evlaren.system.organization.vo.StaffVO evaluationPerson;
	//评定时间
	public static final String EVALUATIONDATE = "evaluationDate";
	private java.sql.Timestamp evaluationDate;
	//评定内容
	public static final String EVALUATIONCONTENT = "evaluationContent";
	private String evaluationContent;
	//反馈次数
	public static final String FEEDBACKNUMBER = "feedbackNumber";
	private int feedbackNumber;
	//回复人
	public static final String REPLYPERSON = "replyPerson";
	private org.evlaren.system.organization.vo.StaffVO replyPerson;
	//回复日期
	public static final String REPLYDATE = "replyDate";
	private java.sql.Date replyDate;
	//回复内容
	public static final String REPLYCONTENT = "replyContent";
	private String replyContent;
	//分发对象
	public static final String DISTRIBUTIONPERSON = "distributionPerson";
	/**
	 * Raw Set with no element type, so callers must cast what they take out; it stays null until a
	 * set is assigned.
	 */
	private java.util.Set distributionPerson;
	//浏览次数
	public static final String BROWSENUMBER = "browseNumber";
	private int browseNumber;

	private ProblemFeedbackVO parent;

	private String files;//内容附件列

	public org.evlaren.system.organization.vo.StaffVO getEvaluationPerson() {
		return evaluationPerson;
	}

	public void setEvaluationPerson(org.evlaren.system.organization.vo.StaffVO evaluationPerson) {
		this.evaluationPerson = evaluationPerson;
	}

	public java.sql.Timestamp getEvaluationDate() {
		return evaluationDate;
	}

	public void setEvaluationDate(java.sql.Timestamp evaluationDate) {
		this.evaluationDate = evaluationDate;
	}

	public String getEvaluationContent() {
		return evaluationContent;
	}

	public void setEvaluationContent(String evaluationContent) {
		this.evaluationContent = evaluationContent;
	}

	public int getFeedbackNumber() {
		return feedbackNumber;
	}

	public void setFeedbackNumber(int feedbackNumber) {
		this.feedbackNumber = feedbackNumber;
	}

	public org.evlaren.system.organization.vo.StaffVO getReplyPerson() {
		return replyPerson;
	}

	public void setReplyPerson(org.evlaren.system.organization.vo.StaffVO replyPerson) {
		this.replyPerson = replyPerson;
	}

	public java.sql.Date getReplyDate() {
		return replyDate;
	}

	public void setReplyDate(java.sql.Date replyDate) {
		this.replyDate = replyDate;
	}

	public String getReplyContent() {
		return replyContent;
	}

	public void setReplyContent(String replyContent) {
		this.replyContent = replyContent;
	}

	public int getBrowseNumber() {
		return browseNumber;
	}

	public void setBrowseNumber(int browseNumber) {
		this.browseNumber = browseNumber;
	}

	public java.util.Set getDistributionPerson() {
		return distributionPerson;
	}

	public void setDistributionPerson(java.util.Set distributionPerson) {
		this.distributionPerson = distributionPerson;
	}

	public ProblemFeedbackVO getParent() {
		return parent;
	}

	public void setParent(ProblemFeedbackVO parent) {
		this.parent = parent;
	}

    /**
     * 表体回复信息
     * @see org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackLineReplyVO
     */
    public java.util.Collection getProblemFeedbackLineReply(){
        // Reads through the inherited line storage rather than a field, so this key string must
        // stay identical to the one in setProblemFeedbackLineReply or the two would address
        // different entries.
        return super.getLine("problemFeedbackLineReply");
    }

    /**
     * 表体回复信息
     * @see org.evlaren.officesystem.businesssyn.vo.ProblemFeedbackLineReplyVO
     */
    public void setProblemFeedbackLineReply(java.util.Collection problemFeedbackLineReply){
       this.setLine( "problemFeedbackLineReply",problemFeedbackLineReply);
    }

	public String getFiles() {
		return files;
	}

	public void setFiles(String files) {
		this.files = files;
	}
	
	

	/**
	 * Defaults to -1 as the unset marker; unlike taskStatus it has no property-name constant and
	 * no derived getter.
	 */
	private short vocherSource = -1;

	/** 任务状态 */
	public static final String TASKSTATUS = "taskStatus";
	
	
	private short taskStatus = -1;

	public short getVocherSource() {
		return vocherSource;
	}

	public void setVocherSource(short vocherSource) {
		this.vocherSource = vocherSource;
	}


	public short getTaskStatus() {
		// 未设置任务状态时，按单据状态推断
		if(taskStatus <=0 ){
			// Zero and anything below it count as unset, including the default -1. Example: stored
			// -1 with status 3 returns 2; stored -1 with status 1 falls through and returns -1; a
			// stored 4 is returned as is, whatever the status.
			if ( this.getStatus()==2 
					|| this.getStatus()==3 ) {
				return 2;
			}
		}
		return taskStatus;
	}

	/**
	 * Storing zero or a negative value does not pin the status, because getTaskStatus still
	 * derives 2 while the document status is 2 or 3.
	 */
	public void setTaskStatus(short taskStatus) {
		this.taskStatus = taskStatus;
	}

}
