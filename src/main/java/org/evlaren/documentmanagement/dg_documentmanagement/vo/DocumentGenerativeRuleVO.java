/*
 * Holds one line of a file number generation rule: a short value named name and a back reference
 * to the numbering settings that own it.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.web.utils.IDocumentCodeSettingVO;
import org.evlaren.web.utils.IDocumentGenerativeRuleVO;

/**文件生成规则*/
public class DocumentGenerativeRuleVO extends HdBasicDataDetailVO implements IDocumentGenerativeRuleVO {

	public static final String NAME = "name";
	/**
	 * Stored as a short code, not a text name.
	 */
	private short name;

	/**
	 * Typed as the interface, so a DocumentCodeSettingVO can be set here; it stays null unless
	 * setParent is called.
	 */
	private IDocumentCodeSettingVO parent;

	public short getName() {
		return name;
	}

	public void setName(short name) {
		this.name = name;
	}

	public IDocumentCodeSettingVO getParent() {
		return parent;
	}

	public void setParent(IDocumentCodeSettingVO parent) {
		this.parent = parent;
	}

}
