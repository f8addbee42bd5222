/*
 * Renders a rich-text editor as one HTML string. createScript first calls prepareMetaData, which
 * looks up property metadata on the value stack and, only when it is found, fills in any unset
 * name, display expression and DocumentComplete handler. It then emits a script block bound to the
 * editing object's DocumentComplete event, a toolbar of image buttons, a hidden textarea holding
 * the escaped current value, and the editing object itself. getName() is both the script's FOR
 * target and the object's ID, so the two stay linked. release clears both tag fields before
 * delegating to the superclass.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

/**
 * The HTML editor tag. Generates a toolbar, a hidden textarea holding the
 * value and an ActiveX editing control.
 *
 */
public class DHtmlEditorTag extends BfpBaseTag {

	/**
	 * Script body run on the editing object's DocumentComplete event. When metadata is found and
	 * no attribute was given, prepareMetaData sets it to an initHTMLEditor call.
	 */
	private String onDocumentComplete = null;

	/**
	 * Value stack expression with two uses: it fetches the current value, and it is the textarea's
	 * name, which the default handler finds with document.all.
	 */
	private String display;
	
	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getOnDocumentComplete() {
		return onDocumentComplete;
	}

	public void setOnDocumentComplete(String onDocumentComplete) {
		this.onDocumentComplete = onDocumentComplete;
	}

	/**
	 * Each default is applied only when the attribute is null, so attributes given on the tag
	 * always win. The buffer argument is not written to. Example with property "remark" and no
	 * voExpression: the name becomes "DHTMLEditor", the display becomes
	 * "model.oprValueObject.remark", and the handler becomes
	 * "initHTMLEditor(document.all('model.oprValueObject.remark'),DHTMLEditor);".
	 */
	protected void prepareMetaData(StringBuffer buffer) {
		if (doMetaData && getProperty() != null) {
			// try to get metadata from stack
			MProperty mp = (MProperty) getStack().findValue("model.property." + getProperty());
			// When a voExpression such as "orderVo" is present, the display becomes
			// "model.orderVo.remark" instead of the oprValueObject path.
			String vo= (String) getStack().findValue("model.property.voExpression");
			// if metadata exists, set default name, display expression and init script
			if (mp != null) {
				
				if (getName() == null) {
					setName("DHTMLEditor");
				}
				if (getDisplay() == null) {
					if (vo!=null) {
						setDisplay("model." + vo+"." + getProperty());
					} else {
						setDisplay("model.oprValueObject." + getProperty());
					}
				}
				// The handler is built last because it embeds both the name and the display, which
				// must already have their defaults by this point.
				if(getOnDocumentComplete()==null){
					StringBuffer sb = new StringBuffer();
					sb.append("initHTMLEditor").append("(document.all('").append(getDisplay()).append("'),").append(getName()).append(");");
					setOnDocumentComplete(sb.toString());
				}

			}
		}
	}

	/**
	 * Metadata is prepared first because every later append reads the name and display it may set.
	 * If no metadata is found and no attributes were set, those getters return null, and
	 * StringBuffer.append writes them as the text "null".
	 */
	protected StringBuffer createScript() throws JspException {
		StringBuffer sb = new StringBuffer();
		prepareMetaData(sb);
		// The FOR attribute must equal the ID of the editing object appended after the textarea,
		// or the browser has no element to attach this handler to.
		sb.append("<SCRIPT FOR=").append(getName()).append(" EVENT=DocumentComplete>").append(getOnDocumentComplete())
				.append("</SCRIPT>");
		// Each toolbar image passes the control name to its own editor_* JavaScript function. The
		// tbButton* mouse handlers take no arguments. The first object carries the fixed ID
		// "ObjTableInfo", which does not depend on the tag name.
		sb
				.append(
						"<OBJECT classid=\"clsid:47B0DFC7-B7A3-11D1-ADC5-006008A5848c\" ID=\"ObjTableInfo\"></OBJECT>")
				.append(
						"<table height='90%' width='95%' border='0'><tr height='30'><td>")
				.append("<img src='images/edit/fontcolor.gif' alt='字体格式' class='buttonNor' width='23' height='22'  onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_font(").append(
						getName()).append(");'>").append(
						"<img src=\"images/edit/Bold.gif\" alt='粗体' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_bold(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/backcolor.gif' alt='背景色' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_backColor(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/leftalign.gif' alt='段落左对齐' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_leftAlign(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/centeralign.gif' alt='段落居中对齐' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_centerAlign(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/rightalign.gif' alt='段落右对齐' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_rightAlign(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/indent.gif' alt='减少缩进量' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_indent(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/outdent.gif' alt='增加缩进量' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_outdent(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/bulletlist.gif' alt='项目编号' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_bulletlist(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/numlist.gif' alt='编号' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_numlist(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/Find.gif' alt='查找' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_find(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/Cut.gif' alt='剪切' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_cut(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/Copy.gif' alt='拷贝' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_copy(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/Paste.gif' alt='粘贴' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_paste(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/Undo.gif' alt='撤销' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_undo(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/Redo.gif' alt='恢复' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_redo(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/Link.gif' alt='超级链接' class='buttonNor' width='23' height='22' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_link(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/image.gif' alt='添加图片' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_image(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/htmlbar.gif' alt='HTML 源代码' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_htmlbar(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/instable.gif' alt='增加表格' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_insTable(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/insrow.gif' alt='增加行' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_insRow(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/delrow.gif' alt='删除行' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_delRow(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/inscol.gif' alt='增加列' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_insCol(").append(
						getName()).append(");'>").append(
						"<img src='images/edit/delcol.gif' alt='删除列' class='buttonNor' width='23' height='22' onMouseOut='tbButtonOut()' onMouseOver='tbButtonOvr()' onMouseDown='tbButtonDown()' onMouseUp='tbButtonUp()' onClick='editor_delCol(").append(
						getName()).append(");'>").append(
						"</td></tr><tr><td>").append(
						"<textarea name='").append(getDisplay()).append(
						"' style='display:none'>");
		// If the lookup returns null, the textarea stays empty. Otherwise the value is looked up
		// again, turned into a string by BfpTagUtils.parseToStr and then escaped.
		if (getStack().findValue(getDisplay())!=null){
			// Escaping keeps stored HTML from ending the textarea early. For example,
			// "a</textarea>" becomes "a&lt;/textarea&gt;".
			sb.append(escapeTextareaContent(BfpTagUtils.parseToStr(getStack().findValue(getDisplay()))));
		}
		// The ID is concatenated without quotes, so it matches the FOR target above character for
		// character.
		sb.append("</textarea>").append(
				"<OBJECT classid='clsid:2D360201-FFF5-11d1-8D03-00A0C959BC0A' ID="+getName()+" HEIGHT='100%' WIDTH='100%' style='scrollbars:no' border='0'></OBJECT>").append(
				"</td></tr></table>");			
		return sb;
	}
	/**
	 * Returns null for null input. Otherwise it copies the text one character at a time, replacing
	 * the four listed characters with entities and leaving everything else, including apostrophes,
	 * unchanged. Example: x & "y" becomes x &amp; &quot;y&quot;. The buffer is presized to the
	 * input length and grows as entities are added.
	 */
	private static String escapeTextareaContent(String text) {
		if (text == null) {
			return null;
		}
		StringBuffer out = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			// Because each input character is examined once, an existing "&lt;" becomes "&amp;lt;"
			// rather than being left alone.
			case '&':
				out.append("&amp;");
				break;
			case '<':
				out.append("&lt;");
				break;
			case '>':
				out.append("&gt;");
				break;
			case '"':
				out.append("&quot;");
				break;
			default:
				out.append(c);
			}
		}
		return out.toString();
	}

	/**
	 * Resetting the fields means a reused handler does not keep a previous page's handler script
	 * or display expression. Because prepareMetaData only fills null values, stale values left
	 * here would block its defaults.
	 */
	public void release() {
		 this.onDocumentComplete = null;
		 this.display = null;
		 super.release();
	}
}
