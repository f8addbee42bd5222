/*
 * Renders a tab strip above an iframe, one tab per comma-separated title, where each click calls
 * setBoard with the tab index and then the optional click function. createScript calls
 * prepareMetaData before reading the title. For a comma-separated property list, that method
 * derives titles from model metadata, the iframe src from model.main, the name detail, and a
 * _refresh script whose branch n loads property n into the iframe.
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MProperty;
import org.evlaren.web.taglib.core.BfpBaseTag;

/**
 * @deprecated 
 * Bfp-box的分页标签库功能实现！
 * 
 */
@Deprecated
public class TabPageTag extends BfpBaseTag {
	
	/** 多个标题使用,分隔 */
	private String title = null;
	
	/** 页面地址 */
	private String src = null;
	
	/**
	 * The name of a page function called with the tab index after setBoard; prepareMetaData sets
	 * it to _refresh.
	 */
	private String click = null;
	
	/**
	 * Raw script markup appended after the tab table.
	 */
	private String function = null;
	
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

	/**
	 * The title attribute is first evaluated as a stack expression, and the attribute text itself
	 * is used when that yields null, so literal titles also work.
	 */
	public String getTitle() {
		String result = (String)this.getStack().findValue(title);
		if(result == null){
			result = title;
		}
		return result;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getFunction() {
		return function;
	}

	public void setFunction(String function) {
		this.function = function;
	}

	/**
	 * Runs only when metadata is enabled and a property list is set. Each comma-separated piece is
	 * a property code, and only unset title, src, name and function are filled.
	 */
	protected void prepareMetaData(StringBuffer handlers){
		if (this.doMetaData && this.getProperty() != null) {
			// 多个属性使用,分隔
			String[] propertys = this.getProperty().split(",");
			
			if (this.getTitle() == null) {
				StringBuffer buffer = new StringBuffer();
				for(int i=0;i<propertys.length;i++){
					MProperty property = (MProperty) this.getStack().findValue(
							"model.property."+propertys[i]);
					// A property whose isNullity() is false gets a red asterisk. Names are joined
					// with commas and the trailing comma is dropped, so properties a,b named A and
					// B, with a required, give *A,B.
					if(property !=null ){
						if(!property.isNullity())
							buffer.append("<span style='color: red'>*</span>");
						buffer.append(property.getName()).append(",");
					}
				}
				if(buffer.length() > 0){
					this.setTitle(buffer.substring(0, buffer.length()-1));
				}
			}
			
			// src loads the first property's detail. Without model.main the buffer stays empty and
			// src becomes an empty string.
			if(this.getSrc() == null) {
				StringBuffer buffer = new StringBuffer();
				String uiMain = (String) this.getStack().findValue("model.main");
				if(uiMain != null){
					buffer.append(uiMain).append(".action").append("?")
						  .append("operation=").append("initialDetail")
						  .append("&").append("activitycode=")
						  .append(uiMain)
						  .append("&").append("property=")
						  .append(propertys[0]);
				}
				this.setSrc(buffer.toString());
			}

			// The name is both the iframe name and the window.open target, so _refresh loads its
			// page into the iframe.
			if(this.getName() == null) {
				this.setName("detail");
			}
			
			if(this.getFunction() == null){
				StringBuffer function=new StringBuffer("<script>function _refresh(n){ ");
				String uiMain = (String) this.getStack().findValue("model.main");
				
				StringBuffer buffer = new StringBuffer();
			
				if(uiMain != null){
						buffer.append("if(n==0){window.open(\"").append(uiMain).append(".action").append("?")
							  .append("operation=").append("initialDetail")
							  .append("&").append("activitycode=")
							  .append(uiMain);
				}
				// Adds one branch per property; for example, _refresh(1) opens the detail page for
				// the second property in the named iframe.
				for(int i=0;i<propertys.length;i++){
					function.append("if(n==").append(i).append("){window.open(\"").append(uiMain).append(".action").append("?")
					  .append("operation=").append("initialDetail")
					  .append("&").append("activitycode=")
					  .append(uiMain)
					  .append("&").append("property=")
					  .append(propertys[i]).append("\",\"").append(this.getName()).append("\");}");
				}

				function.append("}</script>");	
				// function and click are kept only when model.main exists; otherwise the tabs call
				// setBoard alone.
				if(uiMain != null){
					this.setFunction(function.toString());
					this.setClick("_refresh");
				}
			}

		}
	}

	
	/**
	 * 这里按照bfp-box的样式进行独立的表格布局！
	 */
	@Override
	protected StringBuffer createScript() throws JspException {
		// prepareMetaData runs after the left cap is written and before the title is read, because
		// it may set the title, src and function used below.
		StringBuffer handlers = new StringBuffer("<table width='100%' height='100%' border='0' cellpadding='0' cellspacing='0' bgcolor='#ffffff'>" +
				"<tr height='25px'><td>" +
				"<table id='tabTable' width='100%' height='100%' border='0' cellpadding='0' cellspacing='0'>");
		
		handlers.append("<tr align='left'>");
		handlers.append("<td width=5 height=28 style='background:url(\"images\\white\\bg_nav_tab_left_s.png\") no-repeat;' ></td>");
		this.prepareMetaData(handlers);
		if (this.getTitle() != null) {
			String[] titles = this.getTitle().split(",");
			for(int i=0;i<titles.length;i++){
				// The first tab uses the selected _s images and a white label; each later tab uses
				// the plain images and is preceded by a spacer cell.
				if(i == 0){
					handlers.append("<td valign=center align='center' height=28 width=80 style='CURSOR: hand;background:url(\"images\\white\\con_tabs_s.png\");color:ffffff' onclick=\"setBoard(").append(i).append(");");
						if(this.getClick()!=null){
								handlers.append(this.getClick()).append("(").append(i).append(");");
					}
					handlers.append("\">").append(titles[i]).append("</td>");
					
					handlers.append("<td width=5 height=28 style='background:url(\"images\\white\\bg_nav_tab_right_s.png\") no-repeat;' ></td>");
				}else{
					handlers.append("<td width=5>&nbsp;</td>");
					handlers.append("<td width=5 style='background:url(\"images\\white\\bg_nav_tab_left.png\") no-repeat;;' ></td>");
					handlers.append("<td valign=center align='center' width=80 style='CURSOR: hand;background:url(\"images\\white\\con_tabs.png\");color:#333333;' onclick=\"setBoard(").append(i).append(");");
					if(this.getClick()!=null){
						handlers.append(this.getClick()).append("(").append(i).append(");");
					}
					handlers.append("\">").append(titles[i]).append("</td>");
					handlers.append("<td width=5 style='background:url(\"images\\white\\bg_nav_tab_right.png\") no-repeat;' ></td>");
				}
			}
			handlers.append("<td>&nbsp;</td>");
		}
		handlers.append("</tr></table></td></tr><tr><td>");
		
		handlers.append("<table id='mainTable' border=0 cellspacing=0 cellpadding=0 width=100% height=100%>")
			 	.append("<tr><td align=center valign=middle>")
			 	.append("<div style='overflow:auto;height:100%;width:100%;border:1px solid #B4B4B4;'>")
			 	.append("<iframe  ")
			 	.append("frameborder='0' scrolling='no' width='100%' height='100%' ")
			 	.append("name='").append(this.getName()).append("' ");
		// Without a src, the iframe is rendered with no source.
		if(this.getSrc() != null){
			 handlers.append(" src='").append(this.getSrc()).append("' ");
		}
		handlers.append("></iframe>")
			    .append("</div>")
			    .append("</td></tr></table></td></tr></table>");
		
		if (this.getFunction() != null) {
			handlers.append(this.getFunction());
		}
		
		return handlers;
	}

	/**
	 * Clears the four fields of this tag after the base class releases its own, ready for reuse.
	 */
	@Override
	public void release() {
		super.release();
		this.title = null;
		this.src = null;
		this.click = null;
		this.function = null;
	}
	
}
