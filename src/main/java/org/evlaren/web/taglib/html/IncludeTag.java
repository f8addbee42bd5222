/*
 * Includes another page into the response through pageContext.include, defaulting the page to
 * model.uifile from the stack when none is set. prepareMetaData appends an HTML comment naming the
 * page, and that comment is the only content of the returned buffer.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.web.taglib.core.BfpBaseTag;

/**
 * 文件包含标签
 * 
 */
public class IncludeTag extends BfpBaseTag {

	private String page = null;

	public String getPage () {
		return page;
	}

	public void setPage (String page) {
		this.page = page;
	}

	@Override
	protected StringBuffer createScript () throws JspException {
		StringBuffer handlers = new StringBuffer();
		// 未设置则使用USP文件
		this.prepareMetaData(handlers);
		try {
			pageContext.include(this.getPage());
		} catch (Exception e) {
			// Any failure while including is rethrown as a JspException whose message names the
			// page.
			throw new JspException(new StringBuilder("loading the \"").append(this.getPage()).append("\" file fails!").toString());
		}
		return handlers;
	}

	protected void prepareMetaData (StringBuffer handlers) {
		if (this.getPage() == null) {
			String include = (String) this.getStack().findValue("model.uifile");
			this.setPage(include);
		}
		
		handlers.append("<!--include the UI file:").append(this.getPage()).append("-->");
	}

	@Override
	public void release () {
		super.release();
		this.page = null;
	}
}
