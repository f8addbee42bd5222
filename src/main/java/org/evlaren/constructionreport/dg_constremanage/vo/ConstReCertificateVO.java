/*
 * Describes one certificate record: its names, the issuing unit as a ProviderDirectoryVO,
 * department strings, begin, design and end dates, a short processStatus, free-text detail and
 * remarks, and a date in filldate. It also holds a ConstReTypeVO in constretype and a linked
 * ProjectDevelopProcessVO. Scalar values live in private fields, while transaction rows are kept
 * by the PVoucherWithAttachmentVO base class under the key constReCertificateTransactionline and
 * reached through getLine and setLine. The developProcess accessors implement IRelatedProcessVO,
 * so code holding only that interface can read and replace the linked process. filldate and
 * constretype have no name constant; every other private field has a public String constant whose
 * value is the field's name.
 */
package org.evlaren.constructionreport.dg_constremanage.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;

public class ConstReCertificateVO extends PVoucherWithAttachmentVO implements IRelatedProcessVO {
    public static final String NAME = "name";
    private String name;

    public static final String CERTIFICATEUNIT = "certificateUnit";
    /**
     * The issuing unit is held as a whole provider directory entry, whereas certificateDept and
     * certificateDepartment are plain strings.
     */
    private ProviderDirectoryVO certificateUnit;

    public static final String CERTIFICATEDEPT = "certificateDept";
    private String certificateDept;
    
    /* 开始办理日期 */
    public static final String BEGINTRANSACTIONDATE = "beginTransactionDate";
    private java.sql.Date beginTransactionDate;
    
    public static final String CERTINAME = "certiName";
    private String certiName;
    
    public static final String AUTHORDEPARTMENT = "authorDepartment";
    private String authorDepartment;
    
    public static final String CERTIFICATEID = "certificateID";
    private String certificateID;
    
    public static final String CERTIFICATEDEPARTMENT = "certificateDepartment";
    private String certificateDepartment;
    
    public static final String DESIGNSTARTDATE = "designStartDate";
    private java.sql.Date designStartDate;
    
    public static final String DESIGNENDDATE = "designEnddate";
    private java.sql.Date designEnddate;
    
    public static final String ENDDATE = "enddate";
    private java.sql.Date enddate;
    
    public static final String PROCESSSTATUS = "processStatus";
    /**
     * Starts at -1 instead of Java's default 0, so a newly built record reports -1 until
     * setProcessStatus is called, and readers must allow for that value.
     */
    private short processStatus = -1;
    
    public static final String CERTIFICATEDETAIL = "certificateDetail";
    private String certificateDetail;
    
    public static final String PROCESSCONDITION = "processcondition";
    private String processcondition; 
    
    public static final String REMARK = "remark";
    private String remark;
    
    /**
     * Has no name constant, unlike the fields above it.
     */
    private java.sql.Date filldate;     //登记日期
    
    /**
     * 涉及流程
     */
    public static final String DEVELOPPROCESS = "developProcess" ;
    private ProjectDevelopProcessVO developProcess;

    
	public java.sql.Date getFilldate()
	{
		return filldate;
	}

	public void setFilldate(java.sql.Date filldate)
	{
		this.filldate = filldate;
	}
    
	public String getName () {
        return this.name;
    }

    public void setName (String name){
            this.name = name;
    }

    /**
     * Certificate type, declared among the accessors and, like filldate, without a name constant.
     */
    private ConstReTypeVO constretype;

    public ConstReTypeVO getConstretype()
    {
    	return this.constretype;
    }
    public void setConstretype(ConstReTypeVO constretype)
    {
    	this.constretype=constretype;
    }
    
    public ProviderDirectoryVO getCertificateUnit () {
        return this.certificateUnit;
    }

    public void setCertificateUnit (ProviderDirectoryVO certificateUnit){
            this.certificateUnit = certificateUnit;
    }

    public String getCertificateDept () {
        return this.certificateDept;
    }

    public void setCertificateDept (String certificateDept){
            this.certificateDept = certificateDept;
    }

    public java.sql.Date getBeginTransactionDate () {
        return this.beginTransactionDate;
    }

    public void setBeginTransactionDate (java.sql.Date beginTransactionDate){
            this.beginTransactionDate = beginTransactionDate;
    }

    /**
     * Rows are not held in a field. The base class keeps them under this string key, and the
     * setter below must use exactly the same key, or reads and writes would reach different
     * collections. The raw Collection carries no element type, so callers cast each element
     * themselves.
     */
    @SuppressWarnings("rawtypes")
    public Collection getConstReCertificateTransactionline () {
        return super.getLine( "constReCertificateTransactionline");
    }

    @SuppressWarnings("rawtypes")
    public void setConstReCertificateTransactionline (Collection constReCertificateTransactionline){
            // Hands the collection to the base class under the key the getter reads. Renaming the
            // key in only one of the two methods would make the getter miss what was set here.
            setLine( "constReCertificateTransactionline",constReCertificateTransactionline);
    }
    
    public String getCertiName () {
        return this.certiName;
    }

    public void setCertiName (String certiName){
            this.certiName = certiName;
    }
    
    public String getAuthorDepartment () {
        return this.authorDepartment;
    }
    
    public void setAuthorDepartment (String authorDepartment){
            this.authorDepartment = authorDepartment;
    }
    
    public String getCertificateID () {
        return this.certificateID;
    }
    
    public void setCertificateID (String certificateID){
            this.certificateID = certificateID;
    }
    
    public String getCertificateDepartment () {
        return this.certificateDepartment;
    }

    public void setCertificateDepartment (String certificateDepartment){
            this.certificateDepartment = certificateDepartment;
    }
    
    public java.sql.Date getDesignStartDate () {
        return this.designStartDate;
    }

    public void setDesignStartDate (java.sql.Date designStartDate){
            this.designStartDate = designStartDate;
    }
    
    public java.sql.Date getDesignEnddate () {
        return this.designEnddate;
    }

    public void setDesignEnddate (java.sql.Date designEnddate){
            this.designEnddate = designEnddate;
    }
    
    public java.sql.Date getEnddate () {
        return this.enddate;
    }

    public void setEnddate (java.sql.Date enddate){
            this.enddate = enddate;
    }
    
    public short getProcessStatus () {
        return this.processStatus;
    }

    /**
     * Any short is stored unchecked, including the -1 the field starts with.
     */
    public void setProcessStatus (short processStatus){
            this.processStatus = processStatus;
    }
    
    public String getCertificateDetail () {
        return this.certificateDetail;
    }

    public void setCertificateDetail (String certificateDetail){
            this.certificateDetail = certificateDetail;
    }
    
    public String getProcesscondition () {
        return this.processcondition;
    }

    public void setProcesscondition (String processcondition){
            this.processcondition = processcondition;
    }
    
    public String getRemark () {
        return this.remark;
    }

    public void setRemark (String remark){
            this.remark = remark;
    }
    /**
     * Part of IRelatedProcessVO. It returns the plain field, so the result is null until
     * setDevelopProcess has been called.
     */
    @Override
    public ProjectDevelopProcessVO getDevelopProcess() {
        return developProcess;
    }

    @Override
    public void setDevelopProcess(ProjectDevelopProcessVO developProcess) {
        this.developProcess = developProcess;
    }
}
