/*
 * Holds the file numbering settings: the serial number length, two string settings for physical
 * and electronic documents, and three child line collections for company codes, project codes and
 * generation rules. The collections are not fields; each is stored in the base data object under
 * its own key through getLine and setLine. Implementing IDocumentCodeSettingVO lets it serve as
 * the parent of DocumentGenerativeRuleVO lines.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.web.utils.IDocumentCodeSettingVO;

/**文件编号设置*/
public class DocumentCodeSettingVO extends HdBasicDataVO implements IDocumentCodeSettingVO {

	public static final String SERIALLENGTH = "serialLength";
	/**
	 * Defaults to 0 when never set.
	 */
	private int serialLength;

	public static final String ENTITYDOCUMENT = "entityDocument";
	private String entityDocument;

	public static final String ELECTRONDOCUMENT = "electronDocument";
	private String electronDocument;

	public Collection getDocumentSetCompanyCode() {
		// Key must match the one used by the setter; the same pairing applies to the project code
		// and generation rule collections below.
		return super.getLine("documentSetCompanyCode");
	}

	public void setDocumentSetCompanyCode(Collection documentSetCompanyCode) {
		setLine("documentSetCompanyCode", documentSetCompanyCode);
	}

	

	public int getSerialLength() {
		return serialLength;
	}

	public void setSerialLength(int serialLength) {
		this.serialLength = serialLength;
	}

	public String getEntityDocument() {
		return entityDocument;
	}

	public void setEntityDocument(String entityDocument) {
		this.entityDocument = entityDocument;
	}

	public String getElectronDocument() {
		return electronDocument;
	}

	public void setElectronDocument(String electronDocument) {
		this.electronDocument = electronDocument;
	}
	

	public Collection getDocumentSetProjectCode() {
		return super.getLine("documentSetProjectCode");
	}

	public void setDocumentSetProjectCode(Collection documentSetProjectCode) {
		setLine("documentSetProjectCode", documentSetProjectCode);
	}
	
	/**
	 * Lines read here are the rule objects whose parent is typed as IDocumentCodeSettingVO.
	 */
	public Collection getDocumentGenerativeRule() {
		return super.getLine("documentGenerativeRule");
	}

	public void setDocumentGenerativeRule(Collection documentGenerativeRule) {
		setLine("documentGenerativeRule", documentGenerativeRule);
	}
	
}
