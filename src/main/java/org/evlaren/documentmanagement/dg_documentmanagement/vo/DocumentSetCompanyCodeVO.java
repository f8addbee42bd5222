/*
 * Holds one company entry of a document-code setting: an organisational unit, the document code
 * assigned to it, and a flag recorded as quoteOrgUnitCode. It points back to its owning code
 * setting through an IDocumentCodeSettingVO parent.
 */
package org.evlaren.documentmanagement.dg_documentmanagement.vo;

import org.evlaren.core.template.vo.HdBasicDataDetailVO;
import org.evlaren.system.organization.vo.OrgUnitVO;
import org.evlaren.web.utils.IDocumentCodeSettingVO;
import org.evlaren.web.utils.IDocumentSetCompanyCodeVO;

public class DocumentSetCompanyCodeVO extends HdBasicDataDetailVO implements IDocumentSetCompanyCodeVO {
    public static final String ORGUNIT = "orgUnit";
    private OrgUnitVO orgUnit;
    public static final String DOCUMENTCODE = "documentCode";
    private String documentCode;
    public static final String QUOTEORGUNITCODE = "quoteOrgUnitCode";
    /**
     * Primitive boolean, so it reads false until set and can never be null.
     */
    private boolean quoteOrgUnitCode;
    /**
     * Has no property-name constant, unlike the other three fields, and within this class is
     * assigned only by setParent.
     */
    private IDocumentCodeSettingVO parent;

    public DocumentSetCompanyCodeVO() {
    }

    public OrgUnitVO getOrgUnit() {
        return orgUnit;
    }

    public void setOrgUnit(OrgUnitVO orgUnit) {
        this.orgUnit = orgUnit;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public void setDocumentCode(String documentCode) {
        this.documentCode = documentCode;
    }

    public boolean isQuoteOrgUnitCode() {
        return quoteOrgUnitCode;
    }

    public void setQuoteOrgUnitCode(boolean quoteOrgUnitCode) {
        this.quoteOrgUnitCode = quoteOrgUnitCode;
    }

    public IDocumentCodeSettingVO getParent() {
        return parent;
    }

    public void setParent(IDocumentCodeSettingVO parent) {
        this.parent = parent;
    }

}
