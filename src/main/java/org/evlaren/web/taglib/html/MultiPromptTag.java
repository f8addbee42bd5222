/*
 * Renders a multi-select picker as an HTML table: a text box, a prompt icon that opens a selection
 * dialog, a delete icon that empties the list, and a scrolling inner table with one checkbox row
 * per candidate object. createScript drives the output. It first calls prepareMetaData, which
 * fills unset attributes from the bound metadata property, and then prepareValue, which writes the
 * header and rows. Candidates are read from the value stack at the "list" expression. The
 * currently selected collection is read at the "name" expression, is merged into the candidates,
 * and decides which boxes are checked.
 */
package org.evlaren.web.taglib.html;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseHandleTag;
import org.evlaren.web.taglib.utils.BfpTagUtils;

public class MultiPromptTag extends BfpBaseHandleTag{
	
	private String onpromptclick;
	public String getList() {
		return list;
	}

	public void setList(String list) {
		this.list = list;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public String getDisplay() {
		return display;
	}

	public void setDisplay(String display) {
		this.display = display;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Defaults that release restores; null attributes may be filled by prepareMetaData from the
	 * property's relation.
	 */
	private String list = null;
	private int width = 180;
	private String display=null;
	private String title=null;
	
	public String getOnpromptclick() {
		return onpromptclick;
	}

	public void setOnpromptclick(String onpromptclick) {
		this.onpromptclick = onpromptclick;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer("<table style='border: 1px solid #30424C;' height='100%' border='0' cellpadding='0' cellspacing='0' ");
		
		// Must run before any getName or getOnpromptclick below, because it may assign both; it
		// appends nothing to handlers itself.
		prepareMetaData(handlers);
		prepareAttribute(handlers, "name", "checkboxlist_" + getName());
		prepareAttribute(handlers, "width", String.valueOf(getWidth()));
		
		handlers.append(">");
		//text check box
		handlers.append("<tr height='18'>").append("<td style='border-right: 1px solid #30424C;'><input style='border: 0px solid #30424C;width:100%' ");
		// Enter (13) is rewritten to keyCode 9 (Tab) to move focus on; F8 (119) fires onclick on
		// the first child of the row's second cell, which is the prompt image.
		handlers.append(" onkeydown=\"javascript:if(event.keyCode==13){event.keyCode=9;}else if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent('onclick');}catch(e){}}\"");
		handlers.append("></td>");
		
		//prompt icon
		handlers.append("<td width='22'><img src='images//prompt.gif' style='cursor: hand;' ");
		//add prompt click event
		prepareAttribute(handlers,"onclick",getOnpromptclick());
		handlers.append("/></td>");
		
		//delete item icon: removes all rows but the header row
		handlers.append("<td width='22' style='border-left:1px solid #30424C;' align='center'><img src='images//delete.gif' style='cursor: hand;'");
		StringBuffer function = new StringBuffer("javascript:");
		
		// From the delete image, four parentElement steps reach the outer table; its second row,
		// first cell, then the div and its first child, is the inner list table.
		function.append("try{var obj = event.srcElement.parentElement.parentElement.parentElement.parentElement.rows[1].cells[0].children(0).children(0);");
		// Removes rows until one is left, which keeps the header row written by prepareValue.
		function.append("while(obj.rows.length>1){obj.deleteRow()}}catch(e){}");
		prepareAttribute(handlers, "onclick", function.toString());
		handlers.append("></td>");
		handlers.append("</tr>");
		
		handlers.append("<tr><td colspan=3>").append("<div style='position:absolute;overflow:auto;height:100%;width:");
		// Inner widths shrink the configured width to fit inside the border: with the default 180
		// the div is 178 and the inner table 170.
		handlers.append(String.valueOf(getWidth()-2)).append(";border-top: 1px solid #30424C;'>");
		
		handlers.append("<table onclick='table_click();' onDblClick='table_dbClick();' onkeydown='checkBoxList_onKeyDown();'");
		prepareAttribute(handlers, "id", getName() + ".multiPrompt");
		prepareAttribute(handlers, "width", String.valueOf(getWidth()-10));
		handlers.append(">");
		// The inner table's onclick, ondblclick and onkeydown call page functions by fixed names.
		prepareValue(handlers);
		handlers.append("</table></div></td></tr></table>");
		
		return handlers;
	}

	protected void prepareMetaData(StringBuffer handlers) {
		if (doMetaData && getProperty() != null) {
			// Only runs when metadata is enabled and a property is set; a missing MProperty leaves
			// every attribute as the page gave it.
			MProperty property = (MProperty) getStack().findValue(
					"model.property." + getProperty());
			
			String voExpression = (String)getStack().findValue("model.property.voExpression");
			if (property != null) {
				// Default binding path uses the value-object expression if the model supplies one,
				// for example property "dept" with voExpression "order" gives "model.order.dept".
				if (getName() == null) {
					if(voExpression != null){
						setName("model." + voExpression + "." + getProperty());
					}else{
						setName("model.oprValueObject." + getProperty());
					}
				}
				
				if (getOnpromptclick() == null) {
					// Builds multiPrompt('name','related class code','related property code'); it
					// reads the related class and property through getMRelation.
					StringBuffer function = new StringBuffer("javascript:");
					function.append("multiPrompt");
					function.append("('").append(getName()).append("',");
					function.append("'").append(property.getMRelation().getMClass().getCode()).append("'").append(",");
					function.append("'").append(property.getMRelation().getMProperty().getCode()).append("');");
					
					setOnpromptclick(function.toString());
				}
				
				// Candidates default to the model value of the same property name; title and
				// display default to the related property's name and code.
				if(this.getList() == null){
					this.setList("model." + getProperty());
				}
				
				if(this.getTitle() == null){
					this.setTitle(property.getMRelation().getMProperty().getName());
				}
				
				if(this.getDisplay() == null){
					this.setDisplay(property.getMRelation().getMProperty().getCode());
				}
			}
		}
	}

	protected void prepareValue(StringBuffer handlers) {
		//for column titles
		String[] titles = getTitle() == null ? new String[]{""}:getTitle().split(",");
		
		handlers.append("<tr height='22'>");
		handlers.append("<th>").append("选择").append("</th>");
		for(int j = 0 ; j < titles.length ; j++){
			handlers.append("<th>").append(titles[j]).append("</th>");
		}
		
		List myList = (List)getStack().findValue(getList());
		Object selected = getStack().findValue(getName());
		
		// Any selected object not already in the candidate list (by equals) is appended, so
		// selections still show even if the list omits them; with neither present only the header
		// row is written.
		if (selected!=null){
			if (myList==null){
				myList = new ArrayList<Object>();
			}
			// The selected value is cast to Collection, so the bound name must resolve to a
			// collection.
			Iterator it = ((Collection<?>)selected).iterator();
			while (it.hasNext()){
				Object selectedVO = it.next();
				if (!myList.contains(selectedVO)){
					myList.add(selectedVO);
				}
			}
		}
		
		if (myList != null) {
			Object list = getStack().findValue(getName());
			
			for (int i = 0; i < myList.size(); i++) {
				Object vo = myList.get(i);
				// Each row is checked when its object equals an element of the selected
				// collection; the checkbox value is the object's "oid", escaped.
				boolean checked = isChecked((Collection<?>) list,vo);
				
				String[] displays = getDisplay() == null ? new String[]{""}:getDisplay().split(",");
				if(checked){
					handlers.append("<tr class='td3'>");
					handlers.append("<td align='center'><input type='checkbox' ").append(" checked value='");
					handlers.append(escapeHtml(BfpTagUtils.parseToStr(vo, "oid"))).append("' name='").append(getName()).append("'/></td>");
				}else{
					handlers.append("<tr class='td3'>");
					handlers.append("<td align='center'><input type='checkbox' ").append(" value='");
					handlers.append(escapeHtml(BfpTagUtils.parseToStr(vo, "oid"))).append("' name='").append(getName()).append("'/></td>");
				}
				
				//append row
				for(int j = 0 ; j < displays.length && j < titles.length; j++){
					handlers.append("<td>").append(escapeHtml(BfpTagUtils.parseToStr(vo, displays[j]))).append("</td>");
				}
				
				handlers.append("</tr>");
			}
		
		}
	}

	private static String escapeHtml(Object value) {
		// String.valueOf turns null into the text "null" before escaping.
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private boolean isChecked(Collection<?> list, Object vo) {
		// A null collection means nothing is checked; the first equal element ends the scan.
		boolean res = false;
		if (list != null) {
			Iterator<?> it = list.iterator();

			while (it.hasNext()) {
				Object temp = it.next();
				if (temp.equals(vo)) {
					res = true;
					break;
				}
			}

		}

		return res;
	}

	@Override
	public void release() {
		// Resets every attribute to its field default so a pooled tag instance starts clean.
		super.release();
		onpromptclick = null;
		list = null;
		width = 180;
		display=null;
		title=null;
	}
}
