/*
 * Header of a customer decoration request that links one RentSignningVO and one ProjectVO. It
 * keeps two row collections in the inherited line store under separate keys. As a
 * VoucherWithAttachmentVO, it names the key of the collection that getAttachmentProperty reports.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.util.Collection;

import org.evlaren.core.template.vo.VoucherWithAttachmentVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 
 * 客户简单装修申请表头。
 * 
 */
public class CustomerDecorationVO extends VoucherWithAttachmentVO {

    /** 合同接收单号 */
    public static final String RENTVOUCHERID = "rentVoucherId";
    /**
     * Despite the "Id" in its name, this field holds a whole RentSignningVO object, and its getter
     * returns that object, not a key value.
     */
    private RentSignningVO rentVoucherId;
    /** 项目 */
    public static final String PROJECT = "project";
    private ProjectVO project;

    public CustomerDecorationVO() {
        super();
    }

    /**
     * Rows read under "customerDecorationLine" are separate from the ones under
     * "rentDecorationHouseLine" below; each getter and setter pair must share the same literal
     * key.
     */
    public Collection getCustomerDecorationLine() {
        return super.getLine("customerDecorationLine");
    }

    public void setCustomerDecorationLine(Collection customerDecorationLine) {
        super.setLine("customerDecorationLine", customerDecorationLine);
    }

    /**
     * @return the rentVoucherId
     */
    public RentSignningVO getRentVoucherId() {
        return rentVoucherId;
    }

    /**
     * @param rentVoucherId
     *            the rentVoucherId to set
     */
    public void setRentVoucherId(RentSignningVO rentVoucherId) {
        this.rentVoucherId = rentVoucherId;
    }

    public Collection getRentDecorationHouseLine() {
        return super.getLine("rentDecorationHouseLine");
    }

    public void setRentDecorationHouseLine(Collection rentDecorationHouseLine) {
        super.setLine("rentDecorationHouseLine", rentDecorationHouseLine);
    }

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    /**
     * Returns the same literal key that getCustomerDecorationLine reads, not
     * "rentDecorationHouseLine", so the two must be kept in step if either key changes.
     */
    public String getAttachmentProperty() {
        return "customerDecorationLine";
    }

}
