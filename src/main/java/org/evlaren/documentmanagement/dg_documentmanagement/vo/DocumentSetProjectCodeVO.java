/*
 * Holds one project entry of a document-code setting, shaped like the company entry but keyed by a
 * project instead of an organisational unit. It has its own document code, a quoteProjectCode flag
 * and a parent of the same IDocumentCodeSettingVO type.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.web.utils.IDocumentCodeSettingVO;
import org.evlaren.web.utils.IDocumentSetProjectCodeVO;

public class DocumentSetProjectCodeVO extends HdBasicDataDetailVO implements IDocumentSetProjectCodeVO {
    public static final String QUOTEPROJECTCODE = "quoteProjectCode";
    private boolean quoteProjectCode;
    public static final String PROJECT = "project";
    /**
     * Typed as the general IBfpValueObject rather than a specific project class, so any value
     * object can be stored and callers must cast to read project-specific fields.
     */
    private IBfpValueObject project;
    public static final String DOCUMENTCODE = "documentCode";
    private String documentCode;
    private IDocumentCodeSettingVO parent;

    public DocumentSetProjectCodeVO() {
    }

    public boolean isQuoteProjectCode() {
        return quoteProjectCode;
    }

    public void setQuoteProjectCode(boolean quoteProjectCode) {
        this.quoteProjectCode = quoteProjectCode;
    }

    public IBfpValueObject getProject() {
        return project;
    }

    public void setProject(IBfpValueObject project) {
        this.project = project;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public IDocumentCodeSettingVO getParent() {
        return parent;
    }

    public void setParent(IDocumentCodeSettingVO parent) {
        this.parent = parent;
    }


}
