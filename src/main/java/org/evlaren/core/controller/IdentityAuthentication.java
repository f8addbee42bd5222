package org.evlaren.core.controller;

import java.sql.Timestamp;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.exception.BfpException;
import org.evlaren.messagecenter.MessageEngineFactory;
import org.evlaren.messagecenter.engine.AuthEngine;
import org.evlaren.security.ad.BfpAdSecurity;
import org.evlaren.security.ad.po.BfpAdUser;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.domain.UserDomain;
import org.evlaren.system.user.vo.UserVO;

/**
 * 用户身份认证: checks who signs in (password, AD domain, CAS, authorisation code), gives the
 * signed-in user a login number and checks that later calls come from a live login.
 * Bean "identityAuthentication".
 */
public class IdentityAuthentication {

	private Logger logger = Logger.getLogger(IdentityAuthentication.class);

	/**
	 * 用户名、密码登录
	 */
	public OnLineUser login(String userCode, String userPassword) throws BfpException {
		UserDomain userDomain = getUserDomain();
		UserVO userVO = userDomain.checkPassword(userCode, userPassword == null ? ""
				: userPassword);
		return createOnLineUser(userVO);
	}

	/**
	 * AD域登录: the user is checked against the chosen domain (or against every known domain
	 * when none was chosen), then signed in as the system user with the same code.
	 */
	public OnLineUser ldapLogin(BfpAdUser bfpAdUser) throws BfpException {
		if (bfpAdUser == null || StringUtils.isEmpty(bfpAdUser.getUserName())) {
			throw new BfpException("用户不能为空，请重新输入！");
		}
		boolean authenticated;
		try {
			authenticated = bfpAdUser.getTempDomain() != null ? BfpAdSecurity.authenticate(
					bfpAdUser, bfpAdUser.getTempDomain()) : BfpAdSecurity.authenticate(bfpAdUser);
		} catch (Exception e) {
			logger.error("AD authentication failed for " + bfpAdUser.getUserName(), e);
			authenticated = false;
		}
		if (!authenticated) {
			BfpException b = new BfpException("域用户验证失败，请重新输入！");
			b.setCode("B-SYS-#USER-000004");
			throw b;
		}
		return createOnLineUser(findUser(bfpAdUser.getUserName()));
	}

	/**
	 * 已由域或单点登录验证过的用户直接登录
	 */
	public OnLineUser ldapAutoLogin(String userCode) throws BfpException {
		return createOnLineUser(findUser(userCode));
	}

	/**
	 * CAS单点登录: the CAS server has checked the user already.
	 */
	public OnLineUser casLogin(String userCode) throws BfpException {
		return createOnLineUser(findUser(userCode));
	}

	/**
	 * 授权码登录: the engine named by state (wx, dd, ga, app, else sso) resolves the code to a
	 * user; the code is kept on the user as addInfo "authCode".
	 */
	public OnLineUser authLogin(String authCode, String state) throws BfpException {
		if (StringUtils.isEmpty(authCode)) {
			throw new BfpException("授权码不能为空！");
		}
		AuthEngine engine = MessageEngineFactory.getAuthEngine(state);
		UserVO userVO;
		try {
			userVO = engine.getUserByAuthCode(authCode);
		} catch (RuntimeException e) {
			throw new BfpException(e.getMessage());
		}
		if (userVO == null) {
			throw new BfpException("授权码无效或已过期，请重新登录！");
		}
		userVO = findUser(userVO.getCode());
		OnLineUser onLineUser = createOnLineUser(userVO);
		onLineUser.getUserVO().setAddInfo("authCode", authCode);
		return onLineUser;
	}

	/**
	 * 会话验证: the login number must belong to a signed-in user (of the given code, when one is
	 * given).
	 */
	public void sessionValidate(String userCode, String logInNo) throws BfpException {
		UserVO userVO = logInNo == null ? null : ServiceContext._singleton().getUser(logInNo);
		if (userVO == null) {
			throw new BfpException("用户会话已失效，请重新登录！");
		}
		if (userCode != null && userVO.getCode() != null && !userCode.equals(userVO.getCode())) {
			throw new BfpException("用户会话不匹配，请重新登录！");
		}
	}

	/**
	 * 登录是否需要验证码 (system parameter "verification").
	 */
	public static boolean isVerify() {
		try {
			return "true".equalsIgnoreCase(SystemParametersUtil.getInstance().getValue(
					"verification"));
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * 客户端IP: the first address of the proxy headers, else the remote address.
	 */
	public static String getIpAddress(HttpServletRequest request) {
		if (request == null) {
			return null;
		}
		String[] headers = { "X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP",
				"X-Real-IP" };
		for (int i = 0; i < headers.length; i++) {
			String ip = request.getHeader(headers[i]);
			if (ip != null && ip.length() != 0 && !"unknown".equalsIgnoreCase(ip)) {
				int comma = ip.indexOf(',');
				return comma > 0 ? ip.substring(0, comma).trim() : ip.trim();
			}
		}
		return request.getRemoteAddr();
	}

	private UserDomain getUserDomain() {
		UserDomain userDomain = (UserDomain) BeanFactoryUtil._singleton().getBean("userDomain");
		userDomain.setLoginNo(ServiceContext._singleton().getLogInNo());
		return userDomain;
	}

	private UserVO findUser(String userCode) throws BfpException {
		if (StringUtils.isEmpty(userCode)) {
			throw new BfpException("用户不能为空，请重新输入！");
		}
		UserVO userVO = getUserDomain().findByUserByCodeOrStaffCode(userCode);
		if (userVO == null) {
			throw new BfpException("用户名不存在，请重新输入！");
		}
		return userVO;
	}

	/**
	 * Checks that the user may sign in (not forbidden, password period) and builds its
	 * login: login number = user code + ":" + a generated code.
	 */
	private OnLineUser createOnLineUser(UserVO userVO) throws BfpException {
		UserDomain userDomain = getUserDomain();
		userDomain.checkForbit(userVO);
		if (userVO.getSecurityPolicyVO() != null) {
			userDomain.checkSecurityPolicyPeriod(userVO);
		}
		String logInNo = new StringBuilder(userVO.getCode()).append(":")
				.append(StringUtils.gennerateCode()).toString();
		ServiceContext._singleton().setLogInNo(logInNo);
		ServiceContext._singleton().setUser(logInNo, userVO);
		OnLineUser onLineUser = new OnLineUser();
		onLineUser.setUserVO(userVO);
		onLineUser.setLogInNo(logInNo);
		onLineUser.setLoginTime(new Timestamp(System.currentTimeMillis()));
		return onLineUser;
	}
}
