/*
 * Data holder for a reimbursement claim voucher. It has plain fields with getters and setters,
 * each paired with a public String constant equal to the property's name. It also has three child
 * collections, claimsLine, travelDetails and otherDetails, kept by key in the inherited line
 * storage rather than in fields. No method computes or checks anything, so totals such as
 * factAmount or loanBalance are stored exactly as callers set them. getAttachmentProperty names
 * the claimsLine collection as the attachment list.
 */
package org.evlaren.officesystem.financialservices.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;
import org.evlaren.officesystem.utils.OAVoucherVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 报销管理(报销单)
 *
 */
public class ClaimsVO extends OAVoucherVO {

    /**
     * The line collections have no field or name constant. The key string passed to getLine and
     * setLine is the only link, so a getter and its setter must keep the same key or writes will
     * not be visible to reads.
     */
    public Collection getClaimsLine() {
        return super.getLine("claimsLine");
    }

    public void setClaimsLine(Collection param) {
        setLine("claimsLine", param);
    }

    /**
     * Each constant holds the exact bean property name of the field below it, so it can be used
     * wherever properties are addressed by name. Renaming a field without its constant breaks that
     * link.
     */
    public static final String REIMBURSEMENT = "reimbursement";

    private DepartmentVO reimbursement;

    public DepartmentVO getReimbursement() {
        return reimbursement;
    }

    public void setReimbursement(DepartmentVO reimbursement) {
        this.reimbursement = reimbursement;
    }

    public static final String REIMBURSEMENTDATE = "reimbursementDate";

    private java.sql.Date reimbursementDate;

    public java.sql.Date getReimbursementDate() {
        return reimbursementDate;
    }

    public void setReimbursementDate(java.sql.Date reimbursementDate) {
        this.reimbursementDate = reimbursementDate;
    }

    public static final String NUMBERSHEETS = "numberSheets";

    /**
     * Primitive int, so an unset count reads as 0 rather than null.
     */
    private int numberSheets;

    public int getNumberSheets() {
        return numberSheets;
    }

    public void setNumberSheets(int numberSheets) {
        this.numberSheets = numberSheets;
    }

    public static final String PAYMENT = "payment";

    private PaymentVO payment;

    public PaymentVO getPayment() {
        return payment;
    }

    public void setPayment(PaymentVO payment) {
        this.payment = payment;
    }

    public static final String TOTALOCCURRENCE = "totalOccurrence";

    /**
     * Money amounts are BigDecimal objects and start as null, so code that sums or compares them
     * has to handle a missing value.
     */
    private java.math.BigDecimal totalOccurrence;

    public java.math.BigDecimal getTotalOccurrence() {
        return totalOccurrence;
    }

    public void setTotalOccurrence(java.math.BigDecimal totalOccurrence) {
        this.totalOccurrence = totalOccurrence;
    }

    public static final String FACTAMOUNT = "factAmount";

    private java.math.BigDecimal factAmount;

    public java.math.BigDecimal getFactAmount() {
        return factAmount;
    }

    public void setFactAmount(java.math.BigDecimal factAmount) {
        this.factAmount = factAmount;
    }

    public static final String LOANAMOUNT = "loanAmount";

    private java.math.BigDecimal loanAmount;

    public java.math.BigDecimal getLoanAmount() {
        return loanAmount;
    }

    public void setLoanAmount(java.math.BigDecimal loanAmount) {
        this.loanAmount = loanAmount;
    }

    public static final String LOANBALANCE = "loanBalance";

    private java.math.BigDecimal loanBalance;

    public java.math.BigDecimal getLoanBalance() {
        return loanBalance;
    }

    public void setLoanBalance(java.math.BigDecimal loanBalance) {
        this.loanBalance = loanBalance;
    }

    public static final String REFUNDAMOUNT = "refundAmount";

    private java.math.BigDecimal refundAmount;

    public java.math.BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(java.math.BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
    }

    public static final String REALLEADER = "realLeader";

    private java.math.BigDecimal realLeader;

    public java.math.BigDecimal getRealLeader() {
        return realLeader;
    }

    public void setRealLeader(java.math.BigDecimal realLeader) {
        this.realLeader = realLeader;
    }

    public static final String SINGLEBORROWERID = "singleBorrowerId";

    /**
     * Holds a SingleBorrowerVO object reference rather than an identifier value.
     */
    private SingleBorrowerVO singleBorrowerId;

    public SingleBorrowerVO getSingleBorrowerId() {
        return singleBorrowerId;
    }

    public void setSingleBorrowerId(SingleBorrowerVO singleBorrowerId) {
        this.singleBorrowerId = singleBorrowerId;
    }

    public Collection getTravelDetails() {
        return super.getLine("travelDetails");
    }

    public void setTravelDetails(Collection param) {
        setLine("travelDetails", param);
    }


    public Collection getOtherDetails() {
        return super.getLine("otherDetails");
    }

    public void setOtherDetails(Collection param) {
        setLine("otherDetails", param);
    }


    public static final String REIMBURSEMENTSTATE = "reimbursementState";

    /**
     * Starts at 0, the same as the Java default for short; no code here limits the values it can
     * take.
     */
    private short reimbursementState = 0;

    public short getReimbursementState() {
        return reimbursementState;
    }

    public void setReimbursementState(short reimbursementState) {
        this.reimbursementState = reimbursementState;
    }

    public static final String EXPENSEAMOUNT = "expenseAmount";

    private BigDecimal expenseAmount;

    public BigDecimal getExpenseAmount() {
        return expenseAmount;
    }

    public void setExpenseAmount(BigDecimal expenseAmount) {
        this.expenseAmount = expenseAmount;
    }

    public static final String BUDGET = "budget";

    /**
     * Primitive boolean, false until set. It is read through isBudget, which gives the bean
     * property the name budget to match the BUDGET constant.
     */
    private boolean budget;

    public boolean isBudget() {
        return budget;
    }

    public void setBudget(boolean budget) {
        this.budget = budget;
    }

    public static final String APPLY = "apply";

    /**
     * Same NonContractCostVO type as CostPayVO.apply, so a claim and a payment voucher can refer
     * to the same cost application object.
     */
    private NonContractCostVO apply;

    public NonContractCostVO getApply() {
        return apply;
    }

    public void setApply(NonContractCostVO apply) {
        this.apply = apply;
    }

    public static final String PROJECT = "project";

    private ProjectVO project;

    /**
     * Overrides a getter of the inherited voucher class, so the project returned is the one stored
     * in this class's own field.
     */
    @Override
    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public static final String POST = "post";

    private String post;

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
    }

    /**
     * Returns the same key that getClaimsLine and setClaimsLine use, so the inherited attachment
     * handling works on the claimsLine collection.
     */
    @Override
    public String getAttachmentProperty() {
        return "claimsLine";
    }
}
