/*
 * Records interviews and keeps each candidate's resume state in step with the result. After a
 * save, afterSave maps interview result 1 to resume state 3 and result 2 to state 4, writing only
 * the resumeState column. Any other result leaves the resume unchanged. The class also lists the
 * interviews of a resume by its oid and saves a message together with its participators.
 */
package org.evlaren.hrsystem.recruitmanage.domain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralBasicDataDomain;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.hrsystem.recruitmanage.vo.InterviewRecordVO;
import org.evlaren.system.message.vo.MessageParticipatorVO;
import org.evlaren.system.message.vo.MessageVO;

public class InterviewRecordDomain extends GeneralBasicDataDomain implements
		IInterviewRecordDomain {

	/**
	 * After save, update the resume state according to the interview result.
	 */
	protected void afterSave(IBfpValueObject valueObject) throws BfpException {
		// Runs the inherited after-save work first, before the resume state is changed.
		super.afterSave(valueObject);
		InterviewRecordVO vo = (InterviewRecordVO) valueObject;
		
		// Unboxed below, so the interview result must not be null.
		Short result = vo.getInterviewResult();
		
		if (result.shortValue() == 1) {
			// Updates by the resume's own class code and oid, touching only the named property
			// rather than rewriting the whole resume.
			getBfpDao().updatePropertiesByPrimaryKey(
					vo.getResume().getMClassValueObjectCode(),
					new String[] { "resumeState" },
					new Object[] { 3 },
					vo.getResume().getOid());
		} else if (result.shortValue() == 2) {
			getBfpDao().updatePropertiesByPrimaryKey(
					vo.getResume().getMClassValueObjectCode(),
					new String[] { "resumeState" },
					new Object[] { 4 },
					vo.getResume().getOid());
		} 
	}
	
	/**
	 * The method to find all interview registered by fixed resume.
	 * 
	 * @see org.evlaren.hrsystem.recruitmanage.domain.IInterviewRecordDomain#findInterviewRecordByResume(java.lang.String)
	 */
	public List findInterviewRecordByResume(String resumeOid)
			throws SysException {
		String hql = "from InterviewRecordVO interview where interview.resume.oid=?";
		List list = getBfpDao().findByHQL(hql,new Object[]{resumeOid});
		return list;
	}

	/**
	 * @see org.evlaren.core.domain.BfpDomain#findByPrimaryKey(java.lang.String,
	 *      java.lang.String)
	 */
	public IBfpValueObject findByPrimaryKey(String mClassCode, String oid)
			throws BfpException {
		return super.findByPrimaryKey(mClassCode, oid);
	}
	
	public IBfpValueObject save(MessageVO valueObject) throws BfpException {
		valueObject.setOid(ObjectIdGenerator.generateId(this.getConnection()));
		// Read before the insert; each participator is then inserted with its own newly generated
		// oid.
		Collection messageParticipators = valueObject.getLine("messageParticipator");
		this.getBfpDao().insert(valueObject);
		//如果有消息接收者，保存消息接收者信息
		for (Iterator iter = messageParticipators.iterator(); iter.hasNext();) {
			MessageParticipatorVO wmpvo = (MessageParticipatorVO) iter.next();
			wmpvo.setOid(ObjectIdGenerator.generateId(this.getConnection()));
			this.getBfpDao().insert(wmpvo);
		}
		// Callers get null, not the saved message.
		return null;
	}
}
