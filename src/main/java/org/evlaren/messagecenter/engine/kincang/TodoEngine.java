package org.evlaren.messagecenter.engine.kincang;

import cn.com.weaver.ofs.webservices.OfsTodoDataWebServicePortTypeProxy;

import java.net.URLEncoder;
import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import ognl.Ognl;
import ognl.OgnlException;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.SysException;
import org.evlaren.core.persistence.IBfpDao;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.guoan.Message;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Encrypt;
import org.evlaren.workflow.vo.WfBizMailVO;

public class TodoEngine extends org.evlaren.messagecenter.engine.guoan.Engine {

	/**
	 * Walks a dotted path one segment at a time, feeding each OGNL result into the next lookup:
	 * "wfMailParticipator.code" reads wfMailParticipator from the object, then code from that. Any
	 * exception leaves srcp at null, so callers get null rather than a partial value.
	 */
	protected Object getProperty(String srcProperty,Object srcVO) {
		Object srcp = null;
		String[] srcPropertys  = srcProperty.split("\\.");
		try{
		try {			
			for(String srcstr:srcPropertys){
				srcVO = Ognl.getValue(srcstr, srcVO);			
			}
			srcp = srcVO;
		} catch (OgnlException e) {
			// srcVO here is the last value reached, so the printed class shows how far the path
			// got.
			if(srcVO!=null)
			System.out.println(this.getClass().getName()+"中getProperty方法出现异常-->"+srcVO.getClass().getName()+"--"+srcProperty);
		}
		}catch(Throwable t){}
		return srcp;
	}
	
	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal: O'Neil becomes
	 * O''Neil. A null value becomes the text "null".
	 */
	private static String sqlText(Object value) {
		return String.valueOf(value).replace("'", "''");
	}
	
	/**
	 * Created on first use and then shared by every instance and thread.
	 */
	private static IBfpDao bfpDao = null;

	/**
	 * The login number in ServiceContext at the first call decides the bean lookup; later calls
	 * return the same DAO whatever login is current.
	 */
	public static IBfpDao getBfpDao() {
		if (bfpDao == null) {
			bfpDao = (IBfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",
					ServiceContext._singleton().getLogInNo());
		}
		return bfpDao;
	}

	@Override
	public void insertToDo(Message m) throws MessageException {
		WfBizMailVO mail = m.getMailVO();
		
		insertToDoByMail(mail,m.getOwnername());
	}

	public void insertToDoByMail(WfBizMailVO mail,String user) throws MessageException {
		Map map = new HashMap();
		map.put("syscode", "rim");
		map.put("flowid", mail.getOid());
		map.put("requestname", mail.getSubject());
		// Workflow name defaults to the activity name and is replaced by the meta class name when
		// one is set.
		String type = mail.getActivityName();
		if(mail.getMetaClass()!=null){
			type = mail.getMetaClass().getName();//类型
		}
		map.put("workflowname", type);
		map.put("nodename", mail.getActivityName());
		String tkey = SystemParametersUtil.getInstance().getValue("tkey");
		// uk is the encrypted pair of username and the tkey system parameter, URL-encoded so it
		// can travel as a query value in pcurl.
		String uk = Encrypt.encryptMap(CollectionUtils.linkedHashMap().put("username", user).put("tkey", tkey).get(), Encrypt.getKey());
		uk = URLEncoder.encode(uk);//encodeURIComponent
		String ss[] = {"作废","加签","转发","抄送","正在加签","已委托"};
		String subject = "";
		// Maps the subject's prefix to its index in ss: a subject starting with the entry at index
		// 2 gives "2". The first matching entry wins, and no match leaves an empty string.
		for(int i=0;i<ss.length;i++){
			if(mail.getSubject().startsWith(ss[i])){
				subject = String.valueOf(i);break;
			}
		}
		String pcurl ="?direction=fast";
		//手机端跳入地址间接单火链接
		String url = "/app/index.html?direction=fast&username="+user+"&tkey=$$_hwt";
		if(mail!=null&&!StringUtils.isEmpty(mail.getOid())){
			url += "#/auditDetail?oid="+mail.getOid();
			pcurl+="&oid="+mail.getOid()+"&subject="+subject+"&status=1&url=email&uk="+uk;
		}
		map.put("pcurl", pcurl);// "pc端跳转链接"
		map.put("appurl", url);// "跳转到e-cology url"'
		map.put("creator", mail.getCreator().getCode());// "创建者"
		// The same creation time is sent as both createdatetime and receivedatetime, while
		// receivets is the current time in milliseconds.
		String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mail.getCreateTime());
		map.put("createdatetime", date);
		// Participators are copied into a list only to take the first one; an empty set throws
		// IndexOutOfBoundsException before anything is sent.
		List receivers = new ArrayList(mail.getMailParticipators());
		map.put("receiver", getProperty("wfMailParticipator.code",receivers.get(0)));
		map.put("receivedatetime", date);
		map.put("receivets", System.currentTimeMillis() + "");
		String json = Jacksons.toJson(map);
		System.out.println("推送待办:" + json);
		try {
			String result = getPort().receiveTodoRequestByJson(json);
			System.out.println("推送待办result:" + result);
			Map res = Jacksons.toMap(result);
			// A reply without operResult yields the text "null", which counts as a failure.
			String operResult = res.get("operResult") + "";
			// 0失败,1成功
			if (!"1".equals(operResult)) {
				try {
					getBfpDao().executeBySQL("INSERT INTO TWFMAIL_OA_MESSAGE_RESULT ([fmailOid], [ftype], [fresult],[fcreateTime]) VALUES ('"+
							sqlText(mail.getOid())+"', 'insertToDoByMail', '"+sqlText(res.get("message"))+"',"
							+ "'"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())+"');"
							, null);
				} catch (SysException e) {
					e.printStackTrace();
				}
			}else{
				try {
					// Success clears every result row for this oid, whichever operation wrote it.
					getBfpDao().executeBySQL("delete from TWFMAIL_OA_MESSAGE_RESULT where fmailOid='"+
							sqlText(mail.getOid())+"'"
							, null);
				} catch (SysException e) {
					e.printStackTrace();
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			try {
				getBfpDao().executeBySQL("INSERT INTO TWFMAIL_OA_MESSAGE_RESULT ([fmailOid], [ftype], [fresult],[fcreateTime]) VALUES (?, 'insertToDoByMail', ?, ?);",
						new Object[]{mail.getOid(), e.toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
			} catch (SysException ex) {
				ex.printStackTrace();
			}
		}
	}

	@Override
	public void insertToDoPub(Message m) throws MessageException {

	}

	@Override
	public void deleteToDo(Message m) throws MessageException {
		// Status 3 is the read/done state, so such mails skip the remote delete and the re-push
		// below.
		System.out.println("邮件状态:"+m.getMailVO().getOprStatus()+"-"+m.getMailVO().getStatus());
		//所有的Message到这里可能已经不准了，需要从最原始流程流程重新找一下应该是谁的待办了
		if(m.getMailVO()!=null&&m.getMailVO().getStatus()!=3 ){
			Map map = new HashMap();
			map.put("syscode", "rim");
			map.put("flowid", m.getMailVO().getOid());
			String json = Jacksons.toJson(map);
			System.out.println("删除待办:" + json);
			try {
				// The remote delete is keyed only by flowid, the mail oid.
				String result = getPort().deleteRequestInfoByJson(json);
				System.out.println("删除待办 result:" + result);
				Map res = Jacksons.toMap(result);
				String operResult = res.get("operResult") + "";
				if (!"1".equals(operResult)) {
					try {
						getBfpDao().executeBySQL("INSERT INTO TWFMAIL_OA_MESSAGE_RESULT ([fmailOid], [ftype], [fresult],[fcreateTime]) VALUES ('"+
								sqlText(m.getMailVO().getOid())+"', 'deleteToDo', '"+sqlText(res.get("message"))+"',"
										+ "'"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())+"');"
										, null);
					} catch (SysException e) {
						e.printStackTrace();
					}
				}else{
					try {
						getBfpDao().executeBySQL("delete from TWFMAIL_OA_MESSAGE_RESULT where fmailOid='"+
								sqlText(m.getMailVO().getOid())+"'"
										, null);
					} catch (SysException e) {
						e.printStackTrace();
					}
				}
				List lists = getBfpDao().findByHQL(" from WfBizMailVO WfBizMailVO where WfBizMailVO.voucherOid = '"+
						sqlText(m.getMailVO().getSrcVoucherOid())+"'");
				if(lists!=null&&lists.size()>0){
					WfBizMailVO before = (WfBizMailVO)lists.get(0);
					List receivers = new ArrayList(before.getMailParticipators());
					insertToDoByMail(before,(String)getProperty("wfMailParticipator.code",receivers.get(0)));
				}
			} catch (Exception e) {
				e.printStackTrace();
				try {
					getBfpDao().executeBySQL("INSERT INTO TWFMAIL_OA_MESSAGE_RESULT ([fmailOid], [ftype], [fresult],[fcreateTime]) VALUES (?, 'deleteToDo', ?, ?);",
							new Object[]{m.getMailVO().getOid(), e.toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
				} catch (SysException ex) {
					ex.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Marks one mail row as finished. item holds the oid, subject and activityName columns from
	 * the TWFBIZMAIL queries, while mail supplies the type and the oid used in failure rows.
	 */
	public void finishTodoMail(Map item,WfBizMailVO mail) throws BfpException {
		Map map = new HashMap();
		map.put("syscode", "rim");
		map.put("flowid", item.get("oid"));
		String type = mail.getActivityName();
		if(StringUtils.isEmpty(type)){
			if(mail.getMetaClass()!=null){
				type = mail.getMetaClass().getName();//类型
			}
		}
		 map.put("requestname", item.get("subject"));
		 map.put("workflowname", type);
		 // "节点名称"
		 map.put("nodename", item.get("activityName"));
		 
		 // Receiver is the TUSER code of one participator of the row's mail; an empty result
		 // throws before the call.
		 List receivers = getBfpDao().findBySQL("select top 1 fcode code from TUSER where foid in (select entityOid from tWfMailParticipator where fwfbizmail='"+sqlText(item.get("oid"))+"')", true);
		 map.put("receiver", getProperty("code",receivers.get(0)));

		 map.put("receivets",	System.currentTimeMillis() + "");
		String json = Jacksons.toJson(map);
		 
		 System.out.println("推送办结:" + json);
		 try {
			 String result = getPort().processOverRequestByJson(json);
			 System.out.println("推送办结result:" + result);
			 Map res = Jacksons.toMap(result);
			 String operResult = res.get("operResult") + "";
				// Success leaves existing result rows in place, since this path has no delete.
				if (!"1".equals(operResult)) {
					try {
						getBfpDao().executeBySQL("INSERT INTO TWFMAIL_OA_MESSAGE_RESULT ([fmailOid], [ftype], [fresult],[fcreateTime]) VALUES ('"+
								sqlText(mail.getOid())+"', 'finishTodoFlow', '"+sqlText(res.get("message"))+"',"
										+ "'"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())+"');"
										, null);
					} catch (SysException e) {
						e.printStackTrace();
					}
				}
			 
				
		 } catch (RemoteException e) {
			 e.printStackTrace();
			 try {
				 // The failure row carries the passed mail's oid, which can differ from the row
				 // oid in item.
				 getBfpDao().executeBySQL("INSERT INTO TWFMAIL_OA_MESSAGE_RESULT ([fmailOid], [ftype], [fresult],[fcreateTime]) VALUES (?, 'finishTodoFlow', ?, ?);",
						 new Object[]{mail.getOid(), e.toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
			 } catch (SysException ex) {
				 ex.printStackTrace();
			 }
		 }
	}
	
	public void finishTodoFlow(WfBizMailVO mail) throws BfpException {
		 // Finishes every mail row sharing this mail's FSRCOID; an exception on one row stops the
		 // loop and the rest stay unfinished.
		 List lists = getBfpDao().findBySQL("select mail.foid oid, mail.fsubject subject,mail.FACTIVITYNAME activityName from TWFBIZMAIL mail where FSRCOID ='"+sqlText(mail.getSrcOid())+"' ", true);
		 Iterator it =lists.iterator();
		 while(it.hasNext()){
			 Map item = (Map)it.next();
			 finishTodoMail(item,mail);
		 }
	}

	/**
	 * BfpException is printed and swallowed, so callers never see it; insertHaveTodoResult gives
	 * the result instead.
	 */
	@Override
	public void insertHaveToDo(Message m) throws MessageException {
		//保存到OA status=3，已阅（与已办）的状态
		try {
			insertHaveTodoResult(m);
		} catch (BfpException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends a done item and returns the initial success text, the service's message on a non-"1"
	 * reply, or the RemoteException text. It shares the link building of insertToDoByMail but uses
	 * the owner name, status=3 and viewtype "1", and sends no creator or creation time.
	 */
	public String insertHaveTodoResult(Message m) throws BfpException {

		String rs = "成功";
		Map map = new HashMap();
		WfBizMailVO mail = m.getMailVO();
		map.put("syscode", "rim");
		map.put("flowid", m.getMailVO().getOid());
		map.put("requestname", m.getMailVO().getSubject());
		String type = mail.getActivityName();
		if(mail.getMetaClass()!=null){
			type = mail.getMetaClass().getName();//类型
		}
		map.put("workflowname", type);
		map.put("nodename", mail.getActivityName());
		// "pc端跳转链接" 同待办
		// "跳转到e-cology url" 同待办二次签名'
		
		String tkey = SystemParametersUtil.getInstance().getValue("tkey");
		String uk = Encrypt.encryptMap(CollectionUtils.linkedHashMap().put("username", m.getOwnername()).put("tkey", tkey).get(), Encrypt.getKey());
		uk = URLEncoder.encode(uk);//encodeURIComponent
		String ss[] = {"作废","加签","转发","抄送","正在加签","已委托"};
		String subject = "";
		for(int i=0;i<ss.length;i++){
			if(mail.getSubject().startsWith(ss[i])){
				subject = String.valueOf(i);break;
			}
		}
		String pcurl ="?direction=fast";
		//手机端跳入地址间接单火链接
		String url = "/app/index.html?direction=fast&username="+m.getOwnername()+"&tkey=$$_hwt";
		if(mail!=null && !StringUtils.isEmpty(mail.getOid())){
			url += "#/auditDetail?oid="+mail.getOid();
			pcurl+="&oid="+mail.getOid()+"&subject="+subject+"&status=3&url=email&uk="+uk;
		}
		map.put("pcurl", pcurl);// "pc端跳转链接"
		map.put("appurl", url);// "跳转到e-cology url"'
		List receivers = new ArrayList(m.getMailVO().getMailParticipators());
		map.put("receiver", getProperty("wfMailParticipator.code",receivers.get(0)));
		map.put("receivets", System.currentTimeMillis() + "");

		map.put("viewtype", "1");
		String json = Jacksons.toJson(map);
		System.out.println("推送已办:" + json);

		try {
			String result = getPort().processDoneRequestByJson(json);
			System.out.println("推送已办result:" + result);
			Map res = Jacksons.toMap(result);
			String operResult = res.get("operResult") + "";
			// 0失败,1成功
			if (!"1".equals(operResult)) {
				rs = (String)res.get("message");
				try {
					getBfpDao().executeBySQL("INSERT INTO TWFMAIL_OA_MESSAGE_RESULT ([fmailOid], [ftype], [fresult],[fcreateTime]) VALUES ('"+
							sqlText(m.getMailVO().getOid())+"', 'insertHaveToDo', '"+sqlText(res.get("message"))+"',"
							+ "'"+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())+"');"
							, null);
				} catch (SysException e) {
					e.printStackTrace();
				}
			}else{
				try {
					getBfpDao().executeBySQL("delete from TWFMAIL_OA_MESSAGE_RESULT where fmailOid='"+
							sqlText(m.getMailVO().getOid())+"'"
									, null);
				} catch (SysException e) {
					e.printStackTrace();
				}
			}
			
			// 办结历史流程
			if(mail.getSubject()!=null&&mail.getSubject().contains("抄送")){
				List lists = getBfpDao().findBySQL("select mail.foid oid, mail.fsubject subject,mail.FACTIVITYNAME activityName from TWFBIZMAIL mail where foid ='"+sqlText(mail.getOid())+"' ", true);
				 Iterator it =lists.iterator();
				 while(it.hasNext()){
					 Map item = (Map)it.next();
					 finishTodoMail(item,mail);
				 }
			}
		} catch (RemoteException e) {
			e.printStackTrace();
			rs = e.toString();
			try {
				getBfpDao().executeBySQL("INSERT INTO TWFMAIL_OA_MESSAGE_RESULT ([fmailOid], [ftype], [fresult],[fcreateTime]) VALUES (?, 'insertHaveToDo', ?, ?);",
						new Object[]{m.getMailVO().getOid(), e.toString(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date())});
			} catch (SysException ex) {
				ex.printStackTrace();
			}
		}
		return rs;
	}

	@Override
	public void insertHaveToDoPub(Message m) throws MessageException {

	}

	@Override
	public void insertHaveRead(Message m) throws MessageException {

	}

	@Override
	public void insertToRead(Message m) throws MessageException {

	}

	@Override
	public void insertAttention(Message m) throws MessageException {

	}

	@Override
	public void deleteToRead(Message m) throws MessageException {

	}

	/**
	 * Built on first use from the url value and then reused by every call on this instance.
	 */
	private OfsTodoDataWebServicePortTypeProxy service = null;
	private OfsTodoDataWebServicePortTypeProxy getPort(){
		if(service==null){
			service = new OfsTodoDataWebServicePortTypeProxy(url);
		}
		return service;
	}
	
	/**
	 * Always enabled; there is no switch.
	 */
	public boolean isEnable(){
		
		return true;
	}

	/**
	 * Messages are never stored here, so callers always get null.
	 */
	public IMessage saveMessage(IMessage message) throws MessageException {
		return null;
	}

	/* 只是发送消息，而不保存
	 * 
	 */
	public Object send(IMessage message) throws MessageException {
		OutsideMessage om = (OutsideMessage)message;
		if("workflowFinish".equals(om.getServiceCode())){
			try {
				finishTodoFlow(om.getMailVO());
			} catch (BfpException e) {
				e.printStackTrace();
			}
			return null;
		}else if("insertHaveToDo".equals(om.getServiceCode())){
			List messages = createMessage(om);
			String res = null;
			for(Iterator it = messages.iterator();it.hasNext();){
				Message msg = (Message)it.next();
				try {
					res = insertHaveTodoResult(msg);
				} catch (BfpException e) {
					e.printStackTrace();
				}
			}
			return res;
		}
		return super.send(message);
	}

	/* 异步发送消息(不保存消息)
	 * 
	 */
	public void sendAsyn(IMessage message) throws MessageException {
		OutsideMessage om = (OutsideMessage)message;
		if("workflowFinish".equals(om.getServiceCode())){
			try {
				finishTodoFlow(om.getMailVO());
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}else if("insertHaveToDo".equals(om.getServiceCode())){
			List messages = createMessage(om);
			for(Iterator it = messages.iterator();it.hasNext();){
				Message msg = (Message)it.next();
				insertHaveToDo(msg);
			}
		}
		super.sendAsyn(message);
	}

	/* 接收所有符合目的地的消息
	 */
	public IMessage receive(IMessage dest) throws MessageException {
		return super.receive(dest);
	}

	/* 这里主要指可以同步接收消息(非异步)，但等待一定的时间
	 */
	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return super.receive(dest, timeout);
	}

	/* 是指直接接受消息然后通过 listener的回调方法回调，这样立即返回
	 */
	public void receiveAsyn(IMessageListener listener) throws MessageException {
		super.receiveAsyn(listener);
	}

	/* 这个一般是用来删除已接收的消息
	 */
	public void removeMessage(IMessage message) throws MessageException {
		super.removeMessage(message);
	}

	public void removeSendedMessage(String id) {
		super.removeSendedMessage(id);
	}

	/**
	 * Gives a context with no login number a fixed fallback login and an admin UserVO, and leaves
	 * an existing login alone. getBfpDao passes the login number to its first bean lookup, so
	 * running this first gives that lookup a value.
	 */
	public void initThreadLocal() {
		String logInNo = ServiceContext._singleton().getLogInNo();
		if(logInNo==null){
			logInNo = "admin:kincangMessage";
			
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}

}
