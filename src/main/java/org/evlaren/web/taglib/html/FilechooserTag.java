/*
 * Renders a div with class filechooser carrying optional accept, placeholder and multiple
 * attributes, wrapping a text input whose name, events, styles, value and resize handlers are
 * written by the base-class prepare methods. prepareMetaData runs first so the name is known
 * before prepareValue looks it up. The style class is set before the event and style helpers run,
 * and the readonly classes are added just before prepareStyles. release clears this tag's fields
 * after the base release.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * 文件选择标签
 */
public class FilechooserTag extends BfpBaseHandleTag{
	/**
	 * Explicit input value; when null, prepareValue fills it from the stack under the name.
	 */
	private String value;

	private String placeholder;

	private String accept;

	/**
	 * A value of "true" is rewritten to "multiple"; any other non-null string is written as given.
	 */
	private String multiple;

	public String getValue(){
		return value;
	}

	public void setValue(String value){
		this.value = value;
	}

	public String getPlaceholder(){
		return placeholder;
	}

	public void setPlaceholder(String placeholder){
		this.placeholder = placeholder;
	}

	public String getAccept(){
		return accept;
	}

	public void setAccept(String accept){
		this.accept = accept;
	}

	public String getMultiple(){
		return multiple;
	}

	public void setMultiple(String multiple){
		this.multiple = multiple;
	}

	@Override
	protected StringBuffer createScript() throws JspException{
		StringBuffer handlers = new StringBuffer("<div class=\"filechooser\"");
		// These three attributes go on the wrapping div, not on the input element.
		if (this.getAccept() != null) handlers.append(new StringBuilder(" accept=\"").append(this.getAccept()).append("\" ").toString());
		if (this.getPlaceholder() != null) handlers.append(new StringBuilder(" placeholder=\"").append(this.getPlaceholder()).append("\" ").toString());
		if (this.getMultiple() != null) {
			if ("true".equals(this.getMultiple())) {
				this.setMultiple("multiple");
			}
			handlers.append(new StringBuilder(" multiple=\"").append(this.getMultiple()).append("\" ").toString());
		}

		handlers.append(">");

		handlers.append("<input ");

		/**
		 * 表达式解析及属性封装(method:internal)
		 */
		this.prepareMetaData(handlers);
		handlers.append(" type=\"text\" ");

		/**
		 * class样式设置
		 */
		if (this.getStyleClass() == null) {
			this.setStyleClass("text");
		} else {
			this.setStyleClass(new StringBuilder("text ").append(this.getStyleClass()).toString());
		}

		/**
		 * 焦点事件封装
		 */
		this.prepareFocusEvents(handlers);

		/**
		 * 按键事件封装
		 */
		this.prepareKeyEvents(handlers);

		/**
		 * 鼠标事件封装
		 */
		this.prepareMouseEvents(handlers);

		/**
		 * 复写样式
		 */
		if (this.isReadonly()) {
			this.setStyleClass(new StringBuilder(this.getStyleClass()).append(" readonly textbor").toString());
		}
		this.prepareStyles(handlers);

		/**
		 * 值封装
		 */
		this.prepareValue(handlers);

		/**
		 * 文本操作事件封装
		 */
		this.prepareTextEvents(handlers);

		/**
		 * 尺寸操作事件
		 */
		this.prepareResize(handlers);

		handlers.append(" /></div>");
		return handlers;
	}

	protected void prepareMetaData(StringBuffer handlers){
		if (this.doMetaData && this.getProperty() != null) {
			MProperty property = (MProperty) this.getStack().findValue(new StringBuilder("model.property.").append(this.getProperty()).toString());
			String voExpression = (String) this.getStack().findValue("model.property.voExpression");
			// 自动取对应属性名称
			if (this.getName() == null && this.getProperty() != null) {
				if (voExpression != null) {
					this.setName(new StringBuilder("model.").append(voExpression).append(".").append(this.getProperty()).toString());
				} else {
					this.setName(new StringBuilder("model.oprValueObject.").append(this.getProperty()).toString());
				}
			}
			// A derived property turns the disabled flag on, before any of the later prepare
			// methods run.
			if (property != null && !this.isDisabled() && property.isDerived()) this.setDisabled(true);
		}
		this.prepareAttribute(handlers, "name", this.getName());
	}

	protected void prepareValue(StringBuffer handlers){
		// An explicit value is kept and the stack is not consulted; a null stack value leaves
		// value null.
		if (this.getValue() == null && this.getStack().findValue(this.getName()) != null) this.setValue(BfpTagUtils.parseToStr(this.getStack().findValue(this.getName())));
		this.prepareAttribute(handlers, "value", this.getValue());
	}

	@Override
	public void release(){
		super.release();
		this.value = null;
		this.placeholder = null;
		this.accept = null;
		this.multiple = null;
	}

}
