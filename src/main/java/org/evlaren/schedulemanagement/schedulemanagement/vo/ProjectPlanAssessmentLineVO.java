/*
 * Holds one row of a service assessment: for one project, the number of nodes, the number
 * completed, a completion rate, a score and a remark, plus a back reference to its
 * ProjectPlanAssessmentVO. The counts start at 0 and the BigDecimal fields at BigDecimal.ZERO, so
 * a new row reads as zero rather than null. Nothing here derives the rate or the score from the
 * counts; each holds whatever was last set.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 
 * <p>
 * Title: ProjectPlanAssessmentLineVO
 * </p>
 * <p>
 * Description: <b>工程管理服务评价关联明细</b>
 * </p>
 * 
 */

@SuppressWarnings("serial")
public class ProjectPlanAssessmentLineVO extends HdVoucherDetailVO {
	public static final String PROJECT = "project";
	/**
	 * 项目
	 */

	private ProjectVO project;
	public static final String NUMBERNODES = "numberNodes";
	/**
	 * 节点数NUMBERNODES
	 */
	private int numberNodes = 0;
	public static final String NODECOMPLETIONNUMBER = "nodeCompletionNumber";
	/**
	 * 节点完成数NODECOMPLETIONNUMBER
	 */
	private int nodeCompletionNumber;
	public static final String COMPLETIONRATE = "completionRate";
	/**
	 * 完成率COMPLETIONRATE
	 */
	private BigDecimal completionRate = BigDecimal.ZERO;
	public static final String ASSESSMENTSCORE = "assessmentScore";
	/**
	 * 评分ASSESSMENTSCORE
	 */
	private BigDecimal assessmentScore = BigDecimal.ZERO;
	public static final String REMARK = "remark";
	/**
	 * 备注REMARK
	 */
	private String remark;
	/**
	 * Back reference to the header; unlike the other fields it has no name constant.
	 */
	private ProjectPlanAssessmentVO parent;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public int getNumberNodes() {
		return numberNodes;
	}

	public void setNumberNodes(int numberNodes) {
		this.numberNodes = numberNodes;
	}

	public int getNodeCompletionNumber() {
		return nodeCompletionNumber;
	}

	public void setNodeCompletionNumber(int nodeCompletionNumber) {
		this.nodeCompletionNumber = nodeCompletionNumber;
	}

	/**
	 * Returned as set; it is not recomputed from numberNodes and nodeCompletionNumber, so those
	 * can disagree with it.
	 */
	public BigDecimal getCompletionRate() {
		return completionRate;
	}

	public void setCompletionRate(BigDecimal completionRate) {
		this.completionRate = completionRate;
	}

	public BigDecimal getAssessmentScore() {
		return assessmentScore;
	}

	public void setAssessmentScore(BigDecimal assessmentScore) {
		this.assessmentScore = assessmentScore;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ProjectPlanAssessmentVO getParent() {
		return parent;
	}

	public void setParent(ProjectPlanAssessmentVO parent) {
		this.parent = parent;
	}

}
