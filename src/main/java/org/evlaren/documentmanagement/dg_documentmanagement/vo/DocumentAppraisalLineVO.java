/*
 * Holds one detail line of a file appraisal voucher: the file being appraised, its current grade
 * and storage period, and the new grade and storage period the appraisal proposes. The line also
 * records the confirm result, counts and the storage year, and it points back to its header
 * through parent. Each field except parent has a public constant whose value is the field's
 * property name. Accessors only read and write fields; nothing here keeps related fields in step.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**文件鉴定明细*/
public class DocumentAppraisalLineVO extends HdVoucherDetailVO {
	
	public static final String DOCUMENTCODE = "documentCode";
	/**
	 * Both the object and the plain string code in documentCodeStr are kept; neither setter
	 * updates the other.
	 */
	private DocumentAttachmentVO documentCode;

	public static final String CONFIRMRESULT = "confirmResult";
	/**
	 * Starts at -1 rather than 0, so a line whose result was never set reads -1.
	 */
	private short confirmResult = -1;

	public static final String OBJECTDOCUMENTCODE = "objectDocumentCode";
	/**
	 * A second file reference, held as an archival object line, kept apart from documentCode.
	 */
	private ArchivalObjectLineVO objectDocumentCode;

	public static final String APPRAISALNUMBER = "appraisalNumber";
	/**
	 * Defaults to 0 when never set, as do objectNumber and stockYear.
	 */
	private int appraisalNumber;

	public static final String NEWDOCUMENTGRADE = "newDocumentGrade";
	/**
	 * Held beside documentGrade; setting the new grade leaves the current one unchanged, and the
	 * same holds for newStockTime and stockTime.
	 */
	private DocumentGradeVO newDocumentGrade;

	public static final String NEWSTOCKTIME = "newStockTime";
	private StockTimeVO newStockTime;

	public static final String DOCUMENTCODESTR = "documentCodeStr";
	private String documentCodeStr;

	public static final String FILENAME = "fileName";
	private String fileName;

	public static final String DOCUMENTDIRECTORY = "documentDirectory";
	private DocumentDirectoryVO documentDirectory;

	public static final String STOCKTIME = "stockTime";
	private StockTimeVO stockTime;

	public static final String DOCUMENTGRADE = "documentGrade";
	private DocumentGradeVO documentGrade;

	public static final String OBJECTNUMBER = "objectNumber";
	private int objectNumber;

	public static final String STOCKYEAR = "stockYear";
	private int stockYear;

	/**
	 * Back reference to the header voucher, with no name constant unlike the other fields; it
	 * stays null unless setParent is called, as nothing in this class links line and header.
	 */
	private DocumentAppraisalVO parent;

	

	public DocumentAttachmentVO getDocumentCode() {
		return documentCode;
	}
	public void setDocumentCode(DocumentAttachmentVO documentCode) {
		this.documentCode = documentCode;
	}
	public short getConfirmResult() {
		return confirmResult;
	}
	public void setConfirmResult(short confirmResult) {
		this.confirmResult = confirmResult;
	}
	public ArchivalObjectLineVO getObjectDocumentCode() {
		return objectDocumentCode;
	}
	public void setObjectDocumentCode(ArchivalObjectLineVO objectDocumentCode) {
		this.objectDocumentCode = objectDocumentCode;
	}
	public int getAppraisalNumber() {
		return appraisalNumber;
	}
	public void setAppraisalNumber(int appraisalNumber) {
		this.appraisalNumber = appraisalNumber;
	}
	public DocumentGradeVO getNewDocumentGrade() {
		return newDocumentGrade;
	}
	public void setNewDocumentGrade(DocumentGradeVO newDocumentGrade) {
		this.newDocumentGrade = newDocumentGrade;
	}
	public StockTimeVO getNewStockTime() {
		return newStockTime;
	}
	public void setNewStockTime(StockTimeVO newStockTime) {
		this.newStockTime = newStockTime;
	}
	public String getDocumentCodeStr() {
		return documentCodeStr;
	}
	public void setDocumentCodeStr(String documentCodeStr) {
		this.documentCodeStr = documentCodeStr;
	}
	public String getFileName() {
		return fileName;
	}
	
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	
	public DocumentDirectoryVO getDocumentDirectory() {
		return documentDirectory;
	}
	public void setDocumentDirectory(DocumentDirectoryVO documentDirectory) {
		this.documentDirectory = documentDirectory;
	}
	public StockTimeVO getStockTime() {
		return stockTime;
	}
	public void setStockTime(StockTimeVO stockTime) {
		this.stockTime = stockTime;
	}
	public DocumentGradeVO getDocumentGrade() {
		return documentGrade;
	}
	public void setDocumentGrade(DocumentGradeVO documentGrade) {
		this.documentGrade = documentGrade;
	}
	public int getObjectNumber() {
		return objectNumber;
	}
	public void setObjectNumber(int objectNumber) {
		this.objectNumber = objectNumber;
	}
	public int getStockYear() {
		return stockYear;
	}
	public void setStockYear(int stockYear) {
		this.stockYear = stockYear;
	}

	public DocumentAppraisalVO getParent() {
		return parent;
	}
	public void setParent(DocumentAppraisalVO parent) {
		this.parent = parent;
	}

}
