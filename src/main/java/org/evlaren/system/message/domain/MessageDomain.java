/*
 * Lists, counts and updates messages for users, tracking each user's copy through participator
 * rows, and builds new messages from instant-message requests and workflow mails. Read methods
 * build HQL that joins MessageVO to its participators, filter on a handler oid or the current
 * user, and page results through getBfpDao. The findMessageByType overloads add up per-type counts
 * along a struId hierarchy. Write methods either change participator collections loaded by
 * findByPrimaryKey and persist them through save, or run direct SQL on TMessage and
 * TMessageParticipator. Several of them then push an instant message to the affected users on the
 * "/message" or "/action" subject.
 */
package org.evlaren.system.message.domain;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.template.domain.GeneralHdDomain;
import org.evlaren.core.template.vo.IGeneralHdVO;
import org.evlaren.core.vo.BfpValueObject;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.messagecenter.MessageCenter;
import org.evlaren.messagecenter.PushRange;
import org.evlaren.messagecenter.engine.instant.InstantMessage;
import org.evlaren.messagecenter.message.domain.MessageTypeDomain;
import org.evlaren.messagecenter.message.vo.MessageTypeVO;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.domain.MActivityDomain;
import org.evlaren.system.message.vo.MessageParticipatorVO;
import org.evlaren.system.message.vo.MessageVO;
import org.evlaren.system.permission.domain.IPermissionAuthorizeDomain;
import org.evlaren.system.permission.vo.Authorizable;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

@SuppressWarnings({"unchecked","rawtypes"})
public class MessageDomain extends GeneralHdDomain implements IMessageDomain {
    // Fully qualified class names of the message and participator value objects, kept as string
    // constants.
    public static final String messageVO = "org.evlaren.system.message.vo.MessageVO";
    public static final String participatorVO = "org.evlaren.system.message.vo.MessageParticipatorVO";
    
    
    
    // Subject of the instant messages that the setMessageReadStatus overloads send, asking the
    // receiver to refresh its unread count.
    public static final String subject="/message"; 
    /**
     * 
     * @param isRead true:已读取的消息  false:未读取的消息
     * @param handler 消息的接收者
     * @return hql查询出来的数据
     */
    public List findMessageListByRead(boolean isRead, int start, int end, String handler) throws SysException {
    	
		// The types come from the comma-separated "message.type" setting. An empty value means no
		// type filter, so messages of every type match.
		String messageType=addMessageType();
    	String hql="";
    	if(!messageType.equals("")){
    		hql="select m from MessageVO as m left join m.messageParticipator as p where m.status!=7 and p.readable=? and p.status=0 and p.entityOid=? and p.entityMetaValue='UserVO' ";
			// A value of "A,B" produces "and (m.messageType=A or m.messageType=B ) ". Each entry
			// is pasted into the HQL as written, so it must already be a valid HQL literal.
			if(messageType.indexOf(",")!=-1){
				String [] type=messageType.split("\\,");
				hql+="and (";
				for (int i = 0; i < type.length; i++) {
					if(i>0)
						hql+="or m.messageType="+type[i]+" ";
					else
						hql+="m.messageType="+type[i]+" ";
				}
				hql+=") ";
			}else{
				hql += "and m.messageType="+messageType+" ";
			}
			hql += "order by m.createTime desc";
    	}else{
    		hql="select m from MessageVO as m left join m.messageParticipator as p where m.status!=7 and p.readable=? and p.status=0 and p.entityOid=? and p.entityMetaValue='UserVO' order by m.createTime desc";
    	}
        // The positional parameters bind in order: isRead goes to p.readable and handler goes to
        // p.entityOid. start and end are handed to the DAO's paging.
        List list=getBfpDao().findByHQLPage(hql, new Object[]{isRead,handler},start,end);
        return list;
    }

    // Same query as findMessageListByRead without the p.readable filter, so both read and unread
    // messages of the handler come back.
    public List findMessageList(int start, int end, String handler) throws SysException {
    	
		String messageType=addMessageType();
    	String hql="";
    	if(!messageType.equals("")){
    		hql = "select m from MessageVO as m left join m.messageParticipator as p where m.status!=7 and p.entityOid=? and p.status=0 and p.entityMetaValue='UserVO' ";
			if(messageType.indexOf(",")!=-1){
				String [] type=messageType.split("\\,");
				hql+="and (";
				for (int i = 0; i < type.length; i++) {
					if(i>0)
						hql+="or m.messageType="+type[i]+" ";
					else
						hql+="m.messageType="+type[i]+" ";
				}
				hql+=") ";
			}else{
				hql += "and m.messageType="+messageType+" ";
			}
			hql += "order by m.createTime desc";
    	}else{
    		hql="select m from MessageVO as m left join m.messageParticipator as p where m.status!=7 and p.entityOid=? and p.status=0 and p.entityMetaValue='UserVO' order by m.createTime desc";
    	}
        List list=getBfpDao().findByHQLPage(hql, new Object[]{handler},start,end);
        return list;
    }
    
    
    // Delegates with no extra where clause.
    public List findMessageList(String type, int from, int count) throws BfpException{
    	return this.findMessageList(type,from,count,null);
    }
    
    /**
     * 消息概览
     * @param type
     * @param from
     * @param count
     * @return
     * @throws BfpException
     */
    public List findMessageList(String type, int from, int count,String customWhere) throws BfpException{
    	// Starts empty, so a null type or a type that matches nothing still returns only the count
    	// element (when count > 0).
    	List list=new ArrayList();
    	UserVO user=this.getUser();
    	String hql="";
    	int c=0;
    	if(type!=null){
    		String order=" order by MessageVO.createTime desc";
    		// Keeps messages whose type code has no MessageTypeVO row at all, or has one with
    		// status 3.
    		String mtwhere=" (("
        		+"select count(oid) from MessageTypeVO where code=MessageVO.messageType"
        		+")=0 or ("
        		
        		+"select count(oid) from MessageTypeVO where code=MessageVO.messageType and status=3"
        		+")>0) ";
    		Object [] params=new Object[]{user.getOid()};
    		// The "with" clause limits the joined row to the current user's participator, so "p is
    		// null" means that user has no row. A published message (publish=1) therefore counts
    		// as unread for anyone without a row. The first parameter binds the with clause and
    		// the second binds the where clause.
    		if(type.equals("unRead")){
    			params=new Object[]{user.getOid(),user.getOid()};
    			hql= " from MessageVO as MessageVO left join MessageVO.messageParticipator as p with p.entityOid=? where MessageVO.status!=7 and "+mtwhere+" and ("
    			+ "  p is null and MessageVO.publish=1 "
        		+ "  or p.status=0 and p.readable=0 and p.entityMetaValue='UserVO' and p.entityOid=?"
        		+" ) ";
    			
    		}else if(type.equals("readed")){
    			// There is no "with" clause here, so p can be any participator. "p is null" then
    			// matches only messages that have no participators at all, and just one user
    			// parameter is needed.
    			hql=" from MessageVO as MessageVO left join MessageVO.messageParticipator as p where MessageVO.status!=7 and "+mtwhere+" and ("
    			+ "  p is null and MessageVO.publish=1 "
        		+ "  or p.status=0 and p.readable=1 and p.entityMetaValue='UserVO' and p.entityOid=?"
        		+" ) ";
    		}else if(type.equals("receive")){
    			// Same join as unRead but with no readable filter. The order puts higher publish
    			// values first, then unread rows (readable 0) before read ones, then newest first.
    			params=new Object[]{user.getOid(),user.getOid()};
    			hql=" from MessageVO as MessageVO left join MessageVO.messageParticipator as p with p.entityOid=? where MessageVO.status!=7 and "+mtwhere+" and ("
    			+ "  p is null and MessageVO.publish=1 "
        		+ "  or p.status=0 and p.entityMetaValue='UserVO' and p.entityOid=?"
        		+" ) ";
    			order=" order by MessageVO.publish desc,p.readable asc,MessageVO.createTime desc";
    		}else if(type.equals("send")){
    			// Messages sent by the current user, with no participator join.
    			hql=" from MessageVO as MessageVO where MessageVO.status!=7 and MessageVO.sender.oid=? ";
    			params=new Object[]{user.getOid()};
    		}else if(type.equals("del")){
    			
    		}
    		// customWhere is appended raw after the closing parenthesis, so it must start with a
    		// connective such as " and ".
    		if(!StringUtils.isEmpty(customWhere)){
    			hql+=customWhere;
    		}
        	// The total is counted first. The page query runs only when c > 0, which saves a
        	// second round trip for empty results.
        	List rs=getBfpDao().findByHQL("select count(MessageVO.oid) "+hql, params);
        	c=(rs!=null && rs.size()>0)?((Number)rs.get(0)).intValue():0;
        	if(c>0){
        		hql="select MessageVO "+hql+order;
        		list=getBfpDao().findByHQLPage(hql, params, from, count);
        	}
    	}
    	
    	
    
    	// Adds the activityname and srcVoucherId add-infos before the count is put in front. At
    	// this point every element is still a MessageVO.
    	this.setMesgQueryListFields(list);
    	// When count > 0, the total goes in at index 0, so callers read element 0 as the total and
    	// the rows after it. For example, 25 matches with from=0 and count=10 give [25, m1..m10].
    	if(count>0){
    		list.add(0,c);
    	}
    	return list;
    }
    
    // Returns the current user's per-type summary for every status-3 message type, in tree order.
    // Each row comes from the per-type overload; descendant counts are folded into their
    // ancestors, and branches with no messages are dropped.
    public Map findMessageByType(int count,String customWhere,boolean onlycount) throws BfpException{
    	String hql="from MessageTypeVO vo where vo.status=3 order by vo.struId";
    	List rs=getBfpDao().findByHQL(hql);
    	Map data=new LinkedHashMap();
    	List list=new ArrayList();
    	int totalNumber=0;
    	int unReadNumber=0;
    	int promptNumber=0;
    	int lockNumber=0;
    	if(rs!=null && rs.size()>0){
    		// Types whose struIds match except for the last four characters are siblings and are
    		// sorted by their order field. Any other pair is sorted by struId text. Example:
    		// "10080001" and "10080002" share "1008" and compare by order, while "1008" sorts
    		// before "10080001" because "" and "1008" differ and "1008" < "10080001". A struId
    		// shorter than four characters makes substring throw.
    		Collections.sort(rs, new Comparator(){
				public int compare(Object o1, Object o2) {
					String struId1=((MessageTypeVO)o1).getStruId();
					String struId2=((MessageTypeVO)o2).getStruId();
					if(struId1.substring(0,struId1.length()-4)
						.equals(struId2.substring(0,struId2.length()-4)))
					{
						return ((MessageTypeVO)o1).getOrder()-((MessageTypeVO)o2).getOrder();
					}
					return struId1.compareTo(struId2);
				}
    			
    		});
    		for (Iterator it=rs.iterator(); it.hasNext();) {
				MessageTypeVO type = (MessageTypeVO) it.next();
				// Each type is queried from offset 0 with the caller's count as page size.
				Map m=this.findMessageByType(type, 0, count, customWhere,onlycount);
				list.add(m);
			}
    		// The top-level totals add up every type's own numbers, before any row is removed
    		// below.
    		for (int i = 0; i < list.size(); i++) {
    			Map m=(Map)list.get(i);
    			String struId=(String)m.get("struId");
    			int total=(Integer)m.get("totalNumber");
    			int unRead=(Integer)m.get("unReadNumber");
    			totalNumber+=total;
    			unReadNumber+=unRead;
    			promptNumber+=NumberUtils.getInt(m.get("promptNumber"));
    			lockNumber+=NumberUtils.getInt(m.get("lockNumber"));
				// Scans forward while the following rows' struIds start with this row's struId,
				// and stops at the first one that does not. This relies on the sort placing a
				// type's descendants right after it. Only the descendants' own counts are added.
				// Example: parent 1008 with children totals 3 and 2 and unread 1 and 0 gives
				// sumTotal 5 and sumUnRead 1.
				for (int j = i+1; j < list.size(); j++) {
					Map sub=(Map)list.get(j);
					String substruId=(String)sub.get("struId");
					
					if(substruId!=null && substruId.startsWith(struId)){
						int sumTotal=m.get("sumTotal")==null?0:(Integer)m.get("sumTotal");
						int sumUnRead=m.get("sumUnRead")==null?0:(Integer)m.get("sumUnRead");
						m.put("sumTotal",sumTotal+(Integer)sub.get("totalNumber"));
						m.put("sumUnRead",sumUnRead+(Integer)sub.get("unReadNumber"));
					}else{
						break;
					}
				}
			}
    		// Drops a row only when its own total plus its descendants' total is zero. A parent
    		// with no messages of its own but non-empty children stays.
    		for (Iterator it=list.iterator(); it.hasNext();) {
    			Map m=(Map)it.next();
    			if((m.get("sumTotal")!=null && (Integer)m.get("sumTotal")+(Integer)m.get("totalNumber")==0)
    			  ||(m.get("sumTotal")==null && (Integer)m.get("totalNumber")==0)){
    				it.remove();
    			}
			}
    	}
    	
    	data.put("totalNumber",totalNumber);
    	data.put("unReadNumber",unReadNumber);
    	data.put("promptNumber",promptNumber);
    	data.put("lockNumber",lockNumber);
    	data.put("rows", list);
    	return data;
    }

	// An empty or unknown code gives a null type, which yields a map of zero counts.
	public Map findMessageByType(String typecode,int from, int count,String customWhere,boolean onlycount) throws BfpException {
		MessageTypeVO type=findMessageTypeByCode(typecode);
    	return findMessageByType(type, from, count, customWhere,onlycount);
	}
	// Counts the current user's visible messages of one type by total, unread, alertType 2
	// (promptNumber) and alertType 3 (lockNumber). Unless onlycount is set, it also returns one
	// page of rows as maps.
	public Map findMessageByType(MessageTypeVO type,int from, int count,String customWhere,boolean onlycount) throws BfpException {
    	UserVO user=this.getUser();
    	
    	Map data=new LinkedHashMap();
    	int totalNumber=0;
    	int unReadNumber=0;
    	int promptNumber=0;
    	int lockNumber=0;
    	List list=new ArrayList();
    	// With no type or no logged-in user, only the four zero counters (and an empty rows list)
    	// are returned.
    	if(type!=null && user!=null){
    		// A type that carries only its oid, with no struId, is reloaded so that the struId and
    		// name below are filled.
    		if(type.getStruId()==null){
    			type=(MessageTypeVO)this.findByPrimaryKey("MessageTypeVO", type.getOid());
    		}
    		data.put("struId",type.getStruId());
    		data.put("name",type.getName());
    		data.put("oid",type.getOid());
    		data.put("code",type.getCode());
    		
	    	String hql="";
	    	String order=" order by MessageVO.publish desc,p.readable asc,MessageVO.createTime desc";
    		Object [] params=new Object[]{type.getCode(),user.getOid()};
    		// There is no "with" clause, so "p is null" matches only messages that have no
    		// participators at all; published messages of that kind are visible to every user. The
    		// parameters bind the type code, then the user oid.
    		hql= " from MessageVO as MessageVO left join MessageVO.messageParticipator as p where MessageVO.status!=7 and MessageVO.messageType=?  and ("
    			+ "  p is null and MessageVO.publish=1 "
        		+ "  or p.status=0 and p.entityMetaValue='UserVO' and p.entityOid=?"
        		+" ) ";
        	
        	// A null customWhere becomes "". It is appended after the extra filters below, so it
        	// must begin with a connective.
        	customWhere=customWhere==null?"":customWhere;
        	List rs=getBfpDao().findByHQL("select count(MessageVO.oid) "+hql+customWhere, params);
        	totalNumber=(rs!=null && rs.size()>0)?((Number)rs.get(0)).intValue():0;
	        
	        // The three narrower counts and the row fetch are skipped when the total is zero.
	        if(totalNumber>0){
	        	// Messages with no participator row count as unread here, matching the unRead case
	        	// of findMessageList.
	        	rs=getBfpDao().findByHQL("select count(MessageVO.oid) "+hql+" and (p is null or p.readable=0) "+customWhere, params);
	        	unReadNumber=(rs!=null && rs.size()>0)?((Number)rs.get(0)).intValue():0;
	        	
	        	String promptwhere=" and (p is null or p.readable=0) and MessageVO.alertType=2 "+customWhere;
	        	rs=getBfpDao().findByHQL("select count(MessageVO.oid) "+hql+promptwhere, params);
	        	promptNumber=(rs!=null && rs.size()>0)?((Number)rs.get(0)).intValue():0;
	        	
	        	// The lock count uses only alertType 3 and ignores read state, unlike the prompt
	        	// count.
	        	String lockwhere=" and MessageVO.alertType=3 "+customWhere;
	        	rs=getBfpDao().findByHQL("select count(MessageVO.oid) "+hql+lockwhere, params);
	        	lockNumber=(rs!=null && rs.size()>0)?((Number)rs.get(0)).intValue():0;
        		if(!onlycount){
		        	// Only the properties listed in include go into each row map.
		        	list=getBfpDao().findByHQLPage("select MessageVO "+hql+customWhere+order, params, from, count);
		        	Jacksons jack=Jacksons.instance();
		        	jack.include(MessageVO.class, new String[]{"oid","subject","content","sender"
		        			,"sendTime","messageType","publish","url"});
		        	jack.filterRef(MessageTypeVO.class);
        		
		        	if(list!=null && list.size()>0){
		        		List l=new ArrayList();
		        		for (Iterator it = list.iterator(); it.hasNext();) {
							MessageVO vo = (MessageVO) it.next();
							Map map=(Map)jack.Obj2Obj(vo, LinkedHashMap.class);
							// Read state is worked out in memory from the loaded participators for
							// the current user and added to each row as "readed".
							boolean readed=checkIsReaded(vo,this.getUser());
							map.put("readed",readed);
							l.add(map);
						}
		        		list=l;
		        	}
        		}
	        }
    	}
    	data.put("totalNumber",totalNumber);
    	data.put("unReadNumber",unReadNumber);
    	data.put("promptNumber",promptNumber);
    	data.put("lockNumber",lockNumber);
    	// The "rows" key is present only when full rows were requested.
    	if(!onlycount)
    		data.put("rows", list);
    	return data;
    }
	
	// Looks only at participators whose oprStatus is not 3 and that equal the given authorizable.
	// The result is true as soon as any such row is readable, and false when there are no
	// participators or no match.
	public boolean checkIsReaded(MessageVO vo,Authorizable authorizable){
		boolean readed=false;
		if(vo.getMessageParticipator()!=null){
			for (Iterator participatorIt = vo.getMessageParticipator().iterator();
				participatorIt.hasNext();) {
				MessageParticipatorVO p = (MessageParticipatorVO) participatorIt.next();
				if(p.getOprStatus()!=3){
					if(p.getMessageParticipator()!=null && p.getMessageParticipator().equals(authorizable)){
						readed=p.isReadable();
						if(readed){
							break;
						}
					}
				}
			}
		}
		return readed;
	}
	// The opposite default to checkIsReaded: it starts true and becomes false when any matching
	// participator (oprStatus not 3) has status 0. No participators or no match means true.
	public boolean checkIsDel(MessageVO vo, Authorizable authorizable) {
		boolean del=true;
		if(vo.getMessageParticipator()!=null){
			for (Iterator participatorIt = vo.getMessageParticipator().iterator();
				participatorIt.hasNext();) {
				MessageParticipatorVO p = (MessageParticipatorVO) participatorIt.next();
				if(p.getOprStatus()!=3){
					if(p.getMessageParticipator()!=null && p.getMessageParticipator().equals(authorizable)){
						del=p.getStatus()!=0;
						if(!del){
							break;
						}
					}
				}
			}
		}
		return del;
	}

    private String addMessageType() {
		// If the "hwtweb" configuration is absent, the result is "" and no type filter is applied.
		BfpPropertiesConfig config=BfpPropertiesConfig._sigleton("hwtweb");
    	String messageType="";
    	if(config!=null){
			messageType=config.getConfigProperty("message.type");
    	}
		return messageType;
	}

	// Messages sent by the handler (m.senderOid), filtered by the configured types. There is no
	// participator join here.
	public List findSendMessageList(int start, int end, String handler) throws SysException {
		
		String messageType=addMessageType();
		String hql="";

		if(!messageType.equals("")){
			hql="from MessageVO  m where m.status!=7 and m.senderOid=?  ";
			if(messageType.indexOf(",")!=-1){
				String [] type=messageType.split("\\,");
				hql+="and (";
				for (int i = 0; i < type.length; i++) {
					if(i>0)
						hql+="or m.messageType="+type[i]+" ";
					else
						hql+="m.messageType="+type[i]+" ";
				}
				hql+=") ";
			}else{
				hql += "and m.messageType="+messageType+" ";
			}
			hql += "order by m.createTime desc";
		}else{
			hql="from MessageVO  m where m.status!=7 and m.senderOid=? order by m.createTime desc";
		}
		

		List list = getBfpDao().findByHQLPage(hql, new Object[] { handler }, start, end);
		return list;
	}

	// Messages received by handler (p.entityOid) from sender user (m.senderOid) with messageType
	// 1. When types are configured, their filter is added on top of messageType=1, so both
	// conditions must hold.
	public List findMessageList(int start, int end, String handler, String user) throws SysException {
		
		String messageType=addMessageType();
    	String hql="";
    	if(!messageType.equals("")){
    		hql="select m from MessageVO as m left join m.messageParticipator as p where m.status!=7 and p.entityOid=? and m.senderOid=? and m.messageType=1 and p.status=0 and p.entityMetaValue='UserVO' ";
			if(messageType.indexOf(",")!=-1){
				String [] type=messageType.split("\\,");
				hql+="and (";
				for (int i = 0; i < type.length; i++) {
					if(i>0)
						hql+="or m.messageType="+type[i]+" ";
					else
						hql+="m.messageType="+type[i]+" ";
				}
				hql+=") ";
			}else{
				hql += "and m.messageType="+messageType+" ";
			}
			hql += "order by m.createTime desc";
    	}else{
    		hql="select m from MessageVO as m ,MessageParticipatorVO as p where m.status!=7 and p.parent=m.oid and p.entityOid=? and m.senderOid=? and m.messageType=1 and p.status=0 and p.entityMetaValue='UserVO' order by m.createTime desc";
    	}
        List list=getBfpDao().findByHQLPage(hql, new Object[]{handler,user},start,end);
        return list;
	}

	// Same query text as the four-argument findMessageList, but the parameters are swapped: user
	// binds p.entityOid and handler binds m.senderOid. This gives messages that handler sent to
	// user.
	public List findSendMessageList(int start, int end, String handler, String user) throws SysException {
		
		String messageType=addMessageType();
		String hql="";

		if(!messageType.equals("")){
			hql="select m from MessageVO as m ,MessageParticipatorVO as p where m.status!=7 and p.parent=m.oid and p.entityOid=? and m.senderOid=? and m.messageType=1 and p.status=0 and p.entityMetaValue='UserVO' ";
			if(messageType.indexOf(",")!=-1){
				String [] type=messageType.split("\\,");
				hql+="and (";
				for (int i = 0; i < type.length; i++) {
					if(i>0)
						hql+="or m.messageType="+type[i]+" ";
					else
						hql+="m.messageType="+type[i]+" ";
				}
				hql+=") ";
			}else{
				hql += "and m.messageType="+messageType+" ";
			}
			hql += "order by m.createTime desc";
		}else{
			hql="select m from MessageVO as m ,MessageParticipatorVO as p where m.status!=7 and p.parent=m.oid and p.entityOid=? and m.senderOid=? and m.messageType=1 and p.status=0 and p.entityMetaValue='UserVO' order by m.createTime desc";
		}
		

		List list=getBfpDao().findByHQLPage(hql, new Object[]{user,handler},start,end);
		return list;
	}
	
	// Unpaged list of the handler's rows still flagged newinfo=1.
	public List findMessageList(String handler) throws SysException {
	
		String hql="select m from MessageVO as m ,MessageParticipatorVO as p where m.status!=7 and p.parent=m.oid and p.entityOid=? and p.newinfo=1 and p.status=0 and p.entityMetaValue='UserVO' order by m.createTime desc";
		List list=getBfpDao().findByHQL(hql, new Object[] { handler });
		return list;
	}

	// Clears newinfo on every participator row of the handler, across all messages. After this,
	// findMessageList(String) returns nothing for the handler until new rows arrive.
	public void setMessageNewStatus(String handler) throws SysException {
		getBfpDao().updatePropertiesByProperties(new MessageParticipatorVO().getMClassValueObjectCode(), new String[]{"newinfo"}, new String[]{"entityOid"}, new Object[]{new Boolean(false)}, new Object[]{handler}, null);
	}
	
	// Marks read every unread row of the current user on messages whose url contains voucherOid
	// anywhere (LIKE with % on both sides). Nothing happens when no user is logged in.
	public void setMessageReadStatus(String voucherOid) throws BfpException {
		UserVO user = this.getUser();
		if(user!=null){
			this
			.getBfpDao()
			.executeBySQL(
					"update TMessageParticipator set freadable=1" +
					" where freadable=0" +
					" and entityOid=?" +
					" and fparent in (" +
					"select foid from TMessage" +
					" where furl like ?" +
					")",
					new Object[]{getUser().getOid(),"%"+voucherOid+"%"});
		}
	}
	
	// With allReaded, the update drops the entityOid filter and marks every participant's row
	// read, not only the current user's.
	public void setMessageReadStatus(String voucherOid,boolean allReaded) throws BfpException {
		if(allReaded){
			
			this.getBfpDao().executeBySQL(""
					+"update TMessageParticipator set freadable=1" 
					+" where freadable=0" 
					+" and fparent in ("
					+"select foid from TMessage" 
					+" where furl like ?"
					+")", new Object[]{"%"+voucherOid+"%"});
		}else{
			this.setMessageReadStatus(voucherOid);
		}
	}
	
	public void setMessageReadStatus(Authorizable handler, String message) throws BfpException {
		
		// An empty message id marks all of the current user's rows read in one SQL statement and
		// returns without sending the refresh notification. It filters on getUser(), not on
		// handler.
		if(StringUtils.isEmpty(message)){
			this.getBfpDao().executeBySQL(
					"update TMessageParticipator set freadable=1" +
					" where freadable=0" +
					" and entityOid='"+getUser().getOid()+"'",
					null);
			return;
		}
		// An unknown message id returns quietly, without a notification.
		MessageVO msg=(MessageVO)this.findByPrimaryKey("MessageVO", message);
		if(msg==null){
			return;
		}
		boolean readed=checkIsReaded(msg,handler);
		if(!readed){
			if(msg.getMessageParticipator()!=null){
				for (Iterator it=msg.getMessageParticipator().iterator(); it.hasNext();) {
					MessageParticipatorVO p = (MessageParticipatorVO) it.next();
					// Every matching row is flagged in memory. save is called only in the publish
					// branch below.
					if(p.getMessageParticipator().equals(handler)){
						p.setReadable(true);
						readed=true;
					}
					
				}
			}
			// A published message with no row for the handler gets a new row that is already read.
			// The message is saved as an update (oprStatus 2) and the new row as an insert
			// (oprStatus 1).
			if(!readed && msg.isPublish()){
				MessageParticipatorVO p=new MessageParticipatorVO();
				p.setOprStatus((short)1);
				p.setReadable(true);
				p.setParent(msg);
				p.setMessageParticipator(handler);
				msg.addLine("messageParticipator", p);
				msg.setOprStatus((short)2);
				this.save(msg);
			}
		}
		// Tells the handler's client to refresh its unread count.
		List receivers=new ArrayList();
		receivers.add(handler);
		MessageCenter.sendInstantMessage(
				this.getUser(),
				receivers,
				MessageDomain.subject,
				"updateUnReadedCount",
				"刷新未读消息数量",
				null,
				null);
	}

	// With mType set, each unread message of that type visible to the handler goes through the
	// two-argument overload. Each of those calls also sends a notification, so n messages produce
	// n+1 refresh messages. An empty mType produces two: one from the overload and one here.
	public void setMessageReadStatus(Authorizable handler, String message, String mType) throws BfpException {
		if(StringUtils.isEmpty(mType)){
			this.setMessageReadStatus(handler, message);
		}else{
			String hql="select MessageVO.oid from MessageVO as MessageVO left join MessageVO.messageParticipator as p where MessageVO.status!=7 and MessageVO.messageType=?  and ("
    			+ "  p is null and MessageVO.publish=1 "
        		+ "  or p.status=0 and p.entityMetaValue='UserVO' and p.entityOid=?"
        		+" ) "
        		+" and (p is null or p.readable=0) ";
			List rs=this.getBfpDao().findByHQL(hql, new Object[]{
				mType,handler.getOid()
			});
			if(rs!=null){
				for (Iterator it=rs.iterator(); it.hasNext();) {
					String oid = (String) it.next();
					this.setMessageReadStatus(handler, oid);
				}
			}
		}
		List receivers=new ArrayList();
		receivers.add(handler);
		MessageCenter.sendInstantMessage(
				this.getUser(),
				receivers,
				MessageDomain.subject,
				"updateUnReadedCount",
				"刷新未读消息数量",
				null,
				null);
	}
	
	// Expands the mail's participators into users, with roles resolved through the permission
	// domain, and marks read their rows on unread UnhandledTask messages whose url contains the
	// mail oid. Returns a transient MessageVO whose participators are exactly the affected users,
	// or null when none were affected or mail is null.
	public MessageVO setMessageReadStatus(WfBizMailVO mail) throws BfpException {
		Set parts=new HashSet();
		if(mail!=null){
			Collection users=new HashSet();
			if(mail.getMailParticipators()!=null){
				for (Iterator it=mail.getMailParticipators().iterator(); it.hasNext();) {
					WfMailParticipatorVO wp=(WfMailParticipatorVO)it.next();
					if(wp.getWfMailParticipator() instanceof RoleVO){
						IPermissionAuthorizeDomain permissionDomain=(IPermissionAuthorizeDomain)getDomain("permissionAuthorize");
						List l=permissionDomain.findUserByRole((RoleVO)wp.getWfMailParticipator());
						if(l!=null){
							users.addAll(l);
						}
					}else if(wp.getWfMailParticipator() instanceof UserVO){
						users.add(wp.getWfMailParticipator());
					}
				}
			}
			if(users!=null && !users.isEmpty()){
				String oids=CollectionUtils.toString(users, "oid");
				// Turns the comma-joined oids into a quoted list; for example, u1,u2 becomes
				// 'u1','u2', ready for the in (...) clause.
				oids="'"+oids.replaceAll(",", "','")+"'";
				String hql="select MessageVO.oid from MessageVO as MessageVO left join MessageVO.messageParticipator as p where MessageVO.status!=7 and MessageVO.messageType=? and MessageVO.url like ?  and ("
	    		+ "  p is null and MessageVO.publish=1 "
	    		+ "  or p.status=0 and p.entityMetaValue='UserVO' and p.entityOid in ("+oids+")"
	    		+" ) "
	    		+" and (p is null or p.readable=0) ";
				List rs=this.getBfpDao().findByHQL(hql, new Object[]{
					"UnhandledTask","%"+mail.getOid()+"%"
				});
				if(rs!=null){
					for (Iterator it=rs.iterator(); it.hasNext();) {
						String oid = (String) it.next();
						// Each hit is loaded again so that its participator rows can be flagged in
						// memory. save is not called in this method.
						MessageVO msg=(MessageVO)this.findByPrimaryKey("MessageVO", oid);
						if(msg.getMessageParticipator()!=null){
							for (Iterator it1=msg.getMessageParticipator().iterator(); it1.hasNext();) {
								MessageParticipatorVO p = (MessageParticipatorVO) it1.next();
								// Only rows whose participator is among the expanded users are
								// flagged. parts is a set, so each user appears once in the
								// result.
								if(CollectionUtils.contains(users, p.getMessageParticipator())){
									p.setReadable(true);
									parts.add(p.getMessageParticipator());
								}
							}
						}
					}
				}
			}
			
		}
		if(!parts.isEmpty()){
			MessageVO messageVO=new MessageVO();
			// This object is never saved; its oid just joins "pullback_" to the mail oid.
			messageVO.setOid("pullback_"+mail.getOid());
			for (Iterator it = parts.iterator(); it.hasNext();) {
				Authorizable authorizable = (Authorizable) it.next();
				MessageParticipatorVO p=new MessageParticipatorVO();
				p.setMessageParticipator(authorizable);
				messageVO.addLine("messageParticipator", p);
			}
			return messageVO;
		}
		return null;
	}
	
	// Like the two-argument setMessageReadStatus, but it also sets status 1. That takes the row
	// out of every query here that requires p.status=0. No notification is sent, and it does
	// nothing when checkIsDel already reports true.
	public void setMessageStatus(Authorizable handler, String message) throws BfpException {
		MessageVO msg=(MessageVO)this.findByPrimaryKey("MessageVO", message);
		if(msg==null){
			return;
		}
		boolean del=checkIsDel(msg,handler);
		if(!del){
			if(msg.getMessageParticipator()!=null){
				for (Iterator it=msg.getMessageParticipator().iterator(); it.hasNext();) {
					MessageParticipatorVO p = (MessageParticipatorVO) it.next();
					if(p.getMessageParticipator().equals(handler)){
						p.setReadable(true);
						p.setStatus((short)1);
						del=true;
					}
					
				}
			}
			// A published message with no row for the handler gets a new row that is both read and
			// status 1, so the message stops matching "p is null" as well.
			if(!del && msg.isPublish()){
				MessageParticipatorVO p=new MessageParticipatorVO();
				p.setOprStatus((short)1);
				p.setReadable(true);
				p.setStatus((short)1);
				p.setParent(msg);
				p.setMessageParticipator(handler);
				msg.addLine("messageParticipator", p);
				msg.setOprStatus((short)2);
				this.save(msg);
			}
		}
	}

	// With mType set, every visible message of that type, read or unread, goes through the
	// two-argument overload.
	public void setMessageStatus(Authorizable handler, String message, String mType) throws BfpException {
		if(StringUtils.isEmpty(mType)){
			this.setMessageStatus(handler, message);
		}else{
			String hql="select MessageVO.oid from MessageVO as MessageVO left join MessageVO.messageParticipator as p where MessageVO.status!=7 and MessageVO.messageType=?  and ("
    			+ "  p is null and MessageVO.publish=1 "
        		+ "  or p.status=0 and p.entityMetaValue='UserVO' and p.entityOid=?"
        		+" ) ";
			List rs=this.getBfpDao().findByHQL(hql, new Object[]{
				mType,handler.getOid()
			});
			if(rs!=null){
				for (Iterator it=rs.iterator(); it.hasNext();) {
					String oid = (String) it.next();
					this.setMessageStatus(handler, oid);
				}
			}
		}
	}

	public void delMessage(String handler, String message) throws BfpException {
		if(StringUtils.isEmpty(handler)){
			// An empty handler falls back to the current user.
			handler=this.getUser().getOid();
		}
		if(StringUtils.isEmpty(message)){
			// With no message id, every participator row of the handler is deleted except those
			// whose type belongs to the struId prefix 1008. Message rows themselves are kept.
			String sql="delete p from TMessageParticipator p,TMessage m" +
					" where p.fparent=m.foid" +
					" and p.entityoid=?" +
					
					" and p.fmessageType not in (select fcode from TmessageType where fstruId like '1008%')";
			this.getBfpDao().executeBySQL(sql, new Object[]{handler});
		}else{
			
			
			// A message whose type is under struId prefix 1008 cannot be removed one by one; the
			// exception stops the delete below.
			List list=this.getBfpDao().findByHQL("select count(MessageVO.oid) from MessageVO as MessageVO where MessageVO.oid=?"
					+" and MessageVO.messageType in (select MessageTypeVO.code from MessageTypeVO as MessageTypeVO where MessageTypeVO.struId like '1008%')",
					new Object[]{message});
			if(list!=null && !list.isEmpty()){
				Number count=(Number)list.get(0);
				if(count.intValue()>0){
					throw new BfpException("消息提醒类消息不可删除，请核实！");
				}
			}
			
			// Removes only the handler's participator row for this message; other recipients keep
			// theirs.
			String sql="delete p from TMessageParticipator p,TMessage m" +
					" where p.fparent=m.foid" +
					" and p.entityoid=?"+" and m.foid=?" ;
			this.getBfpDao().executeBySQL(sql, new Object[]{handler,message});
		}
		
	}

	public void topMessage(String message, String top) throws BfpException {

		// Pinning (or unpinning) also marks the current user's row read.
		String sql="update TMessageParticipator set freadable=1,ftop=?" +
				" where fparent=?" +
				" and entityoid=? ";
		this.getBfpDao().executeBySQL(sql, new Object[]{top,message,this.getUser().getOid()});
	
	}

	public void handleMessage(String message, String handle) throws BfpException {

		// "unlock" goes to setunlock. Any other value is written as-is into fhandle, together with
		// readable=1, for the current user's row.
		if("unlock".equals(handle)){
			this.setunlock(message);
		}else{
			String sql="update TMessageParticipator set fhandle=?,freadable=1" +
					" where fparent=?" +
					" and entityoid=? ";
			this.getBfpDao().executeBySQL(sql, new Object[]{handle,message,this.getUser().getOid()});
		}
		// Marks handled and read every unhandled UnhandledTask row whose message url ends in the
		// oid of a workflow mail with fstatus other than 1 and 4. SUBSTRING(furl, LEN(furl)-17,
		// 18) takes the last 18 characters: for a 30-character url, it reads characters 13 to 30.
		// This matches urls built as "UnhandledTask,,"+mailOid when the mail oid has 18
		// characters.
		this.getBfpDao().executeBySQL("update mp set fhandle=1,freadable=1 from TMESSAGEPARTICIPATOR mp " +
				"LEFT JOIN TMESSAGE m on m.foid=mp.fparent where  mp.fhandle=0 and m.fmessageType='UnhandledTask' and SUBSTRING(furl, LEN(furl)-17, 18) in " +
				"(select foid from TWFBIZMAIL where fstatus<>1 and fstatus<>4)", null);
	}

	public void handleMessage(String mail, UserVO handle) throws BfpException {
		if(handle==null){
			handle=this.getUser();
		}
		
		// Matches the mail oid anywhere in the url, and only for the given user (or the current
		// user when none is given).
		String sql = "update TMessageParticipator set fhandle=1,freadable=1 " +
				"where fparent in (select foid from tmessage where furl like ? " +
				"and fmessageType='UnhandledTask') "+
				"and entityoid=?";
		this.getBfpDao().executeBySQL(sql, new Object[]{"%"+mail+"%",handle.getOid()});
		this.getBfpDao().executeBySQL("update mp set fhandle=1,freadable=1 from TMESSAGEPARTICIPATOR mp " +
				"LEFT JOIN TMESSAGE m on m.foid=mp.fparent where  mp.fhandle=0 and m.fmessageType='UnhandledTask' and SUBSTRING(furl, LEN(furl)-17, 18) in " +
				"(select foid from TWFBIZMAIL where fstatus<>1 and fstatus<>4)", null);
	}

    public void handleMailMessage(String mailOid, List<String>users) throws BfpException{
        // A null or empty users list leaves everything unchanged.
        if(CollectionUtils.isEmpty(users)){
            return;
        }
        String oids=CollectionUtils.toString(users, "'?'");
        String sql="update TMessageParticipator set fhandle=1,freadable=1"
            +" where 0<(select count(*) from tmessage where foid=TMessageParticipator.fparent and fmessageType='UnhandledTask' and fsrcOid=?)"
            +" and entityoid in("+oids+")";
        // The caller's list is modified: mailOid is inserted at index 0 so it binds the fsrcOid
        // placeholder before the user values.
        users.add(0,mailOid);
        this.getBfpDao().executeBySQL(sql, users.toArray());
    }
    
    public IBfpValueObject submitMessage(InstantMessage msg, PushRange range) throws BfpException {
        MessageVO messageVO = null;
        // The range's name becomes the message type, or null when no range is given.
        String name = range == null?null:range.name();
        // Types 1 to 3 build and save a new message, 4 saves a prebuilt one, 7 turns a workflow
        // mail into an UnhandledTask message, and 8 marks such a mail's messages read. Any other
        // type returns null.
        switch(msg.getType()) {
        case 1:
            messageVO = (MessageVO)submitMessage(msg.getSenderCode(), msg.getReceiverCodes(), msg.getContent(), name);
            break;
        case 2:
            messageVO = (MessageVO)submitMessage(msg.getSender(), msg.getReceivers(), msg.getContent(), name);
            break;
        case 3:
            messageVO = (MessageVO)submitMessage(msg.getSender(), msg.getReceivers(), msg.getContent(), name, msg.getUrl());
            break;
        case 4:
            messageVO = msg.getMessageVO();
            // The submitMessage add-info flag is set on every message saved through this class.
            messageVO.setAddInfo("submitMessage", Boolean.valueOf(true));
            messageVO.setMessageType(name);
            messageVO = (MessageVO)this.save(messageVO);
            break;
        case 7:
            messageVO = (MessageVO)this.submitMessage((WfBizMailVO)msg.getData());
            break;
        case 8:
            messageVO = this.setMessageReadStatus((WfBizMailVO)msg.getData());
            break;
        default:
            break;
        }

        if(messageVO != null) {
            // The alert type is applied after any save, to the returned object. For type 8, that
            // object is the transient pullback message.
            messageVO.setAlertType(msg.getAlertType());
        }

        return messageVO;
    }
    
    // The company is copied from the message, so callers set the message's company before adding
    // participators.
    private void createMessageParticipator(MessageVO message, UserVO user) throws BfpException {
        MessageParticipatorVO participator = new MessageParticipatorVO();
        participator.setOprStatus((short)1);
        participator.setCompany(message.getCompany());
        participator.setMessageParticipator(user);
        participator.setParent(message);
        message.addLine("messageParticipator", participator);
    }

    // A null or empty users collection returns null without saving. A null sender takes its
    // company from this domain. Every element must be a UserVO.
    private IBfpValueObject submitMessage(UserVO user, Collection users, String content, String type, String url) throws BfpException {
        if(users != null && !users.isEmpty()) {
            MessageVO message = new MessageVO();
            message.setOprStatus((short)1);
            message.setCompany(user != null?user.getCompany():this.getCompany());
            message.setSender(user);
            message.setMessageType(type);
            message.setSendTime(new Timestamp(System.currentTimeMillis()));
            message.setContent(content);
            message.setUrl(url);
            Iterator it = users.iterator();

            while(it.hasNext()) {
                Object part = it.next();
                UserVO uservo = (UserVO)part;
                this.createMessageParticipator(message, uservo);
            }

            message.setAddInfo("submitMessage", Boolean.valueOf(true));
            return this.save(message);
        } else {
            return null;
        }
    }

    // Unlike the url overload, users and user must both be non-null, because users.isEmpty() and
    // user.getCompany() are called directly.
    private IBfpValueObject submitMessage(UserVO user, Collection users, String content, String type) throws BfpException {
        if(users.isEmpty()) {
            return null;
        } else {
            MessageVO message = new MessageVO();
            message.setOprStatus((short)1);
            message.setCompany(user.getCompany());
            message.setSender(user);
            message.setMessageType(type);
            message.setSendTime(new Timestamp(System.currentTimeMillis()));
            message.setContent(content);
            Iterator it = users.iterator();

            while(it.hasNext()) {
                Object part = it.next();
                UserVO uservo = (UserVO)part;
                this.createMessageParticipator(message, uservo);
            }

            message.setAddInfo("submitMessage", Boolean.valueOf(true));
            return this.save(message);
        }
    }

    // Throws when no user has senderCode. userCodes is split on commas with one placeholder per
    // code; for example, "a,b,c" gives "in (?,?,?)". Codes with no user simply drop out, and if
    // none match, the empty list makes the delegate return null.
    private IBfpValueObject submitMessage(String senderCode, String userCodes, String content, String type) throws BfpException {
        List rs = this.getBfpDao().findByHQL("from UserVO UserVO where UserVO.code = ?", new Object[]{senderCode});
        if(rs != null && rs.size() != 0) {
            UserVO sender = (UserVO)rs.get(0);
            String[] codes = userCodes.split(",");
            StringBuilder marks = new StringBuilder();
            for (int i = 0; i < codes.length; i++) {
                marks.append(i > 0 ? ",?" : "?");
            }
            List users = this.getBfpDao().findByHQL("from UserVO UserVO where UserVO.code in (" + marks + ") ", (Object[])codes);
            return this.submitMessage(sender, users, content, type);
        } else {
            throw new BfpException("未找到发送者：" + senderCode);
        }
    }

    // Turns a workflow mail into an UnhandledTask message for all of its participants. The url
    // "UnhandledTask,,<mailOid>" splits into three parts in setMesgQueryListFields, and its tail
    // is what handleMessage matches.
    private IBfpValueObject submitMessage(WfBizMailVO mail) throws BfpException {
        MessageVO message = new MessageVO();
        message.setOprStatus((short)1);
        message.setCompany(this.getCompany());
        message.setSender(mail.getCreator());
        message.setSendTime(new Timestamp(System.currentTimeMillis()));
        message.setMessageType(PushRange.UnhandledTask.name());
        message.setUrl(PushRange.UnhandledTask.name() + ",," + mail.getOid());
        message.setSrcOid(mail.getOid());
        // The node label is the first of destNodeName, destNode's name and activityName that is
        // available. The content is that label, "/", and the subject, unless the msg_content
        // add-info replaces it.
        String destNodeName = mail.getDestNodeName() != null?mail.getDestNodeName():(mail.getDestNode() != null?mail.getDestNode().getName():mail.getActivityName());
        String content = destNodeName + "/" + mail.getSubject();
        if(mail.getAddInfo("msg_content") != null) {
            content = (String)mail.getAddInfo("msg_content");
        }

        Collection participators = mail.getMailParticipators();
        if(participators != null) {
            Collection users = new HashSet();
            Iterator it = participators.iterator();

            // The outer loop runs exactly once; the break below ends it after all participators
            // are processed.
            while(true) {
                while(it.hasNext()) {
                    WfMailParticipatorVO p = (WfMailParticipatorVO)it.next();
                    // Entries of type 1 are treated as roles and expanded to their users through
                    // the permission authorization tables. Each user is then loaded by primary
                    // key.
                    if(p.getType() == 1) {
                        RoleVO role = (RoleVO)p.getWfMailParticipator();
                        List paramList = new ArrayList();
                        ServiceParam param = new ServiceParam();
                        param.setParam(role.getOid());
                        param.setParamType(String.class);
                        paramList.add(param);
                        List list = this.getBfpDao().findBySQL("select foid from tuser where foid in(select entityoid from tpermissionauthorize where entitymetavalue=\'UserVO\' and foid in( select fpermissionauthorizeoid from tpermissionauthorizerolerel where froleoid=\'" + role.getOid() + "\'))");

                        for(int j = 0; list != null && j < list.size(); ++j) {
                            String oid = (String)((List)list.get(j)).get(0);
                            UserVO roleUser = (UserVO)this.getBfpDao().findByPrimaryKey("UserVO", oid);
                            users.add(roleUser);
                        }
                    } else {
                        // Any other type is cast straight to a UserVO. The HashSet drops repeated
                        // users, so each user gets one participator row.
                        UserVO uservo = (UserVO)p.getWfMailParticipator();
                        users.add(uservo);
                    }
                }

                if(users != null && users.size() > 0) {
                    Iterator iter = users.iterator();

                    while(iter.hasNext()) {
                        UserVO user = (UserVO)iter.next();
                        this.createMessageParticipator(message, user);
                    }
                }
                break;
            }
        }

        message.setContent(content);
        message.setAddInfo("submitMessage", Boolean.valueOf(true));
        return this.save(message);
    }
    // For message types under struId prefix 1008, only one message per type is kept. Every other
    // message of that type is deleted, and the new message's participator rows are pinned as top.
    // This runs whenever save is called, whatever the oprStatus.
    @Override
    protected void beforeSave(IBfpValueObject valueObject) throws BfpException {
    	super.beforeSave(valueObject);
    	MessageVO message = (MessageVO) valueObject;
    	List list=this.getBfpDao().findByHQL("select count(MessageTypeVO.oid) from MessageTypeVO as MessageTypeVO where MessageTypeVO.struId like '1008%' and MessageTypeVO.code=?",
    			new Object[]{message.getMessageType()});
		if(list!=null && !list.isEmpty()){
			Number count=(Number)list.get(0);
			if(count.intValue()>0){
				list=this.getBfpDao().findByHQL("select MessageVO.oid from MessageVO as MessageVO where MessageVO.messageType=?",
						new Object[]{message.getMessageType()});
				if(list!=null && !list.isEmpty()){
					for (Iterator it=list.iterator();it.hasNext();) {
						Object oid=it.next();
						if(oid.equals(message.getOid())){
							continue;
						}
						// Participator rows are deleted before the message row they point to.
						this.getBfpDao().executeBySQL("delete from TMessageParticipator where fparent=?",new Object[]{oid});
						this.getBfpDao().executeBySQL("delete from TMessage where foid=?",new Object[]{oid});
					}
				}
				Collection lines = message.getMessageParticipator();
		        if(lines!=null){
		        	for (Iterator it=lines.iterator();it.hasNext();) {
						MessageParticipatorVO line=(MessageParticipatorVO)it.next();
						line.setTop(true);
					}
		        }
			}
		}
    }

    // Runs the checks and property setup, then beforeSave, then acts by oprStatus: 1 inserts and
    // saves lines, 2 updates and saves lines, 3 deletes. A null argument throws
    // IllegalArgumentException.
    public IBfpValueObject save(IBfpValueObject valueObject) throws BfpException {
    	if(valueObject == null)
            throw new IllegalArgumentException("the hdBasicData value objcet must not be null!");
        IGeneralHdVO generalHdVO = (IGeneralHdVO)valueObject;
        this.checkProperty(generalHdVO);
        this.checkClass(generalHdVO);
        this.setSystemProperty(generalHdVO);
        setHdProperty(generalHdVO);
        beforeSave(valueObject);
        switch(valueObject.getOprStatus()) {
        case 1: 
        	getBfpDao().insert(valueObject);
        	this.saveLine(generalHdVO);
            break;
        case 2: 
        	getBfpDao().update(valueObject);
        	this.saveLine(generalHdVO);
            break;
        case 3: 
        	// A MessageVO being deleted first has its participator line set to null. It then
        	// returns at once, so afterSave is not run for it.
        	if(valueObject instanceof MessageVO){
        	    MessageVO mes = (MessageVO)valueObject;  
        	    mes.setLine("messageParticipator", null);
        	    getBfpDao().delete(mes);
        	    return this.clearOprStatus(mes);
        	}
        	getBfpDao().delete(valueObject);
            break;
        default:
            break;
        }
        // Also reached for any other oprStatus, in which case nothing is written but afterSave
        // still runs.
        afterSave(valueObject);
        return this.clearOprStatus(generalHdVO);
    }
    /**
     * 根据活动编码获取活动对象
     * @param code
     * @return
     * @throws BfpException
     */
	public MActivity getMActivity(String code) throws BfpException {
		// The activity is looked up through the "mActivityDomain" bean, scoped to the current
		// login number.
		MActivityDomain domain = (MActivityDomain) BeanFactoryUtil._singleton().getBean("mActivityDomain");
		MActivity activity = (MActivity) (Object) domain.findAllByCode(this.getLoginNo(),
				code);
		return activity;
	}
	
	/**
	 * 设置未处理消息查询时每一条消息所对应的单据Id（用于显示）和单据操作name
	 * @param mesList
	 * @return
	 * @throws BfpException
	 */
	public List setMesgQueryListFields(List<MessageVO> mesList) throws BfpException {
		// A null or empty list is returned unchanged.
		if (mesList == null || mesList.size()==0) {
			return mesList;
		}
		for (MessageVO mes : mesList) {
			if (mes.getUrl() == null) {
				continue;
			}
			String[] values = mes.getUrl().split(",");
			String activitycode = null;
			String oid=null;//单据oid
			// The comma form "code,,oid" gives the activity code and voucher oid directly. For
			// example, "UnhandledTask,,abc" gives UnhandledTask and abc.
			if(values.length==3) {
				activitycode = values[0];
				oid=values[2];
			}
			else{
				// Otherwise the codes come from query parameters. A matched text such as
				// "&activitycode=ORD&" is cut after "=" and stripped of "&", which leaves ORD;
				// &oid= is handled the same way.
				activitycode = StringUtils.fetchString(mes.getUrl(),"&activitycode=[^&]+(&|$)");
				if(!StringUtils.isEmpty(activitycode)){
					activitycode=activitycode.substring(activitycode.indexOf("=")+1);
					activitycode=activitycode.replace("&","");
				}else{
					// A non-three-part url that starts with UnhandledTask still maps to that
					// activity.
					if(mes.getUrl().startsWith("UnhandledTask")){
						activitycode="UnhandledTask";
					}
				}
				
				oid=StringUtils.fetchString(mes.getUrl(),"&oid=[^&]+(&|$)");
				if(!StringUtils.isEmpty(oid)){
					oid=oid.substring(oid.indexOf("=")+1);
					oid=oid.replace("&","");
				}
			}
			// Messages without both an activity code and an oid get no add-infos.
			if (StringUtils.isEmpty(activitycode)||StringUtils.isEmpty(oid)) {
				continue;
			}
			
			MActivity activity = this.getMActivity(activitycode);
			
			mes.setAddInfo("activityname",activity.getName());	
			
			// Activities with no meta class use the raw oid as the displayed voucher id.
			if(activity.getMClass()==null){
				mes.setAddInfo("srcVoucherId",oid);
				continue;
			}
			String mClassCode =activity.getMClass().getCode();
			String mSuperClassCode =activity.getMClass().getSuperClass().getCode();
			// Only these three superclasses trigger a lookup of voucherID in the "<class code>VO"
			// entity. For any other superclass, srcVoucherId is not set.
			if(mSuperClassCode.equals("GeneralVoucher") || 
					mSuperClassCode.equals("VoucherWithAttachment") ||
					mSuperClassCode.equals("HdVoucher")
			){
				String hql ="select voucherID from "+mClassCode+"VO where oid=?";//单据的id
				List list2 =this.getBfpDao().findByHQL(hql,new Object[]{oid});
				if(list2!=null && list2.size()>0){
					mes.setAddInfo("srcVoucherId",(String)list2.get(0));
				}
			}
		}
		return mesList;
	}
	/**
	 * 根据代码找 
	 * */
	public MessageTypeVO findMessageTypeByCode(String code) throws BfpException {
		// An empty code returns null without calling the MessageType domain.
		if(StringUtils.isEmpty(code)){
			return null;
		}
		MessageTypeDomain domain=(MessageTypeDomain)this.getDomain("MessageType");
		return (MessageTypeVO)domain.findByCode("MessageTypeVO", code);
	}
	
	/**
	 *  删除业务流程邮箱消息
	 */
	public void delBizMailMessage(String mailOid) throws BfpException {
		// Every UnhandledTask message whose url contains the mail oid is removed, its participator
		// rows first and then the message row.
		List list = getBfpDao()
		.findByHQL(
				" from MessageVO MessageVO"
				+ " where MessageVO.url like ? and messageType='UnhandledTask'",
				new Object[]{"%"+mailOid+"%"});
		if (list == null || list.isEmpty()) {
			return ;
		}
		Iterator it=list.iterator();
		while (it.hasNext()) {
			BfpValueObject remove = (BfpValueObject) it.next();
			getBfpDao().executeBySQL("delete from TMESSAGEPARTICIPATOR where fparent='"+remove.getOid()+"'", null);
			getBfpDao().executeBySQL("delete from TMESSAGE where foid='"+remove.getOid()+"'", null);
		}
	}
	
	
	// oid is a comma-separated list of message ids. Only messages among them with alertType 3 are
	// changed.
	private void setunlock(String oid) throws BfpException{
		
		// one placeholder per comma-separated oid, followed by the alert type
		String[] oids=oid.split(",");
		StringBuilder marks=new StringBuilder();
		Object[] params=new Object[oids.length+1];
		for (int i = 0; i < oids.length; i++) {
			marks.append(i>0?",?":"?");
			params[i]=oids[i];
		}
		params[oids.length]=Short.valueOf((short)3);
		// For "a,b" this reads "oid in (?,?) and alertType=?" with parameters [a, b, 3].
		String hql="from MessageVO where oid in ("+marks+") and alertType=?";
		List rs=this.getBfpDao().findByHQL(hql, params);
		List<UserVO> receivers=new ArrayList();
		if(rs!=null){
			
			for (int i = 0; i < rs.size(); i++) {
				MessageVO vo=(MessageVO)rs.get(i);
				// The reset to alertType 1 is made on the loaded objects; save is not called here.
				vo.setAlertType((short)1);
				// Collects the messageParticipator value of each participator row, that is, the
				// users or roles the message went to.
				List parts=CollectionUtils.fetchValues(vo.getMessageParticipator(), "messageParticipator");
				if(parts!=null){
					receivers.addAll(parts);
				}
			}
			// A participant shared by several messages is notified once.
			CollectionUtils.unique(receivers);
			
		}
		// The "checklock" push on "/action" is sent even when no message matched and receivers is
		// empty.
		MessageCenter.sendInstantMessage(this.getUser(), receivers, "/action", null, null,"checklock",null);
		
	}
}
