/*
 * Renders, as a JSP tag, an HTML grid for editing the rows of a detail collection held under the
 * tag's property on the value stack. createScript drives the work: prepareMetaData fills in a
 * default name and UI path, getMUIItem finds the matching sub-class UI item, and each of that
 * item's sub-property items becomes one column. For each column the code builds a blank cell
 * template (tableContent) and one filled cell per existing row (tableDatas), and the item's
 * component type picks the markup. constructContentTable turns titles, rows and templates into the
 * table plus hidden fields, and constructEditTable wraps that in a frame with add and delete
 * buttons. The only state the tag adds is ui, which release clears.
 */
package org.evlaren.web.taglib.html;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MSubPropertyItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.core.BfpBaseTag;
import org.evlaren.web.taglib.data.Node;

/**
 * Renders an editable table for the detail objects of a property.
 */
@Deprecated
public class EditTableTag extends BfpBaseTag {

	/**
	 * Value-stack expression that resolves to the MUI whose items getMUIItem searches;
	 * prepareMetaData sets a default when it is left null.
	 */
	private String ui = null;

	public String getUi() {
		return ui;
	}
	
	public void setUi(String ui) {
		this.ui = ui ;
	}
	
	/**
	 * Applies defaults only when metadata processing is on and a property is set; a name or ui
	 * already given on the tag is never overwritten.
	 */
	protected void prepareMetaData(StringBuffer scriptText){
		if(!doMetaData || getProperty() == null){
			return;
		}
		// The property's metadata gates both defaults: if no MProperty resolves under this code,
		// name and ui stay as they were.
		MProperty oprMProperty = (MProperty) getStack().findValue("model.property."+getProperty());
		if(getName() == null && oprMProperty != null){
			// This default equals the table id built in constructContentTable, so the add and
			// delete buttons in constructEditTable refer to that table.
			setName("editTable_"+getProperty());
		}
		if(getUi() == null && oprMProperty != null){
			// Defaults to the first UI list of the main UI of the model's activity.
			setUi("model.mActivity.mUIMain.mUIList[0]");
		}
	}
	
	
	/**
	 * 获得table内容字符串表示.
	 * 
	 * @param tableTitle
	 * @param tableContent
	 * @param tableDatas
	 * @return StringBuffer
	 */
	protected StringBuffer constructContentTable(String[] tableTitle,
								String[] tableContent,String[][] tableDatas) {
		StringBuffer contentBuffer  = new StringBuffer(); 
		// With no titles the buffer stays empty, so no table and no hidden fields are written.
		if (tableTitle.length != 0) {
			// 表格总宽度是 50 + 180 * title_length
			int tableWidth = 50 + tableTitle.length * 180;
			String id = "editTable_" + getProperty() ;
			String dbClickEvent = "table_dbClick();" ;
			String clickEvent = "table_click();" ;
			String keyDownEvent = "editTable_onKeyDown();" ;
			contentBuffer.append("<table onclick='").append(clickEvent)
							.append("' onDblClick='").append(dbClickEvent)
							.append("' onkeydown='").append(keyDownEvent)
							.append("' id='").append(id)
							.append("' border='0' cellspacing='0' cellpadding='0' width='")
							.append(tableWidth).append("'>");
			contentBuffer.append("<tr>");
			// The first column holds a row-selection checkbox, so every data row below starts with
			// one extra cell before its data cells.
			contentBuffer.append(
					"<th height='25' style='border: 1px solid #7F9DB9;' width='50'>选择</th>");
			// 组装表头
			for (int i = 0; tableTitle != null && i < tableTitle.length; i++) {
				contentBuffer.append("<th width='180'").append(" style='border: 1px solid #7F9DB9;'>")
							 .append(tableTitle[i]).append("</th>");
			}
			contentBuffer.append("</tr>"); 
			// 文本内容
			if(tableDatas != null){
				for(int i = 0 ; i < tableDatas.length ;i ++){
					contentBuffer.append("<tr>") ;
					// The oid is read by row index from the same collection createScript used, so
					// row i here matches row i of tableDatas; it goes into one hidden input named
					// property_oid per row, escaped because it sits inside a single-quoted
					// attribute.
					Object oidValue = getStack().findValue("model.oprValueObject."+getProperty()+"["+i+"].oid") ;
					contentBuffer.append("<td style='BORDER-BOTTOM: 1px solid #7F9DB9;BORDER-RIGHT: 1px solid #7F9DB9;BORDER-LIFT: 1px solid #7F9DB9;' align='center'><input type='checkbox' name='check_row_box'></input>")
								  .append("<input type='hidden' ")
								  .append("name='").append(getProperty())
								  .append("_oid").append("' value='")
								  .append(escapeAttribute(oidValue)).append("'></input>")
								  .append("</td>");
					// The tableDatas cells are already complete HTML built by createScript and are
					// appended as they are.
					for(int j = 0 ; j < tableDatas[i].length;j++){
						contentBuffer.append("<td style='BORDER-BOTTOM: 1px solid #7F9DB9;BORDER-RIGHT: 1px solid #7F9DB9;'>") ;
						contentBuffer.append(tableDatas[i][j]).append("</td>") ;
					}
					contentBuffer.append("</tr>") ;
				}
			}
			contentBuffer.append("</table>");
			/* 将编辑框的内容信息放入到hidden里,当新增一行时,取出,
			 * 新增一个 <td></td>在对应的 <table></table>里
			**/
			contentBuffer.append("<input type='hidden' name='")
			 .append(getProperty()).append("_components")
			 .append("' value=\"");
			// The value attribute is double-quoted, which is why the templates carry '#' in place
			// of double quotes.
			for(int i = 0; tableContent != null && i < tableContent.length;i++){
				contentBuffer.append(tableContent[i]).append("*") ;
			}
			// Removes the trailing separator the loop leaves; for templates A and B the value is
			// A*B* and becomes A*B.
			contentBuffer.deleteCharAt(contentBuffer.length()-1) ;
			contentBuffer.append("\"></input>") ;
			contentBuffer.append("<input type='hidden' name='")
			 .append(getProperty()).append("_size")
			 .append("' value='") ;
			// _size carries the number of rows rendered, or 0 when the collection could not be
			// resolved.
			if(tableDatas != null){
				contentBuffer.append(tableDatas.length).append("'></input>") ;
			}else{
				contentBuffer.append(0).append("'></input>") ;
			}
			// detailProperty names the collection the submitted row fields belong to.
			contentBuffer.append("<input type='hidden' name='")
			 			 .append("detailProperty")
			 			 .append("' value='")
			 			 .append(getProperty())
			 			 .append("'></input>") ;
		}
		return contentBuffer ;
	}
	
	/**
	 * Scans the items of the MUI found at the ui expression and returns the first with item type
	 * 1, component type 4 and a property code equal to this tag's property, or null when the MUI
	 * or such an item is absent. The && chain checks the item type before the cast to
	 * MPropertyItem, so items of other types are never cast.
	 */
	private MUIItem getMUIItem() {
		MUIItem mUIItem = null;
		MUI ui = (MUI) getStack().findValue(getUi());
		if(ui != null){
			List itemList = ui.getMUIItemList();
			for (int i = 0; itemList != null && i < itemList.size(); i++) {
				MUIItem item = (MUIItem) itemList.get(i);
				if (item.getMUIItemTypeCon() == 1
						&& ((MPropertyItem) item).getMUIComponentTypeCon() == 4
						&& ((MPropertyItem) item).getMProperty().getCode().equals(getProperty())) {
					mUIItem = item;
					break;
				}
			}
		}
		return mUIItem;
	}



	/**
	 * 创造一个 带有增加record,删除record 的 editTable
	 */
	private void constructEditTable(StringBuffer scriptText, StringBuffer contentBuffer) {
		// Lays out the content table in the left 80% and the add and delete buttons in the right
		// 20%; both buttons put getName() unquoted into the script call, so it is read as a script
		// identifier rather than a string.
		scriptText.append("<div style='overflow:auto;height:100%;z-index=2;width:100%;'>")
		.append("<table width='100%' height='100%'  border='0' cellspacing='0' cellpadding='0' style='border: 1px solid #BACADA;'>")
		.append("<tr>")
		.append("<td width='80%' valign='top'>")
		.append("<div style='position:absolute;overflow:auto;z-index=3;height:100%;width:100%;'>")
		.append(contentBuffer)
		.append("</div></td>")
		.append("<td width='20%' align='center' style='BORDER-LEFT: #BACADA 1px solid;'>")
		.append("<table><tr><td>")
		.append("<input type='button' class='button' name='add' value='增加'")
		.append(" onclick='table_addLine(").append(getName()).append(");'></input>")
		.append("</td></tr><tr><td>")
		.append("<input type='button' class='button' name='delete' value='删除'")
		.append(" onclick='table_deleteLine(").append(getName()).append(");'></input>")
		.append("</td></tr></table>")
		.append("</td></tr>")
		.append("</table>")
		.append("</div>");
	}

	/**
	 * Collects titles, blank templates and per-row cells column by column, then hands them to
	 * constructContentTable and constructEditTable.
	 */
	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer scriptText = new StringBuffer();
		// Must run before getMUIItem, which reads the ui expression that prepareMetaData may have
		// just defaulted.
		prepareMetaData(scriptText);
		MSubClassItem oprMSubClassItem = (MSubClassItem) getMUIItem();
		// Without a matching sub-class item nothing is rendered and the returned buffer is empty.
		if(oprMSubClassItem == null){
			return scriptText;
		}
		List mSubPropertyItemList = oprMSubClassItem.getMSubPropertyItemList();
		// The arrays are indexed by the sub-property item's position, so column i of titles,
		// templates and row data all describe item i.
		String[] tableTitle = new String[mSubPropertyItemList.size()] ;
		String[] tableContent = new String[mSubPropertyItemList.size()] ;
		List valueObjectList = (List) getStack().findValue(
									"model.oprValueObject." + getProperty());
		// tableDatas stays null when the collection is missing; every row loop below also checks
		// valueObjectList, so it is not indexed then, and constructContentTable writes no rows and
		// a size of 0.
		String[][] tableDatas = null ;
		if(valueObjectList != null && mSubPropertyItemList != null){
			tableDatas = new String[valueObjectList.size()][mSubPropertyItemList.size()] ;
		}
		// Form field names use the oprDetailValueObject path, while the displayed values are read
		// from the oprValueObject path.
		String vo = "oprDetailValueObject."+getProperty() ;
		for (int i = 0; mSubPropertyItemList != null && i < mSubPropertyItemList.size(); i++) {
			MSubPropertyItem oprMSubPropertyItem = (MSubPropertyItem) mSubPropertyItemList.get(i);
			// Only items of type 1 become columns; null items and other types are skipped.
			if (oprMSubPropertyItem == null || oprMSubPropertyItem.getMUIItemTypeCon() != 1) {
				continue;
			}
			MProperty oprMProperty = ((MPropertyItem) oprMSubPropertyItem).getMProperty();
			tableTitle[i] = oprMProperty.getName() ;
			// Text-input branch: the template ends inside an open single-quoted attribute, so each
			// filled cell closes it with the escaped value and the blank template closes it with a
			// bare tag end.
			if (((MPropertyItem) oprMSubPropertyItem).getMUIComponentTypeCon() == 7
					|| 
				((MPropertyItem) oprMSubPropertyItem).getMUIComponentTypeCon() == 9) {
				StringBuffer columnBufferText = new StringBuffer("<input style='width:100%;border:0px solid #30424C;' ");
				columnBufferText.append(" name='model.").append(vo).append(".")
				.append(oprMProperty.getCode());
				// Primitive type 1 gets the Integer key filter and type 7 the Float filter; a type
				// 7 property whose scale is not -1 also calls setScale on blur and allows scale +
				// 17 characters, so scale 2 gives maxlength 19.
				if (oprMProperty
						.getMDataType().getMPrimitiveTypeCon() == 1) {
					columnBufferText
							.append("' style='text-align:right' onkeypress='javascript:return checkString(#Integer#);' maxlength='17' onfocus='setImeMode(#Float#);");
				} else if (oprMProperty
						.getMDataType().getMPrimitiveTypeCon() == 7) {
					columnBufferText
							.append("' style='text-align:right' onkeypress='javascript:return checkString(#Float#);' ");
					if(oprMProperty.getScale() == -1){
						columnBufferText.append(" onfocus='setImeMode(#Float#);");
					} else {
						columnBufferText
						   .append(" onblur='setScale(").append(oprMProperty.getScale()).append(");' ")
						   .append("maxlength='").append(oprMProperty.getScale()+17).append("' onfocus='setImeMode(#Float#);");
					}					
				}
				for(int j = 0 ; valueObjectList != null && j < valueObjectList.size() ; j++){
					Object value = getStack().findValue("model.oprValueObject."+getProperty()+"["+j+"]."+oprMProperty.getCode());
					// Each row starts from the shared template and replaces every '#' with a
					// double quote, turning #Integer# into "Integer" for the event handler.
					tableDatas[j][i] = columnBufferText.toString(); 
					tableDatas[j][i] = tableDatas[j][i].replaceAll("#","\"") ;
					tableDatas[j][i] += "' value='"+escapeAttribute(value)+"'></input>" ;
				}
				// Closed only after the row loop, because the rows append their own value
				// attribute to the still-open template; the stored template keeps '#' unreplaced.
				columnBufferText.append("'></input>");
				tableContent[i] = columnBufferText.toString();
				
			} else if (((MPropertyItem) oprMSubPropertyItem).getMUIComponentTypeCon() == 3) {
				// Date branch: year, month and day inputs sit side by side in a 180-pixel table;
				// only the year input carries the model field name, the others are named
				// property.code_month and property.code_day.
				StringBuffer columnBufferText = new StringBuffer("<table width='180'  border='0' cellpadding='0' cellspacing='0'>");
				columnBufferText
						.append("<tr>")
						.append("<td width='30'>")
						.append("<input name='model.")
						.append(vo).append(".")
						.append(oprMProperty.getCode())
						.append("' type='text' style='width:100%;border: 0px solid #30424C;' size='4' maxlength='4' ")
						.append("onkeypress='return checkInput();'  onkeydown='controlDateTimeField();'  onblur='checkDate();' onFocus='setFocus();'")
						.append(" >")
						.append("</td>")
						.append("<td width='10'>-</td>")
						.append("<td width='15'>")
						.append("<input name='")
						.append(getProperty())
						.append(".")
						.append(oprMProperty.getCode())
						.append("_month' type='text' align='center' style='width:100%;border: 0px solid #30424C;'")
						.append(" size='2' maxlength='2' onkeypress='return checkInput();'  onkeydown='controlDateTimeField();'  onblur='checkDate();' onFocus='setFocus();'>")
						.append("</td>")
						.append("<td width='10' scope='col'>-</td>")
						.append("<td width='15'>")
						.append("<input name='")
						.append(getProperty())
						.append(".")
						.append(oprMProperty.getCode())
						.append("_day' type='text' align='center' style='width:100%;border: 0px solid #30424C;'")
						.append(" size='2' maxlength='2' onkeypress='return checkInput();'  onkeydown='controlDateTimeField();'  onblur='checkDate();' onFocus='setFocus();'>")
						.append("</td>");
				// Primitive type 5 adds hour and minute inputs after the day.
				if (oprMProperty.getMDataType().getMPrimitiveTypeCon() == 5) {
					columnBufferText
							.append("<td width='10'>&nbsp;</td>")
							.append("<td width='15'>")
							.append("<input name='")
							.append(getProperty())
							.append(".")
							.append(oprMProperty.getCode())
							.append("_hour' type='text' style='width:100%;border: 0px solid #30424C;' size='2' maxlength='2' ")
							.append("onkeypress='return checkInput();' ")
							.append(" onkeydown='controlDateTimeField();' ")
							.append(" onblur='checkDate();' onFocus='setFocus();'>")
							.append("</td>").append("<td width='10'>:</td>")
							.append("<td width='15'>").append("<input name='")
							.append(getProperty()).append(".")
							.append(oprMProperty.getCode())
							.append("_minute' type='text' ")
							.append(" style='width:100%;border: 0px solid #30424C;' ")
							.append("size='2' maxlength='2' onkeypress='return checkInput();' ")
							.append(" onkeydown='controlDateTimeField();' ")
							.append(" onblur='checkDate();' onFocus='setFocus();'>")
							.append("</td>");
				}
				columnBufferText.append("<td>&nbsp;</td></tr>").append("</table>");
				// Rows with a value rebuild the same markup with numbers filled from a Calendar;
				// rows with null get the blank template.
				for(int j = 0 ; valueObjectList != null && j < valueObjectList.size() ; j++){
					Object value = getStack().findValue("model.oprValueObject."+getProperty()+"["+j+"]."+oprMProperty.getCode());
					if(value != null){
						Calendar calendar = Calendar.getInstance();
						calendar.setTime((Date)value);
						// Calendar.MONTH is zero-based, so the month field adds 1: a March date
						// yields 2 + 1 = 3. Numbers are written without padding, so day 5 shows as
						// 5.
						StringBuffer tableDataBuffer = new StringBuffer("<table width='180'  border='0' cellpadding='0' cellspacing='0' >");
						tableDataBuffer
								.append("<tr>")
								.append("<td width='30'>")
								.append("<input name='model.")
								.append(vo).append(".")
								.append(oprMProperty.getCode())
								.append("' type='text' style='width:100%;border: 0px solid #30424C;' size='4' maxlength='4' onkeypress='return checkInput();'  onkeydown='controlDateTimeField();' ")
								.append(" onblur='checkDate();' onFocus='setFocus();' ")
								.append(" value='").append(calendar.get(Calendar.YEAR)).append("'>")
								.append("</td>")
								.append("<td width='10'>-</td>")
								.append("<td width='15'>")
								.append("<input name='")
								.append(getProperty())
								.append(".")
								.append(oprMProperty.getCode())
								.append("_month' type='text' align='center' style='width:100%;border: 0px solid #30424C;'")
								.append(" size='2' maxlength='2' onkeypress='return checkInput();'  onkeydown='controlDateTimeField();'  onblur='checkDate();' onFocus='setFocus();'")
								.append(" value='").append(calendar.get(Calendar.MONTH)+1).append("'>")
								.append("</td>")
								.append("<td width='10' scope='col'>-</td>")
								.append("<td width='15'>")
								.append("<input name='")
								.append(getProperty())
								.append(".")
								.append(oprMProperty.getCode())
								.append("_day' type='text' align='center' style='width:100%;border: 0px solid #30424C;'")
								.append(" size='2' maxlength='2' onkeypress='return checkInput();'  onkeydown='controlDateTimeField();'  onblur='checkDate();' onFocus='setFocus();'")
								.append(" value='").append(calendar.get(Calendar.DATE)).append("'>")
								.append("</td>");
						// HOUR_OF_DAY gives the 24-hour value, so 3 pm is written as 15.
						if (oprMProperty.getMDataType().getMPrimitiveTypeCon() == 5) {
							tableDataBuffer
									.append("<td width='10'>&nbsp;</td>")
									.append("<td width='15'>")
									.append("<input name='")
									.append(getProperty()).append(".")
									.append(oprMProperty.getCode())
									.append("_hour' type='text' style='width:100%;border: 0px solid #30424C;' size='2' maxlength='2' ")
									.append("onkeypress='return checkInput();' ")
									.append(" onkeydown='controlDateTimeField();' ")
									.append(" onblur='checkDate();' onFocus='setFocus();'")
									.append(" value='").append(calendar.get(Calendar.HOUR_OF_DAY)).append("'>")
									.append("</td>").append("<td width='10'>:</td>")
									.append("<td width='15'>").append("<input name='")
									.append(getProperty()).append(".")
									.append(oprMProperty.getCode())
									.append("_minute' type='text' ")
									.append(" style='width:100%;border: 0px solid #30424C;' ")
									.append("size='2' maxlength='2' onkeypress='return checkInput();' ")
									.append(" onkeydown='controlDateTimeField();' ")
									.append(" onblur='checkDate();' onFocus='setFocus();'")
									.append(" value='").append(calendar.get(Calendar.MINUTE)).append("'>")
									.append("</td>");
						}
						tableDataBuffer.append("<td>&nbsp;</td></tr>").append("</table>");
						tableDatas[j][i] = tableDataBuffer.toString();
					}else{
						tableDatas[j][i] = columnBufferText.toString().replaceAll("#","\"") ;
					}
				}
				tableContent[i] = columnBufferText.toString() ;
			} else  if (((MPropertyItem) oprMSubPropertyItem).getMUIComponentTypeCon() == 12) {
				// Checkbox branch: a hidden input carries the model field with 'false', and the
				// checkbox's click handler writes true or false into the first child of its
				// parent, which is that hidden input.
				StringBuffer columnBufferText = new StringBuffer("<input type='hidden' ");
				columnBufferText.append(" name='model.").append(vo)
				.append(".").append(oprMProperty.getCode())
				.append("' value='false'></input>")
				.append("<input type='checkbox' style='width:100%' ")
				.append("onclick='")
				.append("javascript:if(event.srcElement.checked){")
				.append("event.srcElement.parentElement.children(0).value=#true#;}else{")
				.append("event.srcElement.parentElement.children(0).value=#false#;}'>") ;
				tableContent[i] = columnBufferText.toString();
				for(int j = 0 ; valueObjectList != null && j < valueObjectList.size() ; j++){
					Object value = getStack().findValue("model.oprValueObject."+getProperty()+"["+j+"]."+oprMProperty.getCode());
					// Only a Boolean true renders checked with 'true' in the hidden input; null or
					// false rows use the blank template.
					if(value != null && ((Boolean)value).booleanValue()){
						StringBuffer tableDataBuffer = new StringBuffer("<input type='hidden'");
						tableDataBuffer.append(" name='model.").append(vo)
						   .append(".").append(oprMProperty.getCode())
						   .append("' value='true'>")
						   .append("<input type='checkbox' style='width:100%' checked ")
						   .append("onclick='")
						   .append("javascript:if(event.srcElement.checked){")
						   .append("event.srcElement.parentElement.children(0).value=\"true\";}else{")
						   .append("event.srcElement.parentElement.children(0).value=\"false\";}'>");
						tableDatas[j][i] = tableDataBuffer.toString();
					}else{
						tableDatas[j][i] = columnBufferText.toString().replaceAll("#","\"") ;
					}
				}
			} else if (((MPropertyItem) oprMSubPropertyItem)
							.getMUIComponentTypeCon() == 2) {
				// Select branch: the options come from a list of Node key/value pairs found on the
				// stack under the property code.
				StringBuffer columnBufferText = new StringBuffer("<select  style='width:100%' ");
				columnBufferText
						.append(" name='model.").append(vo).append(".")
						.append(oprMProperty.getCode()).append("'>");
				List listBoxes = (List) getStack().findValue(oprMProperty.getCode());
				
				// Without a relation the stored value is compared with each option key; with a
				// relation the related object's display property is read and compared with each
				// option's label, so the selected option is the one whose label matches.
				if (oprMProperty.getMRelation() == null) {
					for(int j = 0 ; valueObjectList != null && j < valueObjectList.size() ; j++){
						Object value = getStack().findValue("model.oprValueObject."+getProperty()+"["+j+"]."+oprMProperty.getCode());
						StringBuffer tableDataBuffer = new StringBuffer() ;
						// Each row copies the open select tag and adds its own options, because
						// the selected option differs per row.
						tableDataBuffer.append(columnBufferText) ;
						for (int w = 0; listBoxes != null && w < listBoxes.size(); w++) {
							Node node = (Node) listBoxes.get(w);
						    if(value != null && value.equals(node.getKey())){
						    	tableDataBuffer.append("<option selected value='").append(node.getKey()).append("'>")
								  .append(node.getValue()).append("</option>");
						    }else{
								tableDataBuffer.append("<option  value='").append(node.getKey()).append("'>")
								  .append(node.getValue()).append("</option>");
						    }
						}
						tableDatas[j][i] = tableDataBuffer.append("</select>").toString();
					}
				} else {
					for(int j = 0 ; valueObjectList != null && j < valueObjectList.size() ; j++){
						Object value = getStack().findValue("model.oprValueObject."+getProperty()+"["+j+"]."+oprMProperty.getCode()+"."+oprMProperty.getMRelation().getMProperty().getCode());
						StringBuffer tableDataBuffer = new StringBuffer() ;
						tableDataBuffer.append(columnBufferText) ;		
						for (int w = 0; listBoxes != null && w < listBoxes.size(); w++) {
							Node node = (Node) listBoxes.get(w);
							if (value != null && value.equals(node.getValue())) {
								tableDataBuffer.append("<option selected value='").append(node.getKey())
		                                          .append("'>").append(node.getValue()).append("</option>");
							} else {
								tableDataBuffer.append("<option  value='").append(node.getKey())
	                                          .append("'>").append(node.getValue()).append("</option>");
							}
						}
						tableDatas[j][i] = tableDataBuffer.append("</select>").toString();
					} 
				}	
				
				// The template gets the options with none selected; this runs after the row loops
				// because they copy columnBufferText while it still holds only the open select
				// tag.
				for (int j = 0; listBoxes != null && j < listBoxes.size(); j++) {
					Node node = (Node) listBoxes.get(j);
					columnBufferText.append("<option value='").append(node.getKey()).append("'>")
					                .append(node.getValue()).append("</option>");
				}
				columnBufferText.append("</select>");
				tableContent[i] = columnBufferText.toString() ;
			} else if (((MPropertyItem) oprMSubPropertyItem).getMUIComponentTypeCon() == 1) {
				// Lookup branch: a visible text input, a hidden input carrying the model field,
				// and a prompt image whose click calls _promptClick with the related class code,
				// related property code, this property's code and the vo path. Key code 119 in the
				// text input fires the image's onclick.
				StringBuffer columnBufferText = new StringBuffer("<table width='180'>")
						.append("<tr>")
						.append("<td width='160'>")
						.append("<input type='text'")
						.append(" style='width:100%;border: 0px solid #30424C;' ")
						.append(" onkeydown='javscript:if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent(#onclick#);}catch(e){}}' onbb='prompt(#")
						.append(getStack().findValue("model.main"))
						.append("#,#")
						.append(oprMProperty.getMRelation().getMClass().getCode())
						.append("#,#")
						.append(oprMProperty.getMRelation().getMProperty().getCode())
						.append("#,#")
						.append(oprMProperty.getCode())
						.append("#,#")
						.append(vo)
						.append("#);'")
						.append(">").append("</input>")
						.append("<input type='hidden' name='model.")
						.append(vo).append(".")
						.append(oprMProperty.getCode()).append("'></input>")
						.append("</td>").append("<td><img src='images/prompt.gif'")
						.append(" onclick='")
						.append("_promptClick(#")
						.append(oprMProperty.getMRelation().getMClass().getCode())
						.append("#,#")
						.append(oprMProperty.getMRelation().getMProperty().getCode())
						.append("#,#")
						.append(oprMProperty.getCode())
						.append("#,#")
						.append(vo)
						.append("#);")
						.append("'/>")
						.append("</td>").append("</tr>").append("</table>");
				for(int j = 0 ; valueObjectList != null && j < valueObjectList.size() ; j++){
					Object value = getStack().findValue("model.oprValueObject."+getProperty()+"["+j+"]."+oprMProperty.getCode());
					if(value != null){
						StringBuffer tableDataBuffer = new StringBuffer("<table width='180'>")
						.append("<tr>")
						.append("<td width='160'>")
						.append("<input type='text'")
						.append(" style='width:100%;border: 0px solid #30424C;'") ;
						
						// The visible text shows the related object's display property and the
						// hidden input its oid, both escaped; this markup uses real quotes, so it
						// does not go through the '#' replacement.
						Object valueStr = getStack().findValue("model.oprValueObject."+getProperty()+"["+j+"]."+oprMProperty.getCode()+"."+oprMProperty.getMRelation().getMProperty().getCode());
						Object oidValue = getStack().findValue("model.oprValueObject."+getProperty()+"["+j+"]."+oprMProperty.getCode()+".oid") ;
						tableDataBuffer.append("value='")
						  .append(escapeAttribute(valueStr))
						.append("' onkeydown='javscript:if(event.keyCode==119){try{event.srcElement.parentElement.parentElement.cells[1].children(0).fireEvent(#onclick#);}catch(e){}}' onbb=\"prompt('")
						.append(getStack().findValue("model.main")).append("','").append(oprMProperty.getMRelation().getMClass().getCode())
						.append("','") .append(oprMProperty.getMRelation().getMProperty().getCode()).append("','")
					    .append(oprMProperty.getCode()).append("','").append(vo).append("');")
						.append("\"></input>")
						.append("<input type='hidden' name='model.")
						.append(vo).append(".")
						.append(oprMProperty.getCode()).append("' value='").append(escapeAttribute(oidValue)).append("'></input>")
						.append("</td>").append("<td><img src='images/prompt.gif'") ;
						tableDataBuffer.append(" onclick=\"")
						.append("_promptClick('")
						.append(oprMProperty.getMRelation().getMClass().getCode())
						.append("','")
						.append(oprMProperty.getMRelation().getMProperty().getCode())
						.append("','")
						.append(oprMProperty.getCode())
						.append("','")
						.append(vo)
						.append("');")
						.append("\"/>")
						.append("</td>").append("</tr>").append("</table>");
						tableDatas[j][i] = tableDataBuffer.toString();
					}else{
						// Rows with no related object get the blank template with '#' turned into
						// double quotes.
						tableDatas[j][i] = columnBufferText.toString().replaceAll("#","\"") ;
					}
				}
				tableContent[i] = columnBufferText.toString();
			}
		}
		// Builds the content table from the collected arrays and wraps it in the frame with the
		// add and delete buttons.
		constructEditTable(scriptText,constructContentTable(tableTitle,tableContent,tableDatas));
		return scriptText;
	}

	
	/**
	 * Returns an empty string for null, otherwise value.toString() with &, <, >, double and single
	 * quotes replaced by entities, so the text cannot close either quote style; for example a'b<c
	 * becomes a&#39;b&lt;c.
	 */
	private static String escapeAttribute(Object value) {
		if (value == null) {
			return "";
		}
		String text = value.toString();
		StringBuilder escaped = new StringBuilder(text.length());
		for (int k = 0; k < text.length(); k++) {
			char c = text.charAt(k);
			switch (c) {
				case '&': escaped.append("&amp;"); break;
				case '<': escaped.append("&lt;"); break;
				case '>': escaped.append("&gt;"); break;
				case '"': escaped.append("&quot;"); break;
				case '\'': escaped.append("&#39;"); break;
				default: escaped.append(c);
			}
		}
		return escaped.toString();
	}

	 @Override
	 public void release() {
	    	// Clears this tag's own field before the base class clears its state, so a reused tag
	    	// instance does not carry an old ui expression.
	    	ui = null;
	        super.release();
	 }
}
