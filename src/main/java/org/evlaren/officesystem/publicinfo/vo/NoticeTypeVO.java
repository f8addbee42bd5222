/*
 * Describes a notice category as general basic data with one extra property, a linked document
 * template, which has no default and stays null until set.
 */
package org.evlaren.officesystem.publicinfo.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;

/**
 * 姓名：公告类型
 **/
public class NoticeTypeVO extends GeneralBasicDataVO
{
	//1、单据模板
	//无默认值
	public static final String TEMPLATE = "template";
	private DocumentTemplateVO template;
	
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
