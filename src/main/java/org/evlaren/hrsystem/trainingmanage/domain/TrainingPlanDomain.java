/*
 * On submit, points each training application named on a plan line at the plan, or unlinks it when
 * its line is deleted, then writes each changed application through the DAO.
 */
package org.evlaren.hrsystem.trainingmanage.domain;

import java.util.Collection;
import java.util.HashSet;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdVoucherDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingAppVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingPlanLineVO;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingPlanVO;

/**
 * 
 * <p>ClassName:TrainingPlanDomain --   [培训计划Domain实现]</p>
 *
 */
public class TrainingPlanDomain extends HdVoucherDomain implements
        ITrainingPlanDomain {

	/**
	 * Saves a training application through the inherited update path.
	 */
	public void updateApp(TrainingAppVO app)throws BfpException{
		super.update(app);
	}
	// 引用保存
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		super.writeSubmit(valueObject);
		TrainingPlanVO plan=(TrainingPlanVO)valueObject;
		Collection<TrainingPlanLineVO> planLineCol=plan.getTrainingPlanLine();
		if(planLineCol!=null){
			HashSet<TrainingAppVO> upset=new HashSet<TrainingAppVO>();
			HashSet<TrainingAppVO> delset=new HashSet<TrainingAppVO>();
			for(TrainingPlanLineVO planLine:planLineCol){
				// 3 = deleted
				if(planLine.getOprStatus()!=3&&planLine.getTrainingApp()!=null){
					planLine.getTrainingApp().setTrainingPlan(plan);
					upset.add(planLine.getTrainingApp());
				}else{
					if(planLine!=null&&planLine.getTrainingApp()!=null){
						planLine.getTrainingApp().setTrainingPlan(null);
						delset.add(planLine.getTrainingApp());
					}
				}
			}
			if(delset!=null){
				for(TrainingAppVO delApp:delset){
					// An application found in both sets, judged by TrainingAppVO's equals and
					// hashCode, is skipped by both loops, so its stored plan link is left
					// unchanged.
					if(!upset.contains(delApp)){
						this.getBfpDao().update(delApp);
					}
				}
			}
			if(upset!=null){
				for(TrainingAppVO upApp:upset){
					if(!delset.contains(upApp)){
						this.getBfpDao().update(upApp);
					}
				}
			}
		}
	}

}
