/*
 * Renders a textarea holding the HTML-escaped stack value found under the tag's name, followed by
 * a script that builds an FCKeditor object and calls ReplaceTextarea on it. prepareMetaData must
 * run before prepareValue because it may derive the name from the property, and both the name
 * attribute and the value lookup use that name. The script variable is "fck_" plus the property,
 * or plus the name when no property is set.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * 
 * STRUTS2框架客户化FCKEditor标签
 */
@Deprecated
public class FCKEditorTag extends BfpBaseTag {
	/**
	 * Toolbar set name written into the script; when left null the script uses 'Default'.
	 */
	private String toolbar = null;

	public String getToolbar() {
		return toolbar;
	}

	public void setToolbar(String toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		handlers.append("<textarea style='WIDTH: 100%; HEIGHT: 100%'");
		prepareMetaData(handlers);
		handlers.append(" >");
		prepareValue(handlers);
		handlers.append("</textarea>");

		// Example: property "content" gives the script variable "fck_content", whatever the name
		// is.
		String fckName = null;
		if (this.getProperty() != null) {
			fckName = new StringBuilder("fck_").append(this.getProperty()).toString();
		} else {
			fckName = new StringBuilder("fck_").append(this.getName()).toString();
		}
		handlers.append("<script type='text/javascript'>")
		
		.append("var ").append(fckName).append("= new FCKeditor('").append(this.getName()).append("');");
		handlers.append(fckName).append(".BasePath = '';");
		handlers.append(fckName).append(".Height = '100%';");
		handlers.append(fckName).append(".Width = '100%';");
		if (this.getToolbar() != null) {
			handlers.append(fckName).append(".ToolbarSet = '").append(this.getToolbar()).append("';");
		} else {
			handlers.append(fckName).append(".ToolbarSet = 'Default';");
		}
		handlers.append(fckName).append(".ReplaceTextarea();");
		handlers.append("</script>");
		return handlers;
	}

	protected void prepareValue(StringBuffer handlers) {
		// When the lookup yields null nothing is written, so the textarea starts empty.
		if (this.getStack().findValue(this.getName()) != null) {
			handlers.append(StringEscapeUtils.escapeHtml(BfpTagUtils.parseToStr(this.getStack().findValue(this.getName()))));
		}
	}

	protected void prepareMetaData(StringBuffer handlers) {
		// The name is derived only when metadata is on, a property is set,
		// model.property.<property> exists and no name was given; property "memo" with
		// voExpression "vo" gives "model.vo.memo", and without voExpression
		// "model.oprValueObject.memo".
		if (this.doMetaData && this.getProperty() != null) {
			MProperty property = (MProperty) this.getStack().findValue(new StringBuilder("model.property.").append(this.getProperty()).toString());
			String voExpression = (String) this.getStack().findValue("model.property.voExpression");
			if (property != null) {
				if (this.getName() == null) {
					if (voExpression != null) {
						this.setName(new StringBuilder("model.").append(voExpression).append(".").append(this.getProperty()).toString());
					} else {
						this.setName(new StringBuilder("model.oprValueObject.").append(this.getProperty()).toString());
					}
				}
			}
		}
		prepareAttribute(handlers, "name", this.getName());
	}
}
