/*
 * Emits a script element for the page's JavaScript file, which by default is the path value plus
 * "/" plus the main value plus ".js". The file is checked on disk under the host's real path; if
 * present it is linked with a version query string, otherwise its URL goes into a notfound
 * attribute so nothing loads. A flag script follows when model.isShowInformation is true.
 */
package org.evlaren.web.taglib.html;

import java.io.File;

import javax.servlet.jsp.JspException;

import org.evlaren.core.controller.ServiceContext;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.core.BfpBaseTag;

public class ActionScriptTag extends BfpBaseTag {
	private String path = "model.path";
	private String main = "model.main";
	private String src = null;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMain() {
		return main;
	}

	public void setMain(String main) {
		this.main = main;
	}
	

	
	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer("<script language=\"JavaScript\" ");
		String version = new StringBuilder("?_v=").append(SystemParametersUtil.getInstance().getVersion()).toString();
		String src = getSrc();
		if (getSrc() == null) {
			// With path value "mod/a" and main value "Foo", src is "mod/a/Foo.js".
			src = getStack().findValue(getPath()) + "/"+ getStack().findValue(getMain()) + ".js";
		}
		String file = new StringBuilder(String.valueOf(getAppPath())).append("/").append(src).toString();
		// The real path and src are joined with no separator between them.
		String path = new StringBuilder(String.valueOf(ServiceContext._singleton().getHostRealPath())).append(src).toString();
		if (!new File(path).exists()) {
			handlers.append(" notfound='").append(file).append("'");
		}else{
			handlers.append(" src='").append(new StringBuilder(file).append(version).toString()).append("'");
		}
		handlers.append("></script>");
		// Boolean.TRUE.equals yields false for a null or non-Boolean value.
		if(Boolean.TRUE.equals(getStack().findValue("model.isShowInformation"))){
			handlers.append("<script>window.isShowInformation=true</script>");
		}
		return handlers;
	}
	/**
	 * 释放内部资源
	 * 
	 */
	@Override
	public void release() {
		this.path = "model.path";
		this.main = "model.main";
		this.src = null;
		super.release();
	}
}
