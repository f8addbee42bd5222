/*
 * Describes a document template record: a code, a name, a DocumentsTypeVO, a template string, a
 * TemplateTypeVO and a short business type. Its attachment lines are not held in a field but go
 * through the inherited getLine/setLine store. The line accessors and getAttachmentProperty all
 * use the same key, documentTemplateLine, so the attachment property name points at the collection
 * the accessors read and write.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.officesystem.basedata.vo.TemplateTypeVO;

public class DocumentTemplateVO extends VoucherWithAttachmentVO {
	
	public static final String CODE = "code";
	private String code;
	
	public static final String NAME = "name";
	private String name;
	
	public static final String DOCUMENTTYPE = "documentType";
	private DocumentsTypeVO documentType;
	
	//模板
	public static final String TEMPLATE = "template";
	private String template;
	
	public static final String TEMPLATETYPE = "templateType";
	private TemplateTypeVO templateType;
	
	
	public static final String BUSINESSTYPE = "businessType";


	/**
	 * Reading and writing use the literal key documentTemplateLine; getAttachmentProperty repeats
	 * that literal rather than sharing a constant, so renaming the key means editing both places.
	 */
	public Collection getDocumentTemplateLine() {
		return  super.getLine("documentTemplateLine");
	}
	public void setDocumentTemplateLine(Collection documentTemplateLine) {
		setLine("documentTemplateLine", documentTemplateLine);
	}
	
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public DocumentsTypeVO getDocumentType() {
		return documentType;
	}
	public void setDocumentType(DocumentsTypeVO documentType) {
		this.documentType = documentType;
	}
	public String getTemplate() {
		return template;
	}
	public void setTemplate(String template) {
		this.template = template;
	}
	/**
	 * 返回文件类附加属性的名字
	 */
	public String getAttachmentProperty() {
		return "documentTemplateLine";
	}
	public TemplateTypeVO getTemplateType() {
		return templateType;
	}
	public void setTemplateType(TemplateTypeVO templateType) {
		this.templateType = templateType;
	}
	
	/**
	 * Starts at -1 until setBusinessType is called; its name constant BUSINESSTYPE is declared
	 * apart from it, further up.
	 */
	private short businessType = -1;
	public short getBusinessType() {
		return businessType;
	}
	public void setBusinessType(short businessType) {
		this.businessType = businessType;
	}

}
