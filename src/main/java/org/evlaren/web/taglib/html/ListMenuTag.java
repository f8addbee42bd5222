/*
 * Renders a link whose label is the "<action>.name" value on the stack, and whose mouseover runs
 * an inline showListMenu script. That script shows an element with id Layer1 below the link. When
 * doMetaData is on and the property's metadata exists, prepareMetaData writes that Layer1 element,
 * with one entry per enumeration literal. Clicking an entry calls a JavaScript function named
 * after the tag.
 */
package org.evlaren.web.taglib.html;

import java.util.List;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MEnumerationLiteral;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

public class ListMenuTag extends BfpBaseHandleTag {
	private String action;

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		String listMenuName = BfpTagUtils.parseToStr(getStack().findValue(
				getAction() + ".name"));

		StringBuffer handlers = new StringBuffer("<a ");
		// The name falls back to the action. It supplies the "<name>_list" name attribute, the
		// "btn_<name>" class and the click function name.
		String name = getName() == null ? getAction() : getName();
		prepareAttribute(handlers, "name", name + "_list");
		prepareFocusEvents(handlers);
		prepareKeyEvents(handlers);
		if (name != null && !name.equals("")) {
			handlers.append(" class").append(
					"=\"btn_default btn_" + name + "\" href='javascript:void(0);'");
		}
		prepareMouseEvents(handlers);
		// A default inline style is applied only when none is given.
		if (getStyle() == null) {
			setStyle("cursor:hand;text-decoration:none");
		}
		prepareStyles(handlers);
		prepareAttribute(handlers, "onmouseover", "showListMenu(event);");
		prepareAttribute(handlers, "onmouseout", getOnmouseout());
		handlers.append(">");
		handlers.append(listMenuName);
		handlers.append("</a>&nbsp;");
		// showListMenu widens Layer1 to the widest of the target and its children, which it makes
		// visible. It then places the layer just below the target at offsetTop + offsetHeight,
		// raises the target parent's z-index and shows the layer. Each instance of the tag emits
		// this same function.
		handlers
				.append("<script>function showListMenu(event){")
				.append(
						"var target=event.srcElement||event.target;")
				.append("var _w=target.offsetWidth;")
				.append("var _child=document.all('Layer1').childNodes;")
				.append(
						"for(var i=0;i<_child.length;i++){_child[i].style.display='block';if(_w<_child[i].offsetWidth)_w=_child[i].offsetWidth;}")
				.append("document.getElementById('Layer1').style.width=_w;")
				.append(
						"document.getElementById('Layer1').style.top=target.offsetTop+target.offsetHeight;")
				.append(
						"document.getElementById('Layer1').style.left=target.offsetLeft;")
				.append("target.parentNode.style.zIndex=9999;").append(
						"document.getElementById('Layer1').style.display='block';").append("}</script>");
		// The dropdown markup follows the link and the script in the same buffer.
		prepareMetaData(handlers);
		return handlers;
	}

	protected void prepareMetaData(StringBuffer handlers) {
		if (doMetaData){
			if (getProperty() != null) {
				MProperty property = (MProperty) getStack().findValue("model.property."+getProperty());
				// A property with no metadata under model.property.<property> renders no dropdown.
				if (property == null) {
					return;
				}
				List list = property.getMDataType().getMEnumerationType().getMEnumerationLiteralList();
				handlers.append("<div id='Layer1' style='position:absolute;border:0; background-color: #FFFFFF; display: none;padding:0;' onmouseout=\"noSpreadEvent(this,event||e,function(src){src.style.display='none';});\">");
				String name = getName() == null ? getAction() : getName();
				for (int i = 0; i < list.size(); i++) {
					// Each literal becomes an entry whose click calls name('code') and whose label
					// is the literal's name; for example name "approve" with code "A" calls
					// approve('A').
					handlers.append("<a class='button1' style='text-align:center;' onClick=\"javascript:" + name + "('" + ((MEnumerationLiteral) list.get(i)).getCode() + "');\" href='javascript:void(0);' style='margin:0'>" + ((MEnumerationLiteral) list.get(i)).getName() + "</a>");
	
				}
				handlers.append("</div>");
			}
		}
	}

	@Override
	public void release() {
		action = null;
		super.release();
	}

}
