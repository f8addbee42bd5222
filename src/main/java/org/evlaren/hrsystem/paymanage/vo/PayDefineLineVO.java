/*
 * One item of a pay definition tree: code, name, struId path, leaf flag, the actual-total and
 * payroll flags, and a back-reference to the owning PayDefineVO. All values are stored as given,
 * with no checks.
 */
package org.evlaren.hrsystem.paymanage.vo;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * Pay definition item: one row of the "payDefineLine" tree of a PayDefineVO. struId holds the tree path in 4-character segments, code the dotted outline number.
 */
public class PayDefineLineVO extends HdVoucherDetailVO {

    /** 编码 */
    public static final String CODE = "code";
    private String code;

    /** 名称 */
    public static final String NAME = "name";
    private String name;

    /** 结构编码 */
    public static final String STRUID = "struId";
    /**
     * Under the class comment's 4-character rule, an 8-character struId sits two levels deep, and
     * its first 4 characters are the struId of its parent item.
     */
    private String struId;

    /** 是否末级 */
    public static final String LEAF = "leaf";
    /**
     * Stored as given; nothing here sets it from whether any other line's struId extends this one.
     */
    private boolean leaf;

    /** 是否实发合计 */
    public static final String ISACTUALTOTAL = "isActualTotal";
    private boolean isActualTotal;

    /** 是否计入工资单 */
    public static final String ISPAYROLL = "isPayroll";
    private boolean isPayroll;

    /** 父VO */
    private PayDefineVO parent;

    public PayDefineLineVO() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStruId() {
        return struId;
    }

    public void setStruId(String struId) {
        this.struId = struId;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    /**
     * The getters are named isIsActualTotal and isIsPayroll because the fields keep their "is"
     * prefix. The bean property names built from them are still isActualTotal and isPayroll,
     * matching the constants.
     */
    public boolean isIsActualTotal() {
        return isActualTotal;
    }

    public void setIsActualTotal(boolean isActualTotal) {
        this.isActualTotal = isActualTotal;
    }

    public boolean isIsPayroll() {
        return isPayroll;
    }

    public void setIsPayroll(boolean isPayroll) {
        this.isPayroll = isPayroll;
    }

    public PayDefineVO getParent() {
        return parent;
    }

    public void setParent(PayDefineVO parent) {
        this.parent = parent;
    }
}
