/*
 * Header of a yearly sales-fee target. It holds the total fee, a version label and version
 * sequence number, who prepared it and when, and who verified it and when. Its month lines
 * (SalesFeeTargetLineVO) live in the PHDVoucherVO superclass's line store under the key
 * "salesFeeTargetLine". The fee total is stored separately and is not summed from the lines here.
 * Each field has a public String constant holding its property name.
 */
package org.evlaren.operationmanagement.marketingmanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * 销售费用目标
 */
public class SalesFeeTargetVO extends PHDVoucherVO {

    /**
     * 年份
     */
    public static final String YEAR = "year";
    private int year;

    /**
     * 费用合计
     */
    public static final String FEE = "fee";
    /**
     * The stored total starts at BigDecimal.ZERO. It changes only through setFee, so it stays zero
     * even when lines carry fees, unless a caller sets it.
     */
    private BigDecimal fee = BigDecimal.ZERO;

    /**
     * 版本号
     */
    public static final String VERSIONNO = "versionNo";
    /**
     * versionNo is text and versionNum below is an int. Nothing in this class keeps the two in
     * step.
     */
    private String versionNo;

    /**
     * 版本序号
     */
    public static final String VERSIONNUM = "versionNum";
    private int versionNum;

    /**
     * 制表单位
     */
    public static final String EDITORDEPARTMENT = "editorDepartment";
    private DepartmentVO editorDepartment;

    /**
     * 制表人
     */
    public static final String EDITORPEOPLE = "editorPeople";
    private StaffVO editorPeople;

    /**
     * 制表日期
     */
    public static final String EDITORDATE = "editorDate";
    /**
     * java.sql.Date, so only the calendar date is held, with no time of day.
     */
    private Date editorDate;

    /**
     * 审核人
     */
    public static final String VERIFYMAN = "verifyMan";
    private StaffVO verifyMan;

    /**
     * 审核时间
     */
    public static final String VERIFYDATE = "verifyDate";
    private Date verifyDate;

    public StaffVO getVerifyMan() {
	return verifyMan;
    }

    public void setVerifyMan(StaffVO verifyMan) {
	this.verifyMan = verifyMan;
    }

    public Date getVerifyDate() {
	return verifyDate;
    }

    public void setVerifyDate(Date verifyDate) {
	this.verifyDate = verifyDate;
    }

    /**
     * Reads the lines from the superclass store under "salesFeeTargetLine". The raw Collection
     * means callers cast elements to SalesFeeTargetLineVO.
     */
    public Collection getSalesFeeTargetLine() {
        return super.getLine("salesFeeTargetLine");
    }

    /**
     * Writes under the same key the getter reads, so both strings must match. Each line's parent
     * is not set by this call.
     */
    public void setSalesFeeTargetLine(Collection salesFeeTargetLine) {
        this.setLine("salesFeeTargetLine", salesFeeTargetLine);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public BigDecimal getFee() {
        return fee;
    }

    public void setFee(BigDecimal fee) {
        this.fee = fee;
    }

    public String getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public int getVersionNum() {
        return versionNum;
    }

    public void setVersionNum(int versionNum) {
        this.versionNum = versionNum;
    }

    public DepartmentVO getEditorDepartment() {
        return editorDepartment;
    }

    public void setEditorDepartment(DepartmentVO editorDepartment) {
        this.editorDepartment = editorDepartment;
    }

    public StaffVO getEditorPeople() {
        return editorPeople;
    }

    public void setEditorPeople(StaffVO editorPeople) {
        this.editorPeople = editorPeople;
    }

    public Date getEditorDate() {
        return editorDate;
    }

    public void setEditorDate(Date editorDate) {
        this.editorDate = editorDate;
    }
}
