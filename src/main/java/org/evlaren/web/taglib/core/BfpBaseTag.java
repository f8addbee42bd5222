/*
 * Base JSP body tag that writes generated HTML at the start of the tag. doStartTag asks the
 * createScript hook for a StringBuffer of markup, and printHtml writes it to the page. Subclasses
 * override that hook and use prepareAttribute, getStack and getRequest to build their output.
 * doEndTag calls release, so the name, property and doMetaData attributes are reset before the tag
 * instance is used again.
 */
package org.evlaren.web.taglib.core;

import com.opensymphony.webwork.views.jsp.TagUtils;
import com.opensymphony.xwork.util.OgnlValueStack;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyTagSupport;
import javax.servlet.jsp.tagext.Tag;

import org.evlaren.common.util.PropertiesConfig;

/**
 * @desp: 标签生成基类
 */
public class BfpBaseTag extends BodyTagSupport {
	private String name = null;

	/**
	 * Reset to true by release.
	 */
	protected boolean doMetaData = true;

	private String property = null;

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	protected String getAppPath() {
		String hostable = PropertiesConfig._sigleton("bfpweb.properties").getPropertyValue("bfp.proxyable");
		String path = "";
		if (hostable != null && hostable.trim().equals("true")) {
			String host = PropertiesConfig._sigleton("bfpweb.properties").getPropertyValue("bfp.proxydomain");
			path = host + ((HttpServletRequest) pageContext.getRequest()).getContextPath();
		} else {
			StringBuffer buffer = new StringBuffer();
			// get basePath
			buffer.append(pageContext.getRequest().getScheme()).append("://").append(
					pageContext.getRequest().getServerName()).append(":").append(
					pageContext.getRequest().getServerPort()).append(
					((HttpServletRequest) pageContext.getRequest()).getContextPath());
			path = buffer.toString();
		}
		return path;
	}

	/**
	 * Appends ` name="value"` to the buffer, e.g. ("onclick", "f()") gives ` onclick="f()"`; null
	 * values add nothing.
	 */
	protected void prepareAttribute(StringBuffer handlers, String name, Object value) {
		if (value == null) {
			return;
		}
		handlers.append(" ");
		handlers.append(name);
		handlers.append("=").append("\"");
		handlers.append(value);
		handlers.append("\"");
	}

	protected OgnlValueStack getStack() {
		return TagUtils.getStack(pageContext);
	}

	/**
	 * An IOException is rethrown as a JspException that keeps only the message.
	 */
	public void printHtml(StringBuffer handlers) throws JspException {
		try {
			pageContext.getOut().write(handlers.toString());
		} catch (IOException ex) {
			throw new JspException(ex.getMessage());
		}
	}

	/**
	 * Resets attributes before returning EVAL_PAGE, so the rest of the page is still processed.
	 */
	public int doEndTag() throws JspException {
		this.release();
		return Tag.EVAL_PAGE;
	}

	public HttpServletRequest getRequest() {
		return (HttpServletRequest) pageContext.getRequest();
	}

	/**
	 * Markup is written before the body is evaluated; the return value comes from BodyTagSupport.
	 */
	public int doStartTag() throws JspException {
		printHtml(createScript());
		return super.doStartTag();
	}

	/**
	 * 留待子类去定义打印的内容
	 */
	protected StringBuffer createScript() throws JspException {
		// Subclasses override this; the result is passed straight to printHtml.
		return null;
	}

	public void release() {
		super.release();
		this.property = null;
		this.doMetaData = true;
		this.name = null;
	}
}
