/*
 * Tree-structured expense type that can serve as a CostsDetailsVO payment kind through
 * Authorizable, with apply and reimbur flags and a category type.
 */
package org.evlaren.officesystem.financialservices.vo;

import org.evlaren.core.template.vo.TreeBasicDataVO;
import org.evlaren.system.permission.vo.Authorizable;

/**
 * 费用类型
 *
 */
public class CostsTypeVO extends TreeBasicDataVO implements Authorizable {

    public static final String CATEGORYTYPE = "categoryType";

    /**
     * Starts at -1 rather than the short default of 0, so an unset category differs from category
     * 0.
     */
    private short categoryType = -1;

    public short getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(short categoryType) {
        this.categoryType = categoryType;
    }

    public static final String APPLY = "apply";

    private boolean apply;

    public boolean isApply() {
        return apply;
    }

    public void setApply(boolean apply) {
        this.apply = apply;
    }

    public static final String REIMBUR = "reimbur";

    private boolean reimbur;

    public boolean isReimbur() {
        return reimbur;
    }

    public void setReimbur(boolean reimbur) {
        this.reimbur = reimbur;
    }

    /**
     * Returns the same field as isReimbur, so the value is readable through both getReimbur and
     * isReimbur.
     */
    public boolean getReimbur() {
        return isReimbur();
    }
}
