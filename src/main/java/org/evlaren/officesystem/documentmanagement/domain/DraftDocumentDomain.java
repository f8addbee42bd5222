/*
 * Saves draft documents, lists drafts with release status 2 whose units match the given draft, and
 * sends a business message on write once a draft reaches status 2. received builds raw SQL with
 * quote-doubled search text. writeValidate runs the inherited checks before resolving recipients.
 */
package org.evlaren.officesystem.documentmanagement.domain;

import com.fennorex.ris.core.domain.PVoucherWithAttachmentDomain;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.evlaren.core.exception.BfpException;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.officesystem.documentmanagement.vo.DraftDocumentVO;
import org.evlaren.system.message.domain.MessageDomain;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;

public class DraftDocumentDomain extends PVoucherWithAttachmentDomain implements IDraftDocumentDomain{



	 @Override
	 public void release(DraftDocumentVO vo) throws BfpException {
			 getBfpDao().update(vo); 
	}


	@Override
	public Collection received(DraftDocumentVO vo) throws BfpException {
		 // A row matches if FDEPARTMENT contains the getLordSend text or FCCUNITS contains the
		 // getUnits text; for example, units A gives FCCUNITS like '%A%'.
		 String sql=new StringBuilder("select * from TDraftDocument where FRELEASESTATUS=2 and  (FDEPARTMENT like '%")
		.append(escapeLiteral(vo.getLordSend())).append("%'  or FCCUNITS like '%")
		.append(escapeLiteral(vo.getUnits())).append("%')")
		.toString();
		
		 return getBfpDao().findBySQL(sql);
	}

	private static String escapeLiteral(Object value) {
		// Doubles single quotes so the value stays inside the SQL literal; for example, it's
		// becomes it''s, and null becomes the text null.
		return String.valueOf(value).replace("'", "''");
	}
	
	@Override
	public void writeValidate(IBfpValueObject valueObject) throws BfpException {
		// The inherited checks run first, so a failing check throws before any message is sent.
		super.writeValidate(valueObject);	

		MessageDomain messageDomain=(MessageDomain)this.getDomain("Message");

		DraftDocumentVO ann=(DraftDocumentVO)valueObject;
		
		// notify delivery and copy recipients once the document is released
		if(ann.getReleaseStatus()==2){
			
		String oid=ann.getOid();
		MActivity ac=this.getActivity();
		String content=ann.getIssuedTitle();
		Set<StaffVO> svo = ann.getDelive();
		Set<StaffVO> cunit=ann.getCunit();
		List<String> staffoid=new ArrayList<>();
		List<UserVO> user=new ArrayList<>();
		// Delivery oids are collected before copy oids, and a staff member in both sets is listed
		// twice.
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
			// Only the first user linked to each staff oid is kept, and staff with no user are
			// skipped.
			List<UserVO> list=this.getBfpDao().findByHQL(hql, new Object[]{staffoid.get(i)}); 	
			if(list!=null&&list.size()!=0){
				user.add(list.get(0));
				}
			}
		}
		// Sent even if no users were found; for example, activity code 7 and oid X1 give the link
		// 7,showInformation,X1.
		MessageCenter.sendBiz(this.getUser(), user, content, new StringBuilder(String.valueOf(ac.getCode()))
				.append(",showInformation,").append(oid)
				.toString(), PushRange.DraftDocument);		
		}
	
		
		
	}
	
}
