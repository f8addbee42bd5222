/*
 * Basic-data record for a training resource. It names the training plan it belongs to through the
 * trainingPlan reference, whose field name the TRAININGPLAN constant holds.
 */
package org.evlaren.hrsystem.trainingmanage.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;

public class TrainingResourceVO extends GeneralBasicDataVO{
	//所属培训计划
	public final static String TRAININGPLAN="trainingPlan";
	private TrainingPlanVO trainingPlan;
	public TrainingPlanVO getTrainingPlan() {
		return trainingPlan;
	}
	public void setTrainingPlan(TrainingPlanVO trainingPlan) {
		this.trainingPlan = trainingPlan;
	}
	
}
