/*
 * Validates extra message registrations after sending a business message to the users linked to
 * the delivery and copy staff. Each staff oid is resolved to a user through its own HQL lookup.
 * The message carries a link built from the activity code and the record oid.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.template.domain.HdBasicDataDomain;
import org.evlaren.core.vo.IBasicDataVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.officesystem.documentmanagement.vo.ExtraMessageRegisterVO;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

public class ExtraMessageRegisterDomain extends HdBasicDataDomain implements IExtraMessageRegisterDomain{
	// notifies delivery and copy recipients before validating
	@Override
	public IBasicDataVO validate(IBasicDataVO valueObject) throws BfpException {
		MessageDomain messageDomain=(MessageDomain)this.getDomain("Message");
		ExtraMessageRegisterVO ann=(ExtraMessageRegisterVO)valueObject;
		String oid=ann.getOid();
		MActivity ac=this.getActivity();
		String content=ann.getTitle();
		Set<StaffVO> svo = ann.getDelivery();
		Set<StaffVO> cunit=ann.getCunits();
		List<String> staffoid=new ArrayList<>();
		List<UserVO> user=new ArrayList<>();
		if(svo!=null&&svo.size()!=0){
			Iterator<StaffVO> iter=svo.iterator();
			while(iter.hasNext()){
				staffoid.add(iter.next().getOid());
			}
		}
		if(cunit!=null&&cunit.size()!=0){
			Iterator<StaffVO> iter=cunit.iterator();
			while(iter.hasNext()){
				staffoid.add(iter.next().getOid());
			}
		}
		if(staffoid!=null&&staffoid.size()!=0){			
			for(int i=0;i<staffoid.size();i++){				
				String hql="from UserVO vo where vo.staff.oid = ?";
			// Keeps only the first user per staff oid, so a staff member in both sets gives two
			// lookups and two entries.
			List<UserVO> list=this.getBfpDao().findByHQL(hql, new Object[]{staffoid.get(i)}); 	
			if(list!=null&&list.size()!=0){
				user.add(list.get(0));
				}
			}
		}
		// This call comes before super.validate, so recipients are notified even if the base
		// validation then throws, and the send still happens with an empty list when no users
		// match.
		MessageCenter.sendBiz(this.getUser(), user, content, new StringBuilder(String.valueOf(ac.getCode()))
				.append(",showInformation,").append(oid)
				.toString(), PushRange.ExtraMessageRegister);
		return super.validate(valueObject);
	}
	
	
	
	

}
