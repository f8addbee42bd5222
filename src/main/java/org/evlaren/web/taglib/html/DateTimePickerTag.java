/*
 * Renders a text input for a date or time value, followed by a script that attaches a
 * DateTimePicker to it when a name is known. prepareMetaData runs first and, from property
 * metadata on the value stack, fills in the name, display expression, date type and read-only
 * state; it then falls back to the name as the display. createScript turns dateType into a Java
 * format pattern, fills the input's value from the stack, and writes a JavaScript picker
 * configuration that mirrors that pattern. Style class and readonly are adjusted before
 * prepareStyles, which adds the width before the superclass writes the styles.
 */
package org.evlaren.web.taglib.html;

import com.fennorex.ris.util.HDateTime;

import java.util.Date;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;

/**
 * Date/time picker component.
 *
 */
public class DateTimePickerTag extends BfpBaseHandleTag {
	
	/**
	*  对日期类型的定义,默认为0
	 *  0，带时分年月日
	 *  1，带年月日
	 *  2，带时分秒
	 *  3，带月
	 *  4，带年
	 *  5，月
	 *  6，带时分
	*/
	private String dateType = "0";  
	/**
	*  对象的显示控件,默认与bean的Name对应
	*/
	private String display;
	/**
	*  对象的显示控件宽度
	*/
	private int width=0;
    /**
	*  对象值是否可为null
	*/
	private boolean isNull=false;
	
	/**
	*  自定义控件参数
	*/
	private String setting=null;
	
	public String getDateType() {
		return dateType;
	}
	public void setDateType(String dateType) {
		this.dateType = dateType;
	}
	public String getDisplay() {
		return display;
	}
	public void setDisplay(String display) {
		this.display = display;
	}
	
	public boolean isNull() {
		return isNull;
	}
	public void setIsNull(boolean isNull) {
		this.isNull = isNull;
	}
	public int getWidth() {
		return width;
	}
	public void setWidth(int width) {
		this.width = width;
	}
	
	
	public String getSetting() {
		return setting;
	}
	public void setSetting(String setting) {
		this.setting = setting;
	}
	/**
	 * The display expression is used as the input's name, its id, and the expression whose value
	 * fills the input.
	 */
	protected StringBuffer createScript() throws JspException {
		StringBuffer sb = new StringBuffer();
		prepareMetaData(sb);
		sb.append("<input type='text' name='")
				.append(getDisplay()).append("' id='").append(
						getDisplay()).append("'");
		if (getStyleClass()==null){
			setStyleClass("text");
		}
		prepareComponentStatus(sb);
		// Disabled inputs are also written as readonly, and the class gains " readonly textbor"
		// before styles are written. For example, the default "text" becomes "text readonly
		// textbor".
		if (isReadonly() || isDisabled()) {
			prepareAttribute(sb, "readonly", "true");
			setStyleClass(getStyleClass() + " readonly textbor");
		}
		prepareStyles(sb);
		String tempName=getName();
		setName(getDisplay());
		setName(tempName);
		//根据类型定义format显示类型
		String commonFormat=null;
		// Any dateType other than "1" to "6", including the default "0" and null, falls through to
		// the full pattern. For example, "6" gives "yyyy-MM-dd HH:mm".
		if("1".equals(getDateType())){
    		commonFormat="yyyy-MM-dd";
    	}else if("2".equals(getDateType())){
    		commonFormat="HH:mm:ss";
    	}else if("3".equals(getDateType())){
    		commonFormat="yyyy-MM";	
    	}else if("4".equals(getDateType())){
    		commonFormat="yyyy";	
    	}else if("5".equals(getDateType())){
    		commonFormat="MM";	
    	}else if("6".equals(getDateType())){
    		commonFormat="yyyy-MM-dd HH:mm";	
    	}else{
    		commonFormat="yyyy-MM-dd HH:mm:ss";		
    	}
		//根据属性设置值
		Object obj=getStack().findValue(getDisplay());
    	// A Date is formatted with the pattern. An Integer or Short is written as it is, but only
    	// for the year or month patterns. A null value becomes the current time unless isNull is
    	// set. Any other case, such as a String value or an Integer with type "1", writes no value
    	// attribute.
    	if (obj != null&&obj instanceof Date) {
    		 prepareAttribute(sb, "value", HDateTime.format((Date)obj,commonFormat));
    	}else if(obj!=null&&(obj instanceof Integer||obj instanceof Short)&&("yyyy".equals(commonFormat)||"MM".equals(commonFormat))){
    		prepareAttribute(sb, "value", obj);
    	}else if(obj==null&&!isNull()){
    		prepareAttribute(sb, "value", HDateTime.format(new Date(),commonFormat));
    	}
		sb.append("/>");

		// attach the date time picker if name is set
		if (getName() != null) {
			sb.append("<script language='JavaScript'>")
			.append("var temp_={");
			// Each branch mirrors the Java pattern chosen above for the same type. Type "2" sets
			// only timeFormat.
			if("1".equals(getDateType())){
	    		sb.append("dateFormat:'yy-mm-dd'");
	    	}else if("2".equals(getDateType())){
	    		sb.append("timeFormat:'hh:mm:ss'");
	    	}else if("3".equals(getDateType())){
	    		sb.append("dateFormat:'yy-mm'");	
	    	}else if("4".equals(getDateType())){
	    		sb.append("dateFormat:'yy'");	
	    	}else if("5".equals(getDateType())){
	    		sb.append("dateFormat:'mm'");	
	    	}else if("6".equals(getDateType())){
	    		sb.append("dateFormat:'yy-mm-dd',timeFormat:'hh:mm'");	
	    	}else{
	    		sb.append("dateFormat:'yy-mm-dd',timeFormat:'hh:mm:ss'");	
	    	}
			sb.append(",commonFormat:'").append(commonFormat).append("'");
			if (getOnchange() != null && !"".equals(getOnchange())) {
				sb.append(",onChange:function(){")
				  .append(getOnchange())
				  .append("}");
			}else{
				sb.append(",onChange:function(){}");
			}
			// The picker refuses to open when the input has a readonly attribute, which covers
			// both readonly and disabled inputs as written above.
			sb.append(",beforeShow:function(){")
			.append("var inp=event.target||event.srcElement;")
			.append("return $(inp).attr('readonly')?false:true;}");
			sb.append("};");
			// setting is pasted in as a raw JavaScript expression and merged over the defaults.
			// The "||{}" allows it to evaluate to null or undefined.
			if (getSetting()!=null){
				sb.append("$.extend(temp_,").append(getSetting()).append("||{});");
			}
			sb.append("DateTimePicker.create('")
					.append(getDisplay()).append("',temp_,'").append(getName())
					.append("');");
			
			sb.append("</script>");

		}
		return sb;
	}
	
	/**
	 * Prepares metadata for this Tag
	 */
	protected void prepareMetaData(StringBuffer buffer) {
		if (doMetaData && getProperty() != null) {
			// try to get metadata from stack
			MProperty mp = (MProperty) getStack().findValue(
					"model.property." + getProperty());
			String vo= (String) getStack().findValue("model.property.voExpression");		
			
			if (mp != null) {
				if (getName() == null) {
					setName(getProperty());
				}
				if (getDisplay() == null) {
					if (vo!=null) {
						setDisplay("model." + vo+"." + getProperty());
					} else {
						setDisplay("model.oprValueObject." + getProperty());
					}
				}
				// primitive type 4 is a plain date
				if(mp.getMDataType().getMPrimitiveTypeCon()==4 && getDateType().equals("0")){
					setDateType("1");//date
				}
				// A derived property is made read-only, unless the tag is disabled, which already
				// renders it readonly.
				if(!isDisabled()&&mp.isDerived()){
					setReadonly(true);	
				}
			}
		}
		// This runs even when metadata is off or missing, so the display falls back to the tag
		// name.
		if (getDisplay() == null) {
			setDisplay(getName());
		}
	}
	
	
	/**
	 * Prepares the styles.
	 * 
	 */
	protected void prepareStyles(StringBuffer buffer) {
		// Example: style "color:red" with width 120 becomes "color:red;width:120px". A width of 0
		// or less leaves the style untouched.
		if (getWidth()>0){
			if (getStyle()==null){
				setStyle("width:"+getWidth()+"px");
			}else{
				setStyle(getStyle()+";width:"+getWidth()+"px");
			}
		}
		super.prepareStyles(buffer);
	}

	/**
	 * The reset values match the field initializers, so a reused handler behaves like a new one.
	 */
	public void release() {
		super.release();
		this.dateType = "0";
		this.display = null;
		this.width = 0;
		this.isNull = false;
		this.setting = null;
	}
}
