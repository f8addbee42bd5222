/*
 * Renders a zTree widget as an empty ul container followed by a script that calls ZTree.create.
 * initZTreeModel builds the parameter object on the server. It reads the current activity and node
 * code from the value stack, resolves the optional settings and nodes expressions, and may put a
 * root node at the head of the node list. It also adds the async and check settings. In the
 * browser, global variables named by the same setting and nodes strings are deep-merged over those
 * parameters before the tree is created. prepareMetaData must run first, because the name it
 * defaults is used in both the markup and the JSON.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.web.taglib.core.BfpBaseTag;

public class ZTreeTag extends BfpBaseTag {

  /**
   * When empty, initZTreeModel falls back to the code of the activity's main UI.
   */
  private String action = null;

  /**
   * When empty, initZTreeModel falls back to the current activity's own code.
   */
  private String activitycode = null;

  private String width = "100%";

  private String height = "100%";

  /**
   * Used twice: as a value-stack expression that must yield a JSONObject on the server, and as the
   * name of a global window variable in the emitted script.
   */
  private String setting = null;

  /**
   * Like setting, both a value-stack expression (used only when it yields a JSONArray) and a
   * browser global variable name.
   */
  private String nodes = null;

  private String textName = "name";

  private boolean async = false;

  private String operation = "getZTreeNodes";

  private String root = null;

  private boolean multiSelect = false;

  /**
   * Chooses whether checking a node also checks its parents and children; see initZTreeModel.
   */
  private boolean casCade = true;

  public String getTextName() {
    return textName;
  }

  public void setTextName(String textName) {
    this.textName = textName;
  }

  public String getAction() {
    return action;
  }

  public void setAction(String action) {
    this.action = action;
  }

  public String getActivitycode() {
    return activitycode;
  }

  public void setActivitycode(String activitycode) {
    this.activitycode = activitycode;
  }

  public String getWidth() {
    return width;
  }

  public void setWidth(String width) {
    this.width = width;
  }

  public String getHeight() {
    return height;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public String getSetting() {
    return setting;
  }

  public void setSetting(String setting) {
    this.setting = setting;
  }

  public String getNodes() {
    return nodes;
  }

  public void setNodes(String nodes) {
    this.nodes = nodes;
  }

  public boolean isAsync() {
    return async;
  }

  public void setAsync(boolean async) {
    this.async = async;
  }

  public String getOperation() {
    return operation;
  }

  public void setOperation(String operation) {
    this.operation = operation;
  }

  /**
   * Example: root model.rootName resolving to All returns All; if the stack gives null or an empty
   * string, the literal text model.rootName is returned instead.
   */
  public String getRoot() {
    String r = null;
    if (!StringUtils.isEmpty(root)) {
      r = (String) this.getStack().findValue(root);
    }
    return StringUtils.isEmpty(r) ? root : r;
  }

  public void setRoot(String root) {
    this.root = root;
  }

  public boolean isMultiSelect() {
    return multiSelect;
  }

  public void setMultiSelect(boolean multiSelect) {
    this.multiSelect = multiSelect;
  }

  public boolean isCasCade() {
    return casCade;
  }

  public void setCasCade(boolean casCade) {
    this.casCade = casCade;
  }

  /**
   * Gives the tag the name zTree when none was set; createScript calls this before any use of
   * getName.
   */
  protected void prepareMetaData(StringBuffer handlers) {
    if (this.getName() == null) {
      this.setName("zTree");
    }
  }

  @Override
  protected StringBuffer createScript() throws JspException {
    StringBuffer handlers = new StringBuffer();
    prepareMetaData(handlers);
    // The ul's id and name are both the tag name; width and height are left out of the style when
    // empty.
    handlers.append("<ul id='")
            .append(getName())
            .append("' name='")
            .append(getName())
            .append("' class='ztree' style='")
            .append(StringUtils.isEmpty(getWidth()) ? "" : "width:" + getWidth() + ";")
            .append(StringUtils.isEmpty(getHeight()) ? "" : "height:" + getHeight() + ";")
            .append("; overflow:auto;padding:0;margin:0;'></ul>");

    JSONObject params = initZTreeModel();

    // Server-built parameters are embedded as a literal object; zt_temp collects browser-side
    // overrides.
    handlers.append("<script type=\"text/javascript\">")
            .append("var zt_params=" + params.toString() + ";")
            .append("var zt_temp={};");

    // The window check means the override applies only when a global variable with this name
    // exists at run time in the page.
    if (this.getSetting() != null) {
      handlers.append("if(window['")
              .append(this.getSetting())
              .append("']) zt_temp.setting=")
              .append(this.getSetting())
              .append(";");
    }
    if (this.getNodes() != null) {
      handlers.append("if(window['")
              .append(this.getNodes())
              .append("']) zt_temp.nodes=")
              .append(this.getNodes())
              .append(";");
    }
    // jQuery's deep $.extend copies zt_temp into zt_params, so page globals take precedence over
    // the server-built setting and nodes for any key they define.
    handlers.append("$.extend(true,zt_params,zt_temp);")
            .append("ZTree.create(zt_params);").append("</script>");

    return handlers;
  }

  /**
   * Both the action and the activitycode fall back to the activity found at model.mActivity. A
   * missing model.nodeCode becomes an empty string. The returned object carries the name, width,
   * codes, host URL, root, operation, text field name, merged setting and node list.
   */
  public JSONObject initZTreeModel() {
    MActivity activity = (MActivity) this.getStack().findValue("model.mActivity");
    String nodeCode = (String) this.getStack().findValue("model.nodeCode");
    nodeCode = nodeCode == null ? "" : nodeCode;
    String hostUrl = this.getAppPath();
    String action = StringUtils.isEmpty(this.getAction()) ? activity.getMUIMain()
            .getCode() : this.getAction();
    String activitycode = StringUtils.isEmpty(this.getActivitycode()) ? activity.getCode() : this.getActivitycode();

    JSONObject params = new JSONObject();
    params.put("name", this.getName());
    params.put("width", this.getWidth());
    params.put("activitycode", activitycode);
    params.put("nodeCode", nodeCode);
    params.put("hostUrl", hostUrl);
    params.put("action", action);
    params.put("root", this.getRoot());
    params.put("operation", this.getOperation());
    params.put("textName", this.getTextName());

    // Any value found is cast directly to JSONObject.
    JSONObject zTreeSetting = this.getSetting() != null ? (JSONObject) this.getStack()
            .findValue(this.getSetting()) : null;
    JSONArray zTreeNodes = null;
    if (this.getNodes() != null) {
      Object nodes = this.getStack().findValue(this.getNodes());
      // A value of any other type leaves zTreeNodes null, and the JSON then carries a null nodes
      // entry.
      if (nodes instanceof JSONArray) {
        zTreeNodes = (JSONArray) nodes;
      }
    }
    // 默认加上根节点
    if (!StringUtils.isEmpty(this.getRoot()) && zTreeNodes != null) {
      JSONObject node = new JSONObject();
      node.put("id", "");
      node.put("name", this.getRoot());
      node.put("struId", "");
      node.put("oid", "root");
      node.put("isParent", true);
      node.put("open", true);
      zTreeNodes = JSONArray.fromObject(zTreeNodes);
      zTreeNodes.add(0, node);
    }

    // 默认配置
    JSONObject async = new JSONObject();
    async.put("enable", this.isAsync());
    JSONArray autoParam = new JSONArray();
    autoParam.add("id");
    autoParam.add("name");
    autoParam.add("struId");
    autoParam.add("oid");
    async.put("autoParam", autoParam);
    // 额外参数
    JSONObject otherParam = new JSONObject();
    otherParam.put("isAjaxEvent", true);
    otherParam.put("async", this.isAsync());
    async.put("otherParam", otherParam);

    // 勾选配置。
    JSONObject check = new JSONObject();
    check.put("enable", this.isMultiSelect());
    check.put("autoCheckTrigger", true);
    // With cascade on, 'ps' links parents and children for both check (Y) and uncheck (N). Empty
    // strings turn that linkage off.
    check.put("chkboxType", this.isCasCade() ? JSONObject.fromObject("{'Y': 'ps', 'N': 'ps'}")
            : JSONObject.fromObject("{'Y': '', 'N': ''}"));

    // A setting object from the stack is changed in place, and any async or check keys it already
    // had are replaced.
    zTreeSetting = zTreeSetting == null ? new JSONObject() : zTreeSetting;
    zTreeSetting.put("async", async);
    zTreeSetting.put("check", check);

    params.put("setting", zTreeSetting);
    params.put("nodes", zTreeNodes);
    return params;
  }

  /**
   * Resets fields to their declared defaults before the superclass release.
   */
  public void release() {
    action = null;
    width = "100%";
    activitycode = null;
    setting = null;
    nodes = null;
    textName = "name";
    async = false;
    operation = "getZTreeNodes";
    root = null;
    multiSelect = false;
    casCade = true;
    super.release();
  }

}
