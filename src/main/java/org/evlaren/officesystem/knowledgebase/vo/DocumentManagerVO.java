/*
 * Holds a knowledge-base document: its category as a plain field, and two line collections, the
 * document lines and the mandates, which the superclass keeps under the keys "documentManagerLine"
 * and "mandate" rather than in fields of this class.
 */
package org.evlaren.officesystem.knowledgebase.vo;

import java.util.Collection;
import org.evlaren.officesystem.utils.OAVoucherVO;

/**
 * Document kept in the knowledge base, with its attachment lines and mandates.
 */
public class DocumentManagerVO extends OAVoucherVO {

	/**
	 * 文档类别
	 */
	public static final String DOCUMENTTYPE = "documentType";

	private DocumentTypeVO documentType;

	public DocumentTypeVO getDocumentType() {
		return documentType;
	}

	public void setDocumentType(DocumentTypeVO documentType) {
		this.documentType = documentType;
	}

	public Collection getDocumentManagerLine() {
		return super.getLine("documentManagerLine");
	}

	public void setDocumentManagerLine(Collection documentManagerLine) {
		setLine("documentManagerLine", documentManagerLine);
	}

	/**
	 * Mandates share the same line storage as the document lines and are told apart only by their
	 * key.
	 */
	public Collection getMandate() {
		return super.getLine("mandate");
	}

	public void setMandate(Collection mandate) {
		setLine("mandate", mandate);
	}
}
