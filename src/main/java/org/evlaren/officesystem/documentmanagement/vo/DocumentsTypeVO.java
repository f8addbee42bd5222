/*
 * A tree-structured document type holding a subOid string and a linked DocumentTemplateVO;
 * setTemplate does not set the template's documentType back, so each side is set separately.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;

public class DocumentsTypeVO extends TreeBasicDataVO {
	
	private String subOid;
	
	public String getSubOid() {
		return subOid;
	}

	public void setSubOid(String subOid) {
		this.subOid = subOid;
	}
	public static final String TEMPLATE="template";
	private DocumentTemplateVO template;

	public DocumentTemplateVO getTemplate() {
		return template;
	}

	public void setTemplate(DocumentTemplateVO template) {
		this.template = template;
	}
	
	

}
