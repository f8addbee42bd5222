/*
 * Holds the data of one document attachment as a plain value object: file name, extension, size
 * and stored name, its voucher and related record, directory, grade, storage time, project and
 * audit details. Most state is read and written through matching getter and setter pairs with no
 * checks. Three getters compute their result instead of returning a field, so the archival person,
 * directory name and filing flag cannot be set directly. Public string constants give the property
 * names of many fields.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import java.sql.Date;

import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.metadata.core.MClass;
import org.evlaren.system.organization.vo.StaffVO;

/**文件附件档*/
public class DocumentAttachmentVO extends GeneralDataVO {


	/**
	 * Each public constant holds the exact name of the field declared after it, so callers can
	 * address these properties by string.
	 */
	public static final String VOUCHEROID = "voucheroid";
	private String voucheroid;

	public static final String FILENAME = "filename";
	private String filename;

	public static final String FILEEXT = "fileext";
	private String fileext;
	
	/**
	 * The constant matches the field and accessors, which use "filesize". Lookups by this
	 * constant go through that name.
	 */
	public static final String FILESIZE = "filesize";
	/**
	 * Kept as a long, so sizes beyond the int range fit; getFilesize returns 0 until a size is
	 * set.
	 */
	private long filesize;
	
	public static final String REALNAME = "realName";
	private String realName;

	/**
	 * The constant is named ID but holds "index", the name of the int field.
	 */
	public static final String ID = "index";
	private int index;

	public static final String COMPANYOID = "companyoid";
	private String companyoid;

	public static final String SOURCE = "source";
	private String source;

	public static final String FILING = "filing";
	/**
	 * The field starts true but is never read, because getFiling ignores it.
	 */
	private boolean filing = true;

	public static final String REMARK = "remark";
	private String remark;
	
	public static final String DIRECTORY = "directory";
	private String directory;
	
	public static final String DIRECTORYOBJ = "directoryObj";
	/**
	 * Source of getDirectoryName: replacing this object changes the reported directory name, while
	 * the separate directory string is left as it was.
	 */
	private DocumentDirectoryVO directoryObj;
	
	public static final String ARCHIVALPEOPLE = "archivalPeople";
	/**
	 * No setter exists and nothing in the class assigns this field, so it stays null for the
	 * object's lifetime.
	 */
	private StaffVO archivalPeople;
	
	public static final String SRCMCLASS = "srcMClass";
	private MClass srcMClass;
	
	public static final String PROJECT = "project";
	/**
	 * Typed as the general value-object interface, so any kind of record can be linked as the
	 * project.
	 */
	private IBfpValueObject project;
	
	public static final String DOCUMENTCODE = "documentCode";
	private String documentCode;
	
	public static final String STOCKTIME = "stockTime";
	private StockTimeVO stockTime;
	
	public static final String DOCUMENTGRADE = "documentGrade";
	/**
	 * Grade held both as a string and as documentGradeObj. Neither setter updates the other.
	 */
	private String documentGrade;
	
	public static final String DOCUMENTGRADEOBJ = "documentGradeObj";
	private DocumentGradeVO documentGradeObj;

	public static final String DIRECTORYNAME = "directoryName";
	/**
	 * Never assigned, because getDirectoryName derives the name from directoryObj.
	 */
	private String directoryName;
	
	public static final String UPLOAD = "upload";
	/**
	 * A primitive boolean, so isUpload returns false until setUpload(true) is called.
	 */
	private boolean upload;
	/**
	 * Has no name constant, unlike its neighbours; as an int, getVoucherCode returns 0 until a
	 * code is set, whereas voucheroid starts null.
	 */
	private int voucherCode;
	
	public static final String DOCUMENTSTATUS = "documentStatus";
	/**
	 * A primitive boolean, so isDocumentStatus returns false until setDocumentStatus(true) is
	 * called.
	 */
	private boolean documentStatus;
	
	/**
	 * The fields from here down have no name constant and are read and written through their plain
	 * accessors.
	 */
	private String stringFile;
	private String editOrg;
	private String gestorName;
	private String auditOrg;
	private String auditMan;
	/**
	 * 版本时间，yyyy-MM-dd的形式
	 */
	private Date versionDate;
	
	/**
	 * 关联单据类别主键码
	 */
	private String relOid;
	/**
	 * Set independently of relOid; neither setter checks that the other one is present.
	 */
	private String relClassCode;
	
	public int getVoucherCode(){
		return this.voucherCode;
	}
	
	public void setVoucherCode(int voucherCode){
		this.voucherCode = voucherCode;
	}
	
	/**
	 * Ignores the archivalPeople field and reads the creator's staff. Throws if getCreator()
	 * returns null.
	 */
	public StaffVO getArchivalPeople() {
		// getCreator() is inherited, so the result follows the record's creator and changes only
		// when the creator or its staff does.
		return this.getCreator().getStaff();
	}
	
	public StockTimeVO getStockTime() {
		return stockTime;
	}

	public void setStockTime(StockTimeVO stockTime) {
		this.stockTime = stockTime;
	}

	public String getDocumentCode() {
		return documentCode;
	}

	public void setDocumentCode(String documentCode) {
		this.documentCode = documentCode;
	}

	public String getDocumentGrade() {
		return documentGrade;
	}

	public void setDocumentGrade(String documentGrade) {
		this.documentGrade = documentGrade;
	}
	
	public DocumentGradeVO getDocumentGradeObj() {
		return documentGradeObj;
	}

	public void setDocumentGradeObj(DocumentGradeVO documentGradeObj) {
		this.documentGradeObj = documentGradeObj;
	}

	public String getDirectory() {
		return directory;
	}

	public void setDirectory(String directory) {
		this.directory = directory;
	}

	/**
	 * Derived from directoryObj, and null when no directory object is set.
	 */
	public String getDirectoryName() {
		// Example: with no directoryObj set the result is null even when the directory string
		// holds a value, because that string is not consulted here.
		return directoryObj == null ? null : directoryObj.getName();
	}
	
	public boolean isUpload() {
		return upload;
	}

	public void setUpload(boolean upload) {
		this.upload = upload;
	}
	

	public String getVoucheroid() {
		return voucheroid;
	}

	public void setVoucheroid(String voucheroid) {
		this.voucheroid = voucheroid;
	}

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFileext() {
		return fileext;
	}

	public void setFileext(String fileext) {
		this.fileext = fileext;
	}

	public long getFilesize() {
		return filesize;
	}

	/**
	 * Any long is stored as given, including zero or a negative value; no range check applies.
	 */
	public void setFilesize(long filesize) {
		this.filesize = filesize;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public String getCompanyoid() {
		return companyoid;
	}

	public void setCompanyoid(String companyoid) {
		this.companyoid = companyoid;
	}

	public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	/** 归档标志固定为 true，设置值被忽略 */
	public boolean getFiling() {
		return true;
	}

	/**
	 * Deliberately empty, so filing stays true.
	 */
	public void setFiling(boolean filing) {
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public DocumentDirectoryVO getDirectoryObj() {
		return directoryObj;
	}

	public void setDirectoryObj(DocumentDirectoryVO directoryObj) {
		this.directoryObj = directoryObj;
	}

	public MClass getSrcMClass() {
		return srcMClass;
	}

	public void setSrcMClass(MClass srcMClass) {
		this.srcMClass = srcMClass;
	}

	public IBfpValueObject getProject() {
		return project;
	}

	public void setProject(IBfpValueObject project) {
		this.project = project;
	}

	public boolean isDocumentStatus() {
		return documentStatus;
	}

	public void setDocumentStatus(boolean documentStatus) {
		this.documentStatus = documentStatus;
	}

	public String getStringFile() {
		return stringFile;
	}

	public void setStringFile(String stringFile) {
		this.stringFile = stringFile;
	}

	public String getEditOrg() {
		return editOrg;
	}

	public void setEditOrg(String editOrg) {
		this.editOrg = editOrg;
	}

	public String getGestorName() {
		return gestorName;
	}

	public void setGestorName(String gestorName) {
		this.gestorName = gestorName;
	}

	public String getAuditOrg() {
		return auditOrg;
	}

	public void setAuditOrg(String auditOrg) {
		this.auditOrg = auditOrg;
	}

	public String getAuditMan() {
		return auditMan;
	}

	public void setAuditMan(String auditMan) {
		this.auditMan = auditMan;
	}

	public Date getVersionDate() {
		return versionDate;
	}

	/**
	 * Stored as given with no check; passing null clears the version date.
	 */
	public void setVersionDate(Date versionDate) {
		this.versionDate = versionDate;
	}

	public String getRelOid() {
		return relOid;
	}

	public void setRelOid(String relOid) {
		this.relOid = relOid;
	}

	public String getRelClassCode() {
		return relClassCode;
	}

	public void setRelClassCode(String relClassCode) {
		this.relClassCode = relClassCode;
	}
	
}
