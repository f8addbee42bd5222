/*
 * Renders a boolean field as a hidden input holding "true" or "false" under the field's name, plus
 * a visible checkbox named "check_<name>" whose onclick copies its state into that hidden input.
 * createScript calls prepareMetaData to set the name and disable derived properties, then
 * prepareValue to read the checked state from the stack, before writing the checkbox attributes.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;

/**
 * CheckBox TagSupport.
 * <pre>
 * A hidden field carries the true/false value of the visible checkbox.
 * </pre>
 */
public class CheckBoxTag extends BfpBaseHandleTag {
	/**
	 * <b>checked</b>
	 * <p> The value of check. true or false.
	 */
	private boolean checked = false;

	// checked
	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	@Override
	protected StringBuffer createScript() throws JspException{
		// checkbox value should be invariable true or false.
		StringBuffer handlers = new StringBuffer("<input type='hidden' ");
		prepareMetaData(handlers);
		prepareValue(handlers);
		handlers.append("><input type=\"checkbox\" ");
		if(isChecked()){
			handlers.append(" checked=\"checked\" ");
		}
		// The prefix keeps the visible box from submitting under the field's real name, so only
		// the hidden value is sent.
		handlers.append(" name=\"check_").append(getName()).append("\" ");
		String id = getId() == null ? ("check_" + getName()) : getId();
		prepareAttribute(handlers, "id", id);
		StringBuffer function = new StringBuffer();
		function.append("javascript:if(event.srcElement.checked){")
		.append(" document.all('").append(getName()).append("').value='true';}")
		.append("else{")
		.append(" document.all('").append(getName()).append("').value='false';}");
		// The sync code is placed before any caller onclick, so the hidden value is updated first.
		if(getOnclick() == null){
			setOnclick(function.toString());
		}else{
			setOnclick(function.toString()+getOnclick());
		}
		setStyleClass(getStyleClass() == null ? "check" : "check " + getStyleClass());
		prepareFocusEvents(handlers);
		// Readonly also renders as disabled.
		if(isDisabled()||isReadonly()){
			handlers.append(" disabled ");
		}
		prepareKeyEvents(handlers);
		prepareMouseEvents(handlers);
		prepareStyles(handlers);
		handlers.append(" />");
		return handlers;
	}
	
	protected void prepareMetaData(StringBuffer handlers) {
		if (doMetaData && getProperty() != null) {
			MProperty property = (MProperty) getStack().findValue(
					"model.property."
							+ getProperty());
			String voExpression = (String) getStack().findValue(
					"model.property.voExpression");
			if (property != null) {
				if (getName() == null) {
					if (voExpression != null) {
						setName("model." + voExpression + "."
								+ getProperty());
					} else {
						setName("model.oprValueObject."
								+ getProperty());
					}
				}
				// derived properties are not editable.
				if (!isDisabled() && property.isDerived()) {
					setDisabled(true);
				}
			}
		}
		prepareAttribute(handlers, "name", getName());
	}
	
	protected void prepareValue(StringBuffer handlers){
		// A true Boolean on the stack can only turn checked on; an explicit checked="true"
		// attribute is never cleared here.
		if (!isChecked()
				&& getStack().findValue(getName()) != null
				&& (Boolean)getStack().findValue(getName())) {
			setChecked(true);
		}
		handlers.append(" value=\"").append(isChecked()).append("\" ");
	}
	
	@Override
	public void release() {
		super.release();
		this.checked = false;
	}
}
