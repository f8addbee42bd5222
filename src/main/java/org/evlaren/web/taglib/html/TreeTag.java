/*
 * Writes a dTree JavaScript tree into the page in two halves. doStartTag opens a script element
 * that declares a variable named after the tag's name and sets its cookie option. It can also add
 * a root node with id 0 and parent -1, and attach expand and collapse handlers. The tag body is
 * then included. doEndTag writes the tree, loads dtree.css and closes the script. The body's
 * output therefore lands inside the same open script element, so the two tag methods must run in
 * that order.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.web.taglib.core.BfpBaseTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

@Deprecated
public class TreeTag extends BfpBaseTag {

  /**
   * Either plain text or an expression for the value stack; when the stack resolves it to a
   * non-null value, that escaped value becomes the root label instead of the raw text.
   */
  private String title;

  /**
   * Expression whose resolved string is used twice in the root link: once as the action prefix and
   * once as the activitycode parameter.
   */
  private String main;

  private boolean useCookies = true;

  private String onExpand;

  private String onCollapse;

  public String getMain() {
    return main;
  }

  public void setMain(String main) {
    this.main = main;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public boolean isUseCookies() {
    return useCookies;
  }

  public void setUseCookies(boolean useCookies) {
    this.useCookies = useCookies;
  }

  public int doStartTag() throws JspException {

    printHtml(createScript());

    return EVAL_BODY_INCLUDE;
  }

  public int doEndTag() throws JspException {

    StringBuffer handlers = new StringBuffer();
    handlers.append("document.write(");
    handlers.append(getName()).append(");");
    // The stylesheet path is built from the application path, so the CSS file is looked up under
    // the deployed context.
    String css = new StringBuilder(";cssLoader(['").append(getAppPath()).append("/css/dtree.css']);</script>").toString();
    handlers.append(css);
    printHtml(handlers);

    return super.doEndTag();
  }

  protected StringBuffer createScript() throws JspException {

    StringBuffer handlers = new StringBuffer();

    handlers.append("<script type='text/javascript'> var ").append(getName())
        .append(" = new dTree('").append(getName()).append("');");

    handlers.append(getName()).append(".config.useCookies=").append(isUseCookies()).append(";");
    // 根节点
    if (getTitle() != null) {
      handlers.append(getName()).append(".add(0,-1,'");
      // Text that does not resolve on the value stack is written as given, inside the
      // single-quoted JavaScript argument.
      if (this.getStack().findValue(getTitle()) == null) { // 普通文本（非属性引用）
        handlers.append(getTitle());
      } else { // 属性引用
        handlers.append(escapeJsString(BfpTagUtils.parseToStr(this.getStack().findValue(getTitle()))));
      }
      String curMain = getMain() == null ? null : (String) this.getStack().findValue(getMain());
      if (curMain != null) {
        // A main value that does not resolve leaves the root node without a link.
        String jsMain = escapeJsString(String.valueOf(curMain));
        // Example: main resolves to orgTree, giving
        // name.add(0,-1,'Label','orgTree.action?operation=clickNode&activitycode=orgTree');
        // without it the call is name.add(0,-1,'Label','').
        handlers.append("','")
                .append(jsMain)
                .append(".action?operation=clickNode&activitycode=")
                .append(jsMain);
      } else {
        handlers.append("','");
      }
      handlers.append("');");
    }

    // 自定义事件
    if (getOnExpand() != null) {
      // The handler is appended with a trailing semicolon, so the next appended statement starts
      // on its own.
      handlers.append(getName()).append(".expandEvent=").append(getOnExpand()).append(";");
    }
    if (getOnCollapse() != null) {
      handlers.append(getName()).append(".collapseEvent=").append(getOnCollapse()).append(";");
    }

    return handlers;
  }

  private static String escapeJsString(String value) {
    StringBuilder sb = new StringBuilder(value.length());
    for (char c : value.toCharArray()) {
      if (c == '\\' || c == '\'' || c == '"' || c == '<' || c == '>' || c == '&' || c < 0x20
          || c == 0x2028 || c == 0x2029) {
        sb.append(String.format("\\u%04x", (int) c));
      } else {
        sb.append(c);
      }
    }
    return sb.toString();
  }

  public String getOnExpand() {
    return onExpand;
  }

  public void setOnExpand(String onExpand) {
    this.onExpand = onExpand;
  }

  public String getOnCollapse() {
    return onCollapse;
  }

  public void setOnCollapse(String onCollapse) {
    this.onCollapse = onCollapse;
  }

  /**
   * Restores every field to its initial value, with useCookies back to true, so values from one
   * use do not carry over to the next.
   */
  public void release() {
    super.release();
    useCookies = true;
    title = null;
    main = null;
    onCollapse = null;
    onExpand = null;
  }

}
