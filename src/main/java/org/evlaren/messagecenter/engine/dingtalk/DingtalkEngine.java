/*
 * Sends workflow and ad hoc notifications to DingTalk users and maps DingTalk logins back to local
 * users. setArgs loads credentials and switches the engine on, and createMessage builds text or
 * action-card messages, turning each UserVO into a DingTalk id with the OGNL touserExpression.
 * sendMessage posts through Helper and records the returned task id against the workflow mail, and
 * pullBackMessage later reads these records to recall the messages and delete the records.
 * Logging, task records and user lookups go through ServiceInvoker service codes. getJsConfig and
 * getUserByAuthCode handle login and decrypt the page parameter carried by the links this engine
 * builds.
 */
package org.evlaren.messagecenter.engine.dingtalk;

import com.alibaba.fastjson.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.NumberUtils;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.domain.ServiceInvoker;
import org.evlaren.messagecenter.engine.AuthEngine;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.MessageEngine;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.permission.vo.RoleVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Encrypt;
import org.evlaren.workflow.core.WfProcessor;
import org.evlaren.workflow.vo.WfBizMailVO;
import org.evlaren.workflow.vo.WfMailParticipatorVO;

public class DingtalkEngine extends MessageEngine implements AuthEngine {
	/**
	 * Stays false unless the "enable" argument is given and parses as true; most builders and
	 * senders return early while it is false.
	 */
	private boolean enable = false;
	private boolean sso;
	private String corpid;
	private String appkey;
	private String appsecret;
	private long agentId;
	
	/**
	 * One OGNL expression serves three roles: it is read from each UserVO to get the DingTalk id,
	 * it is the key for removing duplicate receivers, and it is put into the HQL in
	 * getUserByDdUserId as a property name.
	 */
	private String touserExpression = "code";
	private String prefix = "";
	private ServiceInvoker  seriviceInvoker = new ServiceInvoker();
	private Map<String, String> args = new HashMap<String, String>();
	public Map<String, String> getArgs() {
		return args;
	}


	private String snsAppkey;
	private String snsAppsecret;
	

	/**
	 * When the engine is disabled, the method returns before any credential is read, so those
	 * fields keep their earlier values. When it is enabled, a missing or non-numeric agentId makes
	 * Long.valueOf throw NumberFormatException. Boolean.valueOf treats anything other than "true",
	 * in any letter case, as false.
	 */
	public void setArgs(Map<String, String> args) {
		this.args = args;
		if (StringUtils.isEmpty(args.get("enable")) == false)
			this.enable = Boolean.valueOf(args.get("enable"))
					.booleanValue();
		if(this.enable == false){
			return;
		}
		this.corpid = args.get("corpid");
		this.appkey = args.get("appKey");
		this.appsecret = args.get("appsecret");
		this.agentId = Long.valueOf(args.get("agentId"));

		if (StringUtils.isEmpty(args.get("touserExpression")) == false) {
			this.touserExpression = args.get("touserExpression");
		}
		if (StringUtils.isEmpty(args.get("prefix")) == false) {
			this.prefix = args.get("prefix");
		}

		if(StringUtils.isEmpty(args.get("sso")) == false){
			this.sso = Boolean.valueOf(args.get("sso")).booleanValue();
		}
		this.snsAppkey = args.get("snsAppKey");
		this.snsAppsecret = args.get("snsAppsecret");
	}
	

	public long getCheckTime() {
		return 30000L;
	}

	public boolean isEnable() {
		return this.enable;
	}

	public DingtalkMessage createMessage(UserVO sender, String userIdList, String contents) {
		if (!(isEnable()))
			return null;

		return DingtalkMessage.build().setMsgtype("text").setAgentId(this.agentId)
				.setUserIdList(userIdList).setDeptIdList(null)
				.setToAllUser(false).setContents(contents).setSender(sender);
	}

	/**
	 * An action card is built only when the URL is null or ends with "#dd_redirect", either raw or
	 * percent-encoded as "%23dd_redirect". Any other URL falls back to a text message containing
	 * the prefixed title, a newline and the markdown, and the button title and URL are dropped.
	 */
	public DingtalkMessage createMessage(UserVO sender, String userIdList, String title, String markdown, String single_title, String single_url) {
		if (!(isEnable()))
			return null;
		if (single_url == null || single_url.endsWith("#dd_redirect") || single_url.endsWith("%23dd_redirect")) {
			return DingtalkMessage.build().setMsgtype("action_card").setAgentId(this.agentId)
					.setUserIdList(userIdList).setDeptIdList(null)
					.setToAllUser(false).setTitle(this.prefix + title)
					.setMarkdown(markdown)
					.setSingle_title(single_title).setSingle_url(single_url).setSender(sender);	
		} else {
			// TODO 不支持其他URL
			return createMessage(sender, userIdList, this.prefix + title + "\n"+markdown);
		}

		
	}
	
	/**
	 * Builds one message per receiver whose DingTalk id resolves to a non-empty string. Note the
	 * argument order: description becomes the markdown, btntxt the button title and url the button
	 * link. The result is null when the engine is disabled or there are no receivers, and an empty
	 * list when no receiver resolves.
	 */
	public List<IMessage> createMessage(UserVO sender, Collection<UserVO> receivers, String title, String description, String url, String btntxt) {
		if ((!(isEnable())) || (receivers == null) || (receivers.isEmpty()))
			return null;

		List messages = new ArrayList();
		UserVO user = null;
		String touser = null;
		for (Iterator it = receivers.iterator(); it.hasNext();) {
			user = (UserVO) it.next();
			touser = getTouser(user);
			if (StringUtils.isEmpty(touser))
				continue;
			messages.add(createMessage(sender, touser, title, description, btntxt, url));
		}

		return messages;
	}

	protected String sendMessage(IMessage message) throws MessageException {

		DingtalkMessage msg = (DingtalkMessage)message;
		try{
		     // A task id of -1 means nothing is recorded for recall. Send failures are printed and
		     // passed on to the caller as a MessageException.
		     long taskId = Helper.send(this.appkey, this.appsecret, msg.toPostData());
		      // Linking the task id to the mail oid is what lets pullBackMessage find and recall
		      // this message later.
		      if(taskId != -1 && msg.getMailVO() != null)
		    	  saveDingTask(taskId,msg.getMailVO().getOid());
		}catch(MessageException e){
			e.printStackTrace();
			throw e;
		}catch(Exception e){
			e.printStackTrace();
			throw new MessageException(e.toString());
		}
		// For workflow messages, createMessage(WfBizMailVO) sets the session id to the mail oid.
		return msg.getSessionID();
	}
	

	/**
	 * Any OGNL error is swallowed and gives null. Callers treat null or blank as "no DingTalk id"
	 * and skip that user.
	 */
	private String getTouser(UserVO user) {
		try {
			Object o = Ognl.getValue(this.touserExpression, user);
			return o == null ? null : o.toString().trim();
		} catch (Exception ex) {
		}
		return null;
	}
	
	public List<IMessage> createMessage(WfBizMailVO mail){
		if (!(isEnable()))
		{
			return null;
		}
		Collection<UserVO>   users = null;
		// If the participators cannot be loaded, the error is printed and an empty list is
		// returned instead of an exception.
		try{
		  users = getParticipators(mail);
		}catch(MessageException e){
			e.printStackTrace();
		}
		List<IMessage> wxList = new ArrayList<IMessage>();
		if(users != null){
			// Removes users that share the same touserExpression value, so a person reached
			// through several roles gets only one message.
			CollectionUtils.unique(users, this.touserExpression);
			UserVO user = null;
			for (Iterator it = users.iterator(); it.hasNext(); ) {
				user = (UserVO) it.next();
	
				String touser = getTouser(user);
				if (StringUtils.isEmpty(touser)) {
					continue;
				}
				// The title falls back in this order: the explicit destination node name, then the
				// destination node's own name, then the activity name.
				String destNodeName = (mail.getDestNodeName() != null) ? mail.getDestNodeName() : ((mail.getDestNode() != null) ? mail.getDestNode().getName() : mail.getActivityName());
				String contents = mail.getSubject();
	
	            if(mail.getAddInfo("msg_content") != null){
	            	contents = (String)mail.getAddInfo("msg_content");
	            }
		        
		        String hostURL = ServiceContext._singleton().getHost();
			
				String name = user.getCode();
				// The page token is the encrypted map of the user's code and an anchor to the
				// audit detail of this mail. getJsConfig later decrypts it to sign the user in.
				String page = Encrypt.encryptMap(
						CollectionUtils.linkedHashMap()
								.put("username", name)
								.put("anchor","#/auditDetail?oid=" + mail.getOid())
								.get(), Encrypt.getKey());
				try {
					page = URLEncoder.encode(page, "utf-8");
				} catch (UnsupportedEncodingException e) {
				}
				long t = System.currentTimeMillis();
				// The current time is added in base 36, and "#dd_redirect" is appended before the
				// whole URL is encoded again.
				String url = hostURL+"/index.html?page=" + page + "&t=" + StringUtils.encode36(t) + "#dd_redirect";

				try {
					url = URLEncoder.encode(url, "utf-8");
				} catch (UnsupportedEncodingException e) {
				}
				// After encoding, the trailing "#dd_redirect" becomes "%23dd_redirect", so the
				// six-argument createMessage builds an action card and does not fall back to text.
				url = "dingtalk://dingtalkclient/page/link?url=" + url;
				
				DingtalkMessage msg = createMessage(mail.getCreator(),touser.toString(), destNodeName, contents, "详情", url);
				msg.setSessionID(mail.getOid());
				msg.setMailVO(mail);
				wxList.add(msg);
				
			}
			
		}
		return wxList;
		
	}

	/**
	 * A participator of type 1 is a role, and its users come from the findUserByRoleOid service; a
	 * role that returns null is skipped. Every other type is taken as a single UserVO. The HashSet
	 * collapses users that are equal objects. Service failures propagate as MessageException, and
	 * the result is an empty set when the mail has no participators.
	 */
	private Collection<UserVO> getParticipators(WfBizMailVO mail) throws MessageException {
		Collection users = new HashSet();
		if (mail.getMailParticipators() != null) {
			WfMailParticipatorVO p = null;
			List userList = null;
			for (Iterator it = mail.getMailParticipators().iterator(); it.hasNext(); ) {
				p = (WfMailParticipatorVO) it.next();
				if (p.getType() == 1) {
					RoleVO role = (RoleVO) p.getWfMailParticipator();
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(new Object[] { role.getOid() }, Object[].class));
					userList = (List) InvokeCtrlService("findUserByRoleOid", paramList);
					if (userList == null)
						continue;
					users.addAll(userList);
				} else {
					UserVO uservo = (UserVO) p.getWfMailParticipator();
					users.add(uservo);
				}
			}

			CollectionUtils.unique(users);
			return users;
		}

		return users;
	}

	public void sendAsyn(IMessage message) throws MessageException {
		if (!(isEnable()))
			return;
		super.sendAsyn(message);
	}

	/**
	 * Writes an audit entry through logMethodInvoke with eight parameters in a fixed order:
	 * sender, activity, method name, meta class, info map, client IP, client host and content.
	 * Workflow messages log "dingtalk_" plus the message type, together with the mail's status,
	 * creator, meta class and subject. Other messages log "weixin_" plus the type, with status 3,
	 * no activity or class, and a content built from the title and the body.
	 */
	public IMessage saveMessage(IMessage message) throws MessageException {
		DingtalkMessage om = (DingtalkMessage) message;
		
		if (om.getMailVO() != null) {

			List paramList = new ArrayList();
           
			String method = "dingtalk_" + om.getMsgtype();

			String loginNo = ServiceContext._singleton().getLogInNo();
            Map info = CollectionUtils.linkedHashMap().put("oid", om.getSessionID()).put("status", om.getMailVO().getStatus()).put("url", om.getSingle_url()).get();
			 
			 // The activity is filled only when the mail's destination node is a WfProcessor;
			 // otherwise null is logged.
			 MActivity ma = (om.getMailVO() != null) && (om.getMailVO().getDestNode() != null) && ((om.getMailVO().getDestNode() instanceof WfProcessor)) ? ((WfProcessor)om.getMailVO().getDestNode()).getActivity() : null;
				
			
			paramList.add(new ServiceParam(om.getMailVO().getCreator(),UserVO.class));
			paramList.add(new ServiceParam(ma,MActivity.class));
			paramList.add(new ServiceParam(method,String.class));
			paramList.add(new ServiceParam(om.getMailVO().getMetaClass(),MClass.class));
			paramList.add(new ServiceParam(info,Map.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromIP(loginNo),String.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromHost(loginNo),String.class));
			paramList.add(new ServiceParam(om.getMailVO().getSubject(),String.class));
			InvokeCtrlService("logMethodInvoke",paramList);
			message.setPersistence(true);
		}else{
			List paramList = new ArrayList();
			String method = "weixin_" + om.getMsgtype();

			String loginNo = ServiceContext._singleton().getLogInNo();
			Map info = CollectionUtils.linkedHashMap()
					.put("oid", om.getSessionID()).put("status", 3)
					.put("url", om.getSingle_url()).get();
			
            // For example, title "A" and content "B" give "A-B"; a null title gives just "B", and
            // both null give "".
            String content = om.getTitle() == null? "": om.getTitle()+"-";
            content += om.getContent() == null? "" : om.getContent();
            
			paramList.add(new ServiceParam(om.getSender(),UserVO.class));
			paramList.add(new ServiceParam(null,MActivity.class));
			paramList.add(new ServiceParam(method,String.class));
			paramList.add(new ServiceParam(null,MClass.class));
			paramList.add(new ServiceParam(info,Map.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromIP(loginNo),String.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromHost(loginNo),String.class));
			paramList.add(new ServiceParam(content,String.class));
			InvokeCtrlService("logMethodInvoke",paramList);
			message.setPersistence(true);
		}
		return message;
	}
	
	 public void saveDingTask(long taskId, String mailOid) throws MessageException{
		 List paramList = new ArrayList();
		 paramList.add(new ServiceParam(Long.valueOf(taskId),Long.class));
		 paramList.add(new ServiceParam(mailOid,String.class));
		 InvokeCtrlService("saveDingTask",paramList);
	 }
	 
	 /**
	  * Returns null for a null or empty oid without calling the service. pullBackMessage reads
	  * each returned row as a list holding the task id and then the record oid.
	  */
	 public List findTaskByMailId(String oid) throws MessageException{
		 
		 if(oid == null || "".equals(oid))
			 return null;
		 List paramList = new ArrayList();
		 paramList.add(new ServiceParam(oid,String.class));
         return (List) InvokeCtrlService("findTaskByMailId",paramList);
	 }
	 
	 public void deleteByOid(String oid) throws MessageException{
		 if(oid != null){
			 List paramList = new ArrayList();
		     paramList.add(new ServiceParam(oid,String.class));
		     InvokeCtrlService("deleteByOid",paramList);
		 }
	 }
	 
	 /**
	 * 撤回钉钉消息
	 * @param mail
	 * @throws MessageException
	 */
	public IMessage pullBackMessage(WfBizMailVO mail) throws MessageException{
		// For each task row, the message is recalled in DingTalk and then its record is deleted. A
		// MessageException from any row is printed and ends the loop, so later rows are not
		// recalled. The method returns null in every case.
		if((!isEnable()) || mail==null)
			return null;
		try {
			List list = findTaskByMailId(mail.getOid());
			for(int i=0;list != null && i<list.size();i++){
			  List taskIdList = (List)list.get(i);
			  if(taskIdList != null && taskIdList.size()>0){
			    long taskId = NumberUtils.getLong(taskIdList.get(0));
			    String dingtalkOid = taskIdList.get(1).toString();
			    Helper.recall(this.agentId, this.appkey, this.appsecret, taskId);
			    deleteByOid(dingtalkOid);
			  }
			}
		} catch (MessageException e) {
			e.printStackTrace();
		}
		return null;
	}

	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		return InvokeCtrlService(null, serviceCode, paramList);
	}

	/**
	 * Wraps a BfpException from the invoker in a MessageException, so callers only handle that one
	 * exception type.
	 */
	public Object InvokeCtrlService(String activityCode, String serviceCode, List paramList) throws MessageException {
		try {
			return this.seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException be) {
			throw new MessageException(be);
		}
	}

	@Override
	public Object send(IMessage message) throws MessageException {
		// Sending is always asynchronous; the message itself is returned, not a delivery result.
		this.sendAsyn(message);
		return message;
	}

	@Override
	public void removeMessage(IMessage message) throws MessageException {
		
	}

	@Override
	public IMessage receive(IMessage dest) throws MessageException {
		return null;
	}

	@Override
	public IMessage receive(IMessage dest, long timeout) throws MessageException {
		return null;
	}

	@Override
	public void receiveAsyn(IMessageListener listener) throws MessageException {
		
	}

	@Override
	public void closeReceiver() {

	}

	@Override
	public void initThreadLocal() {
		// When the thread has no login number, a default admin login and user are installed. Later
		// calls such as saveMessage read the login number to look up the client IP and host.
		String logInNo = ServiceContext._singleton().getLogInNo();
		if (logInNo == null) {
			logInNo = "admin:DingtalkMessage";
			UserVO user = new UserVO();
			user.setOid("_DefaultUserOID001");
			user.setCode("admin");
			user.setName("admin");
			ServiceContext._singleton().setLogInNo(logInNo);
			ServiceContext._singleton().setUser(logInNo, user);
		}
	}
	

	@Override
	public void checkMessageClass(Object message) throws MessageException {
		if (!(message instanceof DingtalkMessage)){
			throw new MessageException("消息接口类型不匹配");
		}
	}

	@Override
	public void checkListenerClass(Object listener) throws MessageException {
		// Throws every time, so no listener can be registered with this engine.
		throw new MessageException("钉钉消息引擎不支持异步监听");
	}
	
	/**
	 * Throws when the engine is disabled. Without a URL, only the corp id, host, sso flag and sns
	 * app key are returned. When the URL carries a page parameter, its decrypted username becomes
	 * an SSO key, and its anchor is passed through.
	 */
	public Map getJsConfig(String url) throws MessageException {
		if(enable == false){
			throw new MessageException("BFP钉钉接口未启用，请联系管理员");
		}
		Map conf = new LinkedHashMap();
		conf.put("corpid", this.corpid);
		conf.put("hostUrl", ServiceContext._singleton().getHost());
		conf.put("sso", sso);
		conf.put("snsAppkey",snsAppkey);
		if (StringUtils.isEmpty(url)) {
			return conf;
		}

		if (url.contains("#")) {
			url = url.substring(0, url.indexOf("#"));
		}
		// The match includes the leading "?" or "&". For "?page=abc", substring(6) drops the six
		// characters "?page=" and leaves "abc".
		String page = StringUtils.fetchString(url, "[\\?\\&]page=[^\\&\\#]+");
		if (StringUtils.isNotEmpty(page)) {
			if ((!(page.endsWith("&"))) && (!(page.endsWith("#")))){
				page = page.substring(6);
			}else{
				page = page.substring(6, page.length() - 1);
			}
			try
			{
				// The token is percent-decoded once, and only when it still contains "%".
				if (page.contains("%")){
					page = URLDecoder.decode(page, "utf-8");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
				
			Map data = (Map) Encrypt.decryptMap(page, Encrypt.getKey());
			conf.put("anchor", data.get("anchor"));
			conf.put("code", CGI.createSSOKey((String) data.get("username")));
			conf.put("state", "sso");
		}

		return conf;
	}


	@Override
	public UserVO getUserByAuthCode(String code)  {
		try {
		  String sns = ServiceContext._singleton().getRequest().getParameter("sns");	
		  String userId = null;
		  if(sns != null){
			  String unionId = Helper.getUnionId(this.snsAppkey, this.snsAppsecret, code);
			  userId = Helper.getUserIdByUnionId(this.appkey, this.appsecret, unionId);
		  }else{
			  JSONObject user = Helper.getUserInfo(this.appkey, this.appsecret, code);
		      userId = user==null? null: user.getString("userid");
		  }
		  if (userId == null)
			throw new MessageException("未获取到钉钉企业成员信息");

		  return getUserByDdUserId(userId);
		} catch (MessageException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * The HQL is built by concatenation, so touserExpression must be a plain UserVO property path;
	 * the default gives "from UserVO where code=?". The first match is returned, or null when
	 * there is none.
	 */
	private UserVO getUserByDdUserId(String userId) throws MessageException {

		String hql = "from UserVO where "+this.touserExpression+"=?";

		List paramList = new ArrayList();
		paramList.add(new ServiceParam(hql, String.class));
		paramList.add(new ServiceParam(new Object[] { userId }, Object[].class));
		List rs = (List) InvokeCtrlService("findByHQL", paramList);

		if ((rs == null) || (rs.isEmpty()))
			return null;

		return (UserVO) rs.get(0);
	}
}
