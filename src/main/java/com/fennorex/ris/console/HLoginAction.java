/*
 * Handles the console login request by picking one sign-in route from the request parameters and,
 * on success, filling the session with a service invoker, user, password and login number, then
 * registering the user in the online-user map. execute tries the routes in a fixed order:
 * code/state auth, SSO by username and corpid, logout and register handling, an encrypted bundle,
 * an LDAP direction, a fast direction, an encrypted page link, and last the parent login. Every
 * route that logs in reuses the session's invoker or creates one tagged with the client address.
 * It then calls a remote service and treats a null or blank login number as failure.
 */
package com.fennorex.ris.console;

import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;
import com.fennorex.ris.util.HParameter;
import com.opensymphony.webwork.ServletActionContext;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;

import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.BusinessServiceController;
import org.evlaren.core.controller.IdentityAuthentication;
import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.security.ad.BfpAdSecurity;
import org.evlaren.security.ad.po.BfpAdUser;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.action.console.LoginAction;
import org.evlaren.web.action.console.OnLineUserMap;
import org.evlaren.web.main.context.BfpMainContext;
import org.evlaren.web.servlet.IServiceInvoker;
import org.evlaren.web.servlet.ServiceInvoker;
import org.evlaren.web.utils.Encrypt;

/**
 * Extends the parent login action and overrides execute and normalLogin, falling back to the
 * parent's execute or normalLogin when no local route applies.
 */
public class HLoginAction extends LoginAction{	
	/**
	 * Returns the first route's result; any exception becomes an action error, a logout flag and
	 * the configured login page, so the caller never sees the throw.
	 */
	public String execute() throws Exception{
		try{
			// Added before any branch, so every view returned below gets corpid, including the
			// catch path once this call has succeeded.
			addInitData("corpid", getCorpid());
			// Auth is checked before SSO, so a request carrying both state/code and
			// username/corpid takes the auth route and isSSOLogin, with its side effects, never
			// runs.
			if(isAuthLogin()){
				return authLogin();
			}
			// isSSOLogin stores auth_code and auth_state as init data, and ssoLogin reads them
			// back through findValue, so this order must be kept.
			if(isSSOLogin()){
				return ssoLogin();
			}
			String page = getParameter("page");
			// The session is wiped when there is no page parameter or no stored login number, so a
			// fresh login never inherits a previous user; a page link with a live login keeps the
			// session for encryptPageLogin's already-logged-in branch.
			if(StringUtils.isEmpty(page) || getSession().get("logInNo") == null){
				clearSession();
			}
			
			//Start for the domain name of ad support
			if (HParameter.isLdapEnabled()){
				// Builds a comma-separated list of short, upper-cased AD domain names for the
				// view.
				StringBuilder nameBuilder = new StringBuilder();
				List<String> domainNameList = BfpAdSecurity.getAllAdDomainName();
				for(String domainName : domainNameList){
					// Only names containing a dot contribute, e.g. "corp.example.com" becomes
					// "CORP"; names without a dot are skipped.
					if(domainName.contains(".")){
						domainName = domainName.substring(0,domainName.indexOf("."));
						domainName = domainName.toUpperCase();
						nameBuilder.append(domainName).append(",");
					}
				}
				// Drops the trailing comma, e.g. "A,B," becomes "A,B"; an empty list yields an
				// empty string.
				if(nameBuilder.length()>0){
					nameBuilder.delete(nameBuilder.length()-1, nameBuilder.length());
				}
				addInitData("domainName", nameBuilder.toString());
			}
			// End

			String operation = getParameter("operation");
			if (operation != null && operation.equals("logout")) {
				addInitData("logout", "true");
			} else {
				addInitData("logout", "false");
			}
			// Runs before the register return, so the register view also receives labels and
			// titles.
			processUIText();
			
			//Start for register
			if (operation != null && operation.equals("register")) {
				return "register";
			}
			//End
			setCookieInfo();

			String direction = getParameter("direction");
			String encrypt = getParameter("encrypt");
			// A non-empty encrypt parameter wins over any direction; encryptLogin then reads
			// direction again itself.
			if(!StringUtils.isEmpty(encrypt)){
				return encryptLogin(encrypt);
			}
			if (direction != null && "ldap".equals(direction)) {
				String name = getParameter("name");
				// The name parameter falls back to username when empty, the same pattern the other
				// routes use.
				name = StringUtils.isEmpty(name) ? getParameter("username") : name;
				String password = getParameter("password");
				return ldapLogin(name, password);
			}
			
			// The fast direction needs a url parameter; it runs the parent login, tags the user
			// with modelName and a fast flag, and maps the parent's "success" to "fast", passing
			// any other result through.
			if(direction != null && "fast".equals(direction) && getParameter("url") != null){
				getParameter("url");
				
				String rs = super.execute();
				UserVO u = getUser();
				if(u != null){
					u.setAddInfo("modelName", getParameter("modelName"));
					u.setAddInfo("fast", true);
				}
				// Called whether or not the parent login succeeded.
				getCosoleContext();
				if("success".equals(rs)){
					return "fast";
				}
				return rs;
			}
			
			if(!StringUtils.isEmpty(page)){
				return encryptPageLogin(page);
			}
			// A request with none of the special parameters falls to the parent's login.
			return super.execute();
		}catch(Exception e){
			// Message choice: the exception's own message if present, else its cause's message,
			// else a fixed text; both real messages pass through convertSpecialChar.
			addActionError(e.getMessage() == null ? (e.getCause() == null ? "系统发生登录错误！" : StringUtils.convertSpecialChar(e.getCause().getMessage())) : StringUtils.convertSpecialChar(e.getMessage()));
			addInitData("logout", "true");
			e.printStackTrace();
			return SystemParametersUtil.getInstance().getLoginPage();
		}
	}
	
	/**
	 * Removes login state from the session; with no login present, each step is skipped by its
	 * null check.
	 */
	private void clearSession() throws BfpException{
		if(getSession().get("mainContext") != null){
			((BfpMainContext)getSession().get("mainContext")).removeAll();
		}
		// The logout service is called while the invoker is still stored; the removal comes only
		// in the next step.
		if(getSession().get("serviceInvoker") != null){
			getServiceInvoker().servcieInvoker("BFP_LogOut", "logOut", null);
		}
		
		if(getSession().get("serviceInvoker") != null){
			getSession().remove("serviceInvoker");
		}
		if(getSession().get("user") != null){
			getSession().remove("user");
		}
		if(getSession().get("userpassword") != null){
			getSession().remove("userpassword");
		}
		if(getSession().get("logInNo") != null){
			getSession().remove("logInNo");
		}
	}
	
	/**
	 * Reads a cookie named "oa" holding "name-password" and exposes the parts as request
	 * attributes "name" and "passward". For example, "bob-secret" gives "bob" and "secret". With
	 * no usable cookie both stay empty strings; if several "oa" cookies match, the last one wins.
	 */
	private void setCookieInfo() throws UnsupportedEncodingException {
		String name = "";
		String passward = "";
		Cookie[] cookies = getRequest().getCookies();
		if (cookies != null && cookies.length > 0) {
			for (int i = 0; i < cookies.length; i++) {
				Cookie cookie = cookies[i];
				if (cookie.getName().equals("oa")) {
					String value = cookie.getValue();
					// Needs a dash with text on both sides; for "a-b-c" only "a" and "b" are used.
					if (value.indexOf("-") != -1 && value.split("-").length > 1) {
						String[] infos = cookie.getValue().split("-");
						name = infos[0];
						// Only the name part is URL-decoded, using GBK; the password part is kept
						// as sent.
						name = URLDecoder.decode(name, "GBK");
						passward = infos[1];
					}
				}
			}
		}
		getRequest().setAttribute("name", name);
		getRequest().setAttribute("passward", passward);
	}
	
	/**
	 * Only direction "normal" uses the decrypted map; any other direction, including none, goes to
	 * encryptAppLogin, which takes the user id from the token.
	 */
	public String encryptLogin(String encrypt) throws Exception{
		if(!"normal".equals(getParameter("direction"))){
			return encryptAppLogin(encrypt);
		}
		try{
			// Decoded only when it contains '%', so an already-decoded token isn't decoded a
			// second time.
			if(encrypt.contains("%")){
				encrypt = java.net.URLDecoder.decode(encrypt, "utf-8");
			}
		}catch(UnsupportedEncodingException e){
			e.printStackTrace();
		}
		Map pageInfo = Encrypt.decryptMap(encrypt, Encrypt.getKey());
		String name = (String)pageInfo.get("name");
		name = StringUtils.isEmpty(name) ? (String) pageInfo.get("username") : name;
		String password = (String)pageInfo.get("password");
		String tkey = (String)pageInfo.get("tkey");
		String verifyCode = (String)pageInfo.get("verifyCode");
		String method = getRequest().getMethod();
		// When the token's tkey equals the "tkey" system parameter, the user is logged in by name
		// alone through ldapAutoLogin.
		if(name != null && tkey != null && tkey.equals(SystemParametersUtil.getInstance().getValue("tkey"))){
			return ldapAutoLogin(name, password);
		}else if(name != null && password != null && ("POST".equals(method) || !"true".equals(SystemParametersUtil.getInstance().getValue("loginMethodGetBan")))){
			// The license is checked before any login, and a failure here throws up to execute's
			// catch; the result is stored both as text and as an object.
			LicenseInfo licenseInfo = checkLicense();
			getSession().put("license", licenseInfo.toString());
			getSession().put("licenseInfo", licenseInfo);
			// With LDAP enabled, names ending in "admin" skip AD: "sysadmin" goes to the parent's
			// normal login, "bob" goes to ldapLogin.
			if(HParameter.isLdapEnabled() && !name.endsWith("admin")){
				return ldapLogin(name, password);
			}
			return super.normalLogin(name, password,verifyCode);
		}
		// Fallback: clears the login fields for the view and asks for verification when
		// IdentityAuthentication requires it.
		addInitData("userHadLoginInfo", "");
		addInitData("userName", "");
		addInitData("userPassword", "");
		if (IdentityAuthentication.isVerify()) {
			addInitData("verification", true);
		}
		return SystemParametersUtil.getInstance().getLoginPage();
	}
	
	/**
	 * Logs in by the user id that Encrypt.getUserID extracts from the token; a null id returns the
	 * login page with the logout flag set.
	 */
	public String encryptAppLogin(String encrypt) throws BfpException{
		String name = getParameter("name");
		name = StringUtils.isEmpty(name) ? getParameter("username") : name;
		name = Encrypt.getUserID(encrypt, null);
		Map session = getSession();
		OnLineUser onLineUser = null;
		// The invoker is created and stored before the name check, so even a rejected attempt
		// leaves an invoker in the session.
		IServiceInvoker i = (session.get("serviceInvoker") == null ? null : (IServiceInvoker)session.get("serviceInvoker"));
		if(i == null){
			i = new ServiceInvoker();
			i.setFromIP(getRequest() == null ? null : getRequest().getRemoteAddr());
			i.setFromHost(getRequest() == null ? null : getRequest().getRemoteHost());
			session.put("serviceInvoker", i);
		}
		if (name == null) {
			addInitData("userHadLoginInfo", "");
			addInitData("userName", "");
			addInitData("userPassword", "");
			addInitData("logout", "true");
			return SystemParametersUtil.getInstance().getLoginPage();
		} else {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(name);
			param.setParamType(String.class);
			paramList.add(param);
			// The portal's ldapAutoLogin service receives only the user code; no password is sent.
			onLineUser = (OnLineUser)i.servcieInvoker("BFP_Portal", "ldapAutoLogin", paramList);
			if (onLineUser == null || onLineUser.getLogInNo() == null
					|| "".equals(onLineUser.getLogInNo().trim())) {
				return SystemParametersUtil.getInstance().getLoginPage();
			}
			session.put("serviceInvoker", i);
			onLineUser.getUserVO().setAddInfo("serviceInvoker", i);
			// The password stored here is the request's password parameter, not anything taken
			// from the token.
			session.put("userpassword", getParameter("password"));
			session.put("user", onLineUser.getUserVO());
			session.put("logInNo", onLineUser.getLogInNo());
			getRequest().getSession().setAttribute("org_evlaren_system_user_", onLineUser.getUserVO().getCode());
			// Registration against the HTTP session comes last, after every session entry above is
			// set.
			OnLineUserMap._singleton().putOnLineUser(onLineUser, getRequest().getSession());
			return "success";
		}
	}
	
	
	/**
	 * True only when both state and code are non-empty.
	 */
	private boolean isAuthLogin(){
		String state = getParameter("state");
		String code = getParameter("code");
		if(StringUtils.isNotEmpty(state) && StringUtils.isNotEmpty(code)){
			return true;
		}
		return false;
	}
	
	public String authLogin() throws Exception{
		String code = getParameter("code");
		String state = getParameter("state");
		return authLogin(code,state);
	}
	
	/**
	 * Both values come from the init data that isSSOLogin put there earlier in the same request.
	 */
	public String ssoLogin() throws Exception{
		String code = (String)findValue("auth_code");
		String state = (String)findValue("auth_state");
		return authLogin(code, state);
	}
	
	/**
	 * Skips the remote login when the session already has a login number and the code matches the
	 * user's stored authCode. Otherwise it clears any existing login and calls the authLogin
	 * service with code and state.
	 */
	public String authLogin(String code,String state) throws Exception{
		String authCode = getUser() == null ? null : (String)getUser().getAddInfo("authCode") ;
		Map session = getSession();
		// Example: logged in with authCode "X"; code "X" returns SUCCESS at once, while code "Y"
		// clears the session and logs in again.
		if(session.get("logInNo") == null || !code.equals(authCode)){
			if(session.get("logInNo") != null){
				clearSession();
			}
			
			// After clearSession the old invoker has been removed, so a new one is created here.
			IServiceInvoker i = (session.get("serviceInvoker") == null ? null : (IServiceInvoker)session.get("serviceInvoker"));
			if(i == null){
				i = new ServiceInvoker();
				i.setFromIP(getRequest() == null ? null : getRequest().getRemoteAddr());
				i.setFromHost(getRequest() == null ? null : getRequest().getRemoteHost());
				session.put("serviceInvoker", i);
			}
			List list = new ArrayList();
			list.add(new ServiceParam(code,String.class));
			list.add(new ServiceParam(state,String.class));
			OnLineUser onLineUser = (OnLineUser) i.servcieInvoker("BFP_LoginIn",
					"authLogin", list);
			if (onLineUser == null || onLineUser.getLogInNo() == null
					|| "".equals(onLineUser.getLogInNo().trim())) {
				return getLoginPage();
			} else {
				// The license is checked only after the service accepts the user; a failure throws
				// out of this method.
				LicenseInfo licenseInfo = checkLicense();
				getSession().put("license", licenseInfo.toString());
				getSession().put("licenseInfo",licenseInfo);
				session.put("serviceInvoker", i);
				session.put("user", onLineUser.getUserVO());
				session.put("logInNo", onLineUser.getLogInNo());
				// Login time, host and IP are set on the online user before it is registered in
				// the map.
				onLineUser.setLoginTime(new Timestamp(System.currentTimeMillis()));
				onLineUser.setHost(getRequest().getRemoteHost());
				onLineUser.setIpAddress(getRequest().getRemoteAddr());
				OnLineUserMap._singleton().putOnLineUser(onLineUser, getRequest().getSession());
			}
		}
		return SUCCESS;
	}
	
	
	/**
	 * Needs a username, a corpid and the license's approval of that corpid; on success, as a side
	 * effect, it stores an SSO key made from the username plus the state "sso".
	 */
	private boolean isSSOLogin(){
		String username = getParameter("username");
		String corpid = getParameter("corpid");
		if(StringUtils.isNotEmpty(username) && StringUtils.isNotEmpty(corpid) && checkCorpid(corpid)){
			addInitData("auth_code", CGI.createSSOKey(username));
			addInitData("auth_state", "sso");
			return true;
		}
		return false;
	}
	
	/**
	 * Result starts as "fast" and becomes "success" when the token carries an anchor. Every
	 * exception inside is caught and printed, so a bad token still returns the current result,
	 * with no login.
	 */
	public String encryptPageLogin(String encryptPage) throws Exception{
		String result = "fast";
		try{
			try{
				if(encryptPage.contains("%")){
					encryptPage = java.net.URLDecoder.decode(encryptPage, "utf-8");
				}
				
			}catch(UnsupportedEncodingException e){
				e.printStackTrace();
			}
			Map pageInfo = Encrypt.decryptMap(encryptPage, Encrypt.getKey());
			String name = (String)pageInfo.get("name");
			name = StringUtils.isEmpty(name) ? (String) pageInfo.get("username") : name;
			String password = (String)pageInfo.get("password");
			String tkey = (String)pageInfo.get("tkey");
			String url = (String)pageInfo.get("url");
			
			// Expiration is compared with System.currentTimeMillis as epoch milliseconds; a past
			// value sets an error and returns early, while a non-numeric value throws into the
			// outer catch.
			String expiration =(String) pageInfo.get("expiration");
			if(!StringUtils.isEmpty(expiration)){
				long expi = Long.valueOf(expiration);
				if(System.currentTimeMillis() > expi ){
					addInitData("error", "访问地址已超时失效！");
					return result;
				}
			}
			String anchor = (String)pageInfo.get("anchor");
			if(StringUtils.isNotEmpty(anchor)){
				result = "success";
			}
			
			// With no url in the token, the anchor is used as the url.
			if(StringUtils.isEmpty(url)){
				url = anchor;
			}
			
			Map session = getSession();
			// tkey branch: a name plus a tkey equal to the system parameter log in without a
			// password.
			if( !StringUtils.isEmpty(name) && !StringUtils.isEmpty(tkey) && tkey.equals(SystemParametersUtil.getInstance().getValue("tkey"))){
				// No login yet, so a full portal login is made and stored in the session the same
				// way ldapAutoLogin does it.
				if(session.get("logInNo") == null){
					OnLineUser onLineUser = null;
					IServiceInvoker i = (session.get("serviceInvoker") == null ? null : (IServiceInvoker)session.get("serviceInvoker"));
					if(i == null){
						i = new ServiceInvoker();
						i.setFromIP(getRequest() == null ? null : getRequest().getRemoteAddr());
						i.setFromHost(getRequest() == null ? null : getRequest().getRemoteHost());
						session.put("serviceInvoker", i);
					}
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(name,String.class));
					 onLineUser = (OnLineUser)i.servcieInvoker("BFP_Portal",
							"ldapAutoLogin", paramList);
					if (onLineUser == null || onLineUser.getLogInNo() == null
							|| "".equals(onLineUser.getLogInNo().trim())) {
						return result;
					}
					session.put("serviceInvoker", i);
					onLineUser.getUserVO().setAddInfo("serviceInvoker", i);
					session.put("userpassword", password);
					session.put("user", onLineUser.getUserVO());
					session.put("logInNo", onLineUser.getLogInNo());
					getRequest().getSession().setAttribute("org_evlaren_system_user_", onLineUser.getUserVO().getCode());
					OnLineUserMap._singleton().putOnLineUser(onLineUser, getRequest().getSession());	
				}else{
					// Already logged in: a separate login number "name:WSInvoker" plus a generated
					// code is made, e.g. "bob:WSInvokerg1". It is registered in ServiceContext
					// with a UserVO holding only the code, and wsAutoLogin is called through the
					// businessService bean.
					String gc = StringUtils.gennerateCode();
					String newLoginNo = name + ":" + "WSInvoker" + gc;
					UserVO user = new UserVO();
					user.setCode(name);
					ServiceContext._singleton().setLogInNo(newLoginNo);
					ServiceContext._singleton().setUser(newLoginNo, user);
					
					BusinessServiceController serviceController = (BusinessServiceController)BeanFactoryUtil._singleton().getBean("businessService");
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(name,String.class));

					String activityCode = "Virtual_WS" + gc;
					serviceController.serviceInvoker(name, newLoginNo, activityCode, "wsAutoLogin", paramList, null, null, null);
				}
				// The url is added only when the tkey branch ran; the name and password branch
				// adds it separately below.
				addInitData("url", url);
			}else if(!StringUtils.isEmpty(name)
					&& !StringUtils.isEmpty(password)){
				// Name and password branch: without a login, the logIn service is called; with
				// one, the virtual wsLogin call is made.
				if(session.get("logInNo") == null){
					OnLineUser onLineUser = null;
					IServiceInvoker i = (session.get("serviceInvoker") == null ? null : (IServiceInvoker)session.get("serviceInvoker"));
					if(i == null){
						i = new ServiceInvoker();
						i.setFromIP(getRequest() == null ? null : getRequest().getRemoteAddr());
						i.setFromHost(getRequest() == null ? null : getRequest().getRemoteHost());
						session.put("serviceInvoker", i);
					}
					List list = new ArrayList();
					// The logIn service takes the password first, then the name.
					list.add(new ServiceParam(password,String.class));
					list.add(new ServiceParam(name,String.class));
					 onLineUser = (OnLineUser) i.servcieInvoker("BFP_LoginIn",
							"logIn", list);
					if (onLineUser == null || onLineUser.getLogInNo() == null
							|| "".equals(onLineUser.getLogInNo().trim())) {
						return result;
					} else {
						session.put("userpassword", password);
						session.put("serviceInvoker", i);
						session.put("user", onLineUser.getUserVO());
						session.put("logInNo", onLineUser.getLogInNo());
						onLineUser.setLoginTime(new Timestamp(System.currentTimeMillis()));
						onLineUser.setHost(getRequest().getRemoteHost());
						onLineUser.setIpAddress(getRequest().getRemoteAddr());
						OnLineUserMap._singleton().putOnLineUser(onLineUser, getRequest().getSession());
					}
				}else{
					// Same virtual login number scheme as the tkey branch, but it calls wsLogin
					// instead of wsAutoLogin.
					String gc = StringUtils.gennerateCode();
					String newLoginNo = name + ":" + "WSInvoker" + gc;
					UserVO user = new UserVO();
					user.setCode(name);
					ServiceContext._singleton().setLogInNo(newLoginNo);
					ServiceContext._singleton().setUser(newLoginNo, user);
					
					BusinessServiceController serviceController = (BusinessServiceController)BeanFactoryUtil._singleton().getBean("businessService");
					List paramList = new ArrayList();
					paramList.add(new ServiceParam(name,String.class));

					String activityCode = "Virtual_WS" + gc;
					serviceController.serviceInvoker(name, newLoginNo, activityCode, "wsLogin", paramList, null, null, null);
				}
				addInitData("url", url);
			}
			// Reached only when no early return happened inside the try.
			getCosoleContext();
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return result;
	}
	
	/**
	 * Logs in by name alone through the portal's ldapAutoLogin service and stores the given
	 * password in the session. A null name returns the login page with the logout flag set, after
	 * an invoker has already been put in the session.
	 */
	public String ldapAutoLogin(String name, String password) throws Exception{
		Map session = getSession();
		OnLineUser onLineUser = null;
		IServiceInvoker i = (session.get("serviceInvoker") == null ? null : (IServiceInvoker)session.get("serviceInvoker"));
		if(i == null){
			i = new ServiceInvoker();
			i.setFromIP(getRequest() == null ? null : getRequest().getRemoteAddr());
			i.setFromHost(getRequest() == null ? null : getRequest().getRemoteHost());
			session.put("serviceInvoker", i);
		}
		if (name == null) {
			addInitData("userHadLoginInfo", "");
			addInitData("userName", "");
			addInitData("userPassword", "");
			addInitData("logout", "true");
			return SystemParametersUtil.getInstance().getLoginPage();
		} else {
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(name);
			param.setParamType(String.class);
			paramList.add(param);
			 onLineUser = (OnLineUser)i.servcieInvoker("BFP_Portal", "ldapAutoLogin", paramList);
			if (onLineUser == null || onLineUser.getLogInNo() == null
					|| "".equals(onLineUser.getLogInNo().trim())) {
				return SystemParametersUtil.getInstance().getLoginPage();
			}
			session.put("serviceInvoker", i);
			onLineUser.getUserVO().setAddInfo("serviceInvoker", i);
			session.put("userpassword", password);
			session.put("user", onLineUser.getUserVO());
			session.put("logInNo", onLineUser.getLogInNo());
			getRequest().getSession().setAttribute("org_evlaren_system_user_", onLineUser.getUserVO().getCode());
			OnLineUserMap._singleton().putOnLineUser(onLineUser, getRequest().getSession());
			return "success";
		}
	}

	/**
	 * Overrides the parent. tkey comes from the request, URL-decoded, or from an encrypted uk
	 * token when no name is given; a matching tkey logs in without a password, and otherwise the
	 * same license, GET-ban and LDAP rules as encryptLogin apply.
	 */
	public String normalLogin() throws Exception {
		String name = getParameter("name");
		name = StringUtils.isEmpty(name) ? getParameter("username") : name;
		String password = getParameter("password");
		String method = getRequest().getMethod();
		
		String tkey = getParameter("tkey");
		if(tkey != null){
			// Decoded whenever present, unlike the token parameters, which are decoded only when
			// they contain '%'.
			tkey = java.net.URLDecoder.decode(tkey, "utf-8");
		}
		if(StringUtils.isEmpty(name) && getParameter("uk") != null){
			String uk = getParameter("uk");
			if(uk.contains("%")){
				uk = java.net.URLDecoder.decode(uk, "utf-8");
			}
			// The uk token supplies both username and tkey, replacing any tkey taken from the
			// parameter.
			Map uks = Encrypt.decryptMap(uk, Encrypt.getKey());
			name = (String)uks.get("username");
			tkey = (String)uks.get("tkey");
		}
		if(name != null && tkey != null && tkey.equals(SystemParametersUtil.getInstance().getValue("tkey"))){
			return ldapAutoLogin(name, password);
		}
		
		if (name != null&& password != null && ("POST".equals(method) || !"true".equals(SystemParametersUtil.getInstance().getValue("loginMethodGetBan")))) {
			LicenseInfo licenseInfo = checkLicense();
			getSession().put("license", licenseInfo.toString());
			getSession().put("licenseInfo",licenseInfo);
			
			if(HParameter.isLdapEnabled() && !name.endsWith("admin")){
				return ldapLogin(name,password);
			}
			// Non-LDAP and admin-suffixed users go to the parent's no-argument normalLogin.
			return super.normalLogin();
		}
		addInitData("userHadLoginInfo", "");
		addInitData("userName", "");
		addInitData("userPassword", "");
		if (IdentityAuthentication.isVerify()) {
			addInitData("verification", true);
		}
		return SystemParametersUtil.getInstance().getLoginPage();
	}
	
	/**
	 * Authenticates against AD first; only on success is an invoker found or created and the same
	 * BfpAdUser sent to the portal's ldapLogin service. Either failure adds an action error and
	 * the logout flag and returns the login page.
	 */
	private String ldapLogin( String userCode , String Password) throws Exception{
		HttpServletRequest req = ServletActionContext.getRequest();
		BfpAdUser bau = new BfpAdUser(userCode, Password);
		boolean islogin = BfpAdSecurity.authenticate(bau);
		System.out.println(islogin);
		Map session = getSession();
		OnLineUser onLineUser = null;
		IServiceInvoker i ;
		if(islogin){
			i = (session.get("serviceInvoker") == null ? null : (IServiceInvoker)session.get("serviceInvoker"));
			if(i == null){
				i = new ServiceInvoker();
				i.setFromIP(getRequest() == null ? null : getRequest().getRemoteAddr());
				i.setFromHost(getRequest() == null ? null : getRequest().getRemoteHost());
				session.put("serviceInvoker", i);
			}
			List paramList = new ArrayList();
			ServiceParam param = new ServiceParam();
			param.setParam(bau);
			param.setParamType(BfpAdUser.class);
			paramList.add(param);
			 onLineUser = (OnLineUser)i.servcieInvoker("BFP_Portal", "ldapLogin", paramList);
			if (onLineUser == null || onLineUser.getLogInNo() == null
					|| "".equals(onLineUser.getLogInNo().trim())) {
				addActionError("登录失败！");
				addInitData("logout", "true");
				return SystemParametersUtil.getInstance().getLoginPage();
			}
			session.put("serviceInvoker", i);
			onLineUser.getUserVO().setAddInfo("serviceInvoker", i);
			session.put("userpassword", Password);
			session.put("user", onLineUser.getUserVO());
			session.put("logInNo", onLineUser.getLogInNo());
			// The user code attribute is set through the ServletActionContext request, while
			// registration below uses getRequest's session.
			req.getSession().setAttribute("org_evlaren_system_user_", onLineUser.getUserVO().getCode());
			OnLineUserMap._singleton().putOnLineUser(onLineUser, getRequest().getSession());
			return "success";
		}else{
			addActionError("没有正确连接AD域或者域用户验证失败！");
			addInitData("logout", "true");
			return SystemParametersUtil.getInstance().getLoginPage();
		}
	}
	
	/**
	 * Builds a new LicenseManager on every call; a failed check throws BfpException.
	 */
	private LicenseInfo checkLicense() throws BfpException{
		LicenseManager lm = new LicenseManager();
		return lm.checkLicense();
	}
	
	
	/**
	 * Prefers the license object cached in the session by a login; otherwise it loads one from
	 * LicenseManager, and any load failure is only printed.
	 */
	private String getCorpid(){
		LicenseInfo license = (getSession() == null ? null : (LicenseInfo)getSession().get("licenseInfo"));
		
		if(license == null){
			try {
				license = new LicenseManager().getLicenseInfo();
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		
		return license.getCorpid();
	}
	
	
	/**
	 * Uses the same session-then-LicenseManager lookup as getCorpid, then asks the license whether
	 * the corpid is accepted.
	 */
	private boolean checkCorpid(String corpid){
		LicenseInfo license = (getSession() == null ? null : (LicenseInfo)getSession().get("licenseInfo"));
		
		if(license == null){
			try {
				license = new LicenseManager().getLicenseInfo();
			} catch (BfpException e) {
				e.printStackTrace();
			}
		}
		
		return license.checkCorpid(corpid);
	}
	
	
	
	
	/**
	 * True when LicenseManager reports the product as not registered.
	 */
	public boolean isNotRegister() throws BfpException{
		LicenseManager lm = new LicenseManager();
		return !lm.isRegister();
	}
	
	
	
	/**
	 * Loads every label from the "resource/hwtresource" bundle. Window title and status are
	 * product name and version joined with no separator, e.g. "X" and "2" give "X2". The
	 * encryption key is also exposed to the view as loginKey.
	 */
	private void processUIText() throws BfpException {
		addInitData("bootomText", getResource("resource/hwtresource",
				"hwtindex.bootom.text"));
		addInitData("userNameLabel", getResource("resource/hwtresource",
				"hwtindex.user.label"));
		addInitData("passwordLabel", getResource("resource/hwtresource",
				"hwtindex.password.label"));
		addInitData("loginText", getResource("resource/hwtresource",
				"hwtindex.login.text"));
		addInitData("registerText", getResource("resource/hwtresource",
				"hwtindex.register.text"));
		String productName = getProductName();
		String version = getResource("resource/hwtresource", "product.version");
		addInitData("windowTitle", productName + version);
		addInitData("windowStatus", productName + version);
		addInitData("productTitle", productName);
		addInitData("productVersion", version);
		addInitData("loginHeader", getResource("resource/hwtresource",
				"hwtindex.login.header"));
		addInitData("loginKey", Encrypt.getKey());
	}

	/**
	 * Maps the product type to a resource key; type 9 and any value not listed use the erp name
	 * key.
	 */
	private String getProductName() throws BfpException{
		short productType = HParameter.getProductType();
		String productName = null;
		switch (productType) {
		case 9:
			productName = getResource("resource/hwtresource", "product.erp.name");
			break;
		case 2:
			productName = getResource("resource/hwtresource", "product.crm.name");
			break;
		case 8:
			productName = getResource("resource/hwtresource", "product.pm.name");
			break;
		case 4:
			productName = getResource("resource/hwtresource", "product.csm.name");
			break;
		case 1:
			productName = getResource("resource/hwtresource", "product.contract.name");
			break;
		case 3:
			productName = getResource("resource/hwtresource", "product.cost.name");
			break;
		default:
			productName = getResource("resource/hwtresource", "product.erp.name");
			break;
		}
		return productName;
	}
}
