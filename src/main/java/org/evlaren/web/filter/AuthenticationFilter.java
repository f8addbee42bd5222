/*
 * Gates requests through three checks in order, after first storing the request and response in
 * ServiceContext. A request whose sessionID parameter passes the web-service session check goes
 * straight down the chain, and the web-service user is registered under a derived login number if
 * none is set yet. Next, a token in the header or parameter is verified by CGI.checkAccessToken;
 * failures are written back as JSON for Ajax calls and as plain message text otherwise. Finally,
 * requests without a logInNo session attribute are forwarded to the root page, except those for
 * the login action.
 */
package org.evlaren.web.filter;

import java.io.IOException;
import java.util.Map;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.R;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.messagecenter.engine.webservice.WebServiceContext;
import org.evlaren.system.user.vo.UserVO;

/**
 * <p>
 * <b>身份验证过滤器</b>
 * </p>
 * <p>
 * 1.判断是否为身份合法用户；<br>
 * 2.未登陆过的用户直跳转到登陆页面；<br>
 * 3.验证token和sessionID；<br>
 * </p>
 */
public class AuthenticationFilter implements Filter {

	public void destroy() {

	}

	/**
	 * 执行过滤；
	 * 
	 * @param req
	 *            客户请求对象
	 * @param res
	 *            服务器应答对象
	 * @param chain
	 *            过滤器列表链
	 * @throws IOException
	 * @throws ServletException
	 */
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException,
			ServletException {

		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) res;
		// This runs before any check so that code called below, and further down the chain, finds
		// this request and response in ServiceContext.
		applicationInit(request, response);

		// 验证是否为以WebService方式访问的数据
		String sessionID = request.getParameter("sessionID");
		if (!StringUtils.isEmpty(sessionID)) {
			if (WebServiceContext.instance().checkSession(sessionID)) {
				// The first accepted session ID is kept, and later ones do not replace it.
				if (WebServiceContext.instance().getSessionID() == null) {
					WebServiceContext.instance().setSessionID(sessionID);
				}
				String loginNo = ServiceContext._singleton().getLogInNo();
				if (StringUtils.isEmpty(loginNo)) {

					Map userInfo = (Map) WebServiceContext.instance().getSession().get("WS_UserInfo");
					UserVO user = userInfo == null ? null : (UserVO) userInfo.get("user");
					if (user != null) {
						// The login number joins the user code, the marker :WSInvoker and the
						// session ID; for example, code A01 with ID s9 gives "A01:WSInvokers9".
						loginNo = user.getCode() + ":WSInvoker" + sessionID;
						ServiceContext._singleton().setLogInNo(loginNo);
						ServiceContext._singleton().setUser(loginNo, user);
						ServiceContext._singleton().setCompany(loginNo, user.getCompany());
					}

				}
				chain.doFilter(req, res);
				return;
			}
		}

		// 验证token参数
		String access_token = request.getHeader("token");
		// The header takes precedence, and the token request parameter is read only when the
		// header is absent or empty.
		access_token = StringUtils.isEmpty(access_token) ? request.getParameter("token") : access_token;
		if (StringUtils.isNotEmpty(access_token)) {
			R r = CGI.checkAccessToken(request);
			if (r.getCode() == 0) {
				chain.doFilter(req, res);
			} else {
				// On a failed check the chain is not continued, and the reply uses the request's
				// encoding, or utf-8 when none is set.
				String enc = request.getCharacterEncoding();
				enc = StringUtils.isEmpty(enc) ? "utf-8" : enc;
				response.setCharacterEncoding(enc);
				if ("XMLHttpRequest".equals(request.getHeader("x-requested-with"))) {
					response.getWriter().write(Jacksons.toJson(r));
				} else {
					response.getWriter().write(r.getMsg());
				}

			}
			return;
		}

		// 验证
		HttpSession ses = request.getSession();
		// Only the presence of the session attribute is checked, not its value; the login action
		// path is exempt so that users who are not logged in can reach it.
		if (ses.getAttribute("logInNo") == null && request.getServletPath().indexOf("/hlogin.action") == -1) { // 判断是否为相应平台系统合法用户
			String host = request.getRequestURL().toString();
			host = host.substring(0, host.indexOf(request.getRequestURI()));
			request.getRequestDispatcher("/").forward(request, response); // 转向到系统登陆页面
		} else {
			chain.doFilter(req, res);
		}
	}

	public void init(FilterConfig filterConfig) throws ServletException {

	}

	/**
	 * 系统参数初始化，每次获取服务上下文数据均暂时仅为通过验证的用户而设；
	 * 
	 * @param request
	 * @param response
	 */
	public void applicationInit(HttpServletRequest request, HttpServletResponse response) {
		ServiceContext._singleton().setRequest(request);
		ServiceContext._singleton().setResponse(response);
	}

}
