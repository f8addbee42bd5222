/*
 * Holds a message under review: a title, document type, issuing unit as text, secret level,
 * keywords, reference number, receipt date, two staff sets, body text, an extra-message flag and
 * the receiving person as text. Every value is a private field with a string constant spelled like
 * the field. Every setter stores its argument without checks or conversion. It defines no
 * inherited lines and no attachment property.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import java.sql.Date;
import java.util.Set;

import org.evlaren.core.template.vo.HdBasicDataVO;
import org.evlaren.system.organization.vo.StaffVO;

public class MessageReviewVO extends HdBasicDataVO {
	
	public static final String TITLE = "title";
	
	private String title;
	
	public static final String DOCUMENTTYPE = "documentType";
	
	private DocumentsTypeVO documentType;
	
	public static final String ISSUEDUNIT = "issuedUnit";
	
	private String issuedUnit;
	
	public static final String SECRETLEVEL = "secretLevel";
	
	private SecretLevelVO secretLevel;
	
	public static final String KEYWORDS = "keywords";
	
	private String keywords;
	
	public static final String REFERENCENUMBER = "referenceNumber";
	
	private String referenceNumber;
	
	public static final String RECEIPTDATE = "receiptDate";
	
	/**
	 * receiptDate has no default here, unlike in DraftDocumentVO, and stays null until set.
	 */
	private Date receiptDate;
	
	public static final String LORDSEND = "lordSend";
	
	/**
	 * lordSend and units are sets of StaffVO here, whereas DraftDocumentVO keeps fields of the
	 * same names as plain strings.
	 */
	private Set<StaffVO> lordSend;
	
	public static final String UNITS = "units";
	
	private Set<StaffVO> units;
	
	public static final String TEXTCONTENT = "textContent";
	
	private String textContent;
	
	public static final String EXTRAMESSAGE = "extraMessage";
	
	/**
	 * A primitive boolean read through isExtraMessage; it is false until setExtraMessage(true) is
	 * called.
	 */
	private boolean extraMessage;
	
	public static final String RECEIPTPERSON = "receiptPerson";
	
	/**
	 * receiptPerson is free text rather than a StaffVO, unlike the staff sets above.
	 */
	private String receiptPerson;
	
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

	public String getIssuedUnit() {
		return issuedUnit;
	}

	public void setIssuedUnit(String issuedUnit) {
		this.issuedUnit = issuedUnit;
	}

	public SecretLevelVO getSecretLevel() {
		return secretLevel;
	}

	public void setSecretLevel(SecretLevelVO secretLevel) {
		this.secretLevel = secretLevel;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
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

	public Set<StaffVO> getLordSend() {
		return lordSend;
	}

	public void setLordSend(Set<StaffVO> lordSend) {
		this.lordSend = lordSend;
	}

	public Set<StaffVO> getUnits() {
		return units;
	}

	public void setUnits(Set<StaffVO> units) {
		this.units = units;
	}

	public String getTextContent() {
		return textContent;
	}

	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}

	public boolean isExtraMessage() {
		return extraMessage;
	}

	public void setExtraMessage(boolean extraMessage) {
		this.extraMessage = extraMessage;
	}

	public String getReceiptPerson() {
		return receiptPerson;
	}

	public void setReceiptPerson(String receiptPerson) {
		this.receiptPerson = receiptPerson;
	}



}
