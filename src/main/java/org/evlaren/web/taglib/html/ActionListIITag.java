/*
 * Renders the action buttons of a page as HTML and inline script. It reads a list of
 * MActivityAction from the value stack at "model." + list. Hidden actions are skipped. An action
 * whose "model.<code>MenuList" is "true" becomes a hover menu fed by "model.<code>Lists". An
 * action with "subActions" becomes a button wired to a dropmenu plugin. Any other action becomes a
 * single link from createAction. Dialog size comes from the MUI named by ui. A script re-pointing
 * _save is added when a save action is rendered while the modifyInMatter parameter is "true".
 */
package org.evlaren.web.taglib.html;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.jsp.JspException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.web.taglib.core.BfpBaseTag;
import org.evlaren.web.taglib.data.Node;

public class ActionListIITag extends BfpBaseTag {
	/**
	 * Property name under "model." that holds the action list.
	 */
	private String list = null;

	/**
	 * Value-stack expression for the MUI that sizes dialogs.
	 */
	private String ui = null;

	private boolean permission = false;

	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public String getUi() {
		return ui;
	}

	public void setUi(String ui) {
		this.ui = ui;
	}

	public boolean isPermission() {
		return permission;
	}

	public void setPermission(boolean permission) {
		this.permission = permission;
	}

	protected void prepareAttribute(StringBuffer handlers, String name, Object value) {
		if (value == null) {
			return;
		}
		handlers.append(" ");
		handlers.append(name);
		handlers.append("=").append("\"");
		handlers.append(value);
		handlers.append("\"");
	}

	protected StringBuffer createScript() throws JspException {
		StringBuffer result = new StringBuffer();
		// With no explicit permission and a bizMail entry present, permission becomes true unless
		// the request parameter saved is "true".
		if (!this.isPermission()) {
			Object obj = this.getStack().findValue("model.oprValueObject.addInfo.bizMail");
			if (obj != null) {
				String saved = this.getRequest().getParameter("saved");
				if (saved != null && saved.equals("true")) {
					this.setPermission(false);
				} else {
					this.setPermission(true);
				}
			}
		}
		// ===== 根据UI上的height和width设置视图窗体的大小
		StringBuffer sFeatures = new StringBuffer();
		// With no MUI the features string stays empty. Otherwise zero sizes fall back to 380×640,
		// e.g. height 0 and width 800 give
		// "status:no;scroll=no;dialogHeight:380px;dialogwidth:800px;".
		MUI mui = (MUI) this.getStack().findValue(this.getUi());
		if (mui != null) {
			sFeatures.append("status:no;scroll=no;").append("dialogHeight:").append(
					mui.getHeight() == 0 ? 380 : (int) mui.getHeight()).append("px;").append("dialogwidth:").append(
					mui.getWidth() == 0 ? 640 : (int) mui.getWidth()).append("px;");
		}
		boolean hasModifyInMatter = false;
		// Takes the first value of the modifyInMatter request parameter from the action context;
		// it stays null when the parameter is absent or empty.
		String[] ms = ((String[]) ((Map) this.getStack().getContext().get("com.opensymphony.xwork.ActionContext.parameters"))
				.get("modifyInMatter"));
		String modifyInMatter = null;
		if (ms != null && ms.length > 0) {
			modifyInMatter = ms[0];
		}
		// Its getMFunctionTypeCon is called for every visible action, so it is expected on the
		// stack whenever the list has any.
		MActivity activity = (MActivity) this.getStack().findValue("mActivity");
		List actionList = (List) this.getStack().findValue("model." + this.getList());
		for (int i = 0; actionList != null && i < actionList.size(); i++) {
			MActivityAction action = (MActivityAction) actionList.get(i);
			if (action.isHide()) {
				continue;
			}
			String menuList = (String) this.getStack().findValue("model." + action.getMAction().getCode() + "MenuList");
			if ("true".equals(menuList)) {
				String code = action.getMAction().getCode();
				String listWidth = (String) this.getStack().findValue(
						"model." + action.getMAction().getCode() + "ListWidth");
				// Menu text is left-aligned only when listWidth parses above 60, e.g. "80" gives
				// left and "40" or empty gives center; a non-numeric value throws
				// NumberFormatException.
				boolean left = StringUtils.isEmpty(listWidth) ? false : Integer.valueOf(listWidth).intValue() > 60;
				String detailcss = "";
				// Example: code "biz_export" adds class "btn_export". Unlike createAction, an
				// underscore at index 1 also counts.
				int index = action.getMAction().getCode().indexOf("_");
				if (index > 0 && index < action.getMAction().getCode().length() - 1) {
					detailcss = "btn_"
							+ action.getMAction().getCode().substring(index + 1, action.getMAction().getCode().length());
				}
				if (action.getAddInfo("styleClass") != null) {
					detailcss += " " + action.getAddInfo("styleClass");
				}
				String btnClass = "btn_action_default " + detailcss + " btn_" + action.getMAction().getCode();
				boolean nocheck = action.getAddInfo("nocheck") != null;
				// Function type 3, or save while modifyInMatter is "true", skips the permission
				// check. Otherwise a missing permission adds "disabled".
				if (activity.getMFunctionTypeCon() == 3
						|| ("save".equals(action.getMAction().getCode()) && "true".equals(modifyInMatter))) {
					nocheck = true;
				}
				if (!nocheck) {
					btnClass = action.isPermission() ? btnClass : btnClass + " disabled";
				}
				StringBuffer handlers = new StringBuffer();
				handlers.append("<a ");
				// class
				handlers.append(" class").append("=").append("\"").append(btnClass).append("\"").append(
						" href='javascript:void(0);'");
				this.prepareAttribute(handlers, "onmouseover", code + "_showListMenu(event);");
				handlers.append(">");
				handlers.append(action.getMAction().getName());

				handlers.append("</a>");

				// The generated <code>_showListMenu hides other menus and widens <code>_Layer1 to
				// its widest child unless listWidth is given. It places the layer under the
				// hovered link and hides it again after 3000 ms.
				handlers.append(
						"<script> function " + code + "_showListMenu(event){")
						.append("hiddenAllListMenu(); ")
						.append("var target=event.srcElement||event.target;").append("var _w=target.offsetWidth;")
						.append("var _child=document.all('" + code + "_Layer1').childNodes;")
						.append(
								"for(var i=0;i<_child.length;i++){_child[i].style.display='block';if(_w<_child[i].offsetWidth)_w=_child[i].offsetWidth;}")
						.append(
								"document.getElementById('" + code + "_Layer1').style.width="
										+ (StringUtils.isEmpty(listWidth) ? "_w" : listWidth) + ";")
						.append(
								"document.getElementById('" + code
										+ "_Layer1').style.top=target.offsetTop+target.offsetHeight;").append(
								"document.getElementById('" + code + "_Layer1').style.left=target.offsetLeft;").append(
								"document.getElementById('" + code + "_Layer1').style.zIndex=9999;").append(
								"document.getElementById('" + code + "_Layer1').style.display='block';").append(
								"window.layerTimeout=setTimeout(\"hiddenAllListMenu();\",3000);}").append("</script>");
				// Each Node becomes a menu entry whose click calls the JavaScript function named
				// by the action code with the node key; the first entry gets listmenu1, the rest
				// listmenu2.
				List list = (List) this.getStack().findValue("model." + code + "Lists");
				if (list != null) {
					handlers
							.append(
									"<div id='" + code + "_Layer1' name='_Layer1' style='position:absolute;").append(
									"border:0; background-color: #DDDDDD; display: none;padding:0;' ").append(
									"onmouseout=\"noSpreadEvent(this,event||e,function(src){src.style.display='none';});\">");
					int no = 1;
					for (Iterator it = list.iterator(); it.hasNext();) {
						Node node = (Node) it.next();
						handlers.append(
								"<a class='" + (no == 1 ? "listmenu1" : "listmenu2") + "' style='text-align:" +
								// left and center of title
										(left ? "left" : "center") + ";' onClick=\"javascript:"
									+ code + "('" + node.getKey() + "');\" href='javascript:void(0);' style='margin:0'>")
								.append(left ? "&nbsp;&nbsp;" : "").append(node.getValue()).append("</a>");
						no++;
					}
					handlers.append("</div>");
				}
				result.append(handlers);
			} else {
				// Only permitted sub-actions are included, each rendered with pop=true as an
				// object literal. The trailing comma is removed before wrapping them in
				// datas:[...]. No script is emitted when no entry remains, and the script itself
				// returns early if $.fn.dropmenu is missing.
				if (action.getAddInfo("subActions") != null) {
					List list = (List) action.getAddInfo("subActions");
					result.append(
							"<a class='btn_action_default btn_" + action.getMAction().getCode() + "' href='javascript:void(0)' name='")
							.append(action.getMAction().getCode()).append("'>").append(action.getMAction().getName()).append(
									"</a>");
					StringBuffer datas = new StringBuffer();
					for (int j = 0; j < list.size(); j++) {
						MActivityAction ma = (MActivityAction) list.get(j);
						if (ma.isPermission()) {
							String rs = createAction(ma, modifyInMatter, activity, sFeatures.toString(), true);
							if (StringUtils.isNotEmpty(rs)) {
								datas.append(rs).append(",");
								if ("save".equals(ma.getMAction().getCode()) && "true".equals(modifyInMatter)) {
									hasModifyInMatter = true;
								}
							}
						}
					}
					if (StringUtils.isNotEmpty(datas.toString())) {
						result.append("<script>").append("$(function(){if(!$.fn.dropmenu){return}")
								.append("$(\"a[name='").append(action.getMAction().getCode()).append("']\")")
								.append(".dropmenu({").append("datas:[").append(
										datas.deleteCharAt(datas.length() - 1).toString()).append("]})})").append(
										"</script>");
					}
				} else {
					// Plain button; createAction may return null, in which case nothing is added.
					String rs = createAction(action, modifyInMatter, activity, sFeatures.toString(), false);
					if (StringUtils.isNotEmpty(rs)) {
						result.append(rs);
						if ("save".equals(action.getMAction().getCode()) && "true".equals(modifyInMatter)) {
							hasModifyInMatter = true;
						}
					}
				}
			}
		}
		// Emitted once after all actions, only if some rendered save action matched modifyInMatter
		// "true".
		if (hasModifyInMatter) {
			result.append("<script>").append(
					"window['_save']=window['_saveInMatter']")
					.append("</script>");
		}
		return result;
	}

	/**
	 * With pop false it returns an anchor tag; with pop true it returns a dropmenu entry literal.
	 * It returns null for a suppressed tempSave.
	 */
	private String createAction(MActivityAction action, String modifyInMatter, MActivity activity, String sFeatures,
			boolean pop) {
		StringBuffer result = new StringBuffer();
		// tempSave is dropped when the status is 3, cast as Short, or when a wfVoucherRelation
		// entry exists.
		if (action.getMAction().getCode().equals("tempSave")) {
			Object obj = this.getStack().findValue("model.oprValueObject.status");
			if (obj != null && ((Short) obj).shortValue() == 3) {
				
				return null;
			}
			Object wfVoucherRelation = this.getStack().findValue(
					"model.oprValueObject.addInfo.wfVoucherRelation");
			if (wfVoucherRelation != null) {
				
				return null;
			}
		}
		int index = action.getMAction().getCode().indexOf("_");
		String detailcss = "";
		// Requires the underscore at index 2 or later and not last, e.g. "ab_print" adds
		// "btn_print".
		if (index > 1 && index < action.getMAction().getCode().length() - 1) {
			detailcss = "btn_"
					+ action.getMAction().getCode().substring(index + 1, action.getMAction().getCode().length());
		}
		if (action.getAddInfo("styleClass") != null) {
			detailcss += " " + action.getAddInfo("styleClass");
		}
		boolean nocheck = action.getAddInfo("nocheck") != null;
		if (activity.getMFunctionTypeCon() == 3
				|| ("save".equals(action.getMAction().getCode()) && "true".equals(modifyInMatter))) {
			
			nocheck = true;
		}
		String btnClass = "btn_action_default " + detailcss + " btn_" + action.getMAction().getCode();
		if (!nocheck) {
			btnClass = action.isPermission() ? btnClass : btnClass + " disabled";
		}
		String jsstring = null;
		// Excel import always uses the fixed 380×640 dialog, ignoring the UI size.
		if ("importDataFromExcel".equals(action.getMAction().getCode())) {
			sFeatures = "status:no;scroll=no;dialogHeight:380px;dialogwidth:640px;";
		}
		// Example: code "print" and features "x" give print('x'); download becomes
		// window.download('x').
		jsstring = (action.getMAction().getCode()) + "('" + sFeatures + "')";
		if ("download".equals(action.getMAction().getCode())) {
			jsstring = "window." + jsstring;
		}
		if (!pop) {
			result.append("<a class='" + btnClass + "' href='javascript:void(0)'  name='").append(
					action.getMAction().getCode()).append("'");
			if (action.getMAction().getRemark() != null) {
				result.append(" title='" + action.getMAction().getRemark() + "' ");
			}
			this.prepareAttribute(result, "onmouseover", "hiddenAllListMenu();");
			result.append("  onclick=\"javascript:").append(jsstring).append("\">");
			result.append(action.getMAction().getName());
			result.append("</a>");
		} else {
			// "_split" becomes a separator entry instead of a clickable one.
			if("_split".equals(action.getMAction().getCode())){
				result.append("{split:true}");
			}
			else{
				result.append("{").append("text:'").append(action.getMAction().getName()).append("',").append(
						"styleClass:'").append(btnClass).append("',").append("click: function(){").append(jsstring).append(
						"}").append("}");
			}
			
		}
		return result.toString();
	}

	/**
	 * Clears this tag's own attributes before the base reset.
	 */
	public void release() {
		this.ui = null;
		this.list = null;
		this.permission = false;
		super.release();
	}
}
