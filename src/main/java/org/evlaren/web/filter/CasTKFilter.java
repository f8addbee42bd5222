/*
 * Handles token-key login and logout. On /hlogin.action, a tkey parameter equal to the tkey system
 * parameter stores a PrincipalTK in the session. On /logout.action, a session holding such a
 * principal is redirected back to the login action with the key, and the session is then
 * invalidated. Every other request, including unmatched login and logout requests, continues down
 * the chain.
 */
package org.evlaren.web.filter;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class CasTKFilter implements Filter {

	public void destroy() {

	}

	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain) throws IOException,
			ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) res;
		if ("/hlogin.action".equals(request.getServletPath())) {
			String tkey = SystemParametersUtil.getInstance().getValue("tkey");
			if (tkey != null && tkey.equals(request.getParameter("tkey"))) {

				request.getSession().setAttribute("SSO_LOGON_PRINCIPLE", new PrincipalTK(tkey));
			}

		}
		if ("/logout.action".equals(request.getServletPath())) {
			Object o = request.getSession().getAttribute("SSO_LOGON_PRINCIPLE");

			if (o != null && o instanceof PrincipalTK) {

				String host = request.getScheme() + "://" + request.getHeader("host") + request.getContextPath(); // 取出应用的主机目录
				// The redirect is sent before the session is invalidated, and the return skips the
				// chain, so the logout action itself never runs for these sessions.
				response.sendRedirect(host + "/hlogin.action?tkey=" + ((PrincipalTK) o).getName());
				request.getSession().invalidate();
				return;
			}
		}

		chain.doFilter(request, response);
	}

	public void init(FilterConfig filterConfig) throws ServletException {

	}

}
