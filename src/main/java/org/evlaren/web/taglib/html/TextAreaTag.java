/*
 * Writes a textarea whose name is derived from the model's property metadata and whose body is the
 * HTML-escaped value found on the value stack under that name. createScript builds the name first,
 * then the size, event and resize attributes. It fixes the style class before prepareStyles writes
 * it, and appends the value only after the opening tag.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

public class TextAreaTag extends BfpBaseHandleTag {

	
	private String cols;
	private String rows;
	private String placeholder;
	
	public String getCols() {
		return cols;
	}

	public void setCols(String cols) {
		this.cols = cols;
	}

	public String getRows() {
		return rows;
	}

	public void setRows(String rows) {
		this.rows = rows;
	}

	
	public String getPlaceholder() {
		return placeholder;
	}

	public void setPlaceholder(String placeholder) {
		this.placeholder = placeholder;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer("<textarea ");
		prepareMetaData(handlers);
		prepareAttribute(handlers, "cols", getCols());
		prepareAttribute(handlers, "rows", getRows());
		prepareFocusEvents(handlers);
		prepareKeyEvents(handlers);
		prepareMouseEvents(handlers);
		prepareResize(handlers);
		
		// A tag with no class gets "textarea".
		if(getStyleClass()==null){
			setStyleClass("textarea");
		}
		if(this.isReadonly()){
			// A read-only field adds to the class, for example "textarea" becomes "textarea
			// readonly textbor".
			setStyleClass(getStyleClass()==null?"":getStyleClass()+" readonly textbor");
		}
		//占位提示文字
		if(getPlaceholder()!=null){
			prepareAttribute(handlers, "placeholder", getPlaceholder());
		}
		
		// Called after the class changes above so that the final class is what gets written.
		prepareStyles(handlers);
		handlers.append(" />");
		prepareValue(handlers);
		handlers.append("</textarea>");
		return handlers;
	}

	
	protected void prepareMetaData(StringBuffer handlers)
	{
		if (doMetaData && getProperty() != null) {
			MProperty property = (MProperty) getStack().findValue("model.property." + getProperty());
			String voExpression = (String) getStack().findValue("model.property.voExpression");
			// The name is derived only when the page gave none and metadata exists. For property
			// "amount", voExpression "order" gives "model.order.amount"; without a voExpression it
			// gives "model.oprValueObject.amount".
			if (getName() == null && property != null) {
				if (voExpression != null) {
					setName("model." + voExpression + "." + getProperty());
				} else {
					setName("model.oprValueObject." + getProperty());
				}
			}
		}
		// Written even when metadata handling is off, using whatever name the page set.
		prepareAttribute(handlers, "name", getName());
	}

	protected void prepareValue(StringBuffer handlers) {
		// The name doubles as the stack expression for the value; a null result leaves the
		// textarea empty.
		if (getStack().findValue(getName()) != null) {
			handlers.append(escapeHtml(BfpTagUtils.parseToStr(getStack().findValue(getName()))));
		}
	}

	/**
	 * Escapes the five markup characters so a value cannot end the textarea or inject tags; for
	 * example "a<b" becomes "a&lt;b".
	 */
	private static String escapeHtml(String text) {
		if (text == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	@Override
	public void release() {
		super.release();
		this.cols = null;
		this.rows = null;
		this.placeholder = null;
	}
	
}
