/*
 * Renders a tabbed page: a title bar of links and an opening table that the tag body fills, closed
 * by doEndTag. The selected index comes from "select" and hidden tab indexes from "hiddenIndex".
 * Either may be a literal number or list, or an expression evaluated on the value stack.
 * prepareMetaData can derive titles, source URL and a refresh script from metadata properties.
 * doStartTag and doEndTag push and pop per-tab index stacks in the first value-stack root Map, so
 * nested tab pages each see their own entries on top.
 */
package org.evlaren.web.taglib.html;

import java.util.Map;
import java.util.Stack;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;

import org.evlaren.common.util.StringUtils;
import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseTag;

public class MultiTabPageTag extends BfpBaseTag {

	/**
	 * Kept as a string of digits; "0" selects the first tab.
	 */
	private String select = "0";

	public void setSelect(String select) {
		String result = select;
		// A non-numeric value is treated as a stack expression, and an empty or null result falls
		// back to "0".
		if (!StringUtils.test(select, "^\\d+$")) {
			result = (String) getStack().findValue(select);
			result = StringUtils.isEmpty(result) ? "0" : result;
		}
		this.select = result;
	}

	public String getSelect() {
		return select;
	}
	
	public int getSelectIndex(){
		if (getHiddenIndex() != null) {
			String[] hiddenIndexs=getHiddenIndex().split(",");
			for(int j=0;j<hiddenIndexs.length ;j++){
				// A selected index that is hidden moves to the next index; the comparison runs in
				// list order, so hiddenIndex "1,2" with select "1" becomes "2" and then "3". The
				// field itself is changed.
				if (hiddenIndexs[j].equals(this.select)){
					this.select=Integer.valueOf(hiddenIndexs[j]) + 1 + "";
				}
			}
		}
		
		// Anything that is not all digits after that yields tab 0.
		if (StringUtils.test(this.select, "^\\d+$")) {
			return Integer.valueOf(this.select);
		}

		return 0;
	}
	
	private String title = null;
	private String src = null;
	private String click = null;
	private String function = null;
	private int height = 0;
	private int titleWidth = 0;
	private String hiddenIndex = null;

	public String getClick() {
		return click;
	}

	public void setClick(String click) {
		this.click = click;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public String getTitle() {
		// The title attribute is first evaluated as a stack expression; if that yields null the
		// literal text is used.
		String result = (String) getStack().findValue(title);
		if (result == null) {
			result = title;
		}
		return result;
	}

	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getHiddenIndex() {
		return hiddenIndex;
	}

	public void setHiddenIndex(String hiddenIndex) {
		String result=hiddenIndex;
		// A comma-separated digit list such as "0,2" is stored as is; any other non-empty text is
		// evaluated on the stack.
		if (!StringUtils.isEmpty(hiddenIndex) && !StringUtils.test(hiddenIndex, "^(\\d+,)*\\d+$")){
			result = (String) getStack().findValue(hiddenIndex);
		}
		this.hiddenIndex = result;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getTitleWidth() {
		return titleWidth;
	}

	public void setTitleWidth(int titleWidth) {
		this.titleWidth = titleWidth;
	}

	protected void prepareMetaData(StringBuffer handlers) {
		// The name always follows the title, since it forms the ids tabTr_, mainTable_ and the
		// script calls.
		setName(getTitle());
		if (doMetaData && getProperty() != null) {
			// Properties are comma separated; names of those found in metadata become the titles,
			// e.g. "a,b" gives "NameA,NameB," with the trailing comma then cut.
			String[] propertys = getProperty().split(",");
			if (getTitle() == null) {
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < propertys.length; i++) {
					MProperty property = (MProperty) getStack().findValue(
							"model.property." + propertys[i]);
					if (property != null) {
						buffer.append(property.getName()).append(",");
					}
				}
				if (buffer.length() > 0) {
					setTitle(buffer.substring(0, buffer.length() - 1));
					setName(getTitle());
				}
			}
			if (getSrc() == null) {
				StringBuffer buffer = new StringBuffer();
				String uiMain = (String) getStack()
						.findValue("model.main");
				// The detail URL uses only the first property; if model.main is absent src becomes
				// an empty string, which is non-null.
				if (uiMain != null) {
					buffer.append(uiMain)
							.append(
									".action?operation=initialDetail&activitycode=")
							.append(uiMain).append("&property=").append(
									propertys[0]);
				}
				setSrc(buffer.toString());
			}
			if (getFunction() == null) {
				// The default script defines _refresh, which hides and re-shows each tbody of this
				// tab's main table, and sets click so every tab link calls
				// _refresh(index,'mainTable_name').
				StringBuffer function = new StringBuffer("<script>");
				function.append("function _refresh(n){");
				function.append(
						"var mainTable=document.getElementById('mainTable_"
								+ this.getName() + "');").append(
						"for(i=0;i<mainTable.tBodies.length;i++)").append(
						"$(mainTable.tBodies[i]).hide();").append(
						"$(mainTable.tBodies[i]).show();").append("}");
				function.append("</script>");
				setFunction(function.toString());
				setClick("_refresh");
			}
		}
	}

	@Override
	public int doEndTag() throws JspException {
		StringBuffer stringBuffer = new StringBuffer("</table>");
		// A non-positive height means automatic size and is passed to tabPageSetSize as 0.
		boolean autoheight = getHeight() <= 0;
		StringBuffer function = new StringBuffer("<script>")
		.append("$(function(){")
		.append(
				"tabPageSetSize('" + this.getName() + "',"
						+ (autoheight ? 0 : getHeight()) + ");")
		.append(
				"setBoard(" + getSelectIndex() + ",'tabTr_"
						+ this.getName() + "');")
		.append(
				"secPage(" + getSelectIndex() + ",'mainTable_"
						+ this.getName() + "');").append("});").append(
				"</script>");
		// The init script runs on document ready and calls setBoard and secPage with the adjusted
		// selected index, followed by any custom function markup.
		stringBuffer.append(function);
		stringBuffer.append(getFunction() == null ? "" : getFunction());
		printHtml(stringBuffer);

		// 清除系统用标记
		if (getStack().getRoot().size() > 0
				&& getStack().getRoot().get(0) instanceof Map) {
			Map root = (Map) getStack().getRoot().get(0);
			Stack defualtTabIndex = (Stack) root.get("defualtTabIndex");
			if (defualtTabIndex != null) {
				defualtTabIndex.pop();
			}
			Stack currentTabIndex = (Stack) root.get("currentTabIndex");
			if (currentTabIndex != null) {
				currentTabIndex.pop();
			}
		}

		// Returns 0, the value of Tag.SKIP_BODY, as the end-tag result.
		return 0;
	}

	@Override
	public int doStartTag() throws JspException {

		// Output is written before the index stacks are touched, so the body sees them only
		// afterwards.
		printHtml(createScript());

		// 设置系统用标记
		if (getStack().getRoot().size() > 0
				&& getStack().getRoot().get(0) instanceof Map) {
			Map root = (Map) getStack().getRoot().get(0);
			Stack defualtTabIndex = (Stack) root.get("defualtTabIndex");
			if (defualtTabIndex == null) {
				defualtTabIndex = new Stack();
				root.put("defualtTabIndex", defualtTabIndex);
			}
			// Pushes the selected tab index and a counter starting at 0 for this tab group,
			// creating either stack on first use.
			defualtTabIndex.push(this.getSelectIndex());

			Stack currentTabIndex = (Stack) root.get("currentTabIndex");
			if (currentTabIndex == null) {
				currentTabIndex = new Stack();
				root.put("currentTabIndex", currentTabIndex);
			}
			currentTabIndex.push(0);
		}

		return Tag.EVAL_BODY_INCLUDE;
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		handlers.append("<div class=\"h10\"></div>");
		
		//title 
		handlers.append("<div class=\"tit tit2\" ");
		prepareMetaData(handlers);
		handlers.append(" id='tabTr_" + getName() + "'>");
		// One tab is assumed when there is no title, but then no links are written.
		int total = 1;
		if (getTitle() != null) {
			String[] titles = getTitle().split(",");
			total = titles.length;
			boolean isHidden=false;
			
			for (int i = 0; i < total; i++) {
				isHidden=false;
				if (getHiddenIndex() != null) {
					String[] hiddenIndexs=getHiddenIndex().split(",");
					for(int j=0;j<hiddenIndexs.length ;j++){
						// Unboxing compares each hidden index with the loop position; a
						// non-numeric entry would throw NumberFormatException here.
						if (Integer.valueOf(hiddenIndexs[j])==i){
							isHidden=true;
							break;
						}
					}
				}
				// The selected link gets class "on"; a hidden selected tab is still rendered with
				// display none.
				if (i == getSelectIndex()) {
					handlers.append("<a class=\"on\"");
					if (isHidden) {
						handlers.append(" style=\"display: none;\"");
					}
					handlers.append(" href=\"javascript:void(0)\"");
					handlers.append(" onclick=\"setBoard(").append(i).append(
							");");
					if (getClick() != null) {
						handlers.append(getClick()).append(
								"(" + i + ",'mainTable_" + this.getName()
										+ "');");
					}
					// Each link carries a hidden warning label with id label_ plus its index.
					handlers.append("\">").append(titles[i]).append("<span id='label_").append(i).append("' class=\"label label-warning dn\" style=\"display: none;\"></span></a>");
				} else {
					handlers.append("<a class=\"\"");
					if (isHidden) {
						handlers.append(" style=\"display: none;\"");
					}
					handlers.append(" href=\"javascript:void(0)\"").append(" class=\"\"");
					handlers.append(" onclick=\"setBoard(").append(i).append(
							");");
					if (getClick() != null) {
						handlers.append(getClick()).append(
								"(" + i + ",'mainTable_" + this.getName()
										+ "');");
					}
					handlers.append("\">").append(titles[i]).append("<span id='label_").append(i).append("' class=\"label label-warning dn\"  style=\"display: none;\"></span></a>");
				}
			}
		}
		handlers.append("</div>");
		// The main table stays open; the tag body adds the tab contents and doEndTag writes the
		// closing tag.
		handlers
				.append("<table id='mainTable_" + getName() + "' height='"
						+ (getHeight() <= 0 ? "auto" : getHeight())
						+ "' style='width:100%;' class='pagetab'");
		handlers.append(">");

		return handlers;
	}

	@Override
	public void release() {
		super.release();
		// Resets the attributes listed here to their field defaults for reuse of the tag instance.
		title = null;
		src = null;
		click = null;
		function = null;
		height = 0;
		titleWidth = 0;
	}
}
