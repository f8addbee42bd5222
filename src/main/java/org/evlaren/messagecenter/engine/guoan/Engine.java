/*
 * Bridges workflow mail events to an external to-do service over a SOAP-style port, and optionally
 * to a public-account push endpoint over HTTP. An outside message carrying a service code is
 * expanded by createMessage into one Message per resolved recipient. Each Message then flows
 * through the inherited send path into sendMessage, which routes the code to the matching port
 * call and checks the JSON reply in doResult. Configuration arrives through setArgs or setOwner
 * and must be in place before any sending, because it fills the enable flag, the port URL and the
 * push credentials. A static two-level cache holds access tokens, which getUsername uses to
 * exchange a login ticket for a user name.
 */
package org.evlaren.messagecenter.engine.guoan;

import com.dorrazo.webservice.UwcInterfaceService;
import com.dorrazo.webservice.UwcInterfaceServiceProxy;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.engine.outside.IOutsideEngine;
import org.evlaren.messagecenter.engine.outside.OutsideMessage;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.log.vo.LogDataVO;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class Engine extends MessageEngine implements IOutsideEngine {

	/**
	 * Sends the to-do record through the lazily built port; a RemoteException is only printed,
	 * which leaves rs null so doResult raises the generic failure.
	 */
	public void insertToDo(Message m) throws MessageException {
		String rs = null;
		try {
			rs = getPort().insertToDo(m.getSessionID(), m.getOwnername(), m.getCreatorname(), m.getUrl(), m.getCreatetime(), null, m.getContent(), m.getTypename(), m.getPriority(), m.getRemark());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		doResult("插入待办", rs, true);
	}

	/**
	 * 推送公众号信息
	 * @param m
	 * @throws MessageException
	 */
	public void insertToDoPub(Message m) throws MessageException {
		// Failures here, including the missing-phone check, are caught and printed rather than
		// rethrown, so the push never stops the port insertion that sendMessage runs after it.
		try {
			// Push is skipped when no push endpoint was configured by setArgs.
			if(StringUtils.isEmpty(pubpush)) return;
			if(StringUtils.isEmpty(m.getPhone())) throw new BfpException("人员电话为空，不能推送公众号消息！");
			
			Map param =  new LinkedHashMap();
			Map from = new LinkedHashMap();
			from.put("no", pubno);
			from.put("pub", pub);
			// The nonce and millisecond time are signed together with the account fields, and the
			// same values are sent beside the token so the receiver can rebuild the hash.
			String nonce = String.valueOf(Math.random());
			String time = String.valueOf(System.currentTimeMillis());
			from.put("time", time);
			from.put("nonce", nonce);
			
			from.put("pubtoken", HttpUtils.sha(new String[] {pubno,pub,pubkey,nonce,time}));
			param.put("from", from);
			
			List to = new ArrayList();
			Map u = new LinkedHashMap();to.add(u);
			u.put("no", pubno);
			u.put("user", new String[] {m.getPhone()});
			u.put("code", 2);
			
			param.put("to", to);
			param.put("type", 5);
			Map msg = new LinkedHashMap();
			String tkey = SystemParametersUtil.getInstance().getValue("tkey");
			// The landing URL carries the owner name and the system parameter tkey; when the mail
			// has an oid, a client-side route to its audit detail is appended after a hash mark.
			String url = ServiceContext._singleton().getHostUrl()+"/app/index.html?username="+m.getOwnername()+"&tkey="+tkey;
			if(m.getMailVO()!=null&&!StringUtils.isEmpty(m.getMailVO().getOid())) url = url+"#/auditDetail?oid="+m.getMailVO().getOid();
			msg.put("url", url);
			msg.put("appid", appid);
			msg.put("todo", 1);
			msg.put("todoPriStatus", "undo");
			// Drops the last two characters of the session id, for example "M1_U7_1" becomes
			// "M1_U7", so the pushed id matches the one insertHaveToDoPub later marks done from
			// "M1_U7_2".
			String id = m.getSessionID().substring(0, m.getSessionID().length()-2);
			msg.put("sourceid", id);
			msg.put("text", m.getContent());
			Map ex = new LinkedHashMap();
			ex.put("pushTipTitle", m.getTypename());
			msg.put("extendFields", ex);
			msg.put("opentype", "110");
			param.put("msg", msg);
			HttpUtils.sendPost(pubpush, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Deletion passes isBreak false, so an unsuccessful or missing reply is ignored rather than
	 * thrown.
	 */
	public void deleteToDo(Message m) throws MessageException {
		String rs = null;
		try {
			rs = getPort().deleteToDo(m.getSessionID());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		doResult("删除待办", rs, false);
	}
	
	/**
	 * 变更公众号待办信息
	 * @param m
	 * @throws MessageException
	 */
	public void insertHaveToDoPub(Message m) throws MessageException {
		// Marks the earlier pushed to-do as done for the same phone account; returns at once when
		// no change endpoint is configured.
		try {
			if(StringUtils.isEmpty(pubchange)) return;
			if(StringUtils.isEmpty(m.getPhone())) throw new BfpException("人员电话为空，不能推送公众号消息！");
			Map param =  new LinkedHashMap();
			param.put("account", m.getPhone());
			String  id = m.getSessionID().substring(0, m.getSessionID().length()-2);
			param.put("todoMsgIds", id);
			param.put("todoStatus", "done");
			param.put("no", pubno);
			param.put("pub", pub);
			String nonce = String.valueOf(Math.random());
			String time = String.valueOf(System.currentTimeMillis());
			// The token is built from a fresh nonce and time exactly as in insertToDoPub.
			param.put("pubtoken", HttpUtils.sha(new String[] {pubno,pub,pubkey,nonce,time}));
			param.put("nonce", nonce);
			param.put("time", time);
			HttpUtils.sendPost(pubchange, param);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Records a completed item, passing the completion time the Message carries.
	 */
	public void insertHaveToDo(Message m) throws MessageException {
		String rs = null;
		try {
			rs = getPort().insertHaveToDo(m.getSessionID(), m.getOwnername(), m.getCreatorname(), m.getUrl(), m.getCreatetime(), null, m.getCompletetime(), m.getContent(), m.getTypename(),
				m.getPriority(), m.getRemark());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		doResult("插入已办", rs, true);
	}
	
	public void insertToRead(Message m) throws MessageException {
		String rs = null;
		try {
			rs = getPort().insertToRead(m.getSessionID(), m.getOwnername(), m.getCreatorname(), m.getUrl(), m.getCreatetime(), null, m.getContent(), m.getTypename(), m.getPriority(), m.getRemark());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		doResult("插入待阅", rs, true);
	}
	
	public void deleteToRead(Message m) throws MessageException {
		String rs = null;
		try {
			rs = getPort().deleteToRead(m.getSessionID());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		doResult("删除待阅", rs, false);
	}
	
	/**
	 * Unlike the other inserts, the read time is stamped here with the current clock instead of
	 * coming from the Message.
	 */
	public void insertHaveRead(Message m) throws MessageException {
		String rs = null;
		try {
			rs = getPort().insertHaveRead(m.getSessionID(), m.getOwnername(), m.getCreatorname(), m.getUrl(), m.getCreatetime(), null, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())), m.getContent(), m.getTypename(), m.getPriority(), m.getRemark());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		doResult("插入已阅", rs, true);
	}
	
	public void insertAttention(Message m) throws MessageException {
		String rs = null;
		try {
			rs = getPort().insertAttention(m.getSessionID(), m.getUrl(), m.getContent(), m.getOwnername(), m.getTypename(), m.getCreatorname(), m.getCreatetime(), m.getRemark());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		doResult("插入关注", rs, true);
	}
	
	/**
	 * Private, and reached through sendMessage for the deleteAttention code.
	 */
	private void deleteAttention(Message m) throws MessageException {
		String rs = null;
		try {
			rs = getPort().deleteAttention(m.getSessionID());
		} catch (RemoteException e) {
			e.printStackTrace();
		}
		doResult("删除关注", rs, false);
	}
	
	/**
	 * Parses the port reply as JSON and expects an integer code field; code 0 returns quietly.
	 * With isBreak true, code 1 throws with the reply's msg text, and any other code or a null
	 * reply throws a generic failure. With isBreak false, every non-zero or null outcome is
	 * silently accepted.
	 */
	public void doResult(String msg, String rs, boolean isBreak) throws MessageException {
		if(rs != null) {
			Map m = Jacksons.toMap(rs);
			int status = (Integer)m.get("code");
			if(status == 0) return; //ok
			if(status == 1 && isBreak) throw new MessageException("向外部系统"+msg+"失败:"+(String)m.get("msg"));
		}
		if(isBreak) throw new MessageException("向外部系统"+msg+"失败");
	}

	/**
	 * Collects the user recipients for a mail as a set of UserVO. When the mail is flagged with
	 * changeParticipator, the saved oldpartis list is used instead of the current participators,
	 * and the current ones are the fallback if that list is null.
	 */
	public Collection getParticipators(OutsideMessage om) throws MessageException {
		Collection users = new HashSet();
		WfBizMailVO mail = om.getMailVO();
		Collection partis = mail.getAddInfo("changeParticipator")!=null?(Collection)mail.getAddInfo("oldpartis"):null;
		partis = partis!=null?partis:mail.getMailParticipators();
		
		if(partis!=null){
			Iterator it = partis.iterator();
			while(it.hasNext()){
				WfMailParticipatorVO p = (WfMailParticipatorVO)it.next();
				// For insert codes, participators whose oprStatus is 3 are skipped, so they
				// receive no new entries.
				if(om.getServiceCode()!=null && om.getServiceCode().startsWith("insert") && p.getOprStatus()==3) continue;
			    // Type 1 participators are roles and are expanded to their users through the
			    // findUserByRoleOid control service; all other types are cast directly to UserVO.
			    if(p.getType()==1){
			    	RoleVO role = (RoleVO) p.getWfMailParticipator();
			    	List paramList = new ArrayList();
			    	paramList.add(new ServiceParam(new Object[]{role.getOid()}, Object[].class));
			    	List list = (List) InvokeCtrlService("findUserByRoleOid", paramList);
			    	if(list!=null) users.addAll(list);
			    }else{
			    	UserVO uservo = (UserVO) p.getWfMailParticipator();
			    	users.add(uservo);
			    }
			}
			CollectionUtils.unique(users);
		}
		return users;
	}
	
	/**
	 * Synchronous send: returns an empty list when the code is not in the configured services list
	 * or the engine is disabled. Otherwise every generated message is attempted, failures are
	 * gathered, and one exception listing them is thrown only after all have run.
	 */
	@Override
	public Object send(IMessage message) throws MessageException {
		List rs = new ArrayList();
		if(services==null || !services.contains(((OutsideMessage)message).getServiceCode())) return rs;
		if(!isEnable()) return rs;
		List<IMessage> messages = createMessage((OutsideMessage)message);
		if(messages!=null&&messages.size()>0){
			String error = "";
			for(IMessage m : messages){
				Object o = null;
				try{
					o = super.send(m);
				}catch(MessageException e){
					// Error texts are joined with a "<b>" marker; the failed message still adds a
					// null entry to rs.
					error += e.getMessage()+"<b>";
				}
				rs.add(o);
			}
			if(error!=null&&error.length()>0) throw new MessageException(error);
			return rs;
		}else return rs;
	}
	
	/**
	 * Asynchronous variant: applies the same services filter and hands each generated message to
	 * the parent's async path without waiting for results.
	 */
	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		if(services==null || !services.contains(((OutsideMessage)message).getServiceCode())) return;
		List<IMessage> messages = createMessage((OutsideMessage)message);
		if(messages!=null&&messages.size()>0){
			for(IMessage m : messages){
				super.sendAsyn(m);
			}
			return;
		}else return;
	}
	
	/**
	 * Builds one Message per recipient for the outside message's service code; a code matching no
	 * case produces no message, so the list comes back empty.
	 */
	public List<IMessage> createMessage(OutsideMessage om) throws MessageException {
		List<IMessage> msgs = new ArrayList<IMessage>();
		Message m = null;
		WfBizMailVO mail = om.getMailVO();
		// Every item links back to the host login action, and the per-item oid is appended to this
		// URL in each insert case.
		String hostUrl = ServiceContext._singleton().getHostUrl()+"/hlogin.action?direction=normal";
		Collection receivers = getParticipators(om);
		String nodeName = mail.getDestNode()!=null?mail.getDestNode().getName():null ;
		// Node label falls back from the destination node name, to the activity name, to the
		// meta-class name followed by a fixed approval suffix.
		nodeName = StringUtils.isEmpty(nodeName)?mail.getActivityName():nodeName;
		nodeName = StringUtils.isEmpty(nodeName)?mail.getMetaClass().getName()+" 工作流审批":nodeName;
		if(receivers!=null){
			for(Iterator it = receivers.iterator(); it.hasNext();){
				UserVO receiver = (UserVO)it.next();
				m = null;
				String id = null;
				String url = hostUrl;
				// The recipient's cellphone is preferred and the firm phone is the fallback; both
				// stay null when the user has no staff record.
				String phone = receiver.getStaff()==null?null:receiver.getStaff().getCellphone();
				if(StringUtils.isEmpty(phone)) phone = receiver.getStaff()==null?null:receiver.getStaff().getFirmphone();
				
				switch(om.getServiceCode()){
					case "insertToDo":
						// Ids are mail oid, recipient oid and a kind suffix: _1 to-do, _2 done, _3
						// to-read, _4 read, _5 attention. Each delete case rebuilds the same id as
						// its insert so it targets the same external record.
						id = mail.getOid()+"_"+receiver.getOid()+"_1";
						url += "&oid="+id;
						m = Message.toDo(
								id,
								receiver.getCode(),
								mail.getCreator().getCode(),
								url,
								new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mail.getReceiveTime()),
								null,
								mail.getSubject(), 
								nodeName,
								"0", 
								sysname,
								phone
						);
						break;
					case "deleteToDo":
						id = mail.getOid()+"_"+receiver.getOid()+"_1";
						m = Message.delete(
							"deleteToDo", 
							id
						);
						break;
					case "insertHaveToDo":
						// The done record uses the receive time when present and otherwise the
						// mail's create time, and stamps the current time as its completion.
						id = mail.getOid()+"_"+receiver.getOid()+"_2";
						url += "&oid="+id;
						m = Message.haveToDo(
								id,
								receiver.getCode(),
								mail.getCreator().getCode(),
								url,
								new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mail.getReceiveTime()!=null?mail.getReceiveTime():mail.getCreateTime()),
								null,
								new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())),
								mail.getSubject(), 
								nodeName,
								"0", 
								sysname,
								phone
						);
						break;
					case "insertToRead":
						id = mail.getOid()+"_"+receiver.getOid()+"_3";
						url += "&oid="+id;
						m = Message.toRead(
								id,
								receiver.getCode(),
								mail.getCreator().getCode(),
								url,
								new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mail.getReceiveTime()),
								null,
								mail.getSubject(), 
								nodeName,
								"0", 
								sysname
						);
						break;
					case "deleteToRead":
						id = mail.getOid()+"_"+receiver.getOid()+"_3";
						m = Message.delete(
							"deleteToRead", 
							id
						);
						break;
					case "insertHaveRead":
						id = mail.getOid()+"_"+receiver.getOid()+"_4";
						url += "&oid="+id;
						m = Message.haveRead(
								id,
								receiver.getCode(),
								mail.getCreator().getCode(),
								url,
								new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mail.getReceiveTime()),
								null,
								new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis())),
								mail.getSubject(), 
								nodeName,
								"0", 
								sysname
						);
						break;
					case "insertAttention":
						id = mail.getOid()+"_"+receiver.getOid()+"_5";
						url += "&oid="+id;
						m = Message.attention(id, url, mail.getSubject(), receiver.getCode(), nodeName, mail.getCreator().getCode(),
						new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(mail.getReceiveTime()), sysname);
						break;
					case "deleteAttention":
						id = mail.getOid()+"_"+receiver.getOid()+"_5";
						m = Message.delete(
							"deleteAttention", 
							id
						);
						break;
				}
				// Each built message keeps a reference to the source mail, which insertToDoPub
				// reads for the audit-detail oid.
				if(m!=null) {
					m.setMailVO(mail);
					msgs.add(m);
				}
			}
		}
		
		return msgs;
	}
	
	/**
	 * Final routing from a single Message to the port; when disabled it returns the session id
	 * without contacting anything. Any exception raised along the way is wrapped in a
	 * MessageException.
	 */
	public String sendMessage(IMessage message) throws MessageException {
		Message msg = (Message)message;
		if(!isEnable()) return msg.getSessionID();
		try{
			switch(msg.getServiceCode()){
				case "insertToDo":
					// The public-account push runs before the port insert; because it swallows its
					// own errors, only the port result decides success.
					insertToDoPub(msg);
					insertToDo(msg);
					break;
				case "deleteToDo":
					deleteToDo(msg);
					break;
				case "insertHaveToDo":
					insertHaveToDoPub(msg);
					insertHaveToDo(msg);
					break;
				case "insertToRead":
					insertToRead(msg);
					break;
				case "deleteToRead":
					deleteToRead(msg);
					break;
				case "insertHaveRead":
					insertHaveRead(msg);
					break;
				case "insertAttention":
					insertAttention(msg);
					break;
				case "deleteAttention":
					deleteAttention(msg);
					break;
			}
		}catch(Exception e){
			throw new MessageException(e);
		}
		return msg.getSessionID();
	}
	
	/**
	 * Holds the port proxy created on first use from the url field; once created it is reused, so
	 * a later setArgs with a new url does not rebuild it.
	 */
	private UwcInterfaceService service = null;
	private UwcInterfaceService getPort(){
		if(service==null)
			service = new UwcInterfaceServiceProxy(this.url);
		return service;
	}

	/**
	 * Reflects the enable argument read in setArgs; false until arguments are applied.
	 */
	public boolean isEnable() {
		return enable;
	}
	public String url = null;
	private String sysname = "RIM";
	private List services = null;
	private Map<String, String> args = null;
	private IOutsideEngine owner = null;
	
	private static String open = "http://wechat.example";
	private static String gettoken = open+"/api/token?grant_type=client_credential";
	private static String getcontext = open+"/api/getcontext";
	
	private String pubpush = null;
	private String pubchange = null;
	private String pub = null;
	private String pubkey = null;
	private String pubno = null;
	private String appid = null;
	private boolean enable = false;
	private String secret = null;
	
	/**
	 * Adopts the owner's arguments only when this engine has none yet, so arguments set directly
	 * beforehand win.
	 */
	public void setOwner(IOutsideEngine owner){
		this.owner = owner;
		if(getArgs()==null) setArgs(this.owner.getArgs());
	}
	
	/**
	 * Applies configuration; args must not be null since get is called on it directly.
	 */
	public void setArgs(Map<String, String> args){
		this.args = args;
		// Only the exact lowercase string true enables the engine.
		enable = "true".equals(args.get("enable"));
		url = args.get("url");
		// The default system name is kept when sysname is absent.
		sysname = args.get("sysname")==null?sysname:args.get("sysname");
		
		// Service codes are split on commas without trimming, so "insertToDo, deleteToDo" yields "
		// deleteToDo", which the services check in send would not match.
		if(!StringUtils.isEmpty(args.get("services"))) this.services = Arrays.asList(args.get("services").split(","));
		// Push and status-change endpoints are fixed paths under the static base address rather
		// than arguments.
		this.pubpush = open+"/pubacc/pubsend";
		this.pubchange = open+"/pubacc/changeTodoMsgStatus";
		this.pub = args.get("pub");
		this.pubkey = args.get("pubkey");
		this.pubno = args.get("pubno");
		this.appid = args.get("appid");
		this.secret = args.get("secret");
	}
	
	@Override
	public Map<String, String> getArgs(){
		return this.args;
	}
	
	/**
	 * 保存消息记录
	 */
	public IMessage saveMessage(IMessage message) throws MessageException {
		// Writes an operation log entry for the outside message and marks it persistent.
		OutsideMessage om = (OutsideMessage)message;
		List paramList = new ArrayList();
		String del = null;
		// Each delete code maps to the insert method whose earlier log entries it must close.
		if("deleteToDo".equals(om.getServiceCode())){
			del = "insertToDo";
		}else if("deleteToRead".equals(om.getServiceCode())){
			del = "insertToRead";
		}else if("deleteAttention".equals(om.getServiceCode())){
			del = "insertAttention";
		}
		if(del!=null){
			String hql = "from LogDataVO where logType=? and method=? and voucherOid=? and status=?";
			paramList.add(new ServiceParam(hql, String.class));
			// Looks up log entries of logType 3 and status 3 for that insert method with the
			// session id as voucher.
			paramList.add(new ServiceParam(new Object[]{Short.valueOf((short) 3), del, om.getSessionID(), Short.valueOf((short) 3)}, Object[].class));
			List rs = (List) InvokeCtrlService("findByHQL", paramList);
			if(rs!=null && rs.size()>0){
				for(Iterator it = rs.iterator(); it.hasNext();){
					LogDataVO ld = (LogDataVO) it.next();
					// Each matching entry is moved to status 4 with oprStatus 2 and saved back
					// through logMethodInvoke.
					ld.setStatus((short) 4);
					ld.setOprStatus((short) 2);
					paramList.clear();
					//保存执行日志
					paramList.add(new ServiceParam(ld, LogDataVO.class));
					InvokeCtrlService("logMethodInvoke", paramList);
				}
			}else{
				// With no matching insert logged, the service code is blanked and the message
				// returned unpersisted, so createMessage later builds no message for it.
				om.setServiceCode("");
				return message;
			}
		}
		
		//保存更新日志
		paramList.clear();
		String loginNo = ServiceContext._singleton().getLogInNo();
		// An activity is passed only when the destination node is a WfProcessor; otherwise null.
		MActivity ma = om.getMailVO().getDestNode()!=null&&(Object)om.getMailVO().getDestNode() instanceof WfProcessor? ((WfProcessor)(Object)om.getMailVO().getDestNode()).getActivity():null;
		// The logged info records the session id and the mail's status.
		Map info = CollectionUtils.linkedHashMap().put("oid", om.getSessionID()).put("status", om.getMailVO().getStatus()).get();
		//user, activity, opercode, clazz, info, fromIP, fromHost, remark
		paramList.add(new ServiceParam(om.getMailVO().getCreator(), UserVO.class));
		paramList.add(new ServiceParam(ma, MActivity.class));
		paramList.add(new ServiceParam(om.getServiceCode(), String.class));
		paramList.add(new ServiceParam(om.getMailVO().getMetaClass(), MClass.class));
		paramList.add(new ServiceParam(info, Map.class));
		paramList.add(new ServiceParam(ServiceContext._singleton().getFromIP(loginNo), String.class));
		paramList.add(new ServiceParam(ServiceContext._singleton().getFromHost(loginNo), String.class));
		paramList.add(new ServiceParam(om.getMailVO().getSubject(), String.class));
		InvokeCtrlService("logMethodInvoke", paramList);
		
		// Reached only after the update log was written.
		message.setPersistence(true); 
		return message;
	}
	
	public void removeMessage(IMessage message) throws MessageException {
		message.isPersistence();
	}

	public IMessage receive(IMessage dest) throws MessageException {
		return null;
	}

	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return null;
	}

	public void receiveAsyn(IMessageListener listener) throws MessageException {
	}

	public void closeReceiver() {
	}

	/**
	 * Rejects any message object that is not this package's Message type.
	 */
	public void checkMessageClass(Object message) throws MessageException {
		if(!(message instanceof Message)) throw new MessageException("消息接口类型不匹配");
	}

	/**
	 * Always throws, so no listener can be registered with this engine.
	 */
	public void checkListenerClass(Object listener) throws MessageException {
		throw new MessageException("国安消息集成不支持异步监听");
	}
	
	
	//服务器调用的方法集合

	private ServiceInvoker  seriviceInvoker = new ServiceInvoker();

	/**
	 * Shortcut that invokes a control service with no activity code.
	 */
	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		return InvokeCtrlService(null, serviceCode, paramList);
	}

	/**
	 * Wraps BfpException from the service invoker into MessageException so callers handle one
	 * exception type.
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		try {
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}

	/**
	 * When the current thread has no login number, installs a default admin login and user in the
	 * service context so later control-service calls have a user to act as.
	 */
	public void initThreadLocal() {
		String logInNo = ServiceContext._singleton().getLogInNo();
		if (logInNo == null) {
			logInNo = "admin:guoanMessage";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}
	
	//本地凭证缓存
	private static Map<String, Map<String, Map>> cache = new ConcurrentHashMap();
	/**
	 * 获取缓存数据
	 * 
	 * @return
	 */
	public static Map getCache(String group, String key) {
		// Returns null when either the group or the key is unknown.
		Map<String, Map> g = cache.get(group);
		if (g != null)
			return g.get(key);
		return null;
	}

	/**
	 * 增加缓存数据
	 * 
	 * @param group
	 * @param key
	 * @param value
	 */
	public static void setCache(String group, String key, Map value) {
		// Creates the group map on first use, then stores or replaces the value under the key.
		Map<String, Map> g = cache.get(group);
		if (g == null) {
			g = new ConcurrentHashMap<String, Map>();
			cache.put(group, g);
		}
		g.put(key, value);
	}
	
	/**
	 * Token lifetime in milliseconds: 6,600,000 ms is 110 minutes.
	 */
	public static final long cacheTime = 6600000L;
	public String getAccessToken() throws MessageException{
		long curTime = System.currentTimeMillis();
		Map accessTokenValue = getCache("accesstoken", appid);
		String accToken = "";
		// Refreshes when nothing is cached for this appid or the stored begin_time is at least
		// cacheTime old; otherwise the cached access_token is reused.
		if(accessTokenValue == null || curTime - NumberUtils.getLong(accessTokenValue.get("begin_time")) >= cacheTime){
			accToken = freshAccessToken();
		}else{
			accToken = (String)accessTokenValue.get("access_token");
		}
		return accToken;
	}
	
	/**
	 * 刷新凭证
	 * @return
	 * @throws MessageException
	 */
	public String freshAccessToken() throws MessageException{
		// Fetches a token with appid and secret; an empty response returns an empty string and
		// caches nothing.
		long curTime = System.currentTimeMillis();
		String accToken = "";
		try{
			String rs = HttpUtils.sendGet(gettoken+"&appid="+appid+"&secret="+secret);
			if(!StringUtils.isEmpty(rs)){
				Map m = Jacksons.toMap(rs);
				accToken = (String)m.get("access_token");
				// A response without access_token is reported with the raw reply text.
				if(!StringUtils.isNotEmpty(accToken))
					throw new MessageException("获取凭证失败："+rs);
				// Stamps the fetch time so getAccessToken can age the entry.
				m.put("begin_time", curTime);
				setCache("accesstoken", appid, m);
			}
			return accToken;
		}catch(MessageException e){
			throw e;
		}catch(Exception e){
			throw new MessageException(e);
		}
	}
	
	/**
	 * 获取用户信息
	 * @param ticket
	 * @return
	 * @throws MessageException
	 */
	public String getUsername(String ticket) throws MessageException{
		// Exchanges a login ticket plus the current access token for a user name; an empty
		// response yields an empty string rather than an error.
		String username = "";
		try{
			String accToken = getAccessToken(); 
			Map postData = CollectionUtils.map().put("ticket", ticket).put("access_token", accToken).get();
			String rs = HttpUtils.sendPost(getcontext, postData);
			if(!StringUtils.isEmpty(rs)){
				Map m = Jacksons.toMap(rs);
				username = (String)m.get("username");
				// A reply with no username is treated as a failed ticket login and includes the
				// raw reply.
				if(!StringUtils.isNotEmpty(username))
					throw new MessageException("票据登录失败："+rs);
			}
			return username;
		}catch(MessageException e){
			throw e;
		}catch(Exception e){
			throw new MessageException(e);
		}
	}
}
