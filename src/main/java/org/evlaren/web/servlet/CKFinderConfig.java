/*
 * Points the file browser at a folder per user under UserFiles, named by the session user's code,
 * or public when there is none; the request comes from the ServiceContext singleton.
 */
package org.evlaren.web.servlet;

import com.ckfinder.connector.configuration.Configuration;

import javax.servlet.ServletConfig;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.system.user.vo.UserVO;

public class CKFinderConfig extends Configuration {

	public static final String USERFILES_BASE_URL = "UserFiles/";

	public CKFinderConfig(ServletConfig servletConfig) {
		super(servletConfig);
	}

	protected Configuration createConfigurationInstance() {

		try {
			
			// 根据用户代码创建不同的目录
			String code=getUserCode(); //得到用户代码
			// For a context path of /app and a user code of u1, the base URL becomes
			// /app/UserFiles/u1, and the base directory is the web root's real path followed by
			// UserFiles/u1.
			baseURL = StringUtils.replace(getRequest().getContextPath() + "/"
					+ USERFILES_BASE_URL + code, "\\\\", "/");
			baseDir = StringUtils.replace(getUserfilesBaseDir()
					+ USERFILES_BASE_URL + code, "\\\\", "/");
		} catch (Exception e) {
			throw new RuntimeException(e);
		}

		return new CKFinderConfig(servletConf);
	}

	public static HttpServletRequest getRequest() {
		return ServiceContext._singleton().getRequest();
	}
	
	/**
	 * 返回用户代码
	 * @return
	 */
	public static String getUserCode(){
		HttpSession ses=getRequest().getSession();
		UserVO user = ses == null ? null : (UserVO)ses.getAttribute("user");
		if(user!=null){
			return user.getCode();
		}else{
			// A session without a user attribute falls back to the shared public folder.
			return "public";
		}
	}

	private String getUserfilesBaseDir() {
		return getRequest().getSession().getServletContext().getRealPath("/");
	}
}
