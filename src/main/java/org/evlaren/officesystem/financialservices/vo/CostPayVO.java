/*
 * Data holder for an expense payment voucher built on the inherited voucher base. It has scalar
 * fields with matching name constants, links to the ClaimsVO being paid and to a
 * NonContractCostVO, and two child collections, costPayLine and verificLoanLine, kept by key in
 * inherited line storage. Summary amounts such as loanSumAmount, verificSumAmount, paySumAmount
 * and paidAmount are plain stored values. Nothing in this class adds up the line rows, so whatever
 * fills the lines must also set the sums. CostPayLineVO rows refer back to this class through
 * their parent field.
 */
package org.evlaren.officesystem.financialservices.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.NonContractCostVO;

/**
 * 费用报销支付(报销单)
 *
 */
public class CostPayVO extends PHDVoucherVO {

    /**
     * The key string is the only link between this getter, its setter and the stored rows; it has
     * no name constant.
     */
    public Collection getCostPayLine() {
        return super.getLine("costPayLine");
    }

    public void setCostPayLine(Collection param) {
        setLine("costPayLine", param);
    }


    public Collection getVerificLoanLine() {
        return super.getLine("verificLoanLine");
    }

    public void setVerificLoanLine(Collection param) {
        setLine("verificLoanLine", param);
    }

    public static final String ISSHARE = "isShare";

    /**
     * Bean introspection strips the is prefix from isIsShare and the set prefix from setIsShare,
     * so the property name comes out as isShare, matching the ISSHARE constant.
     */
    private boolean isShare;

    public static final String APPLY = "apply";

    private NonContractCostVO apply;

    public static final String CLAIMS = "claims";

    /**
     * Links to the claim being paid; no method here reads from it.
     */
    private ClaimsVO claims;

    public static final String PAYDATE = "payDate";

    private java.sql.Date payDate;

    public static final String LOANSUMAMOUNT = "loanSumAmount";

    /**
     * Each BigDecimal sum starts as null rather than zero, so calling add on one before it is set
     * throws a NullPointerException.
     */
    private java.math.BigDecimal loanSumAmount;

    public static final String VERIFICSUMAMOUNT = "verificSumAmount";

    private java.math.BigDecimal verificSumAmount;

    public static final String PAYSUMAMOUNT = "paySumAmount";

    private java.math.BigDecimal paySumAmount;

    public static final String PAIDAMOUNT = "paidAmount";

    private java.math.BigDecimal paidAmount;

    public static final String REPAYAMOUNT = "repayAmount";

    private java.math.BigDecimal repayAmount;

    public static final String PRODUCTUNSHAREAMOUNT = "productUnShareAmount";

    private java.math.BigDecimal productUnShareAmount;

    public static final String PRODUCTSHAREAMOUNT = "productShareAmount";

    private java.math.BigDecimal productShareAmount;

    public static final String AMOUNT = "amount";

    /**
     * amount is declared with the imported BigDecimal while the other sums use the fully qualified
     * name; both are the same class.
     */
    private BigDecimal amount;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public static final String SHARESTATUS = "shareStatus";

    /**
     * Starts at -1 instead of the Java default of 0 for short, so a voucher whose status was never
     * set can be told apart from one set to 0.
     */
    private short shareStatus = -1;

    public NonContractCostVO getApply() {
        return apply;
    }

    public void setApply(NonContractCostVO apply) {
        this.apply = apply;
    }

    public ClaimsVO getClaims() {
        return claims;
    }

    public void setClaims(ClaimsVO claims) {
        this.claims = claims;
    }

    public java.sql.Date getPayDate() {
        return payDate;
    }

    public void setPayDate(java.sql.Date payDate) {
        this.payDate = payDate;
    }

    public java.math.BigDecimal getLoanSumAmount() {
        return loanSumAmount;
    }

    public void setLoanSumAmount(java.math.BigDecimal loanSumAmount) {
        this.loanSumAmount = loanSumAmount;
    }

    public java.math.BigDecimal getVerificSumAmount() {
        return verificSumAmount;
    }

    public void setVerificSumAmount(java.math.BigDecimal verificSumAmount) {
        this.verificSumAmount = verificSumAmount;
    }

    public java.math.BigDecimal getPaySumAmount() {
        return paySumAmount;
    }

    public void setPaySumAmount(java.math.BigDecimal paySumAmount) {
        this.paySumAmount = paySumAmount;
    }

    public java.math.BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(java.math.BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public java.math.BigDecimal getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(java.math.BigDecimal repayAmount) {
        this.repayAmount = repayAmount;
    }

    public java.math.BigDecimal getProductUnShareAmount() {
        return productUnShareAmount;
    }

    public void setProductUnShareAmount(java.math.BigDecimal productUnShareAmount) {
        this.productUnShareAmount = productUnShareAmount;
    }

    public java.math.BigDecimal getProductShareAmount() {
        return productShareAmount;
    }

    public void setProductShareAmount(java.math.BigDecimal productShareAmount) {
        this.productShareAmount = productShareAmount;
    }

    public short getShareStatus() {
        return shareStatus;
    }

    public void setShareStatus(short shareStatus) {
        this.shareStatus = shareStatus;
    }

    public boolean isIsShare() {
        return isShare;
    }

    public void setIsShare(boolean isShare) {
        this.isShare = isShare;
    }
}
