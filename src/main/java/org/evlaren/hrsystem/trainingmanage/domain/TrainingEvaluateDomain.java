/*
 * Saves training evaluations with attachments and, after each save, records on the evaluated
 * training activity whether an evaluation exists and which one it is; deleting the evaluation
 * resets both fields.
 */
package org.evlaren.hrsystem.trainingmanage.domain;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingEvaluateVO;

/**
 * 
 * <p>ClassName:TrainingEvaluateDomain --   [培训评估Domain实现]</p>
 *
 */
public class TrainingEvaluateDomain extends VoucherWithAttachmentDomain
		implements ITrainingEvaluateDomain {

	@Override
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		super.afterSave(valueObject);
		// Assumes the value is a TrainingEvaluateVO with a training activity set; the activity is
		// updated by its class code and oid.
		TrainingEvaluateVO tevo=(TrainingEvaluateVO)valueObject;
        // 3 = deleted
        if(valueObject.getOprStatus()!=3){
        	this.getBfpDao().updatePropertiesByPrimaryKey(tevo.getTrainingActivity().getMClassValueObjectCode(),
        			new String[]{"isEvaluate","trainingEvaluate"}, new Object[]{Boolean.TRUE,tevo}, tevo.getTrainingActivity().getOid());
        }else{
        	this.getBfpDao().updatePropertiesByPrimaryKey(tevo.getTrainingActivity().getMClassValueObjectCode(),
        			new String[]{"isEvaluate","trainingEvaluate"}, new Object[]{Boolean.FALSE, null}, tevo.getTrainingActivity().getOid());
        }
	}
	/**
	 * Only delegates to the inherited lookup, so it behaves exactly as the base class does.
	 */
	@Override
	public IBfpValueObject findByPrimaryKey(String classCode, String oid)
			throws BfpException {
		return super.findByPrimaryKey(classCode, oid);
	}

}
