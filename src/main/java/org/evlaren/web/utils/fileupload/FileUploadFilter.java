/*
 * Servlet filter that lets a request through only when its session has a logInNo attribute.
 * Otherwise it answers with a GBK-encoded HTML message saying the session expired, and it does not
 * call the rest of the chain.
 */
package org.evlaren.web.utils.fileupload;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class FileUploadFilter implements Filter {

	public void destroy() {
	}

	public void doFilter(ServletRequest req, ServletResponse res,
			FilterChain chain) throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) res;

		// getSession() creates a session when none exists, so a new visitor gets a fresh session
		// without logInNo and falls into the else branch.
		HttpSession ses = request.getSession();
		if (ses.getAttribute("logInNo") != null) {
			chain.doFilter(req, res);
		} else {
			String host = request.getRequestURL().toString();
			host = host.substring(0, host.indexOf(request.getRequestURI()));
			
			response.setContentType("text/html;charset=GBK");
			response.getWriter().println("session失效，请重新登陆！");
		}
	}

	public void init(FilterConfig arg0) throws ServletException {

	}

}
