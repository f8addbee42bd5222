/*
 * Extends Spring's CharacterEncodingFilter with request checks that run before the encoding is
 * chosen. doFilterInternal answers blocked paths and query strings with 403, adds CORS headers for
 * allowed origins, and optionally refuses bare-IP or unexpected Host headers. It also optionally
 * wraps the request in XSSRequestWrapper. Unless ignore is set, redirect and redirectMobile may
 * then answer certain paths themselves; otherwise setEncoding picks the charset from the Ajax
 * header, an encoding query parameter or the ajaxFlag before the parent filter continues the
 * chain.
 */
package org.evlaren.web.filter;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.evlaren.common.util.CollectionUtils;
import org.evlaren.common.util.Jacksons;
import org.evlaren.common.util.StringUtils;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.utils.BfpPropertiesConfig;
import org.evlaren.web.utils.CheckMobile;

/**
 * <p>
 * <b>字符编码过滤器</b>
 * </p>
 * <p>
 * 通过检查请求的参数值来设置请求的字符编码；<br>
 * 1.如果页面明确在url传递encoding参数，使用该参数值；<br>
 * 2.如果页面使用Ajax请求并传递isAjaxEvent参数，自动设置字符编码为“utf-8”；<br>
 * </p>
 */
public class CharacterEncodingFilter extends org.springframework.web.filter.CharacterEncodingFilter {

	/**
	 * Charset applied to Ajax, upload and preview requests, and to query strings carrying the
	 * ajaxFlag.
	 */
	public final String ajaxEncoding = "utf-8";// 设置Ajax请求的默认字符编码

	/**
	 * When true, the 403 checks, CORS headers and XSS wrapping still run, but the redirects and
	 * encoding selection are skipped.
	 */
	private boolean ignore = false;

	private String ajaxFlag = "isAjaxEvent";// Ajax请求的判断参数

	public void setIgnore(boolean ignore) {
		this.ignore = ignore;
	}

	public void setAjaxFlag(String ajaxFlag) {
		this.ajaxFlag = ajaxFlag;
	}

	/**
	 * 执行过滤；
	 * 
	 * @param request
	 *            客户请求对象
	 * @param response
	 *            服务响应对象
	 * @param filterChain
	 *            过滤器列表链
	 * @throws ServletException
	 * @throws IOException
	 */
	protected void doFilterInternal(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {

		HttpServletRequest req = request;
		if (isBugRequest(req, response)) {
			response.setStatus(HttpServletResponse.SC_FORBIDDEN);
			return;
		}
		setAllowDomain(req, response);// 设置跨域访问的响应头
		String banip = SystemParametersUtil.getInstance().getValue("banip");
		// With banip set to true or 1, a Host header that is a dotted IPv4 address, with or
		// without a port, is refused.
		if ("true".equals(banip) || "1".equals(banip)) {
			if (StringUtils.test(req.getHeader("host"), "^\\d+\\.\\d+\\.\\d+\\.\\d+(\\:\\d+)?$")) {
				response.setStatus(HttpServletResponse.SC_FORBIDDEN);
				return;
			}
			String hostUrl = null;
			try {
				String url = new BfpPropertiesConfig("bfpweb").getConfigProperty("bfp.hostURL");
				URI uri = URI.create(url);
				hostUrl = uri.getPort() != -1 && uri.getPort() != 80 ? uri.getHost() + ":" + uri.getPort() : uri
						.getHost();
			} catch (Exception e) {
				// If bfp.hostURL cannot be read or parsed, hostUrl stays null, so the Host
				// comparison below refuses the request.
				e.printStackTrace();
			}

			if (!req.getHeader("host").equals(hostUrl)) {
				response.setStatus(HttpServletResponse.SC_FORBIDDEN);
				return;
			}
		}
		String xssFilter = SystemParametersUtil.getInstance().getValue("xssFilter");
		 
		if ("true".equals(xssFilter)) {
			// Wrapping happens before the ignore check, so the rest of the chain sees escaped
			// values in both branches.
			req = new XSSRequestWrapper(req);
		}
		if (this.ignore) {
			// 不需要进行编码设置，直接传递到下个过滤器；
			super.doFilterInternal(req, response, filterChain);
			return;
		}

		// The redirect handlers write their own response; a true result ends the filter without
		// calling the chain.
		if (redirect(req, response, filterChain)) {
			// 需要重定向
			return;
		}
		if (redirectMobile(req, response, filterChain)) {
			// 需要重定向
			return;
		}

		this.setEncoding(req);
		super.doFilterInternal(req, response, filterChain);
	}

	private void setEncoding(HttpServletRequest request) throws UnsupportedEncodingException {

		if ("XMLHttpRequest".equals(request.getHeader("x-requested-with"))
				|| "/FileUploadService.upload".equals(request.getServletPath())
				|| "/onlinePreview".equals(request.getServletPath()) || "/filePreview".equals(request.getServletPath())) {
			// 使用ajax请求默认设置编码格式为“utf-8”
			request.setCharacterEncoding(this.ajaxEncoding);
			// Reading a parameter makes the container parse the parameters now; the Servlet spec
			// requires the charset to be set before that, so utf-8 is fixed here.
			request.getParameter("encoding");

		}

		// 根据页面传参设置相应的编码
		String qs = request.getQueryString();
		if (!StringUtils.isEmpty(qs)) {
			// 查询URL中是否有字符编码参数
			String encoding = StringUtils.fetchString(qs, "encoding=[^&]+(&|$)");
			if (!StringUtils.isEmpty(encoding)) {
				encoding = encoding.substring(encoding.indexOf("=") + 1);
				encoding = encoding.replace("&", "");
				request.setCharacterEncoding(encoding);
				request.getParameter("encoding");
			} else if ((qs.indexOf(this.ajaxFlag) > -1) || (qs.indexOf("operation=findByProperty") > -1)) {
				// 标识为Ajax请求，则使用默认编码
				request.setCharacterEncoding(this.ajaxEncoding);
				// This branch is reached only when there is no encoding parameter; the flag or
				// operation=findByProperty found anywhere in the query string selects utf-8.
				request.getParameter(this.ajaxFlag);
			}

		}

	}

	private boolean redirectMobile(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws ServletException, IOException {
		String redirectMobile = SystemParametersUtil.getInstance().getValue("redirectMobile");
		// An unset redirectMobile parameter counts as enabled, so only an explicit value other
		// than 1 or true turns the mobile redirects off.
		boolean redirect = redirectMobile == null || "1".equals(redirectMobile) || "true".equals(redirectMobile);
		if (!redirect) {
			return false;
		}

		boolean isMobile = CheckMobile.check(request);
		String cp = request.getContextPath();
		String sp = request.getServletPath();
		// Desktop clients on the app page are sent to the login action, and mobile clients on the
		// login action are sent to the app; both redirects keep the query string.
		if ("/app/index.html".equalsIgnoreCase(sp) && !isMobile) {
			String url = cp + "/hlogin.action";
			String query = request.getQueryString();
			if (StringUtils.isNotEmpty(query)) {
				url = url + "?" + query;

			}
			response.sendRedirect(url);
			return true;
		} else if ("/hlogin.action".equalsIgnoreCase(sp) && isMobile) {
			String url = cp + "/app/index.html";
			String query = request.getQueryString();
			if (StringUtils.isNotEmpty(query)) {
				// A leading name= or &name= is renamed for the app page; for example, name=a&x=1
				// becomes username=a&x=1.
				query = query.replaceAll("^name\\=", "username=");
				query = query.replaceAll("\\&name\\=", "&username=");
				url = url + "?" + query;

			}
			response.sendRedirect(url);
			return true;
		}

		return false;
	}

	private boolean redirect(HttpServletRequest request, HttpServletResponse response, FilterChain filterChain)
			throws IOException {
		String cp = request.getContextPath();
		String sp = request.getServletPath();

		// The console page is always redirected: to the app, with the same name-to-username
		// rewrite, for mobile clients, and to the login action otherwise.
		if ("/jsp/console/Default.jsp".equalsIgnoreCase(sp)) {
			boolean isMobile = CheckMobile.check(request);
			if (isMobile) {
				String url = cp + "/app/index.html";
				String query = request.getQueryString();
				if (StringUtils.isNotEmpty(query)) {
					query = query.replaceAll("^name\\=", "username=");
					query = query.replaceAll("\\&name\\=", "&username=");
					url = url + "?" + query;

				}
				response.sendRedirect(url);
			} else {
				String url = cp + "/hlogin.action";
				String query = request.getQueryString();
				if (StringUtils.isNotEmpty(query)) {
					url = url + "?" + query;

				}
				response.sendRedirect(url);
			}
			return true;

		} else if ("/app/appconfig.json".equalsIgnoreCase(sp)) {
			SystemParametersUtil util = SystemParametersUtil.getInstance();
			String tkey = util.getValue("tkey");

			String echartsTheme = util.getValue("echartsTheme");
			// Answers the app config request directly with JSON holding the fixed i18 value _zh
			// and the current tkey and echartsTheme parameters.
			Map config = CollectionUtils.linkedHashMap().put("i18", "_zh").put("tkey", tkey)//
					.put("echartsTheme", echartsTheme)//
					.get();
			response.getWriter().write(Jacksons.toJson(config));
			return true;
		} else if (StringUtils.test(sp.toLowerCase(), "^\\/help\\/[\\w\\d_]+$")) {
			// The pattern is tested on the lowercased path, but the code is cut from the original
			// path after "/help/" (6 characters), so its case is kept; for example, /help/Abc_1
			// gives Abc_1.
			String activitycode = sp.substring(6);
			if (activitycode.indexOf("?") != -1)
				activitycode = activitycode.substring(0, activitycode.indexOf("?"));
			String url = cp + "/CustomPage.action?operation=help&virtual=true&encoding=utf-8&activitycode=" + activitycode;
			String query = request.getQueryString();
			if (StringUtils.isNotEmpty(query)) {
				url = url + "&" + query;

			}
			response.sendRedirect(url);
			return true;
		}

		return false;
	}

	private void setAllowDomain(HttpServletRequest request, HttpServletResponse response) {
		// CORS headers are considered only for Ajax, upload and preview requests that carry an
		// Origin, and only when allowDomain is set.
		if (!("XMLHttpRequest".equals(request.getHeader("x-requested-with"))
				|| "/FileUploadService.upload".equals(request.getServletPath())
				|| "/onlinePreview".equals(request.getServletPath()) || "/filePreview".equals(request.getServletPath())))
			return;
		String origin = request.getHeader("Origin");
		String allowDomains = SystemParametersUtil.getInstance().getValue("allowDomain");

		if (StringUtils.isEmpty(origin) || StringUtils.isEmpty(allowDomains)) {
			return;
		}
		boolean cross = false;
		// allowDomain is either * or a comma list whose entries are trimmed and compared with the
		// Origin ignoring case.
		boolean anyOrigin = "*".equals(allowDomains.trim());
		if (!anyOrigin) {
			String[] arr = allowDomains.split(",");
			for (int i = 0; i < arr.length; i++) {
				if (origin.equalsIgnoreCase(arr[i].trim())) {
					cross = true;
					break;
				}
			}
		} else {
			cross = true;
		}
		// A response already marked XDomainRequestAllowed=1 is left as it is, so the headers are
		// not added twice.
		if (cross && !"1".equals(response.getHeader("XDomainRequestAllowed"))) {
			response.setHeader("Access-Control-Allow-Origin", anyOrigin ? "*" : origin);
			response.setHeader("Access-Control-Allow-Methods", "POST,GET,OPTIONS,DELETE,HEAD,PUT,PATCH");
			response.setHeader("Access-Control-Allow-Headers", "Pragma,"
					+ "Last-Modified,Cache-Control,Expires,Content-Language,Content-Type,"
					+ "Origin,Access-Control-Request-Method,Access-Control-Request-Headers,"
					+ "DNT,X-CustomHeader,Keep-Alive,User-Agent," + "userId,token,X-E4M-With,"
					+ "No-Cache,X-Requested-With,If-Modified-Since");
			// Credentials are allowed only for a listed origin, because browsers reject
			// credentials alongside a * origin.
			if (!anyOrigin) {
				response.setHeader("Access-Control-Allow-Credentials", "true");
			}
			response.setHeader("XDomainRequestAllowed", "1");
		}

	}

	private boolean isBugRequest(HttpServletRequest req, HttpServletResponse response) throws IOException {
		// Refuses .action requests whose query string carries redirect: at its start or after ?,
		// or &, with the colon or separator raw or percent-encoded.
		if (req.getServletPath().endsWith(".action")) {
			String s = req.getQueryString();
			if (StringUtils.isEmpty(s)) {
				return false;
			}
			if (s.startsWith("redirect:") || s.startsWith("redirect%3A") || s.contains("?redirect:")
					|| s.contains("?redirect%3A") || s.contains("%3Fredirect:") || s.contains("%3Fredirect%3A")
					|| s.contains("&redirect:") || s.contains("&redirect%3A") || s.contains("%26redirect:")
					|| s.contains("%26redirect%3A")) {
				return true;
			}
		}
		// Also refuses a /ws path with no path info or with only "/", and any .htaccess path under
		// /ckeditor.
		if (req.getServletPath().endsWith("/ws")
				&& (StringUtils.isEmpty(req.getPathInfo()) || "/".equals(req.getPathInfo()))) {
			return true;
		}
		if (req.getServletPath().startsWith("/ckeditor") && req.getServletPath().endsWith(".htaccess")) {
			return true;
		}
		return false;
	}
}
