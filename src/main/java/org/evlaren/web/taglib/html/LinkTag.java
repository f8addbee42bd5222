/*
 * Writes a link element, by default a stylesheet, whose href is resolved against the application
 * path. Brace placeholders in the href are filled from system parameters, and "?_v=<version>" is
 * appended. Nothing is written when href is unset, and an empty buffer is returned when any
 * placeholder has no value.
 */
package org.evlaren.web.taglib.html;

import java.util.List;

import javax.servlet.jsp.JspException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.system.systemparameters.util.SystemParametersUtil;
import org.evlaren.web.taglib.core.BfpBaseTag;

public class LinkTag extends BfpBaseTag {

	private String href = null;

	private String rel = null;

	private String type = null;

	private String styleClass = null;

	private String media = null;

	/**
	 * @return the href
	 */
	public String getHref() {
		return href;
	}

	/**
	 * @param href
	 *            the href to set
	 */
	public void setHref(String href) {
		this.href = href;
	}

	/**
	 * @return the rel
	 */
	public String getRel() {
		return rel == null ? "stylesheet" : rel;
	}

	/**
	 * @param rel
	 *            the rel to set
	 */
	public void setRel(String rel) {
		this.rel = rel;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the styleClass
	 */
	public String getStyleClass() {
		return styleClass;
	}

	/**
	 * @param styleClass
	 *            the styleClass to set
	 */
	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	/**
	 * @return the media
	 */
	public String getMedia() {
		return media;
	}

	/**
	 * @param media
	 *            the media to set
	 */
	public void setMedia(String media) {
		this.media = media;
	}

	public LinkTag() {
		super();
		doMetaData = false;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		if (href != null) {
			SystemParametersUtil util = SystemParametersUtil.getInstance();
			// Every emitted href ends with this version parameter, after the resolved path.
			String v = "?_v=" + util.getVersion();
			handlers.append("<link rel=\"" + getRel() + "\" ");
			if (getType() != null) {
				handlers.append("type=\"" + getType() + "\" ");
			}
			if (getStyleClass() != null) {
				handlers.append("class=\"" + getStyleClass() + "\" ");
			}
			if (getMedia() != null) {
				handlers.append("media=\"" + getMedia() + "\" ");
			}
			StringBuffer file = new StringBuffer(getAppPath() + "/");
			// Each {key} placeholder is resolved in turn. "skin:x" calls getSkin("x"), "skin"
			// calls getSkin(), "extSkin" calls getExtSkin(), and any other key calls
			// getValue(key).
			List<String> list = StringUtils.fetchAllString(href, "\\{[^\\}]+\\}");
			if (list != null && !list.isEmpty()){
				for (String s : list){
					String key = s.substring(1, s.length() - 1).trim();
					String value = null;
					if (key != null && key.startsWith("skin:")){
						value = util.getSkin(key.substring(5));
					}else if ("skin".equals(key)){
						value = util.getSkin();
					}else if ("extSkin".equals(key)){
						value = util.getExtSkin();
					}else {
						value = util.getValue(key);
					}
					if (value == null) {
						// A missing value drops the whole link, including the attributes already
						// appended.
						return new StringBuffer();
					}
					// Replaces every occurrence of that placeholder, and stores the result back
					// into the href field.
					href = href.replace(s, value);
				}
			}
			// A leading slash is dropped because the app path already ends in one, so "/css/a.css"
			// becomes "<appPath>/css/a.css".
			if (!href.startsWith("/")) {
				file.append(href);
			} else {
				file.append(href.substring(1));
			}
			handlers.append("href=\"" + file + v + "\"");
			handlers.append("/>");
		}
		return handlers;
	}

	@Override
	public void release() {
		super.release();
		this.href = null;
		this.type = null;
		this.rel = null;
		this.styleClass = null;
		this.media = null;
	}
}
