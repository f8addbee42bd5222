/*
 * Saves training activity vouchers with attachments and, on submit, flags the linked training plan
 * as referenced or, for a deleted activity, as unreferenced. It also lists the activities whose
 * lines name a given staff member.
 */
package org.evlaren.hrsystem.trainingmanage.domain;

import java.util.List;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.VoucherWithAttachmentDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.trainingmanage.vo.TrainingActivityVO;

/**
 * 
 * <p>ClassName:TrainingActivityDomain --   [培训活动Domain实现]</p>
 *
 */
public class TrainingActivityDomain extends VoucherWithAttachmentDomain implements ITrainingActivityDomain {
	
	@Override
	protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
		super.beforeSave(valueObject);

	}
	@Override
	public void writeSubmit(IBfpValueObject valueObject) throws BfpException {
		// The inherited submit runs first; the plan is touched only for a TrainingActivityVO that
		// has a training plan.
		super.writeSubmit(valueObject);
		if (valueObject instanceof TrainingActivityVO) {
		    TrainingActivityVO tavo = (TrainingActivityVO) valueObject;
		    if(tavo.getTrainingPlan()!=null){
                // 3 = deleted
                if (tavo.getOprStatus() != 3) {
                    // Writes only the two named plan properties by class code and oid; the
                    // branches differ just in isReference.
                    this.getBfpDao().updatePropertiesByPrimaryKey(tavo.getTrainingPlan().getMClassValueObjectCode(),
                            new String[] { "isReference", "trainingActivity" }, new Object[] {Boolean.TRUE, null }, tavo.getTrainingPlan().getOid());
                } else {
                    this.getBfpDao().updatePropertiesByPrimaryKey(tavo.getTrainingPlan().getMClassValueObjectCode(),
                            new String[] { "isReference","trainingActivity" }, new Object[] { Boolean.FALSE,null }, tavo.getTrainingPlan().getOid());
                }
		    }

		}
	}

	@Override
	public List findTrainingActivityByStaffOid(String staffOid)
			throws BfpException {
		StringBuilder hql = new StringBuilder();
		// Matching through parent oids returns an activity once even if several of its lines name
		// the same staff member.
		hql.append("from TrainingActivityVO vo where vo.oid in( select lvo.parent.oid from TrainingActivityLineVO lvo where lvo.staff.oid=?)");
		return this.getBfpDao().findByHQL(hql.toString(), new Object[] { staffOid });
	}
    
    

}
