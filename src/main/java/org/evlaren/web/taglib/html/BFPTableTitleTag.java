/*
 * Emits an XML data island holding header markup looked up on the value stack, then a script that
 * hands it to the enclosing table's client object through setHeader and calls init. The tag must
 * be nested inside a BFPTableTag, whose name it uses as the script variable.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.web.taglib.core.BfpBaseTag;

/**
 * 可编辑表格的标题标签，需嵌套在BFPTableTag内
 */
@Deprecated
public class BFPTableTitleTag extends BfpBaseTag {

	/**
	 * This is an expression evaluated on the value stack, not literal text; it defaults to
	 * "tableTitle".
	 */
	private String title ="tableTitle";

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		// 设置标头
		String  titles = (String)this.getStack().findValue(this.getTitle());
		StringBuffer handlers = new StringBuffer();
		
		// If this tag is not nested in a BFPTableTag this returns null, and the getName call below
		// throws a NullPointerException.
		BFPTableTag bfpTable = (BFPTableTag)findAncestorWithClass(this, BFPTableTag.class);
		// The data island id xmlTitle_<name> is passed to setHeader as a script reference. init
		// runs right after it, so the header must be set first.
		handlers.append("<xml id='xmlTitle_").append(this.getName())
				.append("' name='xmlTitle_").append(this.getName()).append("'>").append(titles).append("</xml>")
				.append("<script> ").append(bfpTable.getName())
				.append(".setHeader(xmlTitle_").append(this.getName())
				.append(");").append(bfpTable.getName())
				.append(".init();</script>");
		return handlers;
	}
	
}
