/*
 * Renders a JSP tag as a two-cell table: a text input, and an image that opens a lookup for a
 * related object and writes the chosen result back into the page. createScript first fills missing
 * settings from model metadata through prepareMetaData, then reads the value through prepareValue,
 * and then builds inline JavaScript for focus, key, change and click events. The input holds two
 * values, a shown text and a hiddenValue, which its focus and blur handlers swap. Settings left
 * unset are derived from the value stack, so that stack must hold the model entries the code
 * reads.
 */
package org.evlaren.web.taglib.html;

import java.util.List;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

public class PromptpickerTag
		extends BfpBaseHandleTag {

	private String value;
	private String classCode;
	private String onpromptclick;
	/**
	 * Comma-separated element names, paired by position with the entries of displayProperty;
	 * element i receives rs[i+1] from the click lookup.
	 */
	private String rscomponents; // 响应元素
	private String schemeCode;

	/**
	 * Second value kept on the input element, swapped with the visible value on focus and blur.
	 */
	private String hiddenValue;

	/** 显示条件 */
	private boolean setParam = false;

	/** 是否需要按回车过滤 */
	private boolean filter = true;

	/** 默认的onchange方法，用于在点击选择事件中调用 */
	private String defaultOnchange = null;

	public String getClassCode() {
		return classCode;
	}

	public void setClassCode(String classCode) {
		this.classCode = classCode;
	}

	public String getSchemeCode() {
		return schemeCode;
	}

	public void setSchemeCode(String schemeCode) {
		this.schemeCode = schemeCode;
	}

	public boolean isSetParam() {
		return setParam;
	}

	public void setSetParam(boolean setParam) {
		this.setParam = setParam;
	}

	private String displayProperty;
	private String src = "images/prompt.gif";
	/**
	 * Written as the input's maxlength attribute, not as a display width.
	 */
	private String size = "200";
	private String voExpression = null;

	public String getDisplayProperty() {
		return displayProperty;
	}

	public void setDisplayProperty(String displayProperty) {
		this.displayProperty = displayProperty;
	}

	public String getSize() {
		return size;
	}

	public void setSize(String size) {
		this.size = size;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getHiddenValue() {
		return hiddenValue;
	}

	public void setHiddenValue(String hiddenValue) {
		this.hiddenValue = hiddenValue;
	}

	public String getVoExpression() {
		return voExpression;
	}

	public void setVoExpression(String voExpression) {
		this.voExpression = voExpression;
	}

	public String getOnpromptclick() {
		return onpromptclick;
	}

	public void setOnpromptclick(String onpromptclick) {
		this.onpromptclick = onpromptclick;
	}

	public String getRscomponents() {
		return rscomponents;
	}

	public void setRscomponents(String rscomponents) {
		this.rscomponents = rscomponents;
	}

	public boolean isFilter() {
		return filter;
	}

	public void setFilter(boolean filter) {
		this.filter = filter;
	}

	@Override
	protected StringBuffer createScript()
			throws JspException {
		StringBuffer handlers = new StringBuffer();

		// Captured before the filter script is prepended to onchange, so the image click can eval
		// only the tag's own change handler.
		defaultOnchange = this.getOnchange();

		// Must run first, because it may set the name, class code, display property and scheme
		// code that the markup below reads.
		prepareMetaData(handlers);

		if ( getStyleClass() == null ) {
			this.setStyleClass("text");
		}

		// The table is named prompt_ followed by the input name; the input sits in the first cell
		// and the image in the second.
		handlers.append("<table name='prompt_").append(this.getName()).append("' border='0' cellpadding='0' cellspacing='0'><tr><td>");

		//头
		handlers.append("<input type=\"text\" ");
		prepareAttribute(handlers, "name", this.getName());
		prepareAttribute(handlers, "maxlength", getSize());
		prepareValue(handlers);

		// Each handler swaps value and hiddenValue, so one text shows while the field has focus
		// and the other shows after it loses focus.
		this.setOnfocus("if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
		this.setOnblur("if(event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
		prepareFocusEvents(handlers);
		if ( this.getOnkeydown() == null ) {
			// Key code 119 fires onclick on the first child of the row's second cell, which is the
			// image. A handler that is already set is kept, and this check runs after it.
			this.setOnkeydown("javascript:if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}");
		}
		else {
			this.setOnkeydown(getOnkeydown() + " if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}");
		}

		//添加动态检索功能
		StringBuffer funChange = new StringBuffer(
				"javascript:if(event.srcElement.value!=''||event.srcElement.hiddenValue!=''){"
						+ "var rs = window.showModalDialog('mainFrame.action?url=prompt.action?operation=findByProperty%26activitycode=");
		// model.main must be on the stack; it is used as the activity code in both lookup URLs.
		String activityCode = getStack().findValue("model.main").toString();
		funChange.append(activityCode).append("%26MClassCode=").append(this.getClassCode()).append("%26property=")
				.append(this.getDisplayProperty()).append("%26relation=").append(getProperty());

		if ( this.getVoExpression() != null ) funChange.append("%26oprVO=").append(this.getVoExpression());

		if ( this.getSchemeCode() != null ) funChange.append("%26schemeCode=").append(this.getSchemeCode());

		// %26 is an encoded & inside the nested url parameter, so the whole query passes through
		// mainFrame.action. For example, class C1, display name and property dept give
		// ...%26MClassCode=C1%26property=name%26relation=dept. The typed text is encoded twice. In
		// the dialog result, rs[1] becomes the shown text and rs[2] the hidden value.
		funChange.append("%26value='+encodeURIComponent(encodeURIComponent(event.srcElement.value))")
				.append(",null,'status:no;dialogHeight:70px;dialogwidth:165px;scroll=no;');")
				.append("event.srcElement.value=rs==null?'':rs[1]==null?'':rs[1]; event.srcElement.hiddenValue=rs==null?'':rs[2]==null?'':rs[2];}");
		// With filtering on, the lookup script runs before any onchange the tag already had.
		if ( this.isFilter() ) {
			if ( this.getOnchange() == null ) {
				this.setOnchange(funChange.toString());
			}
			else {
				this.setOnchange(funChange.toString() + this.getOnchange());
			}
		}

		prepareKeyEvents(handlers);
		prepareMouseEvents(handlers);
		prepareTextEvents(handlers);
		prepareStyles(handlers);
		// Without filtering, the field cannot be typed in and is filled only through the image.
		if ( !this.isFilter() ) {
			handlers.append(" readonly");
		}

		handlers.append("/>");

		//尾
		handlers.append("</td><td>");

		handlers.append("<img name='img_").append(this.getName()).append("' style='cursor:hand' src=\"").append(this.getSrc());
		// A read-only tag disables the image, so no lookup can be opened from it.
		if ( this.isReadonly() ) {
			handlers.append("\" disabled=\"true");
		}
		handlers.append("\" onclick=\"javaScript:");

		// A custom click script replaces the whole default lookup handler, including the
		// write-back and the defaultOnchange call.
		if ( this.getOnpromptclick() != null ) {
			handlers.append(this.getOnpromptclick());
		}
		else {

			// setParam is written as a literal true or false. When it is false, !false
			// short-circuits and the lookup runs at once; when it is true, responseEvent must
			// return true first.
			handlers.append("if(!").append(this.isSetParam()).append("||(").append(this.isSetParam())
					.append("&&responseEvent('").append(activityCode)
					.append("','")
					.append(activityCode)
					.append("','")
					.append("setQeruySchemeParam','&component=")
					.append(this.getProperty())
					.append("'))){")
					.append(" var rs=invoker('prompt','initial',null,null,'%26MClassCode=")
					.append(this.getClassCode())
					.append("%26property=")
					.append(this.getDisplayProperty())
					.append("%26relation=")
					.append(getProperty());

			if ( this.getVoExpression() != null ) handlers.append("%26oprVO=").append(this.getVoExpression());

			if ( this.getSchemeCode() != null ) handlers.append("%26schemeCode=").append(this.getSchemeCode());

			handlers.append("%26setParam=").append(this.isSetParam()).append("');");

			if ( this.getRscomponents() != null ) {
				String[] rs = this.getRscomponents().split(",");
				String[] propertys = this.getDisplayProperty().split(",");
				// The loop stops at the shorter list: with rscomponents "a,b" and displayProperty
				// "x,y,z", a gets rs[1] and b gets rs[2].
				for ( int i = 0; i < rs.length && i < propertys.length; i++ ) {
					handlers.append(" document.all('").append(rs[i]).append("').value=rs[").append(i + 1).append("]==null?'':rs[")
							.append(i + 1).append("];");
				}
			}
			else {
				// This path uses the opposite indexes from the onchange script: rs[2] becomes the
				// shown value and rs[1] the hidden one.
				handlers.append(" document.all('").append(this.getName()).append("').value=rs[2]==null?'':rs[2];");
				handlers.append(" document.all('").append(this.getName()).append("').hiddenValue=rs[1]==null?'':rs[1];");
			}

			// The captured handler is placed inside single quotes within the double-quoted
			// onclick, and the closing brace ends the if block.
			if ( this.defaultOnchange != null ) handlers.append("eval('").append(this.defaultOnchange).append("');}");
			else handlers.append("}");
		}
		handlers.append("\"/>");
		handlers.append("</td></tr></table>");
		return handlers;
	}

	protected void prepareValue(StringBuffer handlers) {
		// Runs only when no value was set and the name resolves on the stack. The hidden value
		// comes from the sibling code path, so model.vo.dept.name reads model.vo.dept.code; the
		// name must contain a dot.
		if ( this.getValue() == null && this.getStack().findValue(this.getName()) != null ) {
			this.setValue(BfpTagUtils.parseToStr(this.getStack().findValue(this.getName())));
			this.setHiddenValue(BfpTagUtils.parseToStr(this.getStack().findValue(
					this.getName().substring(0, this.getName().lastIndexOf(".")) + ".code")));
		}
		prepareAttribute(handlers, "value", this.getValue());
		prepareAttribute(handlers, "hiddenValue", this.getHiddenValue());
	}

	/**
	 * 根据元数据设置属性
	 * */
	protected void prepareMetaData(StringBuffer handlers) {

		// Metadata is used only when the base tag's doMetaData flag is set and a property is
		// given.
		if ( this.doMetaData ) {
			if ( this.getProperty() != null ) {
				MProperty property = (MProperty) getStack().findValue("model.property." + this.getProperty());
				// An explicit voExpression wins; otherwise the model's shared voExpression is
				// used.
				voExpression = voExpression == null ? (String) getStack().findValue("model.property.voExpression")
						: voExpression;

				if ( property != null ) {

					if ( getSchemeCode() == null ) {
						List list = (List) getStack().findValue("model.ui.mUIItemList");
						MPropertyItem propertyItem = null;
						// Takes the first UI item whose type is 1 and whose property code equals
						// this tag's property.
						for ( int i = 0; list != null && i < list.size(); i++ ) {
							if ( ((MUIItem) list.get(i)).getMUIItemTypeCon() == 1
									&& ((MPropertyItem) list.get(i)).getMProperty().getCode().equals(this.getProperty()) ) {
								propertyItem = (MPropertyItem) list.get(i);
								break;
							}
						}

						if ( propertyItem != null && propertyItem.getMQueryScheme() != null ) this
								.setSchemeCode(propertyItem.getMQueryScheme().getCode());
					}

					// For property dept whose relation property is id and with no voExpression,
					// the name becomes model.oprValueObject.dept.id.
					if ( getName() == null ) {
						if ( voExpression == null ) {
							this.setName("model.oprValueObject." + this.getProperty() + "."
									+ property.getMRelation().getMProperty().getCode());
						}
						else {
							this.setName("model." + voExpression + "." + this.getProperty() + "."
									+ property.getMRelation().getMProperty().getCode());
						}
					}

					// The class code and display property fall back to the related class and the
					// related property.
					if ( getClassCode() == null ) this.setClassCode(property.getMRelation().getMClass().getCode());

					if ( this.getDisplayProperty() == null )
						this.setDisplayProperty(property.getMRelation().getMProperty().getCode());
				}
			}
		}
	}

	/**
	 * Restores the field defaults so that a reused tag instance does not carry over the previous
	 * page's settings.
	 */
	public void release() {
		super.release();
		value = null;
		classCode = null;
		displayProperty = null;
		src = "images/prompt.gif";
		size = "200";
		voExpression = null;
		setParam = false;
		schemeCode = null;
		filter = true;
		defaultOnchange = null;
	}
}
