/*
 * Base detail row used by CostPayLineVO and OtherDetailsVO. It adds to the inherited voucher
 * detail a payment kind and a string pair that names another entity.
 */
package org.evlaren.officesystem.financialservices.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.system.permission.vo.Authorizable;

/**
 * 费用明细
 *
 */
public class CostsDetailsVO extends HdVoucherDetailVO {

    public static final String PAYMENTKIND = "paymentKind";

    /**
     * Typed as the Authorizable interface, so it can hold a CostsTypeVO or a ProjectCostSubjectVO,
     * since both implement it. Code that reads it has to check the runtime type before using
     * subclass fields.
     */
    private Authorizable paymentKind;

    public Authorizable getPaymentKind() {
        return paymentKind;
    }

    public void setPaymentKind(Authorizable paymentKind) {
        this.paymentKind = paymentKind;
    }

    /**
     * 实体类型标识
     */
    private String entityMetaValue;

    public String getEntityMetaValue() {
        return entityMetaValue;
    }

    public void setEntityMetaValue(String entityMetaValue) {
        this.entityMetaValue = entityMetaValue;
    }

    /**
     * 实体标识
     */
    private String entityOid;

    public String getEntityOid() {
        return entityOid;
    }

    public void setEntityOid(String entityOid) {
        this.entityOid = entityOid;
    }
}
