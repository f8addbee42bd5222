/*
 * Serves as a base for form-control tags: it stores the style, readonly, disabled and
 * event-handler attributes and writes them into a StringBuffer through prepareAttribute, in groups
 * called by subclasses. prepareComponentStatus can override the disabled flag from
 * model.componentStatus on the value stack. To take effect, it has to run before
 * prepareFocusEvents, which writes that flag out. release puts every field back to its default,
 * because containers reuse tag instances.
 */
package org.evlaren.web.taglib.core;

import java.util.List;
import java.util.Map;

/**
 * @desp: 表单控件标签基类, 在BfpBaseTag之上提供样式、只读/禁用状态以及焦点、键盘、鼠标、文本和尺寸事件属性
 */
public class BfpBaseHandleTag extends BfpBaseTag {
	/**
	 * Every attribute field starts as null, or false for the two flags, and release resets it to
	 * that same value.
	 */
	private String style = null;

	private String styleClass = null;

	private String styleId = null;

	/**
	 * The two flags are written only when they are true; false produces no attribute at all.
	 */
	private boolean readonly = false;

	private boolean disabled = false;

	private String onblur = null;

	private String onfocus = null;

	private String onchange = null;

	private String onselect = null;

	private String onkeydown = null;

	private String onkeyup = null;

	private String onkeypress = null;

	private String onclick = null;

	private String ondblclick = null;

	private String onmouseover = null;

	private String onmouseout = null;

	private String onmousemove = null;

	private String onmousedown = null;

	private String onmouseup = null;

	private String onresize = null;

	public String getStyle() {
		return style;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public String getStyleClass() {
		return styleClass;
	}

	public void setStyleClass(String styleClass) {
		this.styleClass = styleClass;
	}

	public String getStyleId() {
		return styleId;
	}

	public void setStyleId(String styleId) {
		this.styleId = styleId;
	}

	public boolean isReadonly() {
		return readonly;
	}

	public void setReadonly(boolean readonly) {
		this.readonly = readonly;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}

	public String getOnblur() {
		return onblur;
	}

	public void setOnblur(String onblur) {
		this.onblur = onblur;
	}

	public String getOnfocus() {
		return onfocus;
	}

	public void setOnfocus(String onfocus) {
		this.onfocus = onfocus;
	}

	public String getOnchange() {
		return onchange;
	}

	public void setOnchange(String onchange) {
		this.onchange = onchange;
	}

	public String getOnselect() {
		return onselect;
	}

	public void setOnselect(String onselect) {
		this.onselect = onselect;
	}

	public String getOnkeydown() {
		return onkeydown;
	}

	public void setOnkeydown(String onkeydown) {
		this.onkeydown = onkeydown;
	}

	public String getOnkeyup() {
		return onkeyup;
	}

	public void setOnkeyup(String onkeyup) {
		this.onkeyup = onkeyup;
	}

	public String getOnkeypress() {
		return onkeypress;
	}

	public void setOnkeypress(String onkeypress) {
		this.onkeypress = onkeypress;
	}

	public String getOnclick() {
		return onclick;
	}

	public void setOnclick(String onclick) {
		this.onclick = onclick;
	}

	public String getOndblclick() {
		return ondblclick;
	}

	public void setOndblclick(String ondblclick) {
		this.ondblclick = ondblclick;
	}

	public String getOnmouseover() {
		return onmouseover;
	}

	public void setOnmouseover(String onmouseover) {
		this.onmouseover = onmouseover;
	}

	public String getOnmouseout() {
		return onmouseout;
	}

	public void setOnmouseout(String onmouseout) {
		this.onmouseout = onmouseout;
	}

	public String getOnmousemove() {
		return onmousemove;
	}

	public void setOnmousemove(String onmousemove) {
		this.onmousemove = onmousemove;
	}

	public String getOnmousedown() {
		return onmousedown;
	}

	public void setOnmousedown(String onmousedown) {
		this.onmousedown = onmousedown;
	}

	public String getOnmouseup() {
		return onmouseup;
	}

	public void setOnmouseup(String onmouseup) {
		this.onmouseup = onmouseup;
	}

	public String getOnresize() {
		return onresize;
	}

	public void setOnresize(String onresize) {
		this.onresize = onresize;
	}

	/**
	 * id, style and class attributes.
	 */
	protected void prepareStyles(StringBuffer handlers) {
		// The attributes are appended in the order of these calls, so id always comes before style
		// and class.
		prepareAttribute(handlers, "id", getStyleId());
		prepareAttribute(handlers, "style", getStyle());
		prepareAttribute(handlers, "class", getStyleClass());
	}

	/**
	 * onblur and onfocus, followed by the disabled and readonly states.
	 */
	protected void prepareFocusEvents(StringBuffer handlers) {
		prepareAttribute(handlers, "onblur", getOnblur());
		prepareAttribute(handlers, "onfocus", getOnfocus());
		// The value repeats the attribute name, so a true flag produces disabled="disabled",
		// provided prepareAttribute writes name="value".
		if (isDisabled()) {
			prepareAttribute(handlers, "disabled", "disabled");
		}
		if (isReadonly()) {
			prepareAttribute(handlers, "readonly", "readonly");
		}
	}

	protected void prepareKeyEvents(StringBuffer handlers) {
		prepareAttribute(handlers, "onkeydown", getOnkeydown());
		prepareAttribute(handlers, "onkeyup", getOnkeyup());
		prepareAttribute(handlers, "onkeypress", getOnkeypress());
	}

	protected void prepareMouseEvents(StringBuffer handlers) {
		prepareAttribute(handlers, "onclick", getOnclick());
		prepareAttribute(handlers, "ondblclick", getOndblclick());
		prepareAttribute(handlers, "onmouseover", getOnmouseover());
		prepareAttribute(handlers, "onmouseout", getOnmouseout());
		prepareAttribute(handlers, "onmousemove", getOnmousemove());
		prepareAttribute(handlers, "onmousedown", getOnmousedown());
		prepareAttribute(handlers, "onmouseup", getOnmouseup());
	}

	protected void prepareTextEvents(StringBuffer handlers) {
		prepareAttribute(handlers, "onselect", getOnselect());
		prepareAttribute(handlers, "onchange", getOnchange());
	}

	protected void prepareResize(StringBuffer handlers) {
		prepareAttribute(handlers, "onresize", getOnresize());
	}

	/**
	 * 获得组件的状态: model.componentStatus holds, per component name, a list whose first element is
	 * the disabled flag (see enrollComponentStatus). Only the tag's state changes; nothing is
	 * written.
	 */
	protected void prepareComponentStatus(StringBuffer handlers) {
		// Looks the status map up on the tag's value stack on each call, so the result reflects
		// whatever model is current at that moment.
		Object status = getStack().findValue("model.componentStatus");
		// Returns if the value is missing, not a Map, or an empty map; the disabled flag is then
		// left as the tag attribute set it.
		if (!(status instanceof Map) || ((Map) status).isEmpty()) {
			return;
		}
		// The map is keyed by this tag's name, and its values must be Lists, since a value of any
		// other type would make this cast fail.
		List statusList = (List) ((Map) status).get(getName());
		// A missing, empty or null-headed list changes nothing. Otherwise, the first element
		// decides the flag. For example, a list starting with "true" (in any case) gives disabled
		// true, while "false", "yes" or "1" all give false. This can also clear a disabled flag
		// that was set as a tag attribute.
		if (statusList != null && !statusList.isEmpty() && statusList.get(0) != null) {
			setDisabled(Boolean.valueOf(statusList.get(0).toString()).booleanValue());
		}
	}

	/**
	 * Calls the parent's release first, then resets each field here to its declared default, so an
	 * instance reused from the pool starts without the previous use's attributes.
	 */
	public void release() {
		super.release();
		this.style = null;
		this.styleClass = null;
		this.styleId = null;
		this.readonly = false;
		this.disabled = false;
		this.onblur = null;
		this.onfocus = null;
		this.onchange = null;
		this.onselect = null;
		this.onkeydown = null;
		this.onkeyup = null;
		this.onkeypress = null;
		this.onclick = null;
		this.ondblclick = null;
		this.onmouseover = null;
		this.onmouseout = null;
		this.onmousemove = null;
		this.onmousedown = null;
		this.onmouseup = null;
		this.onresize = null;
	}
}
