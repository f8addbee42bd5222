/*
 * Writes a script element for a file named by type: a bare name maps to js/<name>.js, and a value
 * ending in .js is used as a path with one leading slash dropped. The file is checked on disk
 * under the host real path; if present the src gets a version query, otherwise the path goes into
 * a notfound attribute. The type "info" is localized by getType, and metadata processing is
 * switched off in the constructor.
 */
package org.evlaren.web.taglib.html;

import java.io.File;
import java.util.Locale;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.system.user.vo.UserVO;
import org.evlaren.web.taglib.core.BfpBaseTag;

/**
 * 动态化引用JS文件标签
 * <p/>
 * 存储结构为:(模式:type:<语言>_<地区):(格式:js/<名称>_<locale>.js)
 */
public class JavaScriptTag extends BfpBaseTag {
	private String type = null, src = null, charset = null;

	/**
	 * 构造方法
	 */
	public JavaScriptTag() {
		this.doMetaData = false;
	}

	/**
	 * 获取文件属性(type:internal)
	 * 
	 * @return 文件属性
	 */
	public String getSrc() {
		return this.src;
	}

	/**
	 * 设置文件属性(type:internal)
	 * 
	 * @param src
	 *          文件属性
	 */
	public void setSrc(String src) {
		this.src = src;
	}

	/**
	 * 获取文件编码属性(type:internal)
	 * 
	 * @return 文件编码
	 */
	public String getCharset() {
		return this.charset;
	}

	/**
	 * 设置文件编码属性(type:internal)
	 * 
	 * @param charset
	 *          文件编码
	 */
	public void setCharset(String charset) {
		this.charset = charset;
	}

	/**
	 * 获取类型(type:internal)
	 * 
	 * @return 类型
	 */
	public String getType() {
		// Each call with type "info" appends the suffix to the field itself, so type becomes
		// "info_en" or "info_zh" and later calls return it unchanged because it no longer equals
		// "info".
		if ("info".equals(this.type)) {
			HttpSession session = pageContext.getSession();
			UserVO userVO = (UserVO) session.getAttribute("user");
			short local = 1; // 默认中文
			if (userVO != null) {
				// A user locale of 2 gives "_en" and any other value, 1 included, gives "_zh";
				// without a session user, a default JVM language of "zh" maps to 1 and anything
				// else to 2.
				local = userVO.getLocale();
			} else {
				local = Locale.getDefault().getLanguage().trim().toLowerCase().equals("zh") ? (short) 1 : (short) 2;
			}
			if (local == 2) {
				this.type += "_en";
			} else if (local == 1) {
				this.type += "_zh";
			} else {
				this.type += "_zh";
			}
		}
		return this.type;
	}

	/**
	 * 设置类型(type:internal)
	 * 
	 * @param type
	 *          类型
	 */
	public void setType(String type) {
		this.type = type;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer("<script language=\"JavaScript\" ");

		// Example: version "3" gives the query "?_v=3", appended only when the file exists.
		String v = new StringBuilder("?_v=").append(SystemParametersUtil.getInstance().getVersion()).toString();
		// With no type the output is an empty script element without src.
		if (this.type != null) { // 包含类型文件
			String src = this.getType();
			// The checks read the field after getType may have suffixed it: "info" becomes
			// "js/info_zh.js", and "/js/a.js" becomes "js/a.js".
			if (!this.type.endsWith(".js")) {// 包含类型文件
				src = new StringBuilder("js/").append(src).append(".js").toString();
			} else if (this.type.startsWith("/")) {
				src = src.substring(1);
			}
			
			String file = new StringBuilder(String.valueOf(getAppPath())).append("/").append(src).toString();
			// The disk path is the host real path concatenated directly with src: "/srv/app/" and
			// "js/a.js" give "/srv/app/js/a.js".
			String path = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(src).toString();
			if (!new File(path).exists()) { // 不存在
				handlers.append(" notfound='").append(file).append("'");
			} else { // 存在
				handlers.append(" src='").append(new StringBuilder(file).append(v).toString()).append("'");
			}
			if (!StringUtils.isEmpty(this.getCharset())) {// 设置JS文件编码
				handlers.append(" charset='").append(this.getCharset()).append("'");
			}
		}

		handlers.append("></script>");

		return handlers;
	}

	@Override
	public void release() {
		super.release();
		this.src = null;
		this.type = null;
		this.charset = null;
	}
}
