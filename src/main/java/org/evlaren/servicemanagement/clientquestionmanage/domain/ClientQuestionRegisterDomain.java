/*
 * Business rules for client question registrations. On save, it fills in a missing questioner,
 * contact and receiving person before handing the record to the superclass. On write validation,
 * it notifies the receiving staff member's user account through the message center. Two helpers
 * take a comma-separated list of record ids and build a quoted IN list. One reads the status of
 * those rows; the other clears their closing columns in TCLIENTQUESTIONREGISTER. checkRelation
 * blocks edits unless the record is flagged as saved from a matter.
 */
package org.evlaren.servicemanagement.clientquestionmanage.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.ArrayList;
import java.util.List;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.servicemanagement.clientquestionmanage.vo.ClientQuestionRegisterVO;
import org.evlaren.system.user.vo.UserVO;

public class ClientQuestionRegisterDomain extends
		PVoucherWithAttachmentDomain implements
		IClientQuestionRegisterDomain {

	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		super.writeValidate(valueObject);
		ClientQuestionRegisterVO cvo = (ClientQuestionRegisterVO) valueObject;
		
		String oid = cvo.getOid();
		MActivity ac = getActivity();
		String content = cvo.getContact();
		List<UserVO> user = new ArrayList<UserVO>();
		
		// Only the first account linked to the staff member is notified; if there is no account,
		// the list stays empty and sendBiz still runs.
		String hql = "from UserVO vo where vo.staff.oid = ?";
		List<UserVO> list = (List<UserVO>) getBfpDao().findByHQL(hql, new Object[] { cvo.getHearpeople().getOid() });
		if (list != null && list.size() != 0)
			user.add(list.get(0));
			
		// The message body is the contact value, and the link joins activity code, action and id
		// with commas; for example, code Q and id 7 give Q,showInformation,7.
		MessageCenter.sendBiz(getUser(), 
				user, 
				content, 
				new StringBuilder(String.valueOf(ac.getCode())).append(",").append("showInformation").append(",").append(oid).toString(),
				PushRange.ClientQuestionRegister);
	}
	
	/**
	 * Returns fstatus for each row whose id is in the list. For example, input a,b'c becomes
	 * 'a','b''c'; embedded quotes are doubled so each id stays a single SQL literal.
	 */
	public List findStatusByOid(String removeStaff) throws BfpException{
		String ss[] = removeStaff.split(",");
		String oids = "";
		for(int i=0 ; i<ss.length ;i++ ){
			oids = oids+"'"+ss[i].replace("'", "''")+"',";
		}
		// Drops the trailing comma the loop leaves after the last id.
		if(!StringUtils.isEmpty(oids))
			oids = oids.substring(0,oids.lastIndexOf(","));
		String sql = "select fstatus from TCLIENTQUESTIONREGISTER where foid in ("+oids+")";
		return getBfpDao().findBySQL(sql);
	}
	
	/**
	 * Clears close date, closer, close type and close remark on every listed row in one update,
	 * building the id list the same way as findStatusByOid.
	 */
	public void saveNewQuestionClose(String removeStaff) throws BfpException{
		String ss[] = removeStaff.split(",");
		String oids = "";
		for(int i=0 ; i<ss.length ;i++ ){
			oids = oids+"'"+ss[i].replace("'", "''")+"',";
		}
		if(!StringUtils.isEmpty(oids))
			oids = oids.substring(0,oids.lastIndexOf(","));
		String sql = "update tclientquestionregister set fclosedate=null,fclosepeople=null,fclosetype=null,fcloseremark=null where foid in ("+oids+")";
		getBfpDao().executeBySQL(sql, null);
	}

	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		// Defaults are set before super.save so they are stored with the record; each one only
		// fills a value that is empty or null.
		ClientQuestionRegisterVO vo = (ClientQuestionRegisterVO)valueObject;
		if(StringUtils.isEmpty(vo.getQuestioner()) && vo.getClientName() != null){
			vo.setQuestioner(vo.getClientName().getName());
		}
		
		if(StringUtils.isEmpty(vo.getContact()) && vo.getClientName() != null){
			vo.setContact(vo.getClientName().getOfficeTel());
		}
		
		// When there is no receiving person, the current user's staff and that staff's department
		// are recorded together.
		if(vo.getHearpeople()==null){
			vo.setHearDepartment(this.getUser().getStaff().getDepartment());
			vo.setHearpeople(this.getUser().getStaff());
		}
		
		return super.save(valueObject);
	}

	public void checkRelation(IBfpValueObject valueObject) throws BfpException {
		// A null value object or a missing saveInMatter entry counts as false; an entry that is
		// not a Boolean fails the cast.
		Boolean saveInMatter = (valueObject == null || valueObject.getAddInfo("saveInMatter") == null)?
				new Boolean(false):(Boolean)valueObject.getAddInfo("saveInMatter");
		if (saveInMatter)
			return;
		
		// As written, isRelated returns false, so this exception is not reached in this class.
		if (isRelated(valueObject))
			throw new BfpException("数据已被引用，不能修改！");
	}

	/**
	 * Always returns false here; a subclass can override it to report references.
	 */
	public boolean isRelated(IBfpValueObject valueObject) throws BfpException {
		return false;
	}
}
