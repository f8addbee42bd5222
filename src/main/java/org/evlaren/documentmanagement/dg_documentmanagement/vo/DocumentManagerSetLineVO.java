/*
 * Describes one detail line of a document-manager setting: a document type, a remark, upload and
 * filing flags, and optional references to a grade, a stock-time entry and two directory entries.
 * Each reference can be read whole or as an oid string. The line points back to its owning setting
 * through an IDocumentManagerSetVO parent. Its company-directory children are kept in the
 * superclass's named line storage, not in a field here.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.web.utils.IDocumentManagerSetLineVO;
import org.evlaren.web.utils.IDocumentManagerSetVO;

/**
 * Each public String constant equals the name of the field declared after it, giving the property
 * name as a constant.
 */
public class DocumentManagerSetLineVO extends HdBasicDataDetailVO implements IDocumentManagerSetLineVO {
    public static final String DOCUMENTTYPE = "documentType";
    private DocumentManagerSetTypeLineVO documentType;
    public static final String DOCREMARK = "docRemark";
    private String docRemark;
    public static final String UPLOAD = "upload";
    private boolean upload;
    public static final String FILING = "filing";
    /**
     * Starts false explicitly; upload has no initializer but also starts false, as Java does for
     * boolean fields.
     */
    private boolean filing = false;
    public static final String DOCUMENTGRADE = "documentGrade";
    private DocumentGradeVO documentGrade;
    public static final String STOCKTIME = "stockTime";
    private StockTimeVO stockTime;
    public static final String DOCUMENTLIST = "documentList";
    private DocumentDirectoryVO documentList;
    public static final String PROJECTDOCUMENTLIST = "projectDocumentList";
    private DocumentDirectoryVO projectDocumentList;  //项目文档分类
    /**
     * Back-reference to the owning setting; unlike the other fields it has no property-name
     * constant and is set only through setParent.
     */
    private IDocumentManagerSetVO parent;

    public DocumentManagerSetLineVO() {
    }

    public DocumentManagerSetTypeLineVO getDocumentType() {
        return this.documentType;
    }

    public void setDocumentType(DocumentManagerSetTypeLineVO documentType) {
        this.documentType = documentType;
    }

    /**
     * Returns null when no document type is set, whereas the other get...Oid methods return an
     * empty string, so callers comparing these ids must allow for both.
     */
    public String getDocumentTypeOid() {
        return this.documentType == null ? null : this.documentType.getOid();
    }

    public String getDocRemark() {
        return this.docRemark;
    }

    public void setDocRemark(String docRemark) {
        this.docRemark = docRemark;
    }

    public boolean isUpload() {
        return this.upload;
    }

    public void setUpload(boolean upload) {
        this.upload = upload;
    }

    public boolean isFiling() {
        return this.filing;
    }

    public void setFiling(boolean filing) {
        this.filing = filing;
    }

    public DocumentGradeVO getDocumentGrade() {
        return this.documentGrade;
    }

    public void setDocumentGrade(DocumentGradeVO documentGrade) {
        this.documentGrade = documentGrade;
    }

    public StockTimeVO getStockTime() {
        return this.stockTime;
    }

    public void setStockTime(StockTimeVO stockTime) {
        this.stockTime = stockTime;
    }


    public DocumentDirectoryVO getDocumentList() {
        return this.documentList;
    }

    public void setDocumentList(DocumentDirectoryVO documentList) {
        this.documentList = documentList;
    }

    public DocumentDirectoryVO getProjectDocumentList() {
        return projectDocumentList;
    }

    public void setProjectDocumentList(DocumentDirectoryVO projectDocumentList) {
        this.projectDocumentList = projectDocumentList;
    }

    /**
     * Stored in the superclass under the key "documentManagerSetCompanyDir", so the getter and
     * setter must use the same literal; renaming one alone would break the pairing.
     */
    public Collection getDocumentManagerSetCompanyDir() {
        return super.getLine("documentManagerSetCompanyDir");
    }

    public void setDocumentManagerSetCompanyDir(Collection documentManagerSetCompanyDir) {
        setLine("documentManagerSetCompanyDir", documentManagerSetCompanyDir);
    }

    public IDocumentManagerSetVO getParent() {
        return parent;
    }

    public void setParent(IDocumentManagerSetVO parent) {
        this.parent = parent;
    }

    /**
     * For example, with no grade set this returns an empty string rather than null, so the result
     * can be compared without a null check.
     */
    public String getDocumentGradeOid() {
        return this.getDocumentGrade() == null ? "" : this.getDocumentGrade().getOid();
    }

    public String getDocumentListOid() {
        return this.getDocumentList() == null ? "" : this.getDocumentList().getOid();
    }

    public String getProjectDocumentListOid() {
        return this.getProjectDocumentList() == null ? "" : this.getProjectDocumentList().getOid();
    }

    public String getStockTimeOid() {
        return this.getStockTime() == null ? "" : this.getStockTime().getOid();
    }

    public void setDocumentGradeOid(String documentGrade) {
    }

    public void setDocumentListOid(String documentList) {
    }

    public void setStockTimeOid(String stockTime) {
    }
}
