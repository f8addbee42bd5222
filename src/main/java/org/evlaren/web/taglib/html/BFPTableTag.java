/*
 * Renders an editable table: a toolbar row of action links taken from the value stack under
 * model.editTableActions.<name>, then a div container and an inline script that builds a
 * client-side BfpTable on that div and sets its frozen columns, read-only columns, sum row and sum
 * columns. createScript calls prepareMetaData first. That call may default the name from the
 * property and read a frozen-column count from the activity's UI metadata, so the name is settled
 * before any markup uses it. doStartTag prints the result and then evaluates the body, so nested
 * tags can call the script variable this tag declares.
 */
package org.evlaren.web.taglib.html;

import java.io.File;
import java.util.List;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.core.MActivityAction;
import org.evlaren.metadata.ui.core.MPropertyItem;
import org.evlaren.metadata.ui.core.MSubClassItem;
import org.evlaren.metadata.ui.core.MUI;
import org.evlaren.metadata.ui.core.MUIItem;
import org.evlaren.web.taglib.core.BfpBaseTag;

/**
 * 可编辑表格标签
 */
@Deprecated
public class BFPTableTag extends BfpBaseTag {
	/**
	 * Zero means "not set": prepareMetaData searches the UI metadata only while this is 0, and
	 * release puts it back to 0.
	 */
	private int fixCollumn = 0;
	/**
	 * Zero or negative means "not set"; createScript then tries the tableHeight request parameter
	 * and finally falls back to 170 pixels.
	 */
	private int height=0;
	/**
	 * Passed as a quoted string to setReadOnlyCollumn; when null that call is left out of the
	 * script.
	 */
	private String readonly=null;
	private boolean hasSumRow=false;
	/**
	 * Comma-separated column list that createScript turns into a JavaScript array literal.
	 */
	private String sumCols=null;
	public int getFixCollumn() {
		return fixCollumn;
	}

	public void setFixCollumn(int fixCollumn) {
		this.fixCollumn = fixCollumn;
	}
	public int getHeight() {
		return height;
	}
	public void setHeight(int height) {
		this.height = height;
	}
	public String getReadonly() {
		return readonly;
	}
	public void setReadonly(String readonly) {
		this.readonly = readonly;
	}
	public boolean isHasSumRow() {
		return hasSumRow;
	}
	public void setHasSumRow(boolean hasSumRow) {
		this.hasSumRow = hasSumRow;
	}
	public String getSumCols() {
		return sumCols;
	}
	public void setSumCols(String sumCols) {
		this.sumCols = sumCols;
	}
	/**
	 * Acts only when metadata processing is on and a property is given.
	 */
	protected void prepareMetaData(StringBuffer handlers) {
		if (doMetaData && getProperty() != null){			
			// With no explicit name, the property becomes the tag name, which later serves as the
			// element ids and the script variable.
			if (getName() == null && getProperty() != null) {
				setName(getProperty());
			} 
			//根据MUIItem设置FixCollumn
			if(getFixCollumn()==0){
				List muiList = (List)this.getStack().findValue("model.mActivity.mUIMain.mUIList");
				boolean query = false;
				for(int i=0;muiList!=null&&i<muiList.size();i++){
					MUI mui = (MUI) muiList.get(i);
					List itemList = mui.getMUIItemList();
					for(int j=0;itemList!=null&&j<itemList.size();j++){
						MUIItem item = (MUIItem)itemList.get(j);
						if(item instanceof MSubClassItem&&(this.getName().equals(item.getName())||
								(((MPropertyItem)item).getMProperty()!=null&&((MPropertyItem)item).getMProperty().getCode().equals(this.getName())))){
							this.setFixCollumn(((MSubClassItem)item).getColsFrozen());
							query = true;
							break;
						}
					}
					// The inner break only leaves the item loop, so this flag ends the whole
					// method after the first match; a later MUI can never overwrite the value.
					if(query){
						return;
					}
				}
			}
		}
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		prepareMetaData(handlers);
		// The outer table is identified as topTb_<name>, and its first 30px row is the
		// right-aligned toolbar.
		handlers.append("<table width='100%' height='100%' cellPadding=0 cellSpacing=0 id='topTb_"+getName()+"'><tr class='detailList_menuBar' height='30px'><td align='right'>");
		//action init
		List actionList = (List)this.getStack().findValue("model.editTableActions."+this.getName());
		// A null or empty action list gives a toolbar with no links.
		for(int i=0;actionList!=null&&i<actionList.size();i++){
			MActivityAction action = (MActivityAction) actionList.get(i);
			// Hidden actions produce no markup at all.
			if(action.isHide()) continue;
			handlers.append("<a name='"+action.getMAction().getCode()+"'");
	 	 	// Without permission the link is marked disabled, and its onclick starts with
	 	 	// "return;", so the action call appended after it is never reached.
	 	 	if(!action.isPermission()){
	 	 		handlers.append(" disabled ");
	 	 	}
	 	 	
	 	 	// The onclick attribute opened here is closed further down, once the call "<code>();"
	 	 	// has been appended in either branch.
	 	 	handlers.append(" style='cursor:hand;' onmouseover=\"this.style.color='#F36523';\" onmouseout=\"this.style.color='#073768';\" onclick=\"javascript:");
	 	 	if(!action.isPermission()){
	 	 		handlers.append("return;");
	 	 	}
	 	 	String pic="";
	 	 	boolean hasPic=false;
	 	 	// A picture is used only if it is non-empty and the file exists under images in the
	 	 	// web application's real path. For example, picture "save.gif" is checked at
	 	 	// <realPath>images/save.gif and rendered as src='images/save.gif'; otherwise the
	 	 	// three-part button is drawn.
	 	 	if(action.getMAction().getPicture()!=null&&!"".equals(action.getMAction().getPicture())){
	 	 		String base = getRequest().getSession().getServletContext().getRealPath("/");
				String filePath = base + ("images") + File.separator
						+ action.getMAction().getPicture();
				File file = new File(filePath);
				if (file.exists()) {
		 	 		pic=action.getMAction().getPicture();
		 	 		hasPic=true;
				}
	 	 	}
	 	 	if(hasPic){
	 	 		String imgSpanId = "imgspan_"+action.getMAction().getCode();
	 	 		handlers.append(action.getMAction().getCode()+"();\"><img id='"+imgSpanId+"'style='cursor:hand;' align=absbottom BORDER=0 src='images/"+pic+"'>");
	 	 		// With showPicOnly the action name is dropped and only the icon shows.
	 	 		if(!action.getMAction().isShowPicOnly()){
	 	 			handlers.append(action.getMAction().getName());
	 	 		}
	 	 	}else{
	 	 		// The fallback button is built from a left cap, a middle span that carries the
	 	 		// action name, and a right cap.
	 	 		String pic1 = "images/white/btn/button_left.bmp";
				String pic2 = "images/white/btn/button_nn.bmp";
				String pic3 = "images/white/btn/button_right.bmp";
	 	 		handlers.append(action.getMAction().getCode()+"();\">");
	 	 		handlers.append("<span style=\"background:url("+pic1+ ") no-repeat;cursor:hand;width:19px;height:21px;line-height:21px;\">&nbsp;</span>");
				handlers.append("<span style=\"background:url("+ pic2+ ");cursor:hand;height:21px;color:#333333;line-height:21px;\">"+action.getMAction().getName()+"</span>");
				handlers.append("<span style=\"background:url("+ pic3+ ") no-repeat;cursor:hand;width:5px;height:21px;line-height:21px;\">&nbsp;</span>");
	 	 	}

	 	 	handlers.append("</a>&nbsp;");
		}
		// The request parameter is used only when the attribute is not positive and it passes the
		// digit check. For example, tableHeight=250 gives 250; with no usable value the default
		// below applies.
		if(this.getHeight()<=0){
			String tableHeight = this.getRequest().getParameter("tableHeight");
			if(!StringUtils.isEmpty(tableHeight)&&StringUtils.test(tableHeight, "\\d+")){
				this.setHeight(Integer.valueOf(tableHeight));
			}
		}
		// This local holds the final pixel height; 0 becomes 170.
		int height = this.getHeight()<=0?170:this.getHeight();
		handlers.append("&nbsp;</td></tr>");
		handlers.append("<tr><td valign='top'>");
		handlers.append("<div id='bfpTable_").append(getName())
				.append("' style='width:100%;height:")
				.append(height)//未指定高度时默认为170
				.append("px;background-color:#F4F8FB;'>")
		.append("</div>");
		handlers.append("</td></tr></table>");
		// The table name becomes a global JavaScript variable and also forms the div id
		// bfpTable_<name>, so it must be a valid JavaScript identifier.
		handlers.append("<script>var ").append(getName())
				.append(" = new BfpTable(bfpTable_").append(getName()).append(");\t")
				.append(getName()).append(".setFixCollumn(")
				.append(getFixCollumn()).append("); ");
		if(this.getReadonly()!=null){
			handlers.append(getName()).append(".setReadOnlyCollumn('")
				.append(getReadonly()).append("'); ");
		} 
		handlers.append(getName()).append(".setHasSumRow(")
					.append(this.isHasSumRow()).append(");");
		if(!StringUtils.isEmpty(getSumCols())){
			String cols = "";
			// For example, "amt,tax" becomes ['amt','tax'] and "amt" becomes ['amt'].
			if(getSumCols().contains(",")){
				cols = new StringBuilder("['").append(getSumCols().replaceAll(",", "','")).append("']").toString();
			}else{
				cols = new StringBuilder("['").append(getSumCols()).append("']").toString();
			}
			handlers.append(getName()).append(".setSumCols(")
			.append(cols).append(");");
		}
		// The data source name is derived as InnerDataSrc_<name>.
		handlers.append(getName()).append(".setInnerDataSrcName('")
		.append("InnerDataSrc_").append(getName()).append("');</script>");
		return handlers;
	}

	@Override
	public int doStartTag() throws JspException {
		this.printHtml(this.createScript());
		// The body is rendered after this script, so nested tags such as the title tag can call
		// the variable declared above.
		return Tag.EVAL_BODY_INCLUDE;
	}

	@Override
	public void release() {
		// Only these three fields are reset here before the base class release.
		fixCollumn = 0;
		height=0;
		sumCols=null;
		super.release();
	}

}
