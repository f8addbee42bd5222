/*
 * One document type line of a document manager setting: a name stored under the NAME property and
 * a back-reference to the setting that owns it.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;

/**文档管理设定之文档种类明细*/
public class DocumentManagerSetTypeLineVO extends HdBasicDataDetailVO {

	/**文档种类名称*/
	public static final String NAME = "name";
	private String name;

	/**
	 * Back-reference to the owning setting. Callers keep it consistent.
	 */
	private DocumentManagerSetVO parent;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public DocumentManagerSetVO getParent() {
		return parent;
	}

	/**
	 * Only assigns the field and leaves the setting's line collection as it was.
	 */
	public void setParent(DocumentManagerSetVO parent) {
		this.parent = parent;
	}

}
