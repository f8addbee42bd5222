/*
 * Emits an XML data island named after the tag, holding the string found under data on the stack,
 * and a script that passes that island to the enclosing BFPTableTag's loadDatas.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.web.taglib.core.BfpBaseTag;

@Deprecated
public class BFPTableDataTag extends BfpBaseTag {
	private String data = "tableData";

	public BFPTableDataTag() {
		super();
	}


	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
	

	@Override
	protected StringBuffer createScript() throws JspException {
		String datas = (String) getStack().findValue(getData());
		StringBuffer handlers = new StringBuffer();
		// The tag must sit inside a BFPTableTag, because the ancestor's name is read with no null
		// check.
		BFPTableTag gridTag = (BFPTableTag) findAncestorWithClass(this,BFPTableTag.class);
		handlers.append("<xml id='xmlContent_").append(this.getName()).append("' name='xmlContent_").append(this.getName()).append("'>")
				.append(datas).append("</xml>")
				.append("<script language='JavaScript'> ")
				.append(gridTag.getName()).append(".loadDatas(xmlContent_").append(this.getName()).append(");")
				.append("</script>");
		return handlers;
	}
}
