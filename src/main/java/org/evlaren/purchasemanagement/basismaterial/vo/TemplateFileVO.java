/*
 * Holds a template-file detail row: a template name and an explanation, each with a name constant,
 * plus a back-reference to the owning TenderTemplateVO.
 */
package org.evlaren.purchasemanagement.basismaterial.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**
 * 模板文件的VO
 *
 */
public class TemplateFileVO extends HdBasicDataDetailVO {

	/**
	 * 模板名称
	 */
	public static final String TEMPLATENAME = "templateName";

	private String templateName;

	/**
	 * 说明
	 */
	public static final String EXPLAIN = "explain";
	private String explain;

	/**
	 * 所属单据
	 */
	private TenderTemplateVO parent;


	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public String getExplain() {
		return explain;
	}

	public void setExplain(String explain) {
		this.explain = explain;
	}

	public TenderTemplateVO getParent() {
		return parent;
	}

	/**
	 * Assigns only this row's reference; the template object itself is not touched.
	 */
	public void setParent(TenderTemplateVO parent) {
		this.parent = parent;
	}
}
