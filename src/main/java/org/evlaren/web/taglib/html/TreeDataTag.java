/*
 * Emits one JavaScript "<treeName>.add(...)" call for each element of the list that data names,
 * adding the nodes to the tree of the nearest enclosing TreeTag. The list size is read through the
 * stack expression "<data>.size", and each node through "<data>[i]".
 */
package org.evlaren.web.taglib.html;

import javax.servlet.jsp.JspException;

import org.apache.commons.lang.StringEscapeUtils;
import org.evlaren.web.taglib.core.BfpBaseTag;
import org.evlaren.web.taglib.data.TreeData;

/**
 * 树形数据标签,把data指向的列表中的节点加入外层的树标签
 */
@Deprecated
public class TreeDataTag extends BfpBaseTag{

	private String data;

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	protected StringBuffer createScript() throws JspException
	{
		Object dataSize = getStack().findValue(new StringBuilder(String.valueOf(getData())).append(".size").toString());
		StringBuffer handlers = new StringBuffer();
		// When the size expression finds nothing, no script is produced.
		if(dataSize!=null){
			for(int i=0;i<(Integer)dataSize;i++){
				TreeData d = (TreeData) getStack().findValue(new StringBuilder(String.valueOf(getData())).append("[").append(i).append("]").toString());
				// The nearest TreeTag ancestor supplies the JavaScript variable name of the tree.
				TreeTag treeTag = (TreeTag)findAncestorWithClass(this, TreeTag.class);
				// Arguments go in the order id, pid, name, url, title, target, icon, icon,
				// iconOpen. Name, url and title are escaped for JavaScript, and a missing url or
				// title is passed as null.
				handlers.append(treeTag.getName())
						.append(".add(\"")
						.append(d.getId())
						.append("\",\"")
						.append(d.getPid())
						.append("\",\"")
						.append(StringEscapeUtils.escapeJavaScript(d.getName()))
						.append("\",")
						.append(d.getUrl()==null?"null,":"\""+StringEscapeUtils.escapeJavaScript(d.getUrl())+"\",")
						.append(d.getTitle()==null?"null,":"\""+StringEscapeUtils.escapeJavaScript(d.getTitle())+"\",")
						.append("\""+d.getTarget()+"\",");
						
						// Branch nodes always get "images/folder.gif" here, while a leaf gets its
						// own icon or null.
						if(!d.isLeaf()){
							handlers.append("\"images/folder.gif\",");
						}else{
							handlers.append(d.getIcon()==null?"null,":"\""+d.getIcon()+"\",");
						}
						// The icon is passed again as the next argument for both branch and leaf
						// nodes.
						handlers.append(d.getIcon()==null?"null,":"\""+d.getIcon()+"\",");
						handlers.append(d.getIconOpen()==null?"null":"\""+d.getIconOpen()+"\"");
						handlers.append(");");
			}
			return handlers;
		}
		return handlers;
	}
	
	@Override
	public void release() {
		super.release();
		this.data = null;
	}
}
