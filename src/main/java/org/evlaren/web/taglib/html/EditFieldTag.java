/*
 * Renders an HTML input element for a JSP tag, building the markup into a StringBuffer in
 * createScript. prepareMetaData runs first and reads property metadata from the value stack to
 * fill in the name, input type, scale, size, right-aligned style and disabled flag where these are
 * unset. createScript then picks the type attribute, composes client-side keypress, blur and focus
 * scripts, and prefixes the style class before the inherited prepare methods emit attributes.
 * prepareValue falls back to the stack value stored under the tag's name.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * Tag for input elements with type="text"
 */
public class EditFieldTag extends BfpBaseHandleTag {
  /**
   * "Password" and "hidden" map to those HTML types and any other value renders as text; the value
   * is also passed into the checkString and setImeMode scripts.
   */
  private String inputType; // Integer,Float,String
  private String scale;
  /**
   * Because the default is non-null, the metadata branches that fill size only take effect after
   * setSize(null).
   */
  private String size = "200";
  private String value;
  private String placeholder;
  /**
   * spellcheck="false" is written only when this stays false and an input type is known.
   */
  private boolean spellcheck = false; //拼写检查

  public String getInputType() {
    return inputType;
  }

  public void setInputType(String inputType) {
    this.inputType = inputType;
  }

  public String getScale() {
    return scale;
  }

  public void setScale(String scale) {
    this.scale = scale;
  }

  public String getSize() {
    return size;
  }

  public void setSize(String size) {
    this.size = size;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getPlaceholder() {
	  return placeholder;
  }

  public void setPlaceholder(String placeholder) {
	  this.placeholder = placeholder;
  }

  @Override
  protected StringBuffer createScript() throws JspException {
    StringBuffer handlers = new StringBuffer("<input ");

    // Must run before the branches below, which read the inputType, name and disabled state it may
    // set.
    prepareMetaData(handlers);

    if (getInputType() != null) { // 是否有inputType属性

      // 根据inputType的类别不同输出不同的功能
      if (getInputType().equals("Password"))
        handlers.append(" type=\"password\" ");
      else if (getInputType().equals("hidden"))
        handlers.append(" type=\"hidden\" ");
      else
        handlers.append(" type=\"text\" ");

      if (isDisabled())
        prepareAttribute(handlers, "disabled", "true");

      if (isReadonly())
        prepareAttribute(handlers, "readonly", "true");

      if(getPlaceholder() != null){
        prepareAttribute(handlers, "placeholder", getPlaceholder());
      }

      if(!isSpellcheck()){
    	  prepareAttribute(handlers, "spellcheck", "false");
      }

      // A caller's onkeypress is kept; otherwise Integer yields "return checkString('Integer');".
      if (getOnkeypress() != null)
        setOnkeypress(getOnkeypress());
      else
        setOnkeypress(new StringBuilder("return checkString('").append(this.getInputType())
            .append("');").toString());

      // With scale "2" and no caller onblur, this yields "setScale(2);" plus scale="2"; a caller
      // onblur suppresses the scale attribute.
      if (getInputType().equals("Float") && this.getScale() != null) { // Float
        // 类型的小数位数处理
        if (getOnblur() != null)
          setOnblur(getOnblur());
        else {
          setOnblur(new StringBuilder("setScale(").append(this.getScale()).append(");").toString());
          prepareAttribute(handlers, "scale", getScale());
        }
      }

      // The setImeMode call always comes before any caller onfocus script.
      if (getOnfocus() != null)
        setOnfocus(new StringBuilder("setImeMode('").append(getInputType()).append("');")
            .append(getOnfocus()).toString());
      else
        setOnfocus(new StringBuilder("setImeMode('").append(getInputType()).append("');")
            .toString());
    }

    // 没有定义类型时使用text类型
    else
      handlers.append(" type=\"text\" ");

    // The class always starts with "text", so "wide" becomes "text wide".
    if (getStyleClass() == null)
      setStyleClass("text");
    else
      setStyleClass(new StringBuilder("text ").append(getStyleClass()).toString());

    // form element element 事件
    prepareFocusEvents(handlers);

    // Keyboard 事件
    prepareKeyEvents(handlers);

    // Mouse 事件
    prepareMouseEvents(handlers);

    // Runs after the event methods but before prepareStyles, so the readonly classes join the
    // class set above.
    if (isReadonly()) {
      setStyleClass(new StringBuilder(String.valueOf(this.getStyleClass())).append(" readonly textbor").toString());
    }

    prepareStyles(handlers);

    prepareValue(handlers);

    prepareTextEvents(handlers);

    prepareResize(handlers);

    handlers.append(" />");

    return handlers;
  }

  /**
   * 根据属性元数据设置name、输入类型、小数位数、长度和样式，并输出name属性
   * 
   * @param handlers
   */
  protected void prepareMetaData(StringBuffer handlers) {

    // Metadata lookup needs both doMetaData and a property name.
    if (this.doMetaData && getProperty() != null) {

      MProperty p = (MProperty) getStack().findValue(
          new StringBuilder("model.property.").append(getProperty()).toString());

      String base = (String) getStack().findValue("model.property.voExpression");

      // For property "amount" with base "order" this gives "model.order.amount"; with no base,
      // "model.oprValueObject.amount".
      if (getName() == null && this.getProperty() != null) {
        if (base != null)
          this.setName(new StringBuilder("model.").append(base).append(".").append(getProperty())
              .toString());
        else
          this.setName(new StringBuilder("model.oprValueObject.").append(getProperty())
              .toString());
      }

      if (p != null) {
        if (getInputType() == null) {
          if (p.getMDataType() != null) {
            // Type code 1 gives Integer, 7 gives Float, and any other code gives String sized by
            // the metadata length.
            if (p.getMDataType().getMPrimitiveTypeCon() == 1) {
              setInputType("Integer");
              if (getSize() == null)
                setSize("17");
              if (getStyle() != null)
                setStyle(new StringBuilder(getStyle()).append("text-align:right;").toString());
              else
                setStyle("text-align:right;");
            } else if (p.getMDataType().getMPrimitiveTypeCon() == 7) {
              setInputType("Float");

              if (getScale() == null) {
                String format = p.getFormat();

                if (format == null) {
                  setScale(String.valueOf(p.getScale()));
                } else {
                  // Format "#,##0.00" keeps "00" after the first dot, so scale is 2; a format
                  // without a dot, or starting with one, gives "0".
                  if (format.indexOf(".") > 0) {
                    format = format.substring(format.indexOf(".") + 1);
                    setScale(String.valueOf(format.length()));
                  } else
                    setScale("0");
                }
              }
              if (getStyle() != null)
                setStyle(new StringBuilder(getStyle()).append("text-align:right;").toString());
              else
                setStyle("text-align:right;");

              // Scale 2 gives size "19"; a non-numeric scale throws NumberFormatException here.
              if (getSize() == null)
                setSize(String.valueOf(17 + Integer.parseInt(getScale() == null ? "0" : getScale())));

            } else {
              setInputType("String");
              if (getSize() == null)
                setSize(String.valueOf(p.getLength()));
            }
          }
        }

        // Derived properties are always forced to disabled, even if the page left them enabled.
        if (!isDisabled() && p.isDerived())
          setDisabled(true); // Property是由计算得来的，则置为禁用

      }
    }

    // The name attribute is written whether or not metadata was read.
    prepareAttribute(handlers, "name", getName());

  }

  /**
   * 把输入的值显示到html里
   * 
   * @param handlers
   */
  protected void prepareValue(StringBuffer handlers) {

    // An explicit value wins; otherwise the stack value under the tag's name is converted with
    // parseToStr.
    if (getValue() == null && getStack().findValue(getName()) != null)
      setValue(BfpTagUtils.parseToStr(getStack().findValue(getName())));

    prepareAttribute(handlers, "value", getValue());
  }

  @Override
  public void release() {

    // Parent state is reset first, then this tag's fields go back to their defaults so a pooled
    // instance starts fresh.
    super.release();

    inputType = null;
    this.scale = null;
    this.size = "200";
    this.value = null;
    this.placeholder = null;
  }

  public boolean isSpellcheck() {
	  return spellcheck;
  }

  public void setSpellcheck(boolean spellcheck) {
	  this.spellcheck = spellcheck;
  }
}
