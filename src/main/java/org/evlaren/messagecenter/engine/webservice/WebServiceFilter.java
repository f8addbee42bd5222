/*
 * Servlet filter that binds each request and response to ServiceContext, which WebServiceContext
 * later reads, and then routes web-service URLs. Message download and upload URLs are forwarded to
 * the file upload service, and upload first adds permissive CORS headers. API URLs must pass an IP
 * whitelist check and then an access-token check before the chain continues. A failure in either
 * check writes the R result as JSON and ends the request. Whether any of this runs depends on the
 * webserviceEnable system parameter.
 */
package org.evlaren.messagecenter.engine.webservice;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.evlaren.common.util.R;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.messagecenter.engine.CGI;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;

public class WebServiceFilter implements Filter {

	@Override
	public void destroy() {
	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
			throws IOException, ServletException {

		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) res;
		
		String wsf = SystemParametersUtil.getInstance().getValue("webserviceEnable");
		if (!"true".equals(wsf) && !"1".equals(wsf)) { // 打开webservice

			// Must run before forwarding or the chain, so that downstream code using
			// ServiceContext sees this request.
			applicationInit(request, response);

			if (request.getRequestURI().endsWith("ws/wadl/message/download/")) {
				request.getRequestDispatcher("/FileUploadService.upload?download=true")
						.forward(request, response);
				return;
			} else if (request.getRequestURI().endsWith("ws/wadl/message/upload/")) {
				// 跨域访问
				if (!"1".equals(response.getHeader("XDomainRequestAllowed"))) {
					response.setHeader("Access-Control-Allow-Origin", "*");
					response.setHeader("Access-Control-Allow-Methods", "POST,GET");
					response.setHeader("Access-Control-Allow-Headers", "x-requested-with,content-type");
					response.setHeader("XDomainRequestAllowed", "1");
				}

				// 上传文件
				request.getRequestDispatcher("/FileUploadService.upload").forward(request, response);
				return;
			} else if (request.getRequestURI().contains("/ws/wadl/api/")) {

				// 检查白名单
				R r = checkWhiteList(request);
				// The whitelist is checked before the token, so a rejected IP never reaches the
				// token check. The failure body is JSON from R, and no HTTP status is set here.
				if (r.getCode() != 0) {
					response.setCharacterEncoding("utf-8");
		            response.getWriter().write(r.json());
					return;
				}

				r = checkAccessToken(request);
				if (r.getCode() != 0) {
					response.setCharacterEncoding("utf-8");
		            response.getWriter().write(r.json());
					return;
				}
			}

			chain.doFilter(req, res);

		}
		else {
			response.getWriter().write("webservice is closed!");
			response.setStatus(HttpServletResponse.SC_FORBIDDEN);
		}

	}

	private R checkWhiteList(HttpServletRequest request) throws IOException {

		String ip = request.getRemoteHost();
		if ("127.0.0.1".equals(ip)) { // 内部不需要验证
			return R.ok();
		}
		String whiteList = SystemParametersUtil.getInstance().getValue("whiteList");
		if ("*".equals(whiteList)) { // 开放所有ip
			return R.ok();
		}

		if (StringUtils.isNotEmpty(whiteList)) {
			// Entries are split on commas and compared without trimming, so spaces around an entry
			// prevent a match.
			String[] arr = whiteList.split(",");
			boolean contain = false;
			for (int i = 0; i < arr.length; i++) {
				if (arr[i].equals(ip)) {
					contain = true;
					break;
				} else if (arr[i].contains("/")) {
					// 支持白名单配置为 10.10.8.0/24 这种情况
					String s = arr[i].substring(0, arr[i].indexOf("/"));
					if (s.endsWith(".0")) {
						s = s.substring(0, s.lastIndexOf("."));
						if (ip.lastIndexOf(".") > 0 && s.equals(ip.substring(0, ip.lastIndexOf(".")))) {
							contain = true;
							break;
						}
					}
				}
			}
			if (contain) {
				return R.ok();
			}
		}

		return R.failed("ip不在白名单!", 403);

	}

	private R checkAccessToken(HttpServletRequest request) {

		return CGI.checkAccessToken(request);

	}

	@Override
	public void init(FilterConfig arg0) throws ServletException {
	}

	/**
	 * 将当前请求和响应设置到ServiceContext.
	 *
	 */
	public void applicationInit(HttpServletRequest request, HttpServletResponse response) {
		ServiceContext._singleton().setRequest(request);
		ServiceContext._singleton().setResponse(response);
	}

}
