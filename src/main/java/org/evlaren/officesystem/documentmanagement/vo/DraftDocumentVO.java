/*
 * Holds a drafted document: its classification (type, template, secret level), issuing department
 * and title, content and numbering, release and receipt state, recovery details and two sets of
 * staff. Scalar values live in private fields with name constants beside them. The delivery,
 * cunits, draftDocumentLine and draftDocumentView collections instead go through the inherited
 * getLine/setLine store, keyed by string. getAttachmentProperty names draftDocumentLine, which
 * ties attachments to the key the line accessors use, and getDepartment and getLinkText expose
 * issuedUnit and issuedTitle under other names.
 */
package org.evlaren.officesystem.documentmanagement.vo;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Set;

import org.evlaren.officesystem.knowledgebase.vo.IDocumentVO;
import org.evlaren.officesystem.utils.OAVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class DraftDocumentVO extends OAVoucherVO implements IDocumentVO {

	/**
	 * The outDep, lordSend and units accessors come before their fields; all three are plain
	 * strings stored without any check.
	 */
	public String getOutDep() {
		return outDep;
	}

	public void setOutDep(String outDep) {
		this.outDep = outDep;
	}

	public String getLordSend() {
		return lordSend;
	}

	public void setLordSend(String lordSend) {
		this.lordSend = lordSend;
	}

	public String getUnits() {
		return units;
	}

	public void setUnits(String units) {
		this.units = units;
	}


	
	public static final String DOCUMENTTYPE = "documentType";
	
	private DocumentsTypeVO documentType;
	
	public static final String DOCUMENTTEMPLATE = "documentTemplate";
	
	private DocumentTemplateVO documentTemplate;
	
	public static final String SECRETLEVEL = "secretLevel";
	
	private SecretLevelVO secretLevel;
	
	public static final String ISSUEDUNIT = "issuedUnit";
	
	private DepartmentVO issuedUnit;
	
	public static final String ISSUEDTITLE = "issuedTitle";
	
	private String issuedTitle;

	
	public static final String OUTDEP = "outDep";
	private String outDep;

	public static final String LORDSEND = "lordSend";
	private String lordSend;

	
    public static final String UNITS = "units";
    private String units;
	public static final String KEYWORDS = "keywords";
	
	private String keywords;
	
	public static final String TEXTCONTENT = "textContent";
	
	private String textContent;
	
	public static final String PRINTCOPIES = "printCopies";
	
	/**
	 * printCopies is a primitive int, so it reads 0 until set, and any value is accepted,
	 * negatives included.
	 */
	private int printCopies;
	
	public static final String REFERENCENUMBER = "referenceNumber";
	
	private String referenceNumber;
	
	public static final String DRAFTSECTOR = "draftSector";
	
	private String draftSector;
	
	public static final String RELEASESTATUS = "releaseStatus";
	
	
	
	/**
	 * Defaults to 1 on a newly built object; setReleaseStatus accepts any short.
	 */
	private short releaseStatus=1;
	
	public static final String PUBLISH = "publish";
	
	private StaffVO publish;
	
	public static final String RELEASEDATE = "releaseDate";
	
	/**
	 * Taken from the clock when the object is constructed, so a new draft carries that moment
	 * unless setReleaseDate replaces it, and null is accepted.
	 */
	private Date releaseDate=new java.sql.Date(System.currentTimeMillis());
	
	public static final String SIGNATORY = "signatory";
	
	private String signatory;
	
	/**
	 * The receiptDate field this constant names is declared further down, after its accessors.
	 */
	public static final String RECEIPTDATE = "receiptDate";

	
	public Date getReleaseDate() {
		return releaseDate;
	}
	
	public Date getReceiptDate() {
		return receiptDate;
	}

	public void setReleaseDate(Date releaseDate) {
		this.releaseDate = releaseDate;
	}

	public void setReceiptDate(Date receiptDate) {
		this.receiptDate = receiptDate;
	}

	/**
	 * Like releaseDate, this starts at the current time when the object is created, here read
	 * through java.util.Date; both sources give milliseconds since the epoch.
	 */
	private Date receiptDate=new Date(new java.util.Date().getTime());
	
	public static final String SIGNTHAT = "signthat";
	
	private String signthat;
	
	public static final String FILING = "filing";
	
	/**
	 * A primitive boolean, so it reads false until setFiling(true) is called; its getter is named
	 * getFiling, not isFiling.
	 */
	private boolean filing;
	
	public static final String APPLYDATE = "applyDate";
	
	/**
	 * Unlike releaseDate and receiptDate, applyDate has no default and stays null until set.
	 */
	private Date applyDate;
	
	public static final String RELEASETIME = "releaseTime";
	
	private Timestamp releaseTime;
	
	public static final String RECOVERPERSON = "recoverPerson";
	
	private StaffVO recoverPerson;
	
	public static final String RECOVERTIME = "recoverTime";
	
	private Timestamp recoverTime;
	
	public static final String ENTERPRISE = "enterprise";
	
	private String enterprise;
	
	public static final String REMARK = "remark";
	
	private String remark;
	
	public static final String DELIVE = "delive";
	
	/**
	 * delive and cunit are plain fields holding sets of StaffVO. They are separate from the
	 * delivery and cunits lines reached through getDelivery and getcunits, so writing one does not
	 * change the other.
	 */
	private Set<StaffVO> delive;
	
	public static final String CUNIT = "cunit";
	
	private Set<StaffVO> cunit;
	
	/**
	 * Casts the inherited line stored under delivery to Set; if anything other than a Set was
	 * stored under that key, the cast throws ClassCastException.
	 */
	public Set getDelivery() {
		return (Set)super.getLine("delivery");
	}
	public void setDelivery(Set delivery) {
		setLine("delivery", delivery);
	}
	/**
	 * Applies the same cast to the cunits line; the lower-case getcunits is different from
	 * getCunit below, which reads the cunit field instead.
	 */
	public Set getcunits() {
		return (Set)super.getLine("cunits");
	}
	public void setcunits(Set cunits) {
		setLine("cunits", cunits);
	}
	public String getSignatory() {
		return signatory;
	}
	public void setSignatory(String signatory) {
		this.signatory = signatory;
	}
	public String getSignthat() {
		return signthat;
	}
	public void setSignthat(String signthat) {
		this.signthat = signthat;
	}
	/**
	 * Attachment lines are stored under draftDocumentLine, the key that getAttachmentProperty
	 * returns.
	 */
	public Collection getDraftDocumentLine() {
		return  super.getLine("draftDocumentLine");
	}
	public void setDraftDocumentLine(Collection draftDocumentLine) {
		setLine("draftDocumentLine", draftDocumentLine);
	}
	public DocumentsTypeVO getDocumentType() {
		return documentType;
	}
	public void setDocumentType(DocumentsTypeVO documentType) {
		this.documentType = documentType;
	}
	public DocumentTemplateVO getDocumentTemplate() {
		return documentTemplate;
	}
	public void setDocumentTemplate(DocumentTemplateVO documentTemplate) {
		this.documentTemplate = documentTemplate;
	}
	public SecretLevelVO getSecretLevel() {
		return secretLevel;
	}
	public void setSecretLevel(SecretLevelVO secretLevel) {
		this.secretLevel = secretLevel;
	}
	public DepartmentVO getIssuedUnit() {
		return issuedUnit;
	}
	public void setIssuedUnit(DepartmentVO issuedUnit) {
		this.issuedUnit = issuedUnit;
	}
	public String getIssuedTitle() {
		return issuedTitle;
	}
	public void setIssuedTitle(String issuedTitle) {
		this.issuedTitle = issuedTitle;
	}
	public String getKeywords() {
		return keywords;
	}
	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}
	public String getTextContent() {
		return textContent;
	}
	public void setTextContent(String textContent) {
		this.textContent = textContent;
	}
	public int getPrintCopies() {
		return printCopies;
	}
	public void setPrintCopies(int printCopies) {
		this.printCopies = printCopies;
	}
	public String getReferenceNumber() {
		return referenceNumber;
	}
	public void setReferenceNumber(String referenceNumber) {
		this.referenceNumber = referenceNumber;
	}
	public String getDraftSector() {
		return draftSector;
	}
	public void setDraftSector(String draftSector) {
		this.draftSector = draftSector;
	}
	public short getReleaseStatus() {
		return releaseStatus;
	}
	public void setReleaseStatus(short releaseStatus) {
		this.releaseStatus = releaseStatus;
	}
	/**
	 * 返回附件属性名称
	 */
	public String getAttachmentProperty() {
		return "draftDocumentLine";
	}
	public boolean getFiling() {
		return filing;
	}
	public void setFiling(boolean filing) {
		this.filing = filing;
	}
	/**
	 * getDepartment returns the same DepartmentVO as getIssuedUnit, and getLinkText the same
	 * string as getIssuedTitle. They have no fields of their own, so setIssuedUnit and
	 * setIssuedTitle change what they return.
	 */
	public DepartmentVO getDepartment() {
		return issuedUnit;
	}
	public String getLinkText() {
		return issuedTitle;
	}
	public Set<StaffVO> getCunit() {
		return cunit;
	}
	
	public void setCunit(Set<StaffVO> cunit) {
		this.cunit = cunit;
	}
	public Set<StaffVO> getDelive() {
		return delive;
	}
	public void setDelive(Set<StaffVO> delive) {
		this.delive = delive;
	}
	public Date getApplyDate() {
		return applyDate;
	}
	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}
	public Timestamp getReleaseTime() {
		return releaseTime;
	}
	public void setReleaseTime(Timestamp releaseTime) {
		this.releaseTime = releaseTime;
	}
	public StaffVO getRecoverPerson() {
		return recoverPerson;
	}
	public void setRecoverPerson(StaffVO recoverPerson) {
		this.recoverPerson = recoverPerson;
	}
	public Timestamp getRecoverTime() {
		return recoverTime;
	}
	public void setRecoverTime(Timestamp recoverTime) {
		this.recoverTime = recoverTime;
	}
	public String getEnterprise() {
		return enterprise;
	}
	public void setEnterprise(String enterprise) {
		this.enterprise = enterprise;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	
	/**
	 * The draftDocumentView line is another collection in the inherited store; it is read without
	 * a cast and so comes back as a plain Collection.
	 */
	public Collection getDraftDocumentView() {
		return super.getLine("draftDocumentView");
	}
	public void setDraftDocumentView(Collection draftDocumentView) {
		setLine("draftDocumentView", draftDocumentView);
	}
	public StaffVO getPublish() {
		return publish;
	}
	public void setPublish(StaffVO publish) {
		this.publish = publish;
	}

}
