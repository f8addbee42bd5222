/*
 * Renders a text input, a hidden OID input and a prompt image for picking a budget organisation.
 * prepareMetaData derives the input name and the OID field name from property metadata, and
 * createScript assembles the markup around them. Within createScript, prepareValue fills the shown
 * value and the hidden code, and prepareDefaultFunction installs handlers and the click script
 * that opens the picker dialog and writes its results back into the fields. release restores every
 * field to its declared default so the tag instance can be reused.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * 预算组织树标签，弹出选择和手动输入均可。
 * 专门针对预算组织树的
 */
public class BudgetOrgTreePromptpickerTag extends BfpBaseHandleTag {

	// 对象的类型
	private int type = 0;

	private boolean filter = true;

	/**
	 * Value-object path under model; when null, prepareMetaData fills it from
	 * model.property.voExpression.
	 */
	private String voExpression = null;

	// 显示返回对象的属性
	private String displayProperty = null;

	/**
	 * Display text of the input; when null, prepareValue looks it up on the value stack under the
	 * tag name.
	 */
	private String value = null;
	
	/**
	 * Hidden code that the focus and blur handlers swap into the visible input.
	 */
	private String hiddenValue = null;
	
	private String src = "images/prompt.gif";
	/**
	 * Emitted as the maxlength attribute, not as a display width.
	 */
	private String size = "200";
	
	private String defaultFocus = null;
	private String defaultBlur = null;
	private String defaultKeyDown = null;
	private String defaultChange = null;
	private String defaultPromptClick = null;
	
	/**
	 * Name of the hidden input that receives the chosen OID.
	 */
	private String oidValue = null;
	/**
	 * When null, prepareDefaultFunction replaces it with the generated dialog script.
	 */
	private String onpromptclick = null;
	
	public String getDefaultBlur() {
		return defaultBlur;
	}

	public void setDefaultBlur(String defaultBlur) {
		this.defaultBlur = defaultBlur;
	}

	public String getDefaultChange() {
		return defaultChange;
	}

	public void setDefaultChange(String defaultChange) {
		this.defaultChange = defaultChange;
	}
	
	public String getDefaultFocus() {
		return defaultFocus;
	}

	public void setDefaultFocus(String defaultFocus) {
		this.defaultFocus = defaultFocus;
	}

	public String getDefaultKeyDown() {
		return defaultKeyDown;
	}

	public void setDefaultKeyDown(String defaultKeyDown) {
		this.defaultKeyDown = defaultKeyDown;
	}

	public String getDefaultPromptClick() {
		return defaultPromptClick;
	}

	public void setDefaultPromptClick(String defaultPromptClick) {
		this.defaultPromptClick = defaultPromptClick;
	}

	public boolean isFilter() {
		return filter;
	}

	public void setFilter(boolean filter) {
		this.filter = filter;
	}

	public String getHiddenValue() {
		return hiddenValue;
	}

	public void setHiddenValue(String hiddenValue) {
		this.hiddenValue = hiddenValue;
	}

	public String getOidValue() {
		return oidValue;
	}

	public void setOidValue(String oidValue) {
		this.oidValue = oidValue;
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public String getVoExpression() {
		return voExpression;
	}

	public void setVoExpression(String voExpression) {
		this.voExpression = voExpression;
	}

	public String getDisplayProperty() {
		return displayProperty;
	}

	public void setDisplayProperty(String displayProperty) {
		this.displayProperty = displayProperty;
	}

	
	public String getOnpromptclick() {
		return onpromptclick;
	}

	public void setOnpromptclick(String onpromptclick) {
		this.onpromptclick = onpromptclick;
	}

	protected void prepareMetaData(StringBuffer handlers) {
		if (doMetaData && getProperty() != null){

			MProperty property = (MProperty) this.getStack().findValue(
					"model.property." + getProperty());

			// The stack value is stored in the field, so the click script built later also sees
			// it.
			voExpression = voExpression == null ? (String) this.getStack()
					.findValue("model.property.voExpression")
					: voExpression;

			if (property != null) {
				// For example, property "org", voExpression "budgetVO" and relation property code
				// "name" give model.budgetVO.org.name; with no voExpression this gives
				// model.oprValueObject.org.name.
				if (getName() == null) {

					if (voExpression != null)
						setName("model." + voExpression + "." + getProperty()
								+ "."
								+ property.getMRelation().getMProperty().getCode());
					else
						setName("model.oprValueObject." + getProperty() + "."
								+ property.getMRelation().getMProperty().getCode());
				}
				// With the same inputs the OID field becomes model.budgetVO.org_oid, or
				// model.oprValueObject.org_oid.
				if (getOidValue() == null) {
					// 映射到其属性的OID变量上

					if (voExpression != null)
						setOidValue("model." + voExpression + "."
								+ getProperty() + "_oid");
					else
						setOidValue("model.oprValueObject." + getProperty()
								+ "_oid");

				}
			}
		}

	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();

		prepareMetaData(handlers);
		
		// Applies when metadata supplied nothing: for example, name "orgName" gives "orgName.oid".
		if (getOidValue() == null) {
			this.setOidValue(getName() + ".oid");
		}
		handlers.append("<table name='prompt_").append(getName()).append("' border='0' cellpadding='0' cellspacing='0'>").append("<tr><td>");
		handlers.append("<input type=\"text\" ");
		prepareAttribute(handlers, "name", getName());
		prepareAttribute(handlers, "maxlength", this.getSize());

		// prepareValue and prepareDefaultFunction run before the event attributes are written,
		// because they set value, hiddenValue, onfocus, onblur and onkeydown.
		prepareValue(handlers);
		prepareDefaultFunction(handlers);
		
		prepareFocusEvents(handlers);
		prepareKeyEvents(handlers);
		prepareMouseEvents(handlers);
		prepareTextEvents(handlers);
		// Falls back to the "text" style class only when none was given.
		if (getStyleClass() == null) {
			this.setStyleClass("text");
		}
		prepareStyles(handlers);
		handlers.append("/>");
		
		// The hidden input carries rs[0] from the dialog.
		handlers.append("<input type='hidden' name='").append(this.getOidValue()).append("'>");
		
		handlers.append("</td><td>");
		handlers.append("<img name='img_").append(getName()).append("' style='cursor:hand' ").append("src=\"").append(
				this.getSrc());
		
		// A read-only tag disables the prompt image, so the dialog cannot be opened from it.
		if (isReadonly()) {
			handlers.append("\" disabled=\"true");
		} 
		
		// By this point onpromptclick is set, either by the caller or by prepareDefaultFunction.
		handlers.append("\" onclick=\"").append(this.getOnpromptclick()).append("\"/>");
		
		handlers.append("</td></tr></table>");
		return handlers;
	}
	
	protected void prepareValue(StringBuffer handlers) {

		// Runs only when no value was given and the name resolves on the stack. The hidden code
		// comes from the sibling code property: for example, "model.vo.org.name" gives
		// "model.vo.org.code". A name with no dot leaves no hidden value.
		if (getValue() == null
				&& this.getStack().findValue(getName()) != null) {
			setValue(BfpTagUtils.parseToStr(this.getStack().findValue(getName())));
			// 同一对象的code作为隐藏值
			if (getName().lastIndexOf(".") >= 0) {
				String expression = getName().substring(0, getName().lastIndexOf("."));
			
				expression = expression+".code";
				setHiddenValue(BfpTagUtils.parseToStr(this.getStack().findValue(expression)));
			}
		}
		prepareAttribute(handlers, "value", getValue());
		prepareAttribute(handlers, "hiddenValue", getHiddenValue());
	}
	
	protected void prepareDefaultFunction(StringBuffer handlers) {
		// Focus and blur run the same swap, so focusing shows the hidden code for editing and
		// blurring restores the display text. Each default is placed before any handler the caller
		// supplied.
		setDefaultFocus("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
		if(this.getOnfocus()==null){
			this.setOnfocus(getDefaultFocus());
		}else{
			this.setOnfocus(defaultFocus+this.getOnfocus());
		}
		
		setDefaultBlur("if(!event.srcElement.readOnly&&event.srcElement.hiddenValue!=null){var temp = event.srcElement.value;event.srcElement.value=event.srcElement.hiddenValue;event.srcElement.hiddenValue=temp;}");
		if(this.getOnblur()==null){
			this.setOnblur(getDefaultBlur());
		}else{
			this.setOnblur(defaultBlur+this.getOnblur());
		}
		
		// Key code 119 (F8) fires onclick on the first child of the second cell in the same row,
		// which is the prompt image.
		setDefaultKeyDown("if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}");
		if(this.getOnkeydown()==null){
			this.setOnkeydown(getDefaultKeyDown());
		}else{
			this.setOnkeydown(defaultKeyDown+this.getOnkeydown());
		}
		StringBuffer click = new StringBuffer();
		// %26 is an encoded "&", so the query becomes
		// &property=<displayProperty>&relation=<property>, plus &oprVO=<voExpression> when set.
		// The result array fills the input text from rs[2], its hidden value from rs[1] and the
		// OID field from rs[0], with null turned into an empty string.
		click.append(" var rs=invoker('BudgetOrgPrompt','initial',null,null,'%26property=").append(getDisplayProperty()).append("%26relation=");
		click.append(getProperty());
		if(getVoExpression()!=null){
			click.append("%26oprVO=").append(getVoExpression());
		}
		click.append("',null,'status:no;dialogHeight:280px;dialogwidth:440px;scroll=no;');");
		click.append(" document.all('").append(getName()).append("').value=rs[2]==null?'':rs[2];");
		click.append(" document.all('").append(getName()).append("').hiddenValue=rs[1]==null?'':rs[1];");
		click.append(" document.all('").append(getOidValue()).append("').value=rs[0]==null?'':rs[0]; ");
		this.setDefaultPromptClick(click.toString());
		// A caller-supplied onpromptclick wins, while the generated script is still kept in
		// defaultPromptClick.
		if(this.getOnpromptclick()==null){
			this.setOnpromptclick(click.toString());
		}
	}
	@Override
	public void release() {
		value = null;
		hiddenValue=null;
		type = 0;
		voExpression = null;
		displayProperty = null;
		filter = true;
		src = "images/prompt.gif";
		size = "200";
		defaultFocus = null;
		defaultBlur = null;
		defaultKeyDown = null;
		defaultChange = null;
		defaultPromptClick = null;
		oidValue = null;
		onpromptclick = null;
		super.release();
	}

}
