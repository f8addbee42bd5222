/*
 * Renders one tab page as a tbody row, opened in doStartTag and closed in doEndTag. Visibility is
 * chosen by comparing two index stacks kept in the first map on the value stack, so sibling pages
 * take turns.
 */
package org.evlaren.web.taglib.html;

import java.util.Map;
import java.util.Stack;

import javax.servlet.jsp.JspException;

import org.evlaren.common.util.StringUtils;
import org.evlaren.web.taglib.core.BfpBaseTag;

public class PageTag extends BfpBaseTag {
	
	private boolean isDefault = false;
	
	private String onSecPage =null;
	
	public boolean isDefault() {
		return isDefault;
	}


	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}


	public String getOnSecPage() {
		return onSecPage;
	}

	public void setOnSecPage(String onSecPage) {
		this.onSecPage = onSecPage;
	}

	protected StringBuffer createScript() throws JspException {
		StringBuffer buffer = new StringBuffer();
		// A non-default page starts hidden with display:none; onSecPage is written as a raw
		// attribute.
		if(isDefault()){
			buffer.append("<tbody style='width:100%;'>");
		}else{
			buffer.append("<tbody style='display:none;width:100%;'>");
		}
		buffer.append("<tr><td align=left valign=top class='pagetab-td' ");
		if(getOnSecPage()!=null){
			buffer.append("onSecPage='"+getOnSecPage()+"'");
		}
		buffer.append(">");
		return buffer;		
	} 
	
	public int doEndTag() throws JspException {
		StringBuffer buffer = new StringBuffer();
		buffer.append("</td></tr></tbody>");
		printHtml(buffer);
		return SKIP_BODY;
	}

	/**
	 * The tab indexes are read before the HTML is printed, so the visibility chosen here
	 * shows in the markup of this render.
	 */
	public int doStartTag() throws JspException {
		// The index stacks are looked up only when the first stack root is a Map; otherwise the
		// page renders with the current isDefault value.
		if(getStack().getRoot().size()>0&&getStack().getRoot().get(0) instanceof Map){
			Map m = (Map) getStack().getRoot().get(0);
			Stack defualtTabIndex =(Stack) m.get("defualtTabIndex");
			Stack currentTabIndex = (Stack)m.get("currentTabIndex");
			if(defualtTabIndex==null||currentTabIndex==null){
				printHtml(createScript());
				return EVAL_BODY_INCLUDE;
			}
			int defaultIndex = StringUtils.ObjectToInteger(defualtTabIndex.pop());
			int currentIndex = StringUtils.ObjectToInteger(currentTabIndex.pop());
			if(defaultIndex == currentIndex)
				setDefault(true);
			else
				setDefault(false);
			// Example: default index 1 and current index 0 hide the first page, and current is
			// pushed back as 1, so the next page matches and is shown.
			defualtTabIndex.push(defaultIndex);
			currentTabIndex.push(currentIndex+1);
		}
		printHtml(createScript());
		return EVAL_BODY_INCLUDE;
	}
	
	public void release() {
		isDefault = false;
		onSecPage =null;
		super.release();
	}
}
