/*
 * Basic-data record that links a document template, reachable through both the public field and
 * the getter and setter under the key "template".
 */
package org.evlaren.engineeringmanaging.basedata.vo;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.officesystem.documentmanagement.vo.DocumentTemplateVO;

public class CheckTypeVO extends GeneralBasicDataVO {
	/**
	 * 检查类型上增加检查报告模板
	 */
	public static final  String TEMPLATE = "template";
	public DocumentTemplateVO  template;

	public DocumentTemplateVO getTemplate() {
		return template;
	}
	public void setTemplate(DocumentTemplateVO template) {
		this.template = template;
	}
}
