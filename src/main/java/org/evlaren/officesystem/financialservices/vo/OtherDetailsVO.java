/*
 * Detail row for other expenses on a ClaimsVO. It extends CostsDetailsVO with rate, actual,
 * payment, non-contract and over amounts, dates, text fields and a display colour string. All
 * members are plain stored values and none is derived from another, so overAmount is not computed
 * here from other fields and must be set by the caller along with overAmountColor.
 */
package org.evlaren.officesystem.financialservices.vo;

import java.math.BigDecimal;
import java.sql.Date;

import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 报销管理(其他明细)
 *
 */
public class OtherDetailsVO extends CostsDetailsVO {
    public static final String OCCURRENCERATE = "occurrenceRate";
    /**
     * Amounts are BigDecimal and null until set, so arithmetic on them must check for null first.
     */
    private BigDecimal occurrenceRate;

    public static final String FACTAMOUNT = "factAmount";
    private BigDecimal factAmount;

    public static final String SUMMARY = "summary";
    private String summary;

    public static final String NOTES = "notes";
    private String notes;

    public static final String PAYMENTDATE = "paymentDate";
    /**
     * Written as java.sql.Date while the getter and setter use the imported Date; both name the
     * same class.
     */
    private java.sql.Date paymentDate;

    public static final String PAYMENTDEPART = "paymentDepart";
    private DepartmentVO paymentDepart;

    public static final String PAYMENTAMOUNT = "paymentAmount";
    private java.math.BigDecimal paymentAmount;

    public static final String CERTIFICATENO = "certificateNo";
    /**
     * Primitive int, so an unset certificate number reads as 0, and a value wider than int cannot
     * be stored.
     */
    private int certificateNo;

    public static final String NONCONTRACT = "nonContract";
    private BigDecimal nonContract;

    public static final String OVERAMOUNT = "overAmount";
    private BigDecimal overAmount;
    /**
     * Has no name constant, unlike overAmount. It is a free string, and nothing ties its value to
     * overAmount.
     */
    private String overAmountColor;

    /**
     * Back-reference to the owning ClaimsVO, with no name constant. setParent only assigns it and
     * does not add the row to the claim's otherDetails collection.
     */
    private ClaimsVO parent;

    public BigDecimal getOccurrenceRate() {
        return occurrenceRate;
    }

    public void setOccurrenceRate(BigDecimal occurrenceRate) {
        this.occurrenceRate = occurrenceRate;
    }

    public BigDecimal getFactAmount() {
        return factAmount;
    }

    public void setFactAmount(BigDecimal factAmount) {
        this.factAmount = factAmount;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Date getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(Date paymentDate) {
        this.paymentDate = paymentDate;
    }

    public DepartmentVO getPaymentDepart() {
        return paymentDepart;
    }

    public void setPaymentDepart(DepartmentVO paymentDepart) {
        this.paymentDepart = paymentDepart;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public int getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(int certificateNo) {
        this.certificateNo = certificateNo;
    }

    public ClaimsVO getParent() {
        return parent;
    }

    public void setParent(ClaimsVO parent) {
        this.parent = parent;
    }

    public BigDecimal getNonContract() {
        return nonContract;
    }

    public void setNonContract(BigDecimal nonContract) {
        this.nonContract = nonContract;
    }

    public BigDecimal getOverAmount() {
        return overAmount;
    }

    public void setOverAmount(BigDecimal overAmount) {
        this.overAmount = overAmount;
    }

    public String getOverAmountColor() {
        return overAmountColor;
    }

    public void setOverAmountColor(String overAmountColor) {
        this.overAmountColor = overAmountColor;
    }
}
