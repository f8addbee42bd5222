/*
 * Registers a received external message: its title, document type, keywords, secret level, issuing
 * unit as text, reference number, receipt date, signing StaffVO, body text and two staff sets.
 * View records and attachments go through the inherited getLine/setLine store under the keys
 * extraMessageView and extraMessageAttachment. Every other value is a private field with a name
 * constant. getAttachmentProperty returns extraMessageAttachment, the key the attachment accessors
 * use.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import java.sql.Date;
import java.util.Collection;
import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

public class ExtraMessageRegisterVO extends HdBasicDataVO {
	
	/**
	 * @return the extraMessageView
	 */
	public Collection getExtraMessageView() {
		// Reads the inherited line under extraMessageView with no cast, so whatever collection
		// type was stored under that key comes back as it is.
		return super.getLine("extraMessageView");
	}

	/**
	 * @param extraMessageView the extraMessageView to set
	 */
	public void setExtraMessageView(Collection extraMessageView) {
		setLine("extraMessageView", extraMessageView);
	}
	/**
	 * @return the extraMessageAttachment
	 */
	public Collection getExtraMessageAttachment() {
		return super.getLine("extraMessageAttachment");
	}

	/**
	 * @param extraMessageAttachment the extraMessageAttachment to set
	 */
	public void setExtraMessageAttachment(Collection extraMessageAttachment) {
		// Writes under the same literal that getAttachmentProperty returns; no shared constant
		// links them, so renaming the key means editing both.
		setLine("extraMessageAttachment",extraMessageAttachment);
	}
	public static final String TITLE = "title";
	
	private String title;
	
	public static final String DOCUMENTTYPE = "documentType";
	
	private DocumentsTypeVO documentType;
	
	public static final String KEYWORDS = "keywords";
	
	private String keywords;
	
	public static final String SECRETLEVEL = "secretLevel";
	
	private SecretLevelVO secretLevel;
	
	public static final String ISSUEDUNIT = "issuedUnit";
	
	/**
	 * issuedUnit is a plain string here, whereas DraftDocumentVO holds a DepartmentVO under the
	 * same property name.
	 */
	private String issuedUnit;
	
	public static final String REFERENCENUMBER = "referenceNumber";
	
	private String referenceNumber;
	
	public static final String RECEIPTDATE = "receiptDate";
	
	private Date receiptDate;
	
	public static final String SIGNATORY = "signatory";
	
	/**
	 * signatory is a StaffVO here but a String in DraftDocumentVO, so a value cannot be passed
	 * from one to the other directly.
	 */
	private StaffVO signatory;
	
	public static final String TEXTCONTENT = "textContent";
	
	private String textContent;
	
	public static final String DELIVERY = "delivery";
	
	/**
	 * delivery and cunits are ordinary fields here, not inherited lines as in DraftDocumentVO, so
	 * getDelivery returns the set last passed to setDelivery, or null by default.
	 */
	private Set<StaffVO> delivery;
	
	public static final String CUNITS = "cunits";
	
	private Set<StaffVO> cunits;
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public DocumentsTypeVO getDocumentType() {
		return documentType;
	}

	public void setDocumentType(DocumentsTypeVO documentType) {
		this.documentType = documentType;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public SecretLevelVO getSecretLevel() {
		return secretLevel;
	}

	public void setSecretLevel(SecretLevelVO secretLevel) {
		this.secretLevel = secretLevel;
	}

	public String getIssuedUnit() {
		return issuedUnit;
	}

	public void setIssuedUnit(String issuedUnit) {
		this.issuedUnit = issuedUnit;
	}

	public String getReferenceNumber() {
		return referenceNumber;
	}

	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}

	public Date getReceiptDate() {
		return receiptDate;
	}

	public void setReceiptDate(Date receiptDate) {
		this.receiptDate = receiptDate;
	}

	public StaffVO getSignatory() {
		return signatory;
	}

	public void setSignatory(StaffVO signatory) {
		this.signatory = signatory;
	}

	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}

	public Set<StaffVO> getDelivery() {
		return delivery;
	}

	public void setDelivery(Set<StaffVO> delivery) {
		this.delivery = delivery;
	}

	public Set<StaffVO> getCunits() {
		return cunits;
	}

	public void setCunits(Set<StaffVO> cunits) {
		this.cunits = cunits;
	}
	/**
	 * 
	 * @return 附件属性名称
	 */
	public String getAttachmentProperty() {
		return "extraMessageAttachment";
	}

}
