/*
 * Holds a training evaluation voucher that supports attachments: the evaluated training activity,
 * the evaluating staff member, and the evaluation text, time and summary. Its rows are stored in
 * the superclass under "trainingEvaluateLine", and getAttachmentProperty reports that same name to
 * the superclass. Each public String constant holds the name of the field that follows it.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import java.sql.Date;
import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class TrainingEvaluateVO extends VoucherWithAttachmentVO{
	//培训活动
	public final static String TRAININGACTIVITY="trainingActivity";
	private TrainingActivityVO trainingActivity;
	
	//非可视化字段activity
	public final static String ACTIVITY="activity";
	/**
	 * Kept independently of trainingActivity, so setting one does not change the other.
	 */
	private String activity;
	//评价人
	public final static String EVALUATE="evaluate";
	private StaffVO evaluate;
	//评价意见
	public final static String SUMEVALUATE="sumEvaluate";
	private String sumEvaluate;
	//评价时间
	public final static String EVALUATETIME="evaluateTime";
	private Date evaluateTime;
	//总结
	public final static String SUMMARIZE="summarize";
	private String summarize;
	
	
	public TrainingActivityVO getTrainingActivity() {
		return trainingActivity;
	}
	public void setTrainingActivity(TrainingActivityVO trainingActivity) {
		this.trainingActivity = trainingActivity;
	}
	public StaffVO getEvaluate() {
		return evaluate;
	}
	public void setEvaluate(StaffVO evaluate) {
		this.evaluate = evaluate;
	}
	public String getSumEvaluate() {
		return sumEvaluate;
	}
	public void setSumEvaluate(String sumEvaluate) {
		this.sumEvaluate = sumEvaluate;
	}
	public Date getEvaluateTime() {
		return evaluateTime;
	}
	public void setEvaluateTime(Date evaluateTime) {
		this.evaluateTime = evaluateTime;
	}
	public String getSummarize() {
		return summarize;
	}
	public void setSummarize(String summarize) {
		this.summarize = summarize;
	}
	public Collection getTrainingEvaluateLine() {
		return super.getLine("trainingEvaluateLine");
	}
	public void setTrainingEvaluateLine(Collection trainingEvaluateLine) {
		setLine("trainingEvaluateLine", trainingEvaluateLine);
	}
	@Override
	public String getAttachmentProperty() {
		return "trainingEvaluateLine";
	}
	public String getActivity() {
		return activity;
	}
	public void setActivity(String activity) {
		this.activity = activity;
	}

}
