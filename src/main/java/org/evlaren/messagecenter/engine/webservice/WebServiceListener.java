/*
 * Receives web-service request messages, runs the named business service for the caller, and
 * returns a fresh response message carrying status, result and session ID. A "$help" code is
 * answered from the configured WebServiceConfig. Every other code goes through handleMsg, which
 * strips quotes from the code, checks that it is open, and loads the parameters. It then picks a
 * login number and registers a user in the ServiceContext singleton under that number, and calls
 * the service through the "businessService" controller. Login-style codes create or reuse sessions
 * in WebServiceContext. Other codes need a session whose "type" matches and whose "WS_UserInfo"
 * map holds a "user". setConfig must be called before any message arrives, because help, the
 * open-service check and result conversion all read the config.
 */
package org.evlaren.messagecenter.engine.webservice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fennorex.ris.license.LicenseInfo;
import com.fennorex.ris.license.LicenseManager;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.ClassUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.BusinessServiceController;
import org.evlaren.core.controller.IdentityAuthentication;
import org.evlaren.core.controller.OnLineUser;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.controller.ServiceParam;
import org.evlaren.core.exception.BfpException;
import org.evlaren.core.exception.BfpExceptionUtil;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.messagecenter.engine.IMessage;
import org.evlaren.messagecenter.engine.IMessageListener;
import org.evlaren.messagecenter.engine.webservice.pojo.ISoapMessage;
import org.evlaren.messagecenter.engine.webservice.pojo.SoapMessage;
import org.evlaren.messagecenter.exception.MessageException;
import org.evlaren.messagecenter.utils.PropertiesUtil;
import org.evlaren.metadata.cache.ConcurrentPutHashMap;
import org.evlaren.metadata.core.MBusinessService;
import org.evlaren.metadata.core.MClass;
import org.evlaren.metadata.core.MOperation;
import org.evlaren.metadata.core.MServiceEntry;
import org.evlaren.metadata.domain.MBusinessServiceDomain;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderRegisterVO;
import org.evlaren.system.constant.passwordLevelCon;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.SecurityPolicyDomain;
import org.evlaren.system.user.vo.SecurityPolicyVO;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.action.console.OnLineUserMap;
import org.evlaren.web.utils.Encrypt;
import org.evlaren.web.utils.VerifyCode;

public class WebServiceListener implements IMessageListener {

	/**
	 * Errors caught while serving a message are logged here at info level, and their stack traces
	 * go to standard error.
	 */
	private Logger logger = Logger.getLogger(WebServiceListener.class);

	/**
	 * Filled on first use by getIdentityAuthentication from the "identityAuthentication" bean,
	 * then kept for later calls.
	 */
	private IdentityAuthentication identityAuthentication;

	/**
	 * Must be set before onMessage runs; help, checkOpenService and getJacksons all go through it.
	 */
	private WebServiceConfig config;

	public IdentityAuthentication getIdentityAuthentication() {
		// The bean is looked up only while the field is still null, so later calls reuse the
		// cached reference.
		if (identityAuthentication == null) {
			identityAuthentication = (IdentityAuthentication) BeanFactoryUtil
					._singleton().getBean("identityAuthentication");
		}
		return identityAuthentication;
	}

	public WebServiceConfig getConfig() {
		return config;
	}

	public void setConfig(WebServiceConfig config) {
		this.config = config;
	}

	@Override
	public Object onMessage(IMessage message) {
		// The message is cast to ISoapMessage, so any other IMessage implementation fails here
		// with a ClassCastException.
		String serviceCode = ((ISoapMessage) message).getServiceCode();
		// The match is exact and case-sensitive and happens before quote stripping, so "'$help'"
		// is sent to handleMsg, not to help.
		if ("$help".equals(serviceCode)) {
			return help((ISoapMessage) message);
		}

		return handleMsg((ISoapMessage) message);
	}

	/**
	 * Asks the config for help text on one service code, or on "all" when the parameter list is
	 * null or empty. A null first parameter is passed through as null. The reply copies session
	 * ID, status, result and result JSON, but not the msg text that handleMsg also copies.
	 */
	protected ISoapMessage help(ISoapMessage message) {
		Exception e0 = null;
		try {
			List<String> list = message.getServiceParamList();
			String serviceCode = "all";
			if (list != null && list.size() > 0) {
				serviceCode = list.get(0);
				if (serviceCode != null) {
					// One leading and one trailing quote are removed, single quotes before double
					// ones, so only one outer layer goes. For example, "'x'" wrapped in double
					// quotes has no outer single quote, so it keeps its inner quotes and ends as
					// 'x'.
					serviceCode = serviceCode.replaceAll("^\'", "")
							.replaceAll("\'$", "");
					serviceCode = serviceCode.replaceAll("^\"", "")
							.replaceAll("\"$", "");
				}
			}
			message.setResult(getConfig().help(serviceCode));
		} catch (Exception e) {
			// The exception is kept so the finally block can pass it to handleResult, which sets
			// status 2 and the error text.
			e0 = e;
			e.printStackTrace();
			logger.info("Error occur on invoke service.The cause is "
					+ e.getMessage());
		} finally {
			// Runs on both paths: status becomes 1 on success, or 2 with the error text on
			// failure.
			handleResult(message, e0);
		}
		SoapMessage msg = new SoapMessage();
		msg.setSessionID(message.getSessionID());
		msg.setStatus(message.getStatus());
		msg.setResult(message.getResult());
		msg.setResultJson(message.getResultJson());
		return msg;
	}

	/**
	 * Logs a user in with a password under a new temporary login number of the form user:WSInvoker
	 * plus a generated code. It invokes the "wsLogin" service with a username and a password
	 * parameter. It then reads the current WebServiceContext session's "WS_UserInfo" map and
	 * registers the real user and company under the same login number, which it returns. The
	 * invoked service must leave a current session holding that map.
	 */
	public String wsLogin(String userCode, String password, String activityCode)
			throws BfpException {
		// step 1.create login no,user,group
		String newLoginNo = userCode + ":WSInvoker"
				+ StringUtils.gennerateCode();

		String service = "wsLogin";

		UserVO user = new UserVO();
		user.setCode(userCode);
		List paramList = new ArrayList();
		paramList.add(new ServiceParam(userCode, String.class)); // username
		paramList.add(new ServiceParam(password, String.class));// password

		// A placeholder user holding only the code is registered before the call, so the
		// controller can resolve a user for the new login number.
		ServiceContext._singleton().setLogInNo(newLoginNo);
		ServiceContext._singleton().setUser(newLoginNo, user);

		BusinessServiceController serviceController = null;

		if (service != null) {
			serviceController = (BusinessServiceController) BeanFactoryUtil
					._singleton().getBean("businessService");
			// The current service name is recorded in WebServiceContext before the controller is
			// invoked.
			WebServiceContext.instance().setCurrentService(service);
			serviceController.serviceInvoker(userCode, newLoginNo,
					activityCode, service, paramList, null, null, null);
		}

		String sessionID = WebServiceContext.instance().getSessionID();
		Map userInfo = (Map) WebServiceContext.instance().getSession(sessionID)
				.get("WS_UserInfo");

		// The stored user replaces the placeholder; its code can differ from the one passed in,
		// and that stored code is what gets used from here on.
		user = (UserVO) userInfo.get("user");

		userCode = user.getCode();
		// update the loginNo.
		ServiceContext._singleton().setLogInNo(newLoginNo);
		ServiceContext._singleton().setUser(newLoginNo, user);
		ServiceContext._singleton().setCompany(newLoginNo, user.getCompany());

		return newLoginNo;
	}

	/**
	 * Logs a user in without a password, reusing the given session when it exists. The returned
	 * login number is user code + ":" + session ID, so user "u1" in session "abc" gets "u1:abc".
	 * This differs from the generated suffix that wsLogin uses.
	 */
	public String apiAutoLogin(String userCode, String sessionID)
			throws BfpException {
		String activityCode = "Virtual_WS" + userCode;
		Map m = WebServiceContext.instance().getSession(sessionID);
		// With no session for this ID, "wsAutoLogin" is invoked with only the user code, and the
		// session ID it leaves in WebServiceContext replaces the one passed in.
		if (m == null) {
			SystemParametersUtil.getInstance().getValue("tkey");
			// step 1.create login no,user,group
			String newLoginNo = userCode + ":WSInvoker"
					+ StringUtils.gennerateCode();

			UserVO user = new UserVO();
			user.setCode(userCode);
			ServiceContext._singleton().setLogInNo(newLoginNo);
			ServiceContext._singleton().setUser(newLoginNo, user);

			BusinessServiceController serviceController = (BusinessServiceController) BeanFactoryUtil
					._singleton().getBean("businessService");

			// step2. log in automatically to create the session
			List paramList = new ArrayList();
			paramList.add(new ServiceParam(userCode, String.class));
			serviceController.serviceInvoker(userCode, newLoginNo,
					activityCode, "wsAutoLogin", paramList, null, null, null);

			sessionID = WebServiceContext.instance().getSessionID();

			// current session
			WebServiceContext.instance().getRequest()
					.setAttribute("sessionID", sessionID);
		}

		Map userInfo = (Map) WebServiceContext.instance().getSession(sessionID)
				.get("WS_UserInfo");
		UserVO user = (UserVO) userInfo.get("user");
		userCode = user.getCode();

		// update the loginNo.
		String newLoginNo = userCode + ":" + sessionID;
		ServiceContext._singleton().setLogInNo(newLoginNo);
		ServiceContext._singleton().setUser(newLoginNo, user);
		ServiceContext._singleton().setCompany(newLoginNo, user.getCompany());
		return newLoginNo;
	}

	/**
	 * Shared by all listener instances. nextCount is synchronized so that concurrent messages
	 * without an activity code get distinct names: Virtual_WS0, Virtual_WS1, and so on.
	 */
	private static long count = 0l;

	private static synchronized long nextCount() {
		return count++;
	}

	/**
	 * Main request path. It labels the caller's device, normalizes and checks the service code,
	 * and loads the parameters from the list or from JSON. It then takes a per-code branch that
	 * sets the login number, the service to invoke and the typed parameters. After the invocation,
	 * the login, authLogin and providerLogin codes add extra data to the result. The result is
	 * converted through the service's Jacksons and returned in a new SoapMessage. Every exception
	 * ends as status 2 through handleResult.
	 */
	protected ISoapMessage handleMsg(ISoapMessage message) {
		Exception e0 = null;
		try {
			// Logined system,Give it a log record(IP,Device)
			getIdentityAuthentication();
			String fromIP = IdentityAuthentication.getIpAddress(ServiceContext
					._singleton().getRequest());
			// The default label is used when there is no request, no User-Agent header, or no
			// match. The order matters: "iphone" and "ipad" are tested before "mac", because
			// iPhone and iPad user agents also contain "Mac OS X".
			String fromHost = "移动端";
			if (ServiceContext._singleton().getRequest() != null
					&& ServiceContext._singleton().getRequest()
							.getHeader("User-Agent") != null) {
				String userAgent = ServiceContext._singleton().getRequest()
						.getHeader("User-Agent");
				if (userAgent.toLowerCase().indexOf("windows") >= 0) {
					fromHost = "Windows";
				} else if (userAgent.toLowerCase().indexOf("iphone") >= 0) {
					fromHost = "IPhone";
				} else if (userAgent.toLowerCase().indexOf("ipad") >= 0) {
					fromHost = "IPad";
				} else if (userAgent.toLowerCase().indexOf("mac") >= 0) {
					fromHost = "Mac";
				} else if (userAgent.toLowerCase().indexOf("x11") >= 0) {
					fromHost = "Unix";
				} else if (userAgent.toLowerCase().indexOf("android") >= 0) {
					fromHost = "Android";
				}
			}
			String serviceCode = null;
			String newLoginNo = null;
			try {
				String activityCode = message.getActivityCode();
				// Empty activity codes get a unique Virtual_WS name from the shared counter.
				activityCode = StringUtils.isEmpty(activityCode) ? "Virtual_WS"
						+ nextCount() : activityCode;

				serviceCode = message.getServiceCode();
				if (serviceCode != null) {
					// strip surrounding single and double quotes
					serviceCode = serviceCode.replaceAll("^\'", "").replaceAll(
							"\'$", "");
					serviceCode = serviceCode.replaceAll("^\"", "").replaceAll(
							"\"$", "");
				}
				// The check runs after quote stripping, so the config sees the bare code. A closed
				// code throws here and comes back with status 2.
				if (!checkOpenService(serviceCode)) {
					throw new MessageException("未开放服务-" + serviceCode);
				}
				String userCode = null;
				// step 1.loading the parameters
				List serviceParamList = null;
				// The list wins when it is non-empty or when there is no JSON. JSON is parsed only
				// when the list is empty or null and JSON is present. A null result becomes an
				// empty list.
				if ((message.getServiceParamList() != null && message
						.getServiceParamList().size() != 0)
						|| message.getServiceParamJson() == null) {
					serviceParamList = message.getServiceParamList();
				} else {
					serviceParamList = Jacksons.instance().json2List(
							message.getServiceParamJson());
				}
				if (serviceParamList == null)
					serviceParamList = new ArrayList();

				List paramList = null;
				String service = serviceCode;
				String sessionID = message.getSessionID();
				// The client's session ID is made current before any branch, so session lookups
				// without an argument, such as the one in checkVerifyCode, use it.
				WebServiceContext.instance().setSessionID(sessionID);
				Object rs = null;
				// 首次登录登录方式：参数（账号，密码）或者（账号，加密的密码，encrypt）
				if ("login".equalsIgnoreCase(serviceCode)) {
					paramList = new ArrayList();
					// 因为json序列化的问题，当时没有指定参数类型的时候，通过反射调用会找不到，所以在这里把serviceParamList中的参数都转换成ServiceParam并指定类型
					for (int j = 0; j < serviceParamList.size(); j++) {
						Object p = serviceParamList.get(j);
						if (!(p instanceof ServiceParam))
							paramList.add(new ServiceParam(p,
									p == null ? null : p.getClass()));
						else
							paramList.add(p);
					}
					userCode = (String) serviceParamList.get(0);
					// 增加密钥登陆
					if (paramList.size() == 3
							&& "encrypt".equals(((ServiceParam) paramList
									.get(2)).getParam())) {
						// 密钥登陆因为解密需要使用密钥，所以登陆的服务确定为login
						serviceCode = "login";
						// 移除第三个参数
						paramList.remove(paramList.get(2));
						String encryptKey = (String) serviceParamList.get(1);
						userCode = Encrypt
								.getUserID(userCode, encryptKey);
						// 在首位插入解密后的登陆号
						paramList.add(0,
								new ServiceParam(userCode, String.class));
					}

					// step 1.create login no,user,group
					newLoginNo = userCode + ":WSInvoker"
							+ StringUtils.gennerateCode();
					String tkey = SystemParametersUtil.getInstance().getValue("tkey");
					// When the client's session ID equals the "tkey" system parameter, the login
					// is done by "wsAutoLogin"; otherwise it is done by "wsLogin".
					if (tkey != null && tkey.equals(sessionID)) {
						service = "wsAutoLogin";
					} else {
						service = "wsLogin";
					}
					UserVO user = new UserVO();
					user.setCode(userCode);
					// set current thread's values.
					ServiceContext._singleton().setLogInNo(newLoginNo);
					ServiceContext._singleton().setUser(newLoginNo, user);
				} else if ("engineerLogin".equalsIgnoreCase(serviceCode)) {
					Map m = WebServiceContext.instance().getSession(sessionID);
					if (m == null) {
						// step 1.create login no,user,group
						userCode = "admin";
						UserVO user = new UserVO();
						user.setCode(userCode);

						newLoginNo = userCode + ":WSInvoker"
								+ StringUtils.gennerateCode();
						ServiceContext._singleton().setLogInNo(newLoginNo);
						ServiceContext._singleton().setUser(newLoginNo, user);

						BusinessServiceController serviceController = (BusinessServiceController) BeanFactoryUtil
								._singleton().getBean("businessService");

						// step2. log in automatically as admin to create the session
						paramList = new ArrayList();
						paramList.add(new ServiceParam(userCode, String.class));
						serviceController.serviceInvoker(userCode, newLoginNo,
								activityCode, "wsAutoLogin", paramList, null,
								null, null);

						sessionID = WebServiceContext.instance().getSessionID();
						// current session
						WebServiceContext.instance().getRequest()
								.setAttribute("sessionID", sessionID);
					}

					Map userInfo = (Map) WebServiceContext.instance()
							.getSession(sessionID)
							.get("WS_UserInfo");
					UserVO user = (UserVO) userInfo.get("user");
					userCode = user.getCode();

					// update the loginNo.
					newLoginNo = userCode + ":" + sessionID;
					ServiceContext._singleton().setLogInNo(newLoginNo);
					ServiceContext._singleton().setUser(newLoginNo, user);
					ServiceContext._singleton().setCompany(newLoginNo,
							user.getCompany());

					paramList = new ArrayList();
					// 因为json序列化的问题，当时没有指定参数类型的时候，通过反射调用会找不到，所以在这里把serviceParamList中的参数都转换成ServiceParam并指定类型
					for (int j = 0; j < serviceParamList.size(); j++) {
						Object p = serviceParamList.get(j);
						if (!(p instanceof ServiceParam))
							paramList.add(new ServiceParam(p, String.class));
						else
							paramList.add(p);
					}

				} else if ("providerRegister".equalsIgnoreCase(serviceCode)) {
					String verifyCode = serviceParamList.size() >= 2 ? (String) serviceParamList
							.get(1) : null;
					checkVerifyCode(verifyCode);

					userCode = "admin";
					// step 1.create login no,user,group
					newLoginNo = userCode + ":WSInvoker"
							+ StringUtils.gennerateCode();
					// set current thread's value
					initThreadLocal(newLoginNo);

					paramList = new ArrayList();
					ProviderRegisterVO vo = null;
					if (serviceParamList.get(0) instanceof ProviderRegisterVO)
						vo = (ProviderRegisterVO) serviceParamList.get(0);
					else if (serviceParamList.get(0) instanceof Map) {
						vo = Jacksons.instance().Obj2Obj(
								serviceParamList.get(0),
								ProviderRegisterVO.class);
					}
					paramList.add(new ServiceParam(vo, ProviderRegisterVO.class));
				} else if ("providerLogin".equalsIgnoreCase(serviceCode)
						&& serviceParamList.size() >= 3) {
					String verifyCode = serviceParamList.size() >= 3 ? (String) serviceParamList
							.get(2) : null;
					checkVerifyCode(verifyCode);
					userCode = (String) serviceParamList.get(0);
					String password = (String) serviceParamList.get(1);
					paramList = new ArrayList();
					paramList.add(new ServiceParam(userCode, String.class));
					paramList.add(new ServiceParam(password, String.class));

					// step 1.create login no,user,group
					newLoginNo = userCode + ":WSInvoker"
							+ StringUtils.gennerateCode();
					service = "wsLogin";
					UserVO user = new UserVO();
					user.setCode(userCode);
					// set current thread's value
					ServiceContext._singleton().setLogInNo(newLoginNo);
					ServiceContext._singleton().setUser(newLoginNo, user);
				} else if ("sendVerificationCode".equalsIgnoreCase(serviceCode)) {
					// step 1.loading the parameters
					userCode = (String) serviceParamList.get(0);

					// step 1.create login no,user,group
					newLoginNo = userCode + ":WSInvoker"
							+ StringUtils.gennerateCode();
					UserVO user = new UserVO();
					user.setCode(userCode);
					ServiceContext._singleton().setLogInNo(newLoginNo);
					ServiceContext._singleton().setUser(newLoginNo, user);
					paramList = new ArrayList();
					// The user code is added as a raw String, not wrapped in a ServiceParam.
					paramList.add(userCode);
				} else if ("anonymousLogin".equalsIgnoreCase(serviceCode)) {
					// invoked as is, without parameters
				} else if ("authLogin".equalsIgnoreCase(serviceCode)) {
					// for authorization code login
					paramList = new ArrayList();
					// Indexes 0 and 1 hold code and state; index 2, read after the invocation,
					// holds the encrypted page info.
					String code = (String) serviceParamList.get(0);
					paramList.add(new ServiceParam(code, String.class));
					String state = (String) serviceParamList.get(1);
					paramList.add(new ServiceParam(state, String.class));

				} else if ("ssoLogin".equalsIgnoreCase(serviceCode)) {

					String ssokey = (String) serviceParamList.get(0);
					// With service set to null, the controller call is skipped, and the result
					// comes straight from CGI.appLogin.
					service = null;
					rs = CGI.appLogin(ssokey, sessionID);

				} else if ("getssokey".equalsIgnoreCase(serviceCode)) {
					LicenseInfo license = new LicenseManager().getLicenseInfo();
					// Parameter 0 must be a Map with username, password and optional corpid.
					Map up = (Map) serviceParamList.get(0);
					userCode = (String) up.get("username");
					String password = (String) up.get("password");
					String corpid = (String) up.get("corpid");
					// With a corpid, the license must accept it and the user is logged in without
					// a password via apiAutoLogin, and the reply takes the resulting session ID.
					// Without a corpid, wsLogin checks the password. Either way, the typed
					// parameters are matched against a getssokey method on the resolved bean.
					if (StringUtils.isNotEmpty(corpid)) {
						if (license.checkCorpid(corpid)) {
							newLoginNo = apiAutoLogin(userCode, sessionID);
							sessionID = WebServiceContext.instance()
									.getSessionID();
							message.setSessionID(sessionID);
							Object bean = getBeanInstance(newLoginNo,
									serviceCode, serviceParamList);

							// get complete service parameter list,include
							// parameter type(Class)
							paramList = getServiceParamList(bean.getClass(),
									serviceCode, serviceParamList);
						} else {
							throw new BfpException("corpid is not match!");
						}
					} else {
						newLoginNo = wsLogin(userCode, password, activityCode);
						Object bean = getBeanInstance(newLoginNo, serviceCode,
								serviceParamList);

						// get complete service parameter list,include
						// parameter type(Class)
						paramList = getServiceParamList(bean.getClass(),
								serviceCode, serviceParamList);
					}
				} else {

					String tkey = SystemParametersUtil.getInstance().getValue(
							"tkey");
					// The session type needed is "verificationCode" for checkVerificationCode, and
					// for resetPassword with exactly one parameter. Everything else needs
					// "service". So resetPassword with 1 parameter needs a verification session,
					// but with 2 parameters it needs a normal login session.
					String type = (!"checkVerificationCode"
							.equalsIgnoreCase(serviceCode) && !("resetPassword"
							.equalsIgnoreCase(serviceCode) && serviceParamList
							.size() == 1)) ? "service" : "verificationCode";
					// A client sending the tkey value uses the session stored under tkey +
					// "_sessionID" in WebServiceContext.
					if (tkey != null && tkey.equals(sessionID)) {// 是否使用这个登陆号登陆
						sessionID = (String) WebServiceContext.instance().get(
								tkey + "_sessionID");
						// current session
						WebServiceContext.instance().getRequest()
								.setAttribute("sessionID", sessionID);
						// 后续接口调用，如过wsAutoLogin登陆号已过期。则默认再走一遍登陆验证
						if (!checkSession(sessionID, type)) {
							userCode = "admin";
							// step 1.create login no,user,group
							newLoginNo = userCode + ":WSInvoker"
									+ StringUtils.gennerateCode();
							UserVO user0 = new UserVO();
							user0.setCode(userCode);
							ServiceContext._singleton().setLogInNo(newLoginNo);
							ServiceContext._singleton()
									.setUser(newLoginNo, user0);

							BusinessServiceController serviceController = (BusinessServiceController) BeanFactoryUtil
									._singleton().getBean("businessService");
							// step2. log in automatically as admin to create the session
							paramList = new ArrayList();
							paramList.add(new ServiceParam(userCode,
									String.class));
							serviceController.serviceInvoker(userCode,
									newLoginNo, activityCode, "wsAutoLogin",
									paramList, null, fromIP, fromHost);

							sessionID = WebServiceContext.instance()
									.getSessionID();
							// current session
							WebServiceContext.instance().getRequest()
									.setAttribute("sessionID", sessionID);
							WebServiceContext.instance()
									.put(tkey + "_sessionID", sessionID);
						}
					}
					// A successful check also refreshes the session's activeTime. A failure
					// message depends on whether a verification session or a login session was
					// required.
					if (!checkSession(sessionID, type)) {// 验证session以及内容是否满足部分接口要求
						if ("verificationCode".equals(type)) {
							throw new BfpException("验证码错误！");
						} else {
							throw new BfpException("未登录或session过期");
						}
					}
					Map userInfo = (Map) WebServiceContext.instance()
							.getSession(sessionID)
							.get("WS_UserInfo");
					UserVO user = (UserVO) userInfo.get("user");
					userCode = user.getCode();

					// update the loginNo.
					newLoginNo = userCode + ":" + sessionID;
					ServiceContext._singleton().setLogInNo(newLoginNo);
					ServiceContext._singleton().setUser(newLoginNo, user);
					ServiceContext._singleton().setCompany(newLoginNo,
							user.getCompany());

					// logout runs "wsLogout" with no parameters. Any other code is treated as a
					// method name on the resolved bean, and getServiceParamList matches it by name
					// and parameter count.
					if ("logout".equalsIgnoreCase(serviceCode)) {
						service = "wsLogout";
						paramList = new ArrayList();
					} else {
						// get real java/class from bean
						Object bean = getBeanInstance(newLoginNo, serviceCode,
								serviceParamList);

						// get complete service parameter list,include
						// parameter type(Class)
						paramList = getServiceParamList(bean.getClass(),
								serviceCode, serviceParamList);
					}
				}
				BusinessServiceController serviceController = null;

				// service is null only in the ssoLogin branch, whose result is already in rs.
				if (service != null) {
					serviceController = (BusinessServiceController) BeanFactoryUtil
							._singleton().getBean("businessService");
					WebServiceContext.instance().setCurrentService(service);

					rs = serviceController.serviceInvoker(userCode, newLoginNo,
							activityCode, service, paramList, null, fromIP,
							fromHost);
				}
				// After a successful login, the user is checked against the online-user map. The
				// "RIMCloudLogin" service is invoked with no parameters, and its data is added to
				// the login result, so the login service has to return a Map.
				if ("login".equalsIgnoreCase(serviceCode)) {
					UserVO user = ServiceContext._singleton()
							.getUser(newLoginNo);
					OnLineUserMap._singleton().checkUserValid(user);
					userCode = user == null ? userCode : user.getCode();

					Object o = serviceController.serviceInvoker(userCode,
							newLoginNo, activityCode, "RIMCloudLogin", null,
							null, null, null);

					@SuppressWarnings("unchecked")
					Map<String, Object> result = (Map<String, Object>) o;

					((Map) rs).put("company", result.get("companys"));
					((Map) rs).put("workBenchLists", result.get("workBenchLists"));
					((Map) rs).put("h5menus", result.get("h5"));
					((Map) rs).put("addInfo", result.get("settings"));
					((Map) rs).put("levelColors", result.get("levelColors"));
					((Map) rs).put("userPicture", result.get("picture"));
					((Map) rs).put("flash", SystemParametersUtil.getInstance()
							.getFlashRealName());
					//是否启用短信平台
					((Map) rs).put("smsEnable", PropertiesUtil.getHwtwebParameter("mc.sms.enable"));
					((Map) rs).put("newAppAudit", SystemParametersUtil.getInstance().getValue("newAppAudit"));
					((Map) rs).put("reportDefaultView",SystemParametersUtil.getInstance().getValue("reportDefaultView"));
					((Map) rs).put("planListMyself",SystemParametersUtil.getInstance().getValue("planListMyself"));
					((Map) rs).put("enableSupplierEvaluate", result.get("enableSupplierEvaluate"));
					((Map) rs).put("monthPlanExecuteQuery", SystemParametersUtil.getInstance().getValue("monthPlanExecuteQuery"));
					((Map) rs).put("waterMark", SystemParametersUtil.getInstance().getValue("watermark"));
					((Map) rs).put("watermark_color",SystemParametersUtil.getInstance().getValue("watermark_color"));
					((Map) rs).put("version",
							PropertiesUtil.getHwtwebParameter("appApi.version") == null ? 32 : PropertiesUtil
									.getHwtwebParameter("appApi.version"));
					// 其它设置
					Map otherSetting = new HashMap();
					otherSetting.put("defaultFormats", SystemParametersUtil.getInstance()
							.getValue("defaultFormats"));
					otherSetting.put("defaultDate", SystemParametersUtil.getInstance()
							.getValue("defaultDate"));
					SecurityPolicyVO sp = user.getSecurityPolicyVO();
					if (sp != null) {

						otherSetting.put(
								"securityPolicy",
								passwordLevelCon.getName(sp.getPasswordLevel())
										+ ",密码长度" + sp.getMinLength() + "-"
										+ sp.getMaxLength() + "位");
						SecurityPolicyDomain domain = new SecurityPolicyDomain();
						domain.initial(newLoginNo);
						// modifyPassword is true only when the policy requires a change, the login
						// was not a key login, and the raw password at index 1 fails the policy
						// check. For example, a weak password entered normally under a
						// change-required policy gives true.
						otherSetting.put("modifyPassword", sp.isChangePassWord()
								&& !(serviceParamList.size() == 3 && "encrypt".equals(serviceParamList.get(2)))
								&& !domain.checkLoginSecurityPolicyPassword(
										serviceParamList.get(1) + "", sp));
					}

					// 渠道平台参数
					((Map) rs).put("channelUrl",
							PropertiesUtil.getHwtwebParameter("QuDao.OUTURL"));

					((Map) rs).put("channelSecretKey",
							PropertiesUtil.getHwtwebParameter("QuDao.secretKey"));
					((Map) rs).put("channelIsWangXiaoBao",
							PropertiesUtil.getHwtwebParameter("QuDao.isWangXiaoBao"));
					// Every "#" in hwt.appUrl is replaced by "?tt=<current millis>#", so
					// "a/app#/home" becomes "a/app?tt=<millis>#/home".
					if (PropertiesUtil.getHwtwebParameter("hwt.appUrl") != null) {
						String tt = "?tt=" + System.currentTimeMillis() + "#";
						String yunkeUrl = PropertiesUtil
								.getHwtwebParameter("hwt.appUrl")
								.replaceAll(
										"#",
										tt);
						System.out.println(yunkeUrl);
						((Map) rs).put("yunkeUrl", yunkeUrl);
					}

					((Map) rs).put("otherSettings", otherSetting);

					// 推送标签
					String tag = "tag0000001";
					try {
						tag = new LicenseManager().checkLicense()
								.getCustomerName();
					} catch (BfpException e1) {
						e1.printStackTrace();
					}
					
					
					((Map) rs).put("pushTag", tag);
					
					//县平台地图设置
					((Map) rs).put("mapShow", SystemParametersUtil.getInstance().getValue("appMapShow"));
					//变更、管线群组点击全选
					((Map) rs).put("groupClick", SystemParametersUtil.getInstance().getValue("groupClick"));
					//返回UI.json信息
					try {
						// The app UI config is returned without its five color and list entries.
						// Any read failure just leaves "ui" out of the result.
						Map uiConfig=Jacksons.FileToObj("ui_app/**/AppUI.json", Map.class) ;
						uiConfig.remove("levelColors");
						uiConfig.remove("characterColors");
						uiConfig.remove("subjectColors");
						uiConfig.remove("saleHomeList");
						uiConfig.remove("statusColors");
						((Map) rs).put("ui", uiConfig);
					}catch(Exception ex){
						ex.printStackTrace();
					}
				}
				else if ("authLogin".equalsIgnoreCase(serviceCode)) {
					// to set context and session.
					UserVO user = ((OnLineUser) rs).getUserVO();
					OnLineUserMap._singleton().checkUserValid(user);

					// 1.create the session with user.
					Map map = new ConcurrentPutHashMap();
					map.put("user", user);
					rs = map;
					Map session = WebServiceContext.instance().createSession();
					session.put("type", "service");
					session.put("WS_UserInfo", map);

					// 2.return other parameters
					String page = (String) serviceParamList.get(2);

					if (StringUtils.isNotEmpty(page)) {
						try {
							// The page value is URL-decoded only when it contains "%", then
							// decrypted into a map, and its non-empty "anchor" is copied into the
							// result.
							if(page.contains("%")){
								page = URLDecoder.decode(page, "utf-8");
							}
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						Map pageInfo;
						pageInfo = Encrypt.decryptMap(page,
								Encrypt.getKey());

						String anchor = (String) pageInfo.get("anchor");
						if (StringUtils.isNotEmpty(anchor))
							((Map) rs).put("anchor", anchor);

					}

				} else if ("providerLogin".equalsIgnoreCase(serviceCode)) {
					UserVO user = ServiceContext._singleton().getUser(
							newLoginNo);
					// The provider directory is searched for entries with status 3 linked to this
					// username. Rows come back as lists, so providerId is the first column of the
					// first row.
					List list = getBfpDao(newLoginNo)
							.findBySQL(
									"select p.foid from TIinkMan l inner join TProviderDirectory p on l.fparent=p.foid where p.fstatus=3 and l.fusername=?",
									new Object[] { user.getCode() });
					((Map) rs).put("isProvider", list.size() > 0);
					if(list.size()>0) {
						list = (List)list.get(0);
						if(list.size()>0)
							((Map) rs).put("providerId", list.get(0));
					}
				}// end if else

				// handle the result
				Object result = null;
				Jacksons jackson = null;
				// null and base-type results are returned as they are. Other results go through a
				// JSON round trip with the service's Jacksons: collections and arrays become
				// lists, everything else becomes a map. A null Jacksons also leaves rs unchanged.
				if (rs == null || ClassUtils.isBaseDataType(rs.getClass()))
					jackson = null;
				else
					jackson = getJacksons(serviceCode);

				if (jackson == null) {
					result = rs;
				} else if (rs instanceof Collection
						|| (rs != null && rs.getClass().isArray())) {
					result = jackson.json2List(jackson.obj2Json(rs));
				} else {
					result = jackson.json2Map(jackson.obj2Json(rs));
				}
				message.setResult(result);

				// put WebserviceContext's current seesion ID to the result
				if (("login".equalsIgnoreCase(serviceCode))
						|| ("sendVerificationCode".equalsIgnoreCase(serviceCode))
						|| ("anonymousLogin".equalsIgnoreCase(serviceCode))
						|| ("authLogin".equalsIgnoreCase(serviceCode))
						|| ("engineerLogin".equalsIgnoreCase(serviceCode))
						|| ("providerLogin".equalsIgnoreCase(serviceCode))) {
					// Only these login-style codes return the session ID current in
					// WebServiceContext; other codes keep the client's ID, except getssokey with a
					// corpid, which set it earlier.
					message.setSessionID(WebServiceContext.instance()
							.getSessionID());
				}
			} finally {
				// clear the temporary login context
				if (("login".equalsIgnoreCase(serviceCode))
						|| ("sendVerificationCode".equalsIgnoreCase(serviceCode))) {
					// Runs even on failure, so the temporary context entries of login and
					// sendVerificationCode are always removed. Entries made for other codes stay
					// registered.
					ServiceContext._singleton().removeActivity(newLoginNo);
					ServiceContext._singleton().removeUser(newLoginNo);
				}
			}
		} catch (Exception e) {
			e0 = e;
			e.printStackTrace();
			logger.info("Error occur on invoke service.The cause is "
					+ e.getMessage());
		} finally {
			handleResult(message, e0);
		}

		// A new response is built from the handled message, including the msg text that
		// handleResult sets on errors.
		SoapMessage msg = new SoapMessage();
		msg.setSessionID(message.getSessionID());
		msg.setStatus(message.getStatus());
		msg.setMsg(message.getMsg());
		msg.setResult(message.getResult());
		msg.setResultJson(message.getResultJson());
		return msg;
	}

	/**
	 * Returns true only when the session exists, its "type" equals the requested type (empty means
	 * "service"), and its WS_UserInfo map has a non-null "user". A session of type
	 * "verificationCode" checked for "service" therefore fails.
	 */
	protected boolean checkSession(String sessionID, String type) {

		Map session = WebServiceContext.instance().getSession(sessionID);
		Map userInfo = null;
		type = StringUtils.isEmpty(type) ? "service" : type;
		if (session != null && type.equals(session.get("type"))) {
			userInfo = (Map) (session.get("WS_UserInfo"));
		}
		if (userInfo == null || userInfo.get("user") == null) {
			return false;
		} else {
			// renew the active time of the session
			session.put("activeTime", System.currentTimeMillis());
			return true;
		}
	}

	@JsonIgnoreProperties("company")
	interface companyIgnoreProperties {

	}

	/**
	 * Writes the outcome into the message: status 1 on success, or status 2 with a one-element
	 * result list and msg holding the error text. If writing the error itself throws, the finally
	 * block writes an "error=" text instead; the return in the catch does not skip that finally
	 * block.
	 */
	protected void handleResult(ISoapMessage message, Exception e) {
		String error = null;
		try {
			if (e == null) {
				message.setStatus(1);// 数据返回
			} else {// 出现错误，会把错误信息放到消息中返回给客户端
				String serviceCode = message == null ? "" : message
						.getServiceCode();
				
				
				// The exception's own message is used, or its cause's message when its own is null
				// and a cause exists.
				String sb = (e.getMessage()==null&&e.getCause()!=null)?e.getCause().getMessage():e.getMessage();

				// Empty text becomes a default error message, and a fixed label is stripped from
				// non-empty text.
				sb=StringUtils.isEmpty(sb)?"系统发生错误":sb.replaceAll("问题反馈单:", ""); ;
				List rs = new ArrayList();
				rs.add(sb);
				message.setResult(rs);
				message.setMsg(sb);
				message.setStatus(2);
			}
		} catch (Exception e2) {
			e2.printStackTrace();
			error = "Error occur on message getProperty is " + e2.getMessage();
			logger.info(error);
			return;
		} finally {
			if (error != null) {
				String sb = "error=" + error;
				List rs = new ArrayList();
				rs.add(sb);
				message.setResult(rs);
				message.setMsg(error);
				message.setStatus(2);
			}
		}
	}

	/**
	 * Delegates to the config, which can supply a different Jacksons per service code; handleMsg
	 * treats null as "return the raw result".
	 */
	public Jacksons getJacksons(String serviceCode) throws BfpException {
		return getConfig().getJacksons(serviceCode);
	}

	/**
	 * 是否是开放服务,开放的可以直接通过访问接口进行调用
	 * 
	 * @param serviceCode
	 * @return
	 * @throws MessageException
	 */
	public boolean checkOpenService(String serviceCode) throws MessageException {
		// The config decides whether a code may be called through this interface; handleMsg
		// rejects any code for which this returns false.
		return getConfig().isOpenService(serviceCode);
	}

	/**
	 * Resolves the bean that implements a service code. Metadata type 2, or no metadata at all,
	 * first tries the config's providers, with the parameters and then without. Otherwise entry
	 * type 2 uses the operation class's domain name, and type 3 uses the stored class name. Entry
	 * type 1 leaves no class name and ends in error 000012. The bean name lower-cases the first
	 * letter, so "OrderDomain" becomes "orderDomain".
	 */
	private Object getBeanInstance(String logInNo, String serviceCode,
			List serviceParamList) throws BfpException {
		long startTime = System.currentTimeMillis();
		MBusinessServiceDomain mBusinessServiceDomain = (MBusinessServiceDomain) BeanFactoryUtil
				._singleton().getBean("mBusinessServiceDomain");
		MBusinessService mBusinessService = (MBusinessService) mBusinessServiceDomain
				.findAllByCode(logInNo, serviceCode);
		Object bean = null;
		if (mBusinessService == null
				|| mBusinessService.getMServiceTypeCon() == 2) {
			if (serviceParamList != null && serviceParamList.size() > 0) {
				bean = WebServiceConfig.instance().getProvider(serviceCode, serviceParamList);
			}

			if (bean == null)
				bean = WebServiceConfig.instance().getProvider(serviceCode);

			if (bean != null)
				return bean;
		}

		// Reached only when no provider matched; missing metadata and a missing service entry both
		// raise error 000006 with the service code.
		if (mBusinessService == null) {
			logger.error("User(" + logInNo + ") "
					+ "failed to find BusinessService(code=" + serviceCode
					+ ").");
			throw BfpExceptionUtil._singleton()
					.getBfpException("S-SYS-#BFP#-000006",
							new String[] { serviceCode });
		}
		MServiceEntry mServiceEntry = mBusinessService.getMServiceEntry();
		if (mServiceEntry == null) {
			logger.error("User(" + logInNo + ") "
					+ "failed to find ServiceEntry(code=" + serviceCode + ").");
			throw BfpExceptionUtil._singleton()
					.getBfpException("S-SYS-#BFP#-000006",
							new String[] { serviceCode });
		}
		MClass mClass = null;
		String className = null;
		if (mServiceEntry.getMEntryTypeCon() == 1) {// bean
		} else if (mServiceEntry.getMEntryTypeCon() == 2) {// operation
			MOperation mOperation = mServiceEntry.getMOperation();
			mClass = mOperation.getMClass();
			className = getDomainName(mClass);
		} else if (mServiceEntry.getMEntryTypeCon() == 3) {// javaClass
			className = mServiceEntry.getClassName();
		}
		if (className != null) {
			String beanName = className.substring(0, 1).toLowerCase()
					+ className.substring(1);
			bean = BeanFactoryUtil._singleton().getBean(beanName);
			if (bean == null) {
				logger.error("Failed to find Class(code=" + beanName + ").");
			}
		}
		if (bean == null) {
			logger.error("User(" + logInNo + ") "
					+ "failed to find Class(code=" + className + ").");
			throw BfpExceptionUtil._singleton()
					.getBfpException("S-SYS-#BFP#-000012",
							new String[] { className });
		}
		// The lookup time is logged in milliseconds for each resolved bean.
		long endTime = System.currentTimeMillis();
		logger.info("User(" + logInNo + ") " + "Params(serviceCode="
				+ serviceCode + ") " + "started at " + startTime
				+ " ended at " + endTime + " total process "
				+ (endTime - startTime) + "ms.");
		return bean;
	}

	/**
	 * Uses the class's domain name when it is non-empty, or else its code plus "Domain", so code
	 * "Order" gives "OrderDomain".
	 */
	private String getDomainName(MClass mClass) {
		String strReturn = null;
		if (mClass.getDomainName() != null
				&& mClass.getDomainName().length() > 0) {
			strReturn = mClass.getDomainName();
		} else {
			strReturn = mClass.getCode() + "Domain";
		}
		return strReturn;
	}

	/**
	 * Scans the bean's public methods for one with the given name and the same number of
	 * parameters. Base-type values are kept as they are; others go through a JSON round trip to
	 * the declared type. A failed conversion, including a null argument whose getClass call
	 * throws, clears the list and tries the next overload. The first overload that converts fully
	 * wins. If the final count differs from the input count, it throws. An empty input list passes
	 * the count check and returns empty.
	 */
	private List getServiceParamList(Class bean, String methodName,
			List paramList) throws MessageException {
		//获取指定的方法的实际参数数据
		Method[] ms = bean.getMethods();
		List serviceParamList = new ArrayList();
		for (int i = 0; ms != null && i < ms.length; i++) {
			Class[] params = ms[i].getParameterTypes();
			if (!ms[i].getName().equals(methodName)
					|| params.length != paramList.size())
				continue;
			Jacksons jackson = Jacksons.instance();
			for (int j = 0; j < params.length; j++) {
				// 如果方法的参数是基础类型，则直接放入，否则转换为参数类型
				Object p = paramList.get(j);
				Object o = null;
				try {
					if (ClassUtils.isBaseDataType(p.getClass())) {
						o = p;
					} else {
						o = jackson.json2Obj(jackson.obj2Json(p), params[j]);
					}
					serviceParamList.add(o);
				} catch (Exception e) {
					logger.info("Parameter conversion failed for " + methodName
							+ ": " + e.getMessage());
					serviceParamList.clear();
					break;
				}
			}
			if (serviceParamList.size() == params.length)
				break;
		}

		// Comparing against the input size covers both cases: no method with that name and count,
		// and every candidate failing conversion.
		if (serviceParamList.size() != paramList.size()) {
			throw new MessageException("请求的参数与服务不匹配！ ");
		}

		return serviceParamList;
	}

	/*
	 * Verify Code
	 */
	private void checkVerifyCode(String verifyCode) throws MessageException {
		if (StringUtils.isEmpty(verifyCode))
			throw new MessageException("请输入验证码！");

		VerifyCode.VCode vc = WebServiceContext.instance().getSession() == null ? null
				: (VerifyCode.VCode) WebServiceContext.instance().getSession()
						.get("verifyCode");
		String err = vc == null ? "验证码无效或已过期！" : vc.check(verifyCode);
		if (StringUtils.isNotEmpty(err))
			throw new MessageException(err);
	}

	/**
	 * The login number is set on the "bfpDao" bean before it is handed out, so queries run under
	 * the caller's login.
	 */
	private BfpDao getBfpDao(String loginNo) {
		BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBean("bfpDao");
		dao.setLoginNo(loginNo);
		return dao;
	}

	/**
	 * Registers a fixed admin user with a default company under the given login number.
	 * providerRegister uses it to run without a real login.
	 */
	public void initThreadLocal(String loginNo) {
		CompanyVO company = new CompanyVO();
		company.setOid("_DefaultCompanyOId");
		UserVO user = new UserVO();
		user.setOid("_DefaultUserOID001");
		user.setCode("admin");
		user.setName("admin");
		user.setCompany(company);

		ServiceContext._singleton().setLogInNo(loginNo);
		ServiceContext._singleton().setUser(loginNo, user);
		ServiceContext._singleton().setCompany(loginNo, company);
	}
}
