/*
 * Pushes workflow and ad-hoc notifications to WeChat Work members as text or text-card messages,
 * and resolves WeChat login codes back to local users. setArgs supplies the configuration. The
 * createMessage variants map each receiver to a WeChat user id through an OGNL expression and
 * build WxMessage objects; send delegates to the base engine, and sendMessage posts a message's
 * payload. Every remote call goes through wxinvoke, which takes an access token from a static
 * cache shared by all instances and retries once with a fresh token when the token has expired.
 * saveMessage logs each sent message through a back-end service, and getJsConfig builds the JS-SDK
 * configuration, including a signature and an SSO key taken from encrypted page links.
 */
package org.evlaren.messagecenter.engine.weixin;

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
import java.util.concurrent.ConcurrentHashMap;

import ognl.Ognl;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.HttpUtils;
import org.evlaren.common.util.Jacksons;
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

/**
 * 微信消息引擎
 * @ClassName: WeixinEngine 
 * @Description: 企业微信文本消息与文本卡片消息的推送
 */
public class WeixinEngine extends MessageEngine implements AuthEngine{
    /**
     * Off by default. While false, setArgs ignores every other key, and most create and send
     * methods return null.
     */
    private boolean enable = false;
    /**
     * When true, getJsConfig adds a JS-SDK signature built from the cached jsapi ticket.
     */
    private boolean sso = false;
    /**
     * Base address for every API path; setArgs replaces it with the messageurl argument when one
     * is given.
     */
    private String url = "https://qyapi.weixin.qq.com/cgi-bin"; //请求微信的接口地址
    private String corpid;//企业ID
    private String corpsecret;//当前应用密钥
    private long agentid;//当前应用ID
    /**
     * Evaluated against a UserVO to get the WeChat user id. It is also the property name in
     * getUserByWxUserId's query and the uniqueness key for mail receivers.
     */
    private String touserExpression = "code";//查找微信用户的对应属性的OGNL表达式
    /**
     * Prepended to every message title, for both text and text-card messages.
     */
    private String prefix = "";//推送信息加上前缀
    
    /**
     * Token responses keyed by the corpid/corpsecret query string. Each gets an added 'time' entry
     * in milliseconds, so its age can be compared with expires_in.
     */
    private static Map<String,Map> accessTokens = new ConcurrentHashMap<String,Map>();//按expires_in缓存
    /**
     * Keyed by the access token the ticket was fetched with, so a refreshed token misses this
     * cache and fetches a new ticket.
     */
    private static Map<String,Map> jsTickets = new ConcurrentHashMap<String,Map>();//按expires_in缓存
    /**
     * Keyed by login code; entries are returned without any age check.
     */
    private static Map<String,Map> wxUsers = new ConcurrentHashMap<String,Map>();//缓存code对应的用户信息
    /**
     * Only non-empty user ids are stored.
     */
    private static Map<String,String> wxUserIds = new ConcurrentHashMap<String,String>();//缓存OpenId和userId对应的关系
    
    private Map<String,String> args = new HashMap<String,String>();

    public Map<String, String> getArgs() {
		return args;
	}
	/**
	 * enable is read first, and when it is false the method returns before reading anything else,
	 * so a disabled engine needs no credentials. When enabled, agentid must be a valid number,
	 * since Long.valueOf throws NumberFormatException on a missing or malformed value. Empty
	 * optional values keep the field defaults.
	 */
	public void setArgs(Map<String, String> args) {
		this.args = args;
        if(!StringUtils.isEmpty(args.get("enable")))
        	enable = Boolean.valueOf(args.get("enable"));
        if(!enable)return;
        if(!StringUtils.isEmpty(args.get("sso")))
            sso = Boolean.valueOf(args.get("sso"));
        if(!StringUtils.isEmpty(args.get("messageurl")))
            url = args.get("messageurl");
        this.corpid = args.get("corpid");
        this.corpsecret = args.get("corpsecret");
        this.agentid = Long.valueOf(args.get("agentid"));
        if(!StringUtils.isEmpty(args.get("touserExpression")))
            touserExpression = args.get("touserExpression");
        if(!StringUtils.isEmpty(args.get("prefix")))
            prefix = args.get("prefix");
    }
	@Override
	public boolean isEnable() {
		return enable;
	}
    /**
     * Returns the trimmed string value of touserExpression on the user, or null when it evaluates
     * to null or fails for any reason. Callers treat null or empty as "skip this receiver".
     */
    private String getTouser(UserVO user){
		try {
			Object o = Ognl.getValue(touserExpression, user);
			return  o==null?null:o.toString().trim();//转换为字符串
		} catch (Exception e) {
			return null;
		}
	}
	/**
	 * Builds one text message per receiver that has a WeChat id. A null receiver list yields an
	 * empty list, while a disabled engine yields null.
	 */
	public List<IMessage> createMessage(UserVO sender,List<UserVO> receivers,String title,String content){
		if(!isEnable())return null;
		List<IMessage> messages = new ArrayList<IMessage>();
        for(int i = 0;receivers !=null && i < receivers.size();i++){
        	String touser = getTouser(receivers.get(i));
        	if(StringUtils.isNotEmpty(touser))messages.add(createMessage(sender,touser,title,content));//如果为空的话，不加入到队列里面，跳过
        }
        return messages;
	}
    /**
     * Builds a plain text message; the title gets the configured prefix.
     */
    private IMessage createMessage(UserVO sender,String touser,String title,String content){
    	if(!isEnable())return null;
        return WxMessage.build().setMsgtype("text").setAgentid(agentid).setTouser(touser).setTitle(prefix+title).setTextContent(content).setSender(sender);
    }
	/**
	 * 多个用户接收同一条消息
	 */
	public List<IMessage> createMessage(UserVO sender,Collection<UserVO> receivers,String title,String description,String url,String btntxt) {
		// Unlike the List overload, a null or empty receiver collection returns null rather than
		// an empty list.
		if(!isEnable())return null;
		List<IMessage> messages = new ArrayList<IMessage>();
		if(receivers == null || receivers.isEmpty())return null;
		Iterator<UserVO> it = receivers.iterator();
		while(it.hasNext()){
			UserVO user  = it.next();
        	String touser = getTouser(user);
        	if(StringUtils.isNotEmpty(touser))
            messages.add(createMessage(sender,touser,title,description,url,btntxt));
		}
		return messages;
	}
    private IMessage createMessage(UserVO sender,String touser,String title,String description,String url,String btntxt) {
    	if(!isEnable())return null;
        //非微信跳转链接时，退化为文本消息（文本消息自行加前缀）
        if(url!=null && !(url.endsWith("#wechat_redirect")||url.endsWith("%23wechat_redirect")))
        	return createMessage(sender,touser,title,description);
        // Reached when url is null or is a redirect link; a null url still yields a text card.
        return WxMessage.build().setMsgtype("textcard").setAgentid(agentid).setTouser(touser).setTitle(prefix+title).setDescription(description).setUrl(url).setBtntxt(btntxt).setSender(sender);
    }
	/**
	 * Turns a workflow mail into one text card per distinct participator that has a WeChat id.
	 * Errors while looking up participators are printed and leave the result empty rather than
	 * failing.
	 */
	public List<IMessage> createMessage(WfBizMailVO mail) {
		if(!isEnable())return null;
		Collection<UserVO> users = null;
		try {
			users = getParticipators(mail);
		} catch (MessageException e) {
			e.printStackTrace();
		}
		//注册一条消息，等同于发送了一封邮件
		List<IMessage> wxList = new ArrayList<IMessage>();
		if(users != null){
    		// Drops receivers that share the same WeChat id, so nobody gets the card twice.
    		CollectionUtils.unique(users,this.touserExpression);
    		Iterator<UserVO> it = users.iterator();
    		while(it.hasNext()){
    			UserVO user = it.next();
    			String touser = getTouser(user);
        		if(StringUtils.isEmpty(touser))continue;
        		// The card title falls back from the mail's destination node name, to the
        		// destination node's own name, to the activity name.
        		String destNodeName = mail.getDestNodeName()!=null?mail.getDestNodeName():
    					        	  mail.getDestNode()!=null?mail.getDestNode().getName():
    					        	  mail.getActivityName();

        		String content = mail.getSubject();
        		if(mail.getAddInfo("msg_content")!=null)
        			content = (String) mail.getAddInfo("msg_content");
        		String hostURL = ServiceContext._singleton().getHost();
        		// The user's code, not the WeChat id, goes into the encrypted page, so getJsConfig
        		// can later create an SSO key for it.
        		String name = user.getCode();
            	
        		//加密
				String page = Encrypt.encryptMap(CollectionUtils.linkedHashMap().put("username", name).put("anchor", "#/auditDetail?oid="+mail.getOid()).get(),Encrypt.getKey());
				try {
					// Makes the encrypted text safe inside a query string. UTF-8 is always
					// supported, so the catch is never taken.
					page = URLEncoder.encode(page, "utf-8");
				} catch (UnsupportedEncodingException e1) {
				}
        		// The base-36 timestamp makes each link differ.
        		long t = System.currentTimeMillis();
        		// Ending in '#wechat_redirect' keeps createMessage on the text-card path, which
        		// makes the WxMessage cast below hold.
        		String url = hostURL + "/index.html?page="+page+"&t=" + StringUtils.encode36(t)+"#wechat_redirect";
    			 
    			WxMessage msg = (WxMessage) createMessage(mail.getCreator(),touser.toString(),destNodeName,content,url,"详情");
    			// The session id is the mail oid; sendMessage returns it and saveMessage logs it.
    			msg.setSessionID(mail.getOid());
    			// Attaching the mail sends saveMessage down its workflow logging branch.
    			msg.setMailVO(mail);
    			wxList.add(msg);
        	}
    		return wxList;
        }
		return wxList;
	}
    
	/**
	 * Collects users from the mail's participators. Type 1 is a role, expanded through the
	 * findUserByRoleOid service; any other type holds a UserVO directly. A mail with no
	 * participators yields an empty set.
	 */
	private Collection<UserVO> getParticipators(WfBizMailVO mail) throws MessageException {
		Collection<UserVO> users = new HashSet<UserVO>();
		if(mail.getMailParticipators()!=null){
			Iterator it = mail.getMailParticipators().iterator();
			while(it.hasNext()){
				WfMailParticipatorVO p = (WfMailParticipatorVO) it.next();
				if(p.getType() == 1){//角色参与者
					RoleVO role = (RoleVO) p.getWfMailParticipator();
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(new Object[] { role.getOid() }, Object[].class));
					List<UserVO> list = (List) InvokeCtrlService("findUserByRoleOid", paramList);
					if(list != null){
						users.addAll(list);
					}
				}
				else{
					UserVO uservo = (UserVO) p.getWfMailParticipator();
					users.add(uservo);
				}
			}
			CollectionUtils.unique(users);
			return users;
		}
		else{
			return users;
		}
	}
    
	private ServiceInvoker seriviceInvoker = new ServiceInvoker();
	/**
	 * Calls a platform service and turns its BfpException into a MessageException that keeps the
	 * cause.
	 */
	public  Object InvokeCtrlService(String activityCode,String serviceCode, List paramList) throws MessageException {
		try {
			return seriviceInvoker.InvokeCtrlService(activityCode, serviceCode, paramList);
		} catch (BfpException e) {
			throw new MessageException(e);
		}
	}
	/**
	 * Calls a service with no activity code.
	 */
	public Object InvokeCtrlService(String serviceCode, List paramList) throws MessageException {
		return InvokeCtrlService(null, serviceCode, paramList);
	}
	
	/**
	 * Reuses a cached token until 60 seconds before it expires. For example, with expires_in 7200
	 * and a fetch at time T, the cache serves until T + 7,140,000 ms; after that a new token is
	 * requested and cached.
	 */
	private String getAccessToken(String corpid,String corpsecret) throws MessageException{
		String key = "corpid=" + corpid + "&corpsecret=" + corpsecret;
		Map map = accessTokens.get(key);
        if(map!=null){
        	int expires_in = (int) map.get("expires_in");
        	long time = (long) map.get("time");
        	long cur = System.currentTimeMillis();
        	if(cur - time <= (expires_in -60)*1000){//未到期则使用缓存
        		return (String) map.get("access_token");
        	}
        }
        
        map = requestAccessToken(corpid, corpsecret);
        if(map != null)
        	return (String) map.get("access_token");
        else
        	return null;
	}
	
    /**
     * Forces a new token regardless of the cache; wxinvoke calls it after an expired-token error.
     */
    private String freshAccessToken(String corpid,String corpsecret) throws MessageException{
    	Map atm = requestAccessToken(corpid, corpsecret);
    	return atm == null?null:(String) atm.get("access_token");
    }
    
    /**
     * Sends the credentials in the query string. The time is taken before the request, so the
     * cached age counts from the start of the call. A non-zero errcode throws with the raw
     * response; an empty response returns null and caches nothing.
     */
    private Map requestAccessToken(String corpid,String corpsecret) throws MessageException{
    	String key = "corpid=" + corpid + "&corpsecret=" + corpsecret;
        String urlstr = this.url + "/gettoken?"+key;
        long time = System.currentTimeMillis();
        String rs = null;
		try {
			rs = HttpUtils.sendGet(urlstr);
		} catch (BfpException e) {
			throw new MessageException("微信接口凭证错误："+e.getMessage());
		}
        
        if(!StringUtils.isEmpty(rs)){
        	Map m = Jacksons.toMap(rs);
        	if((int)m.get("errcode") == 0){
        		m.put("time", time);
            	accessTokens.put(key, m);
            	return m;
        	}
        	else throw new MessageException("微信接口凭证错误："+rs);
        }
        return null;
	}
    
	/**
	 * A valid access token is needed first, and it doubles as the cache key. Expiry uses the same
	 * 60-second margin as access tokens.
	 */
	private String getJsTicket(String corpid, String corpsecret) throws MessageException {
		String key = getAccessToken(corpid,corpsecret);
		Map map = jsTickets.get(key);
        if(map!=null){
        	int expires_in = (int) map.get("expires_in");
        	long time = (long) map.get("time");
        	long cur = System.currentTimeMillis();
        	if(cur - time <= (expires_in -60)*1000){//未到期则使用缓存
        		return (String) map.get("ticket");
        	}
        }
        long time = System.currentTimeMillis();
        // wxinvoke fetches its own token, normally the same cached one used as the key above.
        map = wxinvoke("get","/get_jsapi_ticket",null);
        if(map!=null){
        	map.put("time", time);
        	jsTickets.put(key, map);
        	return (String) map.get("ticket");
        }
        else
        	return null;
	}
	
	/**
	 * Builds the front-end JS-SDK config. The base fields are always present, and an empty url
	 * returns only those.
	 */
	public Map getJsConfig(String url) throws MessageException{
		if(!this.enable)throw new MessageException("RIM企业微信接口未启用，请联系管理员");
		Map conf = new LinkedHashMap();
		conf.put("appId", this.corpid);
		conf.put("agentId", this.agentid);
		conf.put("hostUrl", ServiceContext._singleton().getHost());
		conf.put("sso", this.sso);
		
		if(StringUtils.isEmpty(url))return conf;
		// The fragment is cut off before the url is signed and before the page parameter is
		// searched for.
		if(url.contains("#"))url = url.substring(0, url.indexOf("#"));
		// Finds the page parameter built by createMessage(WfBizMailVO), including its leading '?'
		// or '&'.
		String page = StringUtils.fetchString(url, "[\\?\\&]page=[^\\&\\#]+");
		
		if(sso){
			String jsapi_ticket = getJsTicket(this.corpid,this.corpsecret);
            String nonceStr = StringUtils.getRandStr(16);
    		long timestamp = System.currentTimeMillis();
    		// The fields are joined in alphabetical order of their names before SHA-1 hashing. The
    		// nonce and timestamp used are returned alongside the hash.
    		String signature = "jsapi_ticket="+jsapi_ticket+"&noncestr="+nonceStr+"&timestamp="+timestamp+"&url="+url;
        	conf.put("timestamp", timestamp);
        	conf.put("nonceStr",nonceStr);
        	conf.put("signature",Encrypt.SHA1(signature));
		}
		
		if(StringUtils.isNotEmpty(page)){
			//去掉开头的"?page="以及结尾的分隔符
			page = page.endsWith("&")||page.endsWith("#")?page.substring(6,page.length()-1):page.substring(6);
			try {
				// Decodes only when percent escapes are present, undoing the URLEncoder step done
				// when the link was built.
				if(page.contains("%"))
					page = URLDecoder.decode(page, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			// Yields the username and anchor encrypted in createMessage(WfBizMailVO). The username
			// is turned into an SSO key, returned as code with state 'sso'.
			Map data = Encrypt.decryptMap(page, Encrypt.getKey());
			conf.put("anchor", data.get("anchor"));
			conf.put("code",CGI.createSSOKey((String)data.get("username")));
			conf.put("state","sso");
		}
		return conf;
	}
	
	/**
	 * Exchanges a login code for a member's UserId or a non-member's OpenId and caches the result
	 * by code. A non-zero errcode makes wxinvoke throw.
	 */
	public Map getUserInfo(String code) throws MessageException{
		Map map = wxUsers.get(code);
        if(map!=null){
        	return map;
        }
        long time = System.currentTimeMillis();
        map = wxinvoke("get","/user/getuserinfo",CollectionUtils.map().put("code", code).get());
        if(map!=null){
        	map.put("time", time);
        	wxUsers.put(code, map);
        	return map;
        }
        else
        	return null;
	}
	
	/**
	 * Converts an OpenId to a UserId through a POST call and caches successful conversions.
	 */
	public String openId2UserId(String openId) throws MessageException{
		String userId = wxUserIds.get(openId);
		if(StringUtils.isNotEmpty(userId))
			return userId;
		Map map = wxinvoke("post","/user/convert_to_userid",CollectionUtils.map().put("openid", openId).get());
		userId = map==null?null:(String)map.get("userid");
		if(StringUtils.isNotEmpty(userId)){
			wxUserIds.put(openId, userId);
			return userId;
		}
		else{
			return null;
		}
		
	}
	/**
	 * Allows one token refresh and retry.
	 */
	private Map wxinvoke(String method,String api,Map data) throws MessageException{
		return wxinvoke(method, api, data, true);
	}
	/**
	 * Sends a request with the current access token appended. For GET, data entries are added as
	 * raw query parameters: values are not URL-encoded, and null values become empty. For POST,
	 * data is the body. Any other method string sends nothing and returns null, as do an empty
	 * token and an empty response.
	 */
	private Map wxinvoke(String method,String api,Map data,boolean fresh) throws MessageException{
		String access_token = getAccessToken(corpid,corpsecret);
        if(!StringUtils.isEmpty(access_token)) {
            String urlstr = url+api+"?access_token="+access_token;
            String rs = null;
            if("get".equals(method)){
            	if(data!=null){
            		Iterator<Map.Entry> it = data.entrySet().iterator();
    				while(it.hasNext()) {
    					Map.Entry e = it.next();
    					urlstr += "&"+e.getKey()+"="+ (e.getValue()==null?"":e.getValue());
    				}
            	}
                try {
                	rs = HttpUtils.sendGet(urlstr);
                } catch (BfpException e) {
                	throw new MessageException("微信接口错误："+e.getMessage());
                }
            }
            else if("post".equals(method)){
                try {
                	rs = HttpUtils.sendPost(urlstr,data);
                } catch (BfpException e) {
                	throw new MessageException("微信接口错误："+e.getMessage());
                }
            }

            if(!StringUtils.isEmpty(rs)){
            	Map m = Jacksons.toMap(rs);
                //错误代码42001，access_token超时
            	if(fresh && 42001 == (int)m.get("errcode")){
                	freshAccessToken(corpid, corpsecret);
                	return wxinvoke(method, api, data,false);
                }
            	// Any other non-zero errcode throws with the raw response text.
            	if((int)m.get("errcode") == 0){
            		return m;
            	}
            	else throw new MessageException("微信接口错误："+rs);
            }
        }
        return null;
	}

	private Map postMessage(String corpid, String corpsecret, Map postData) throws MessageException {
        return wxinvoke("post","/message/send",postData);
	}
	@Override
	public UserVO getUserByAuthCode(String wxusercode) {
		// MessageException is wrapped in RuntimeException because this override declares no
		// checked exceptions.
		try {
			Map user = getUserInfo(wxusercode);
			//返回数据中包含UserId（企业成员）或OpenId（非企业成员）
			String userId = (String) user.get("UserId");
			// Non-members come back with only an OpenId, which is converted to a UserId before the
			// local lookup.
			if(StringUtils.isEmpty(userId)&& StringUtils.isNotEmpty((String)user.get("OpenId"))){
				userId = openId2UserId((String)user.get("OpenId"));
			}

			return getUserByWxUserId(userId);
		} catch (MessageException e) {
			throw new RuntimeException(e);
		}
	}
	/**
	 * Returns the first match from the findByHQL service, or null when nothing matches. With the
	 * default expression 'code', the query is 'from UserVO where code=?'.
	 */
	public UserVO getUserByWxUserId(String userId) throws MessageException {
		String hql = "from UserVO where "+touserExpression+"=?";
		List paramList = new ArrayList();
        paramList.add(new ServiceParam(hql, String.class));
        paramList.add(new ServiceParam(new Object[] { userId }, Object[].class));
		List rs = (List) InvokeCtrlService("findByHQL", paramList);
		return rs == null || rs.isEmpty()?null:(UserVO) rs.get(0);
	}
	@Override
	protected String sendMessage(IMessage message) throws MessageException {
		// The cast holds only for WxMessage instances, the type checkMessageClass requires.
		WxMessage msg = (WxMessage)  message;
		try {
			// Any failure, including an error response from wxinvoke, is rethrown as a
			// MessageException carrying only the message text.
			postMessage(this.corpid,this.corpsecret,msg.toPostData());
 		} catch (Exception e) {
			throw new MessageException(e.getMessage());
		}
		// For workflow cards this is the mail oid.
		return  msg.getSessionID();
	}
	@Override
	public Object send(IMessage message) throws MessageException {
		// A disabled engine returns null without sending.
		if(!isEnable())return null;
		return super.send(message);
	}
	@Override
	public void sendAsyn(IMessage message) throws MessageException {
		// Runs send on the calling thread and prints failures to standard error instead of
		// throwing them.
		try {
			send(message);
		} catch (MessageException e) {
			System.err.println(e.getMessage());
		}
	}
	@Override
	public IMessage saveMessage(IMessage message) throws MessageException {
		//记录此消息发送已经完毕
		WxMessage om = (WxMessage) message;
		// Messages built from a workflow mail log the mail's creator, destination activity, meta
		// class, status and subject. All others log the sender, status 3, and "title-content" as
		// text.
		WfBizMailVO mail = om.getMailVO();
		if(mail!=null){
			List paramList = new ArrayList();
			// The logged method name is 'weixin_' plus the message type, for example
			// 'weixin_textcard'.
			String method = "weixin_"+om.getMsgtype();
	        String loginNo = ServiceContext._singleton().getLogInNo();
			// The activity is taken only when the destination node is a WfProcessor; otherwise
			// null is logged.
			MActivity ma = mail.getDestNode() != null && (Object) mail.getDestNode() instanceof WfProcessor?
					((WfProcessor)(Object)mail.getDestNode()).getActivity():null;
			Map info = CollectionUtils.linkedHashMap().put("oid", om.getSessionID()).put("status",mail.getStatus()).put("url",om.getUrl()).get();
			paramList.add(new ServiceParam(mail.getCreator(),UserVO.class));
			paramList.add(new ServiceParam(ma,MActivity.class));
			paramList.add(new ServiceParam(method,String.class));
			paramList.add(new ServiceParam(mail.getMetaClass(),MClass.class));
			paramList.add(new ServiceParam(info,Map.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromIP(loginNo), String.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromHost(loginNo), String.class));
			paramList.add(new ServiceParam(mail.getSubject(), String.class));
			// Both branches pass the same eight parameter types in the same order: user, activity,
			// method name, meta class, info map, client IP, client host, text.
			InvokeCtrlService("logMethodInvoke", paramList);
			// Marks the message persisted once the log call returns.
			message.setPersistence(true);
		}
		else{
			List paramList = new ArrayList();
			String method = "weixin_"+om.getMsgtype();
	        String loginNo = ServiceContext._singleton().getLogInNo();
			Map info = CollectionUtils.linkedHashMap().put("oid", om.getSessionID()).put("status",3).put("url",om.getUrl()).get();
			// For example, title 'A' and content 'B' give 'A-B'; a null title gives just 'B'.
			String content = om.getTitle()==null?"":om.getTitle()+"-";
			content += om.getContent()==null?"":om.getContent();
			paramList.add(new ServiceParam(om.getSender(),UserVO.class));
			paramList.add(new ServiceParam(null,MActivity.class));
			paramList.add(new ServiceParam(method,String.class));
			paramList.add(new ServiceParam(null,MClass.class));
			paramList.add(new ServiceParam(info,Map.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromIP(loginNo), String.class));
			paramList.add(new ServiceParam(ServiceContext._singleton().getFromHost(loginNo), String.class));
			paramList.add(new ServiceParam(content, String.class));
			InvokeCtrlService("logMethodInvoke", paramList);
			message.setPersistence(true);
		}
		return message;
	}
	@Override
	public void removeMessage(IMessage message) throws MessageException { }
	/**
	 * Receiving is not supported: both receive methods return null, and checkListenerClass always
	 * throws.
	 */
	@Override
	public IMessage receive(IMessage dest) throws MessageException {return null;}
	@Override
	public IMessage receive(IMessage dest, long timeout) throws MessageException{return null;}
	@Override
	public void receiveAsyn(IMessageListener listener) throws MessageException{}
	@Override
	public void initThreadLocal() {
		// When the current context has no login number, binds a placeholder admin login number and
		// user to the service context.
		String logInNo = ServiceContext._singleton().getLogInNo();
        if(logInNo==null){
        	logInNo = "admin:WeixinMessage";
        	UserVO user = new UserVO();
    		user.setOid("_DefaultUserOID001");
    		user.setCode("admin");
    		user.setName("admin");
    		ServiceContext._singleton().setLogInNo(logInNo);
    		ServiceContext._singleton().setUser(logInNo,user);
        }
	}
	@Override
	public void closeReceiver() {	}
	@Override
	public void checkMessageClass(Object message) throws MessageException {
		// Rejects anything but WxMessage, the only type sendMessage and saveMessage can cast to.
		if(!(message instanceof WxMessage)) throw new MessageException("消息接口类型不匹配");
	}
	@Override
	public void checkListenerClass(Object listener) throws MessageException {
		throw new MessageException("微信消息引擎不支持异步监听");
	}
	
}
