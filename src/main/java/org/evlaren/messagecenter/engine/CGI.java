/*
 * Keeps short-lived access tokens and SSO keys in one shared map, stored in WebServiceContext
 * under "SDKContext". Each entry is a map holding a creation time in milliseconds and a lifetime
 * in seconds. Creating any token or key first sweeps out expired entries, and the check methods
 * also remove an entry they find expired. An SSO key carries either a QR image for an app to scan
 * or a username. appLogin records the app session on a key, and the two AuthEngine implementations
 * turn a session id or an SSO key into a user.
 */
package org.evlaren.messagecenter.engine;

import java.awt.image.BufferedImage;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.evlaren.common.hibernate.support.TransactionManager;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.QRCodeUtils;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.utils.Encrypt;

public class CGI {
	//APP请求SDK实现
    private static synchronized Map getSDK(){
    	ConcurrentPutHashMap context = (ConcurrentPutHashMap)WebServiceContext.instance().get("SDKContext");
		if(context==null){
			context = new ConcurrentPutHashMap();
			WebServiceContext.instance().put("SDKContext", context);
		}
    	return context;
	}
	
	private static void clearExpired(){
		Map sdk = getSDK();
		long now = System.currentTimeMillis();
		// Iterates over a copy of the keys, so removing entries inside the loop does not disturb
		// the iteration.
		for(Object key : sdk.keySet().toArray()){
			Object value = sdk.get(key);
			if(value instanceof Map){
				Object time = ((Map)value).get("time");
				Object expires_in = ((Map)value).get("expires_in");
				// An entry expires once now passes time plus expires_in seconds. For example, time
				// 1,000 with expires_in 7200 gives a limit of 7,201,000 ms. Entries without a Long
				// time or an Integer expires_in are kept.
				if(time instanceof Long && expires_in instanceof Integer && now>((Long)time+((Integer)expires_in*1000L))){
					sdk.remove(key);
				}
			}
		}
	}
	
	private static int getExpires(){
		// Lifetime is in seconds and defaults to 7200. The token_expires_in system parameter
		// overrides it when it holds a number; a non-numeric value throws inside the try and
		// leaves 7200.
		int expires_in = 7200;
		try{
			String expires = SystemParametersUtil.getInstance().getValue("token_expires_in");
			if(StringUtils.isNotEmpty(expires)){
				expires_in = Integer.valueOf(expires).intValue();
			}
		}catch (Exception e){
		}
		return expires_in;
	}
	public static String getAccessToken(String corpid){
		clearExpired();
		String access_token = StringUtils.uuid();
		ConcurrentPutHashMap context = new ConcurrentPutHashMap();
		getSDK().put(access_token, context);
		context.put("time", System.currentTimeMillis());
		context.put("expires_in", getExpires());
		// The corpid is what later lets checkAccessToken compare an encryptionToken for this
		// token.
		context.put("corpid", corpid);
		return access_token;
	}
	/**
	 * Registers a caller-chosen token with the usual lifetime but no corpid, so checkAccessToken
	 * never runs the encryptionToken comparison for it. Any existing entry under the same token is
	 * replaced.
	 */
	public static String createAccessToken(String access_token){
		clearExpired();
		ConcurrentPutHashMap context = new ConcurrentPutHashMap();
		getSDK().put(access_token, context);
		context.put("time", System.currentTimeMillis());
		context.put("expires_in", getExpires());
		return access_token;
	}
	private static ConcurrentPutHashMap getAccess(String access_token){
		return (ConcurrentPutHashMap)getSDK().get(access_token);
	}

	public static R checkAccessToken(HttpServletRequest request){
		String access_token = request.getHeader("token");
		// The token header wins; the token request parameter is read only when the header is
		// empty.
		access_token = StringUtils.isEmpty(access_token) ? request.getParameter("token") : access_token;
		if(StringUtils.isEmpty(access_token)){
			return R.failed("无效的access_token凭证",401);
		}
		Map access = getAccess(access_token);
		if(access==null){
			return R.failed("无效的access_token凭证",401);
		}
		long time = (Long)access.get("time");
		int expires_in = (Integer)access.get("expires_in");
		// Multiplying by 1000L keeps the sum in long arithmetic. An expired token is removed
		// before the failure is returned.
		if(System.currentTimeMillis()>(time+(expires_in*1000L))){
			clearAccessToken(access_token);
			return R.failed("当前access_token凭证已过期",401);
		}
		String corpid = (String)getAccess(access_token).get("corpid");
		String timestamp = request.getHeader("timestamp");
		String encryptionToken = request.getHeader("encryptionToken");
		// The signature comparison runs only when encryptionToken, timestamp and corpid are all
		// present; otherwise a known, unexpired token alone passes.
		if(StringUtils.isNotEmpty(encryptionToken) && StringUtils.isNotEmpty(timestamp) && StringUtils.isNotEmpty(corpid)){
			// The expected value is Encrypt.MD5 of corpid, token and timestamp joined by "|",
			// compared ignoring case. For example, corpid c1, token t and timestamp 123 hash the
			// string "c1|t|123".
			if(Encrypt.MD5(corpid+"|"+access_token+"|"+timestamp).equalsIgnoreCase(encryptionToken)){
				return R.ok();
			}else{
				return R.failed("无效的encryption_token凭证",401);
			}
		}
		return R.ok();
	}
	
	public static void clearAccessToken(String access_token){
		getSDK().remove(access_token);
	}
	
    public static String createSSOKey(){
    	return createSSOKey(null);
    }
    
    /**
     * SSO keys live only 60 seconds. With no username, the entry carries a 300 by 300 QR image of
     * the host index page with ssokey set to the key. With a username, it carries a data map that
     * SSOEngine reads.
     */
    public static String createSSOKey(String username){
    	clearExpired();
    	String key = StringUtils.uuid();
		ConcurrentPutHashMap context = new ConcurrentPutHashMap();
		getSDK().put(key, context);
		context.put("time", System.currentTimeMillis());
		context.put("expires_in", 60);
		if(StringUtils.isEmpty(username)){
			String appLogo = ServiceContext._singleton().getHostRealPath()+"/images/rim.png";
			String redirect = ServiceContext._singleton().getHostUrl()+"/index.html?ssokey="+key+"#app_redirect";
			BufferedImage img = QRCodeUtils.generate(redirect,300,300,appLogo,null,20);
			context.put("qr",img);
		}else{
			Map data = new LinkedHashMap();
			data.put("username", username);
			context.put("data",data);
		}
    	return key;
    }
    private static Map getSSO(String key){
    	return (Map)getSDK().get(key);
    }
    public static R checkSSOKey(String key){
    	Map sso = getSSO(key);
    	if(sso!=null){
    		long time = (Long)sso.get("time");
    		int expires_in = (Integer)sso.get("expires_in");
    		// Same seconds-to-milliseconds rule as access tokens; an expired key is removed before
    		// the failure is returned.
    		if(System.currentTimeMillis()>(time+(expires_in*1000))){
    			clearSSO(key);
    			return R.failed("授权码已过期");
    		}
    		return R.ok();
    	}
    	return R.failed("无效的授权码");
    }
	public static R appLogin(String key,String sessionID){
		// checkSSOKey may remove an expired key, so the entry is read again afterwards, and
		// nothing is recorded if it is gone.
		R r = checkSSOKey(key);
		Map sso = getSSO(key);
		if(sso!=null){
			// Only a result with code 0 stores the session id as the key's code and marks its
			// state as app; the result itself is stored either way.
			if(r.getCode()==0){
				sso.put("code", sessionID);
				sso.put("state","app");
			}
			sso.put("result", r);
		}
		return r;
	}
    /**
     * These getters return null for an unknown or removed key, and for a field the entry never
     * had, such as qr on a username key.
     */
    public static String getSSOCode(String key){
    	Map sso = getSSO(key);
    	return sso==null?null:(String)sso.get("code");
    }
    public static String getSSOState(String key){
    	Map sso = getSSO(key);
    	return sso==null?null:(String)sso.get("state");
    }
    public static R getSSOResult(String key){
    	Map sso = getSSO(key);
    	if(sso!=null){
    		return (R)sso.get("result");
    	}
    	return null;
    }
    public static Map getSSOData(String key){
    	Map sso = getSSO(key);
    	if(sso!=null){
			return (Map)sso.get("data");
    	}
    	return null;
    }
    public static BufferedImage getSSOQR(String key){
    	Map sso = getSSO(key);
    	return sso==null?null:(BufferedImage)sso.get("qr");
    }
    public static void clearSSO(String key){
    	getSDK().remove(key);
    }
    
    /**
     * Each engine is created on first request and then reused.
     */
    private static AuthEngine engine = null;
    private static AuthEngine ssoengine = null;
    public static AuthEngine getEngine(){
    	if(engine == null){
    		engine = new Engine();
    	}
    	return engine;
    }

    public static AuthEngine getSSOEngine(){
    	if(ssoengine == null){
    		ssoengine = new SSOEngine();
    	}
    	return ssoengine;
    }
    
    private static class Engine implements AuthEngine {
    	public boolean isEnable() {
    		return true;
    	}
		public UserVO getUserByAuthCode(String code) {
			// Treats the code as a web service session id and reads the user from that session's
			// WS_UserInfo map.
			Map session = WebServiceContext.instance().getSession(code);
			if(session==null){
				return null;
			}
			Map userInfo = (Map)session.get("WS_UserInfo");
			return (UserVO)userInfo.get("user");
		}
	}
    private static class SSOEngine implements AuthEngine {
    	public boolean isEnable() {
    		return true;
    	}
		public UserVO getUserByAuthCode(String code) {
			// A failed key check is raised as a RuntimeException whose message is the failure text
			// with a #BFP# prefix.
			R r = checkSSOKey(code);
			if(r.getCode()>0){
				throw new RuntimeException("#BFP#"+r.getMsg());
			}
			Map data = getSSOData(code);
			// QR keys carry no data map, so they resolve to null here.
			String account = data==null?null:(String)data.get("username");
			if(StringUtils.isEmpty(account)){
				return null;
			}
			UserDomain domain = (UserDomain)BeanFactoryUtil._singleton().getBean("userDomain");
	    	domain.setLoginNo(ServiceContext._singleton().getLogInNo());
	    	
	    	// The lookup runs in its own transaction. On BfpException it is rolled back and null
	    	// is returned; the transaction is released in every case.
	    	TransactionManager tm = TransactionManager.start();
	    	UserVO user = null;
	    	try{
	    		user = domain.findByUserByCodeOrStaffCode(account);
	    		tm.commit();
	    	}catch(BfpException e){
	    		e.printStackTrace();
	    		tm.rollback();
	    	}finally{
	    		tm.release();
	    	}
	    	return user;
		}
	}
}
