/*
 * Carries one uploaded file's description (name, extension, size, content bytes, stored real name,
 * checksum and filing metadata) and links it to its owner. The owner is either a voucher header or
 * a related object identified by oid and class code. Besides its fixed fields, it keeps open-ended
 * named values in a DynamicVO bound to this object. Jackson's JsonAnyGetter and JsonAnySetter
 * route JSON properties with no matching setter into that store and write its entries out as
 * top-level properties. Some accessors are derived rather than stored: filing reads as true, the
 * path is computed from the real name, and srcDoc and documentType live in the dynamic store.
 */
package org.evlaren.core.vo;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Map;

import org.evlaren.common.util.Jacksons;
import org.evlaren.metadata.core.MClass;
import org.evlaren.web.utils.fileupload.FileUploadStatus;

/**
 * Title: 附件信息
 *
 */

public class AttachmentVO extends DetailValueObject
        implements IAttachmentVO, org.evlaren.core.vo.IDynamicVO {

    private java.lang.String fileName;

    private java.lang.String fileExt;

    /**
     * The getter and setter hand over the same array reference, so changes to the array after
     * setFileContent show up through getFileContent.
     */
    private byte[] fileContent;

    private long fileSize;

    /**
     * Input to getPath, which derives the relative path from this value on every call.
     */
    private java.lang.String realName;
    /**
     * Header record this attachment belongs to, stored and returned as a whole object.
     */
    private IHdVO voucher;

    public java.lang.String getFileName() {
        return fileName;
    }

    public void setFileName(java.lang.String fileName) {
        this.fileName = fileName;
    }

    public java.lang.String getFileExt() {
        return fileExt;
    }

    public void setFileExt(java.lang.String fileExt) {
        this.fileExt = fileExt;
    }

    public byte[] getFileContent() {
        return fileContent;
    }

    public void setFileContent(byte[] fileContent) {
        this.fileContent = fileContent;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public java.lang.String getRealName() {
        return realName;
    }

    public void setRealName(java.lang.String realName) {
        this.realName = realName;
    }

    public IHdVO getVoucher() {
        return voucher;
    }

    public void setVoucher(IHdVO voucher) {
        this.voucher = voucher;
    }


    private boolean filing = true;

    private boolean upload;

    private String directory;

    private String source;

    private String remark;


    private String documentGrade;

    private MClass srcMClass;

    private String documentCode;

    private String stockTime;

    /**
     * An int field, so it reads 0 until set.
     */
    private int voucherCode;

    @Override
    public int getVoucherCode() {
        return voucherCode;
    }

    @Override
    public void setVoucherCode(int voucherCode) {
        this.voucherCode = voucherCode;
    }

    /**
     * Copies only the project's oid and class code into relOid and relClassCode. A null project,
     * or one without an oid, leaves the existing link as it was, so this call never clears a link.
     * The class code comes from getMClassCode, which falls back to a name derived from the
     * project's class.
     */
    @Override
    public void setProject(IBfpValueObject project) {
        if (project != null && project.getOid() != null) {
            this.relOid = project.getOid();
            this.relClassCode = project.getMClassCode();
        }

    }

    public String getStockTime() {
        return stockTime;
    }


    public void setStockTime(String stockTime) {
        this.stockTime = stockTime;
    }


    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    // attachments are always filed
    public boolean getFiling() {
        return true;
    }


    public void setFiling(boolean filing) {

    }


    public boolean getUpload() {
        return upload;
    }


    public void setUpload(boolean upload) {
        this.upload = upload;

    }


    public String getDirectory() {
        return directory;
    }


    public void setDirectory(String directory) {
        this.directory = directory;

    }


    public String getSource() {
        return source;
    }


    public void setSource(String source) {
        this.source = source;

    }


    public String getRemark() {
        return remark;
    }


    public void setRemark(String remark) {
        this.remark = remark;

    }

    /**
     * 文件密级
     *
     * @return
     */
    public String getDocumentGrade() {
        return documentGrade;
    }

    /**
     * 设置文件密级
     *
     * @param documentGrade
     */
    public void setDocumentGrade(String documentGrade) {
        this.documentGrade = documentGrade;
    }

    public MClass getSrcMClass() {
        return srcMClass;
    }

    public void setSrcMClass(MClass srcMClass) {
        this.srcMClass = srcMClass;
    }


    private String editOrg;
    private String gestorName;
    private String auditOrg;
    private String auditMan;
    private Date versionDate;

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

    public void setVersionDate(Date versionDate) {
        this.versionDate = versionDate;
    }

    /**
     * Assigned when this object's field initializers run, after the superclass constructor
     * returns; the no-arg superclass constructor used here does not call setOid, so the override
     * below always finds this field set.
     */
    org.evlaren.core.vo.DynamicVO dynamicVO = new org.evlaren.core.vo.DynamicVO(this);

    @Override
    public void setOid(String oid) {
        // Updates both this object and the dynamic store, keeping the two oids equal after every
        // change.
        super.setOid(oid);
        dynamicVO.setOid(oid);
    }

    /* （非 Javadoc）
     *
     * @see org.evlaren.core.vo.IDynamicVO#dynamicFields()
     */
    @JsonAnyGetter
    public java.util.Map<java.lang.String, Object> dynamicFields() {
        // Jackson writes each entry of this map as a top-level property of the attachment's JSON.
        return dynamicVO.dynamicFields();
    }

    /* （非 Javadoc）
             *
             * @see org.evlaren.core.vo.IDynamicVO#setDynamicValue(java.lang.String, java.lang.Object)
             */
    @JsonAnySetter
    public void setDynamicValue(java.lang.String fieldName, Object fieldValue) {

        // Jackson calls this for each incoming JSON property that matches no regular setter, so
        // such fields are kept in the dynamic store.
        dynamicVO.setDynamicValue(fieldName, fieldValue);
    }

    public void setDynamicValues(java.util.Map<java.lang.String, Object> dynamicValues) {

        // A null map is ignored. Otherwise each entry goes through setDynamicValue one at a time,
        // and keys missing from the map are not removed by this call.
        if (dynamicValues != null) {
            java.util.Iterator<Map.Entry<String, Object>> it = dynamicValues.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> e = it.next();
                setDynamicValue(e.getKey(), e.getValue());
            }
        }
    }

    /* （非 Javadoc）
             *
             * @see org.evlaren.core.vo.IDynamicVO#getDynamicValue(java.lang.String)
             */
    public String getDynamicValue(java.lang.String fieldName) {

        return dynamicVO.getDynamicValue(fieldName);
    }

    /* （非 Javadoc）
             *
             * @see org.evlaren.core.vo.IDynamicVO#removeDynamicColumn(java.lang.String)
             */
    public void removeDynamicColumn(java.lang.String fieldName) {

        dynamicVO.removeDynamicColumn(fieldName);

    }

    /* （非 Javadoc）
             *
             * @see org.evlaren.core.vo.IDynamicVO#removeAllDynamicColumn()
             */
    public void removeAllDynamicColumn() {

        dynamicVO.removeAllDynamicColumn();

    }

    /* （非 Javadoc）
             *
             * @see org.evlaren.core.vo.IDynamicVO#setDynamicColumns(java.util.Collection)
             */
    public void setDynamicColumns(Collection dynamicColumns) {

        dynamicVO.setDynamicColumns(dynamicColumns);
    }

    /* （非 Javadoc）
             *
             * @see org.evlaren.core.vo.IDynamicVO#getDynamicColumns()
             */
    @JsonIgnore
    public java.util.Collection getDynamicColumns() {

        // JsonIgnore keeps the column collection out of the JSON output.
        return dynamicVO.getDynamicColumns();
    }

    private String tabName;

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    private String md5;
    private String info;

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setPath(String path) {
    }

    /**
     * Recomputed on each call from realName with a null second argument, so it follows later
     * setRealName calls; setPath stores nothing that this reads.
     */
    public String getPath() {
        return FileUploadStatus.getRelativePath(this.getRealName(), null);
    }

    /**
     * Oid of the related object, set directly or through setProject.
     */
    private java.lang.String relOid;

    private java.lang.String relClassCode;

    public java.lang.String getRelOid() {
        return relOid;
    }

    public void setRelOid(java.lang.String relOid) {
        this.relOid = relOid;
    }

    public java.lang.String getRelClassCode() {
        return relClassCode;
    }

    public void setRelClassCode(java.lang.String relClassCode) {
        this.relClassCode = relClassCode;
    }

    @JsonIgnore
    public String getSrcDoc() {
        // Kept in the dynamic store under "srcDoc"; JsonIgnore stops it being written as a regular
        // property, so any JSON output of it can come only through dynamicFields.
        return getDynamicValue("srcDoc");
    }

    public void setSrcDoc(String srcDoc) {
        setDynamicValue("srcDoc", srcDoc);
    }

    @JsonIgnore
    public String getDocumentType() {
        // Kept in the dynamic store under "documentType", so removeDynamicColumn or
        // removeAllDynamicColumn also clears it.
        return getDynamicValue("documentType");
    }

    public void setDocumentType(String documentType) {
        setDynamicValue("documentType", documentType);
    }

    private Timestamp completeTime;
    private String activitycode;
    private String ftp;

    public Timestamp getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(Timestamp completeTime) {
        this.completeTime = completeTime;
    }

    public String getActivitycode() {
        return activitycode;
    }

    public void setActivitycode(String activitycode) {
        this.activitycode = activitycode;
    }

    public String getFtp() {
        return ftp;
    }

    public void setFtp(String ftp) {
        this.ftp = ftp;
    }

    @Override
    public Object clone(int deep) throws CloneNotSupportedException {
        // Delegates unchanged to the inherited depth-controlled copy done by HwtBeanCopier.
        return super.clone(deep);
    }

    /**
     * Builds a sample with an oid, a file name and two dynamic values and prints its Jackson JSON,
     * for inspecting how dynamic entries appear beside the regular properties.
     */
    public static void main(String[] args) {
        AttachmentVO vo = new AttachmentVO();
        vo.setOid("11");
        vo.setFileName("123.txt");
        vo.setDynamicValue("type", (short) 1);
        vo.setSrcDoc("docdoc");
        String json = Jacksons.toJson(vo);

        System.out.println(json);
    }
}
