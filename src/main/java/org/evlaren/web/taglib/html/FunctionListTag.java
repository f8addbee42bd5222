/*
 * Writes a "continueSave" checkbox with a label from the resource text mntUI.add, only when
 * model.continueSave is on the stack, and checks it when that value is true.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.web.taglib.core.BfpBaseTag;

/**
 * 功能列表标签
 * <p/>
 * 输出"继续保存"复选框
 */
public class FunctionListTag extends BfpBaseTag {

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer result = new StringBuffer();
		if (this.getStack().findValue("model.continueSave") != null) {
			String s = (String) this.getStack().findValue("getResource('resource/resource','mntUI.add')");
			result.append("<input type=\"checkbox\" name=\"continueSave\" id=\"continueSave\" style='vertical-align:middle;' value=\"continueSave\"");
			// The value is cast to Boolean, so model.continueSave must be a Boolean whenever it is
			// present.
			if ((Boolean) this.getStack().findValue("model.continueSave")) {
				result.append(" checked=\"true\"");
			}
			result.append(new StringBuilder(" /><label for=\"continueSave\" style='color:#fff'>").append(s).append("</label>").toString());
		}
		return result;
	}

}
