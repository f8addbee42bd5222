/*
 * Detail line of an employee training query, holding one training record per line: dates, plan,
 * site, activity name and an evaluate flag, plus a reference back to the owning
 * EmpTrainingQueryVO. Each public String constant holds the bean property name of the field below
 * it, so code that reads or writes properties by name can use the constant instead of a literal.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 功能描述：员工培训查询分录
 */
public class EmpTrainingQueryLineVO extends HdBasicDataDetailVO {

    public static final String ENDTIME = "endTime";
    private java.sql.Date endTime;

    public static final String STARTTIME = "startTime";
    private java.sql.Date startTime;

    public static final String TRAININGPLAN = "trainingPlan";
    private String trainingPlan;

    public static final String TRAININGSITE = "trainingSite";
    private String trainingSite;

    public static final String EVALUATE = "evaluate";
    /**
     * A primitive boolean, so an unset flag reads as false rather than null.
     */
    private boolean evaluate;

    public static final String TRAININGACTIVITY = "trainingActivity";
    /**
     * Holds the activity as plain text, not as a TrainingActivityVO reference.
     */
    private String trainingActivity;

    /**
     * Back reference set when the line is attached to a query; unlike the other fields, it has no
     * name constant.
     */
    private EmpTrainingQueryVO parent;


	public String getTrainingActivity() {
		return trainingActivity;
	}

	public void setTrainingActivity(String trainingActivity) {
		this.trainingActivity = trainingActivity;
	}

	public java.sql.Date getEndTime() {
        return endTime;
    }

    public void setEndTime(java.sql.Date endTime) {
        this.endTime = endTime;
    }

    public java.sql.Date getStartTime() {
        return startTime;
    }

    public void setStartTime(java.sql.Date startTime) {
        this.startTime = startTime;
    }

    public String getTrainingPlan() {
        return trainingPlan;
    }

    public void setTrainingPlan(String trainingPlan) {
        this.trainingPlan = trainingPlan;
    }

    public String getTrainingSite() {
        return trainingSite;
    }

    public void setTrainingSite(String trainingSite) {
        this.trainingSite = trainingSite;
    }

    public boolean isEvaluate() {
        return evaluate;
    }

    public void setEvaluate(boolean evaluate) {
        this.evaluate = evaluate;
    }

    public EmpTrainingQueryVO getParent() {
        return parent;
    }

    public void setParent(EmpTrainingQueryVO parent) {
        this.parent = parent;
    }
}
