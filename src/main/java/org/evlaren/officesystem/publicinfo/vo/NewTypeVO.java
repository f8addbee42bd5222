/*
 * Describes a news category as a tree node. It adds a linked document template and a sub-number
 * string to what the tree base class holds. Both fields are plain get/set with no checks.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;

/**
 * 姓名：新闻类型
 **/
public class NewTypeVO extends TreeBasicDataVO
{
	//1、单据模板
	//无默认值
	public static final String TEMPLATE = "template";
	private DocumentTemplateVO template;
	
	private String subOid;//下级编号
	
	
	public String getSubOid() {
		return subOid;
	}

	public void setSubOid(String subOid) {
		this.subOid = subOid;
	}

	//~ ----------------------------------------------------- property template
	public DocumentTemplateVO getTemplate()
	{
		return template;
	}

	public void setTemplate(DocumentTemplateVO template)
	{
		this.template = template;
	}
	
}
