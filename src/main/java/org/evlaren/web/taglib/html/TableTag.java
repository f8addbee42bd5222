/*
 * Renders the tag as an iframe whose src, when none is given, is built from the model activity on
 * the value stack and from the current request's parameters. createScript calls prepareMetaData
 * first, which fills src and defaults the name, and then writes the iframe markup and a script
 * block. Whether the request is a viewing operation decides two things: the showInformation flag
 * in the URL, and whether the attachments class and hidden-input script are added. release resets
 * every attribute so a reused handler instance does not carry them into its next use.
 */
package org.evlaren.web.taglib.html;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import javax.servlet.jsp.JspException;

import org.evlaren.metadata.core.MActivity;
import org.evlaren.metadata.core.MAuditActivity;
import org.evlaren.web.taglib.core.BfpBaseTag;

/**
 * 表格标签,用iframe实现
 * <br>未指定src时,根据当前活动和属性生成iframe的请求地址
 */
public class TableTag extends BfpBaseTag {

	/**
	 * 表格数据路径
	 */
	private String src=null;
	
	 /**
     * 是否是树形表格,默认不是
     */
    private boolean treeGrid=false;

    /**
     * 展开表格的列
     */
    private String expandColumn=null;

    /**
     * 其它参数附加到表格的请求中
     */
    private String params=null;

    /**
     * 显示高度
     */
    private int height = 0;
    
    /**
     * 追加其它参数到请求中,如:&gradeCode=300101
     */
    private String otherParam = null;

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public boolean isTreeGrid() {
		return treeGrid;
	}

	public void setTreeGrid(boolean treeGrid) {
		this.treeGrid = treeGrid;
	}

	public String getExpandColumn() {
		return expandColumn;
	}

	public void setExpandColumn(String expandColumn) {
		this.expandColumn = expandColumn;
	}

	public String getParams() {
		return params;
	}

	public void setParams(String params) {
		this.params = params;
	}

	
	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	
	public String getOtherParam() {
		return otherParam;
	}

	public void setOtherParam(String otherParam) {
		this.otherParam = otherParam;
	}

	/**
	 * 对请求参数值做URL编码,null输出为"null"
	 */
	private static String encodeParam(String value) {
		// A null value comes back as the literal text "null", so the URL then carries, for
		// example, "&parentOperation=null".
		if (value == null) {
			return String.valueOf(value);
		}
		try {
			// For example, "a b&c" becomes "a+b%26c", so the value cannot break the query string.
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return "";
		}
	}

	protected void prepareMetaData(StringBuffer handlers) {
		// With metadata handling off or no property, both src and name stay as the page set them,
		// and createScript may then write a null name.
		if (!doMetaData || getProperty() == null) {
			return;
		}
		
		if(getSrc()==null){
	    	StringBuffer sb = new StringBuffer();
			MActivity mActivity = (MActivity)getStack().findValue("model.mActivity");
			String nodeCode=(String)getStack().findValue("model.nodeCode");
			// A missing node code is sent as an empty parameter, "&nodeCode=".
			nodeCode=(nodeCode == null ? "" : nodeCode);
			String mainProcessCode = mActivity == null ? null : mActivity.getMUIMain().getCode();
			Boolean auditAttachments = (Boolean)getStack().findValue("model.auditAttachments");
			// An audit activity with auditAttachments true is routed to the "AuditMain" action
			// instead of its own main UI code.
			if(mActivity instanceof MAuditActivity && auditAttachments!=null && auditAttachments){
				mainProcessCode = "AuditMain";
			}
			
			// Without an activity nothing is appended, so src becomes the empty string and the
			// iframe gets src=''.
			if (mActivity != null) {
				// For example, main code "Order", activity "A1" and property "items" give
				// "Order.action?operation=initialDetail&activitycode=A1&property=items&treeGrid=false&expandColumn=&params=…";
				// only parentOperation and parent pass through encodeParam.
				sb.append(mainProcessCode + ".action?operation=initialDetail&activitycode=")
						.append(mActivity.getCode())
						.append("&property=")
						.append(getProperty())
						.append("&treeGrid=")
						.append(isTreeGrid())
						.append("&expandColumn=")
						.append(getExpandColumn() == null ? "" : getExpandColumn())
						.append("&params=")
						.append(getParams() == null ? "" : getParams())
						.append("&nodeCode=")
						.append(nodeCode)
						.append("&parentOperation=")
						.append(encodeParam(this.getRequest().getParameter("operation")))
						.append("&tabName=")
						.append(getName() == null ? "detail" : getName());
				// The default height of 0, or any negative height, leaves tableHeight out of the
				// URL.
				if (getHeight() > 0) {
					sb.append("&tableHeight=")
						.append(getHeight());
				}
				// 父表单记录的oid
				String parent = this.getRequest().getParameter("oid");
				if (parent != null) {
					sb.append("&parent=")
						.append(encodeParam(parent));
				}
				// The child table is told to show read-only when the operation is showInformation
				// or viewDetail, or when the request has showInformation=true.
				if ("showInformation".equals(this.getRequest().getParameter("operation")) || "viewDetail".equals(this.getRequest().getParameter("operation"))|| "true".equals(this.getRequest().getParameter("showInformation"))) {
					sb.append("&showInformation=")
						.append("true");
				}
				// otherParam is appended as is, so it must start with "&" to form a separate
				// parameter.
				if(getOtherParam()!=null){
					sb.append(getOtherParam());
				}
			}
			setSrc(sb.toString());
		}
		
		// The "detail" default matches the tabName used in the URL above.
		if(getName()==null){
			setName("detail");
		}
	}

	@Override
	protected StringBuffer createScript() throws JspException {
		StringBuffer handlers = new StringBuffer();
		// Must run before getName and getSrc are read below, because it is what fills them.
		prepareMetaData(handlers);
		handlers.append("<iframe ")
				.append("frameborder='0' scrolling='no' width='100%' height='100%' name='")
				.append(getName())
				.append("' ");
		// Unlike the URL flag, this test also looks inside otherParam but ignores the
		// showInformation request parameter.
		boolean isView = false;
		//查看操作时为只读模式
		if("showInformation".equals(getRequest().getParameter("operation")) || "viewDetail".equals(this.getRequest().getParameter("operation")) ||
				(getOtherParam()!=null && (getOtherParam().contains("showInformation=true") || getOtherParam().contains("viewDetail=true")))	){
			isView = true;
		}
		//附件属性在非查看模式下加上attachments样式
		if("attachments".equals(getProperty()) && !isView){
			handlers.append(" class='attachments' ");
		}
		if(getSrc()!=null){
			handlers.append(" src='").append(getSrc()).append("' ");
		}
		
		handlers.append("></iframe>")
				.append("<script>");
		if("attachments".equals(getProperty()) && !isView){
			// Ensures the first form holds a hidden input named JsonDataSrc_attachments, creating
			// it if absent, and exposes it as window.JsonDataSrc_attachments.
			handlers.append("var $jds=$(document.all('JsonDataSrc_attachments'));if($jds.length==0){$jds=$(\"<input type='hidden' name='JsonDataSrc_attachments'/>\");document.forms[0].appendChild($jds[0]);};window.JsonDataSrc_attachments=$jds[0];");
		}
		handlers.append("</script>");
		return handlers;
	}
	
	@Override
	public void release() {
		this.src=null;
		this.treeGrid=false;
		this.expandColumn=null;
		this.params=null;
		this.height = 0;
		this.otherParam = null;
		// The tag's own fields are reset before the parent's release runs.
		super.release();
	}
}
