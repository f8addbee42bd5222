/*
 * Runs the announcement business rules: saving, pushing notifications, building in-system messages
 * and tracking who has read an announcement. save first stores the announcement through the
 * superclass. When the notice status is 2 and the announcement is issued, save pushes it to staff
 * push ids in batches. parseMessage and sendMess each turn the release range into recipient users
 * by different queries. checkAnnouncementReaded and setAnnouncementReaded share one rule: at most
 * one view record is inserted per announcement and staff.
 */
package org.evlaren.officesystem.publicinfo.domain;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.ObjectIdGenerator;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.vo.IHdBasicDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.core.vo.IVoucherVO;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.push.PushMessageApi;
import org.evlaren.messagecenter.engine.push.PushMessageVO;
import org.evlaren.messagecenter.message.domain.MessageTypeDomain;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.officesystem.publicinfo.vo.AnnouncementVO;
import org.evlaren.officesystem.publicinfo.vo.AnnouncementViewVO;
import org.evlaren.officesystem.utils.OAVoucherDomain;
import org.evlaren.system.message.vo.MessageParticipatorVO;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.user.vo.UserVO;
import org.hibernate.Session;
import org.hibernate.SessionFactory;

public class AnnouncementDomain extends OAVoucherDomain implements IAnnouncementDomain {
	
	public static final String messageVO = "org.evlaren.system.message.vo.MessageVO";
	public static final String participatorVO = "org.evlaren.system.message.vo.MessageParticipatorVO";
	
    /**
     * Only updates the stored announcement; it neither pushes nor sends messages.
     */
    @Override
    public void publishedAnn(AnnouncementVO object) throws BfpException {
        getBfpDao().update(object);
    }
	
	/**
	 * Generates a code on the JDBC connection of a newly opened Hibernate session; if generation
	 * throws, the trace is printed and the code is left unchanged.
	 */
	private void setObjectCode(IHdBasicDataVO valueObject) {
		
		BfpDao bfpDao =  (BfpDao) this.getBfpDao();
		SessionFactory sessionFactory = bfpDao.getSessionFactory();
		Session session = sessionFactory.openSession();
		Connection conn = session.connection();
		String code;
		try {
			code = ObjectIdGenerator.generateId(conn);
			valueObject.setCode(code);
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The superclass save runs first, so the push below uses the returned object and its oid.
	 */
	@Override
	public IBfpValueObject save(IBfpValueObject valueObject)
			throws BfpException {
		AnnouncementVO announcementVO = (AnnouncementVO) super.save(valueObject);
		// Status 2 is the published state, per the comment in sendMess; a push is sent only when
		// the announcement is also issued.
		if(announcementVO.getNoticeStatus()==2&&announcementVO.isIssue()){
			String sql =null;
			List ls=null;
			Map map=null;
			// One query per staff in the release range. Only the first row of each query is kept,
			// so each staff contributes at most one push id, and staff without a push id add
			// nothing.
			if(!announcementVO.isOpenIssue()){//发送发布范围 
				ls=new ArrayList();
			     Set<StaffVO> set=announcementVO.getReleRanges();
			     StaffVO staffVO=null;
			     Iterator<StaffVO> it=set.iterator();
			     while(it.hasNext()){
			    	 staffVO=it.next();
			    	 sql = "select fpush_id as oid from TSYSCORESTAFF where FPUSHABLE=1 and FPUSHNEWS=1 and toid='"+staffVO.getOid()+"'"+" and fpush_id is not null ";
					 List list=this.getBfpDao().findBySQL(sql,true);
			    	  if(list!=null&&list.size()>0) ls.add(list.get(0));
			     }
			}else{//发送所有人
				// For open issue, the query takes every push-enabled staff row in the
				// announcement's company that has a push id.
				sql = "select fpush_id as oid from TSYSCORESTAFF where FPUSHABLE=1 and FPUSHNOTICE=1 and TCOMPANYOID='" + 
					announcementVO.getCompany().getOid()+"' and fpush_id is not null";
				ls = this.getBfpDao().findBySQL(sql,true);
			}
			// push in batches of at most 1000 aliases
			for(int i=0;i*1000<ls.size();i++){
			 
			     List<String> alias = new ArrayList<String>(); 
				  // The upper bound is the smaller of the list size and 1000*(i+1), so the last
				  // batch may be short.
				  for(int j=i*1000;j<(ls.size()>1000*(i+1)?1000*(i+1):ls.size());j++){  
				      map= (Map)ls.get(j);
					  // Each row is a map whose oid key comes from the "as oid" alias in the SQL.
					  alias.add(map.get("oid").toString());
				  } 
					PushMessageApi.pushMessage(new PushMessageVO("通知公告-"+announcementVO.getNoticeTitle(),
							announcementVO.getNoticeContent(),announcementVO.getOid(), "Announcement", alias));
			}
		}
		return announcementVO;
	}

	/**
	 * Returns null when the status is not 2, when the release range is null, or when no user
	 * matches. If reading the announcement throws, the error is printed, releRange stays null and
	 * the method returns null.
	 */
	@Override
	public MessageVO parseMessage(MActivity mactivity,IBfpValueObject valueObject)throws BfpException {
		MessageVO message = null;
		UserVO user = this.getUser();
		AnnouncementVO ann = (AnnouncementVO)valueObject;
		message = new MessageVO();
 
		message.setOprStatus((short) 1);
		message.setCompany( user.getCompany() );
		setSystemProperty(message);
		message.setSender(this.getUser());	
		StringBuffer buffer=new StringBuffer();
		
		String content = "";
 
		Collection releRange=null;
		try {
			short noticeStatus = ann.getNoticeStatus();
			if(noticeStatus!=2){ 
				return null;
			} 
			content = ann.getNoticeTitle();
			 releRange = ann.getReleRange();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if(releRange==null)return null;
		// Joins the release ranges to their departments and picks enabled users whose staff
		// belongs to one of them; distinct keeps a user who matches several ranges from being
		// added twice.
		String uhql =  "select distinct u from UserVO u,AnnouncementVO ann left join ann.releRange range left join range.ranges dept where ann.oid=? and u.staff.department.oid=dept.oid and u.forbid=? ";
		List users = this.getBfpDao().findByHQL(uhql, new Object[]{ann.getOid(),new Boolean(false)});
		if(users == null || users.isEmpty()){
			return null;
		}
		message.setSendTime(message.getCreateTime());
		message.setContent("查看通知公告！<br>"+content);
		message.setMessageType("Announcement");

		String method = "showInfo";///流程
		String activitycode = mactivity.getCode();
		// An activity inside a process links to UnhandledTask with an empty method; otherwise the
		// link is the activity code, showInfo and the oid, separated by commas.
		if(mactivity.isInProcess()){
			message.setUrl("UnhandledTask"+ ",,"+ valueObject.getOid());
		}else{
			message.setUrl(activitycode+","+method+","+valueObject.getOid());
		}
		for(Object part : users){
			UserVO  uservo = (UserVO) part;
			createMessageParticipator(message, uservo);

		}
		return message;
	}
	/**
	 * An empty code gives null without a lookup; otherwise the code is resolved through the
	 * MessageType domain.
	 */
	public MessageTypeVO findMessageTypeByCode(String code) throws BfpException{
		if(StringUtils.isEmpty( code )){
			return null;
		}
		MessageTypeDomain domain = (MessageTypeDomain)this.getDomain("MessageType");
		return (MessageTypeVO) domain.findByCode("MessageType",code);
	}
	@Override
	public IVoucherVO validate( IVoucherVO voucherVO ) throws BfpException {
		return super.validate( voucherVO );
	}
	
	/**
	 * Links both ways: the participator's parent is the message, and the message holds the
	 * participator in its messageParticipator line.
	 */
	private void createMessageParticipator( MessageVO message,UserVO user) throws BfpException{
		MessageParticipatorVO participator = new MessageParticipatorVO();
		participator.setOprStatus( (short) 1 );
		participator.setCompany( user.getCompany() );
		participator.setMessageParticipator(user);
		setSystemProperty( participator  );
		participator.setParent( message );
		message.addLine("messageParticipator",participator);	
	}

	    /**
	     * Sends only for status 2. Open issue takes every StaffVO row; otherwise it takes the
	     * release range. Each staff is mapped to the first user found for it, staff without a user
	     * are skipped, and the link has the form activity code, noticeView, oid.
	     */
	    public void sendMess(IBfpValueObject bfp) throws BfpException {
		AnnouncementVO ann = (AnnouncementVO) bfp;
		String oid = ann.getOid();
		MActivity ac = this.getActivity();
		String content = ann.getNoticeTitle();
		List<UserVO> user = new ArrayList<UserVO>();
		List<String> staffoid = new ArrayList<String>();
			if (ann.getNoticeStatus() == 2) {// 如果已发布的公告执行以下操作
				boolean open = ann.isOpenIssue();// 是否全员
				if (open) {
					String hql = "from StaffVO";
					List<StaffVO> svo = this.getBfpDao().findByHQL(hql, new Object[0]);
					if (svo != null && svo.size() != 0) {
						Iterator<StaffVO> iter = svo.iterator();
						while (iter.hasNext()) {
							staffoid.add(iter.next().getOid());
						}
					}
				} else {
					Set<StaffVO> svo = ann.getReleRanges();
					if (svo != null && svo.size() != 0) {
						Iterator<StaffVO> iter = svo.iterator();
						while (iter.hasNext()) {
							staffoid.add(iter.next().getOid());
						}
					}
				}
				if (staffoid != null && staffoid.size() != 0) {
					// One HQL query per staff; only the first matching user of each is added.
					for (int i = 0; i < staffoid.size(); i++) {
						String hql = "from UserVO vo where vo.staff.oid = ?";
						List<UserVO> list = this.getBfpDao().findByHQL(hql, new Object[]{staffoid.get(i)});
						if (list != null && list.size() != 0) {
							user.add(list.get(0));
						}
					}
				}
				/*
				 * 发布消息
				 */
				MessageCenter.sendBiz(this.getUser(), user, content, ac
						.getCode()
						+ ",noticeView," + oid, PushRange.Announcement);
			}
		
	    }
	    /**
	     * Accepts the count either as a bare number or as a list whose first element is the
	     * number; a count above zero means read.
	     */
	    public boolean checkAnnouncementReaded(String announcementOid,String staff) throws BfpException{
		String hql = "select count(*) from AnnouncementViewVO v where v.parent.oid=? and v.person.oid=?";
		List rs = this.getBfpDao().findByHQL(hql, new Object[]{announcementOid, staff});
		int count = 0;
		if (rs != null && !rs.isEmpty()) {
		    Object first = rs.get(0);
		    if (first instanceof List) {
			first = ((List) first).get(0);
		    }
		    count = ((Number) first).intValue();
		}
		if (count > 0) {
		    return true;
		}
		return false;
	    }
	    /**
	     * Inserts a view record only when none exists, so repeated calls do not duplicate it; the
	     * method returns true in every case. The parent and person are stubs carrying only their
	     * oid.
	     */
	    public boolean setAnnouncementReaded(String announcementOid,String staff)throws BfpException{
		if (!this.checkAnnouncementReaded(announcementOid,staff)) {
		    AnnouncementViewVO vo = new AnnouncementViewVO();
		    vo.setOprStatus((short) 1);
		    AnnouncementVO parent = new AnnouncementVO();
		    parent.setOid(announcementOid);
		    vo.setParent(parent);
		    StaffVO person = new StaffVO();
		    person.setOid(staff);
		    vo.setPerson(person);
		    vo.setFirstViewTime(new Timestamp(System.currentTimeMillis()));
		    vo.setStatus((short) 3);
		    setSystemProperty(vo);
		    this.getBfpDao().insert(vo);
		}

		return true;
	    }
}
