/*
 * Header of a rectification voucher. Its own scalar fields (status codes, text, department,
 * budget, dates and an issue category) sit in private fields. Its child rows live in named line
 * collections held by the PVoucherWithAttachmentVO base class, and these accessors reach them
 * through getLine and setLine with a string key. Each getter and setter pair uses the same key, so
 * renaming one side alone would split reads from writes. getAttachmentProperty returns the key
 * used by the file-line accessors.
 */
package org.evlaren.crm.service.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import org.evlaren.projectmanagement.service.vo.ServiceIssuseTypeVO;

public class ReformVoucherVO extends PVoucherWithAttachmentVO {


    /**
     * 属性名=reformAuditStatus
     * Description=审核状况
     **/
    public static final String REFORMAUDITSTATUS = "reformAuditStatus";
    /**
     * Starts at -1 rather than 0, so a new voucher reads -1 until setReformAuditStatus runs;
     * reformSource and performStatus below start the same way.
     */
    private short reformAuditStatus = -1;
    
    /**
     * 属性名=reformContent
     * Description=维修内容
     **/
    public static final String REFORMCONTENT = "reformContent";
    private String reformContent;
    
    /**
     * 属性名=reformPosition
     * Description=维修位置
     **/
    public static final String REFORMPOSITION = "reformPosition";
    private String reformPosition;
    
    /**
     * 属性名=reformAddress
     * Description=维修地址
     **/
    public static final String REFORMADDRESS = "reformAddress";
    private String reformAddress;
    
    /**
     * 属性名=applyDept
     * Description=申请部门
     **/
    public static final String APPLYDEPT = "applyDept";
    private String applyDept;
    
    /**
     * 属性名=reformSource
     * Description=维修项目来源
     **/
    public static final String REFORMSOURCE = "reformSource";
    private short reformSource = -1;
    
    /**
     * 属性名=acceptMan
     * Description=接单工程
     **/
    public static final String ACCEPTMAN = "acceptMan";
    private String acceptMan;
    
    /**
     * 属性名=qulityCatagory
     * Description=品质大类
     **/
    public static final String QULITYCATAGORY = "qulityCatagory";
    /**
     * The constant and field both keep the spelling qulityCatagory, so any code that looks up this
     * property by name must use that exact string.
     */
    private ServiceIssuseTypeVO qulityCatagory;
    
    /**
     * 属性名=budget
     * Description=整改预算
     **/
    public static final String BUDGET = "budget";
    /**
     * The budget is kept exactly as passed in; this class does no rounding or range check on it.
     */
    private java.math.BigDecimal budget;
    
    /**
     * 属性名=performDate
     * Description=整改日期
     **/
    public static final String PERFORMDATE = "performDate";
    private java.sql.Date performDate;
    
    /**
     * 属性名=finishDate
     * Description=回访完工日期
     **/
    public static final String FINISHDATE = "finishDate";
    /**
     * performDate and finishDate are set independently, and nothing here orders one before the
     * other.
     */
    private java.sql.Date finishDate;
    
    /**
     * 属性名=performStatus
     * Description=执行状态
     **/
    public static final String PERFORMSTATUS = "performStatus";
    private short performStatus = -1;

    
    /**
     * Reads the collection stored in the base class under the key "reformVoucherFileLine", which
     * is also the key getAttachmentProperty returns.
     */
    public java.util.Collection getReformVoucherFileLine() {
		return super.getLine("reformVoucherFileLine");
	}

	/**
	 * Replaces the collection under that same key through the base class's setLine; with the raw
	 * Collection type, element types are not checked here.
	 */
	public void setReformVoucherFileLine(java.util.Collection reformVoucherFileLine) {
		setLine("reformVoucherFileLine", reformVoucherFileLine);
	}

	public short getReformAuditStatus() {
		return reformAuditStatus;
	}

	public void setReformAuditStatus(short reformAuditStatus) {
		this.reformAuditStatus = reformAuditStatus;
	}

	public String getReformContent() {
		return reformContent;
	}

	public void setReformContent(String reformContent) {
		this.reformContent = reformContent;
	}

	public String getReformPosition() {
		return reformPosition;
	}

	public void setReformPosition(String reformPosition) {
		this.reformPosition = reformPosition;
	}

	public String getReformAddress() {
		return reformAddress;
	}

	public void setReformAddress(String reformAddress) {
		this.reformAddress = reformAddress;
	}

	public String getApplyDept() {
		return applyDept;
	}

	public void setApplyDept(String applyDept) {
		this.applyDept = applyDept;
	}

	public short getReformSource() {
		return reformSource;
	}

	public void setReformSource(short reformSource) {
		this.reformSource = reformSource;
	}

	public String getAcceptMan() {
		return acceptMan;
	}

	public void setAcceptMan(String acceptMan) {
		this.acceptMan = acceptMan;
	}

	public ServiceIssuseTypeVO getQulityCatagory() {
		return qulityCatagory;
	}

	public void setQulityCatagory(ServiceIssuseTypeVO qulityCatagory) {
		this.qulityCatagory = qulityCatagory;
	}

	public java.math.BigDecimal getBudget() {
		return budget;
	}

	public void setBudget(java.math.BigDecimal budget) {
		this.budget = budget;
	}

	public java.sql.Date getPerformDate() {
		return performDate;
	}

	public void setPerformDate(java.sql.Date performDate) {
		this.performDate = performDate;
	}

	public java.sql.Date getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(java.sql.Date finishDate) {
		this.finishDate = finishDate;
	}

	public short getPerformStatus() {
		return performStatus;
	}

	public void setPerformStatus(short performStatus) {
		this.performStatus = performStatus;
	}


	/**
	 * Each remaining getter and setter pair follows the same pattern with its own key, for
	 * process, review, deposit, reparations and room lines.
	 */
	public java.util.Collection getReformVoucherProcessLine() {
		return super.getLine("reformVoucherProcessLine");
	}

	public void setReformVoucherProcessLine(java.util.Collection reformVoucherProcessLine) {
		setLine("reformVoucherProcessLine", reformVoucherProcessLine);
	}


	public java.util.Collection getReformVoucherReviewLine() {
		return super.getLine("reformVoucherReviewLine");
	}

	public void setReformVoucherReviewLine(java.util.Collection reformVoucherReviewLine) {
		setLine("reformVoucherReviewLine", reformVoucherReviewLine);
	}


	public java.util.Collection getReformVoucherDepositLine() {
		return super.getLine("reformVoucherDepositLine");
	}

	public void setReformVoucherDepositLine(java.util.Collection reformVoucherDepositLine) {
		setLine("reformVoucherDepositLine", reformVoucherDepositLine);
	}


	public java.util.Collection getReformVoucherReparationsLine() {
		return super.getLine("reformVoucherReparationsLine");
	}

	public void setReformVoucherReparationsLine(java.util.Collection reformVoucherReparationsLine) {
		setLine("reformVoucherReparationsLine", reformVoucherReparationsLine);
	}


	public java.util.Collection getReformVoucherRoomLine() {
		return super.getLine("reformVoucherRoomLine");
	}

	public void setReformVoucherRoomLine(java.util.Collection reformVoucherRoomLine) {
		setLine("reformVoucherRoomLine", reformVoucherRoomLine);
	}


	/**
	 * Returns the line key for attachments. It matches the key in getReformVoucherFileLine and
	 * setReformVoucherFileLine, so changing one without the others puts the attachment key and the
	 * file lines under different collections.
	 */
	@Override
	public String getAttachmentProperty() {
		return "reformVoucherFileLine";
	}


    
}
