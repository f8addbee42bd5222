/*
 * Holds one contract final-accounts voucher. Header values such as the contract, currency, title,
 * totals, warranty data and the trigger flag are plain fields with plain getters and setters.
 * Child collections for attachments and for penalty, payment, settlement, alteration and product
 * lines are not fields: each is stored and read through the inherited getLine and setLine, keyed
 * by a property-name string. Each public String constant repeats its field or line name exactly,
 * so code that addresses properties by name stays in step with the accessors.
 * getAttachmentProperty tells the attachment-aware superclass which line key holds the voucher's
 * files.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.util.Collection;

import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.groupmanagement.groupdata.vo.CurrencyVO;

/**
 * 合同决算凭证
 *
 */
public class ContractFinalAccountsVVO extends PVoucherWithAttachmentVO {
    /**
     * 合同档案
     */
    public static final String CONTRACT = "contract";
    /**
     * The constant CONTRACT equals this field's name; renaming the field without updating the
     * constant breaks any lookup done by that string, and the same pairing holds for every
     * constant and field below.
     */
    private ContractVO contract;

    /**
     * 币种
     */
    public static final String CURRENCY = "currency";
    /**
     * Set independently of the amounts: no method here reads the currency or the exchange rate to
     * fill the base-currency (本位币) fields.
     */
    private CurrencyVO currency;

    /**
     * 标题
     */
    public static final String TITLE = "title";
    private String title;

    /**
     * 变更原币合计
     */
    public static final String TOTALALTEROAMOUNT = "totalAlterOAmount";
    /**
     * Every amount field is a nullable BigDecimal that starts as null, not zero, so readers that
     * add these totals must handle null themselves.
     */
    private java.math.BigDecimal totalAlterOAmount;

    /**
     * 换算率
     */
    public static final String EXCHANGERATE = "exchangeRate";
    /**
     * Stored as given; nothing in this class multiplies it into anything. Setting
     * totalAlterOAmount to 100 with a rate of 6.5 leaves totalAlterNAmount unchanged until a
     * caller sets it to 650 or whatever value it computes.
     */
    private java.math.BigDecimal exchangeRate;

    /**
     * 变更本位币合计
     */
    public static final String TOTALALTERNAMOUNT = "totalAlterNAmount";
    /**
     * Each original-currency (原币) total here has a base-currency partner, and the two are only
     * consistent if whoever fills the voucher sets both.
     */
    private java.math.BigDecimal totalAlterNAmount;

    /**
     * 分包原币合计
     */
    public static final String TOTALPARTAOAMOUNT = "totalPartAOAmount";
    private java.math.BigDecimal totalPartAOAmount;

    /**
     * 分包本位币合计
     */
    public static final String TOTALPARTANAMOUNT = "totalPartANAmount";
    private java.math.BigDecimal totalPartANAmount;

    /**
     * 约定结算原币
     */
    public static final String TOTALSETTLEMENTOAMOUNT = "totalSettlementOAmount";
    private java.math.BigDecimal totalSettlementOAmount;

    /**
     * 约定结算本位币
     */
    public static final String TOTALSETTLEMENTNAMOUNT = "totalSettlementNAmount";
    /**
     * Like the other totals, it is not derived from the settlement lines held under
     * CONTRACTFINALSETTLELINE; the lines and this sum are kept separately.
     */
    private java.math.BigDecimal totalSettlementNAmount;

    /**
     * 累计已支付(原币）
     */
    public static final String TOTALPAYMENTOAMOUNT = "totalPaymentOAmount";
    private java.math.BigDecimal totalPaymentOAmount;

    /**
     * 累计已支付(本位币）
     */
    public static final String TOTALPAYMENTNAMOUNT = "totalPaymentNAmount";
    private java.math.BigDecimal totalPaymentNAmount;

    /**
     * 累计已罚款（原币）
     */
    public static final String TOTALPENALTYOAMOUNT = "totalPenaltyOAmount";
    private java.math.BigDecimal totalPenaltyOAmount;

    /**
     * 累计已罚款(本位币)
     */
    public static final String TOTALPENALTYNAMOUNT = "totalPenaltyNAmount";
    /**
     * Not summed from the penalty lines under CONTRACTFINALPENALTYLINE; the voucher keeps the
     * total and the lines side by side.
     */
    private java.math.BigDecimal totalPenaltyNAmount;

    /**
     * 决算金额（原币）
     */
    public static final String FINALOAMOUNT = "finalOAmount";
    /**
     * The final amount is a stored value. No method in this class computes it from the settlement,
     * alteration, payment or penalty totals.
     */
    private java.math.BigDecimal finalOAmount;

    /**
     * 决算金额(本位币）
     */
    public static final String FINALNAMOUNT = "finalNAmount";
    private java.math.BigDecimal finalNAmount;

    /**
     * 计价调整警告金额（原币）
     */
    public static final String ADJUSTOAMOUNT = "adjustOAmount";
    private java.math.BigDecimal adjustOAmount;

    /**
     * 计价调整警告金额(本位币)
     */
    public static final String ADJUSTNAMOUNT = "adjustNAmount";
    private java.math.BigDecimal adjustNAmount;

    /**
     * 保修金余额（原币）
     */
    public static final String ENSUREOAMOUNT = "ensureOAmount";
    private java.math.BigDecimal ensureOAmount;

    /**
     * 保修金余额(本位币）
     */
    public static final String ENSURENAMOUNT = "ensureNAmount";
    private java.math.BigDecimal ensureNAmount;

    /**
     * 保修金提醒期限
     */
    public static final String ENSURELIMIT = "ensureLimit";
    /**
     * java.sql.Date carries a calendar date, so this limit has no time-of-day part.
     */
    private java.sql.Date ensureLimit;

    /**
     * 是否有触发条款
     */
    public static final String CONFIRMADJUST = "confirmAdjust";
    /**
     * A primitive boolean, so it defaults to false and can never be null, unlike the BigDecimal
     * and object fields.
     */
    private boolean confirmAdjust;

    /**
     * 决算附件集合
     */
    public static final String CONTRACTFINALACCOUNTSFILES = "contractFinalAccountsFiles";

    /**
     * The attachments are not a field: the collection is fetched from the superclass by the key
     * CONTRACTFINALACCOUNTSFILES. The raw Collection type means element types are not checked at
     * compile time.
     */
    public Collection getContractFinalAccountsFiles() {
        return super.getLine(CONTRACTFINALACCOUNTSFILES);
    }

    /**
     * The collection is handed to setLine as it is, under the same key the getter reads. Nothing
     * here sets each item's parent; ContractFinalAccountsFilesVO has a parent of this type that
     * must be set by setLine or the caller.
     */
    public void setContractFinalAccountsFiles(Collection contractFinalAccountsFiles) {
        this.setLine(CONTRACTFINALACCOUNTSFILES, contractFinalAccountsFiles);
    }

    /**
     * @return the contract
     */
    public ContractVO getContract() {
        return contract;
    }

    /**
     * @param contract the contract to set
     */
    public void setContract(ContractVO contract) {
        this.contract = contract;
    }

    /**
     * @return the currency
     */
    public CurrencyVO getCurrency() {
        return currency;
    }

    /**
     * @param currency the currency to set
     */
    public void setCurrency(CurrencyVO currency) {
        this.currency = currency;
    }

    /**
     * @return the title
     */
    public String getTitle() {
        return title;
    }

    /**
     * @param title the title to set
     */
    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @return the totalAlterOAmount
     */
    public java.math.BigDecimal getTotalAlterOAmount() {
        return totalAlterOAmount;
    }

    /**
     * @param totalAlterOAmount the totalAlterOAmount to set
     */
    public void setTotalAlterOAmount(java.math.BigDecimal totalAlterOAmount) {
        this.totalAlterOAmount = totalAlterOAmount;
    }

    /**
     * @return the exchangeRate
     */
    public java.math.BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    /**
     * @param exchangeRate the exchangeRate to set
     */
    public void setExchangeRate(java.math.BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    /**
     * @return the totalAlterNAmount
     */
    public java.math.BigDecimal getTotalAlterNAmount() {
        return totalAlterNAmount;
    }

    /**
     * @param totalAlterNAmount the totalAlterNAmount to set
     */
    public void setTotalAlterNAmount(java.math.BigDecimal totalAlterNAmount) {
        this.totalAlterNAmount = totalAlterNAmount;
    }

    /**
     * @return the totalPartAOAmount
     */
    public java.math.BigDecimal getTotalPartAOAmount() {
        return totalPartAOAmount;
    }

    /**
     * @param totalPartAOAmount the totalPartAOAmount to set
     */
    public void setTotalPartAOAmount(java.math.BigDecimal totalPartAOAmount) {
        this.totalPartAOAmount = totalPartAOAmount;
    }

    /**
     * @return the totalPartANAmount
     */
    public java.math.BigDecimal getTotalPartANAmount() {
        return totalPartANAmount;
    }

    /**
     * @param totalPartANAmount the totalPartANAmount to set
     */
    public void setTotalPartANAmount(java.math.BigDecimal totalPartANAmount) {
        this.totalPartANAmount = totalPartANAmount;
    }

    /**
     * @return the totalSettlementOAmount
     */
    public java.math.BigDecimal getTotalSettlementOAmount() {
        return totalSettlementOAmount;
    }

    /**
     * @param totalSettlementOAmount the totalSettlementOAmount to set
     */
    public void setTotalSettlementOAmount(java.math.BigDecimal totalSettlementOAmount) {
        this.totalSettlementOAmount = totalSettlementOAmount;
    }

    /**
     * @return the totalSettlementNAmount
     */
    public java.math.BigDecimal getTotalSettlementNAmount() {
        return totalSettlementNAmount;
    }

    /**
     * @param totalSettlementNAmount the totalSettlementNAmount to set
     */
    public void setTotalSettlementNAmount(java.math.BigDecimal totalSettlementNAmount) {
        this.totalSettlementNAmount = totalSettlementNAmount;
    }

    /**
     * @return the totalPaymentOAmount
     */
    public java.math.BigDecimal getTotalPaymentOAmount() {
        return totalPaymentOAmount;
    }

    /**
     * @param totalPaymentOAmount the totalPaymentOAmount to set
     */
    public void setTotalPaymentOAmount(java.math.BigDecimal totalPaymentOAmount) {
        this.totalPaymentOAmount = totalPaymentOAmount;
    }

    /**
     * @return the totalPaymentNAmount
     */
    public java.math.BigDecimal getTotalPaymentNAmount() {
        return totalPaymentNAmount;
    }

    /**
     * @param totalPaymentNAmount the totalPaymentNAmount to set
     */
    public void setTotalPaymentNAmount(java.math.BigDecimal totalPaymentNAmount) {
        this.totalPaymentNAmount = totalPaymentNAmount;
    }

    /**
     * @return the finalOAmount
     */
    public java.math.BigDecimal getFinalOAmount() {
        return finalOAmount;
    }

    /**
     * @param finalOAmount the finalOAmount to set
     */
    public void setFinalOAmount(java.math.BigDecimal finalOAmount) {
        this.finalOAmount = finalOAmount;
    }

    /**
     * @return the finalNAmount
     */
    public java.math.BigDecimal getFinalNAmount() {
        return finalNAmount;
    }

    /**
     * @param finalNAmount the finalNAmount to set
     */
    public void setFinalNAmount(java.math.BigDecimal finalNAmount) {
        this.finalNAmount = finalNAmount;
    }

    /**
     * @return the adjustOAmount
     */
    public java.math.BigDecimal getAdjustOAmount() {
        return adjustOAmount;
    }

    /**
     * @param adjustOAmount the adjustOAmount to set
     */
    public void setAdjustOAmount(java.math.BigDecimal adjustOAmount) {
        this.adjustOAmount = adjustOAmount;
    }

    /**
     * @return the adjustNAmount
     */
    public java.math.BigDecimal getAdjustNAmount() {
        return adjustNAmount;
    }

    /**
     * @param adjustNAmount the adjustNAmount to set
     */
    public void setAdjustNAmount(java.math.BigDecimal adjustNAmount) {
        this.adjustNAmount = adjustNAmount;
    }

    /**
     * @return the ensureOAmount
     */
    public java.math.BigDecimal getEnsureOAmount() {
        return ensureOAmount;
    }

    /**
     * @param ensureOAmount the ensureOAmount to set
     */
    public void setEnsureOAmount(java.math.BigDecimal ensureOAmount) {
        this.ensureOAmount = ensureOAmount;
    }

    /**
     * @return the ensureNAmount
     */
    public java.math.BigDecimal getEnsureNAmount() {
        return ensureNAmount;
    }

    /**
     * @param ensureNAmount the ensureNAmount to set
     */
    public void setEnsureNAmount(java.math.BigDecimal ensureNAmount) {
        this.ensureNAmount = ensureNAmount;
    }

    /**
     * @return the ensureLimit
     */
    public java.sql.Date getEnsureLimit() {
        return ensureLimit;
    }

    /**
     * @param ensureLimit the ensureLimit to set
     */
    public void setEnsureLimit(java.sql.Date ensureLimit) {
        this.ensureLimit = ensureLimit;
    }

    /**
     * @return the confirmAdjust
     */
    public boolean isConfirmAdjust() {
        // Uses the is-prefix because the field is a primitive boolean; property-name lookups by
        // CONFIRMADJUST still match the name confirmAdjust.
        return confirmAdjust;
    }

    /**
     * @param confirmAdjust the confirmAdjust to set
     */
    public void setConfirmAdjust(boolean confirmAdjust) {
        // Only flips the flag; no amount field is touched, including adjustOAmount and
        // adjustNAmount.
        this.confirmAdjust = confirmAdjust;
    }

    /**
     * @return the totalPenaltyOAmount
     */
    public java.math.BigDecimal getTotalPenaltyOAmount() {
        return totalPenaltyOAmount;
    }

    /**
     * @param totalPenaltyOAmount the totalPenaltyOAmount to set
     */
    public void setTotalPenaltyOAmount(java.math.BigDecimal totalPenaltyOAmount) {
        this.totalPenaltyOAmount = totalPenaltyOAmount;
    }

    /**
     * @return the totalPenaltyNAmount
     */
    public java.math.BigDecimal getTotalPenaltyNAmount() {
        return totalPenaltyNAmount;
    }

    /**
     * @param totalPenaltyNAmount the totalPenaltyNAmount to set
     */
    public void setTotalPenaltyNAmount(java.math.BigDecimal totalPenaltyNAmount) {
        this.totalPenaltyNAmount = totalPenaltyNAmount;
    }

    /**
     * 合同罚款行集合
     */
    public static final String CONTRACTFINALPENALTYLINE = "contractFinalPenaltyLine";

    /**
     * Penalty rows are read from the superclass under CONTRACTFINALPENALTYLINE.
     * ContractFinalPenaltyLineVO has a parent field of this voucher's type, so the two sides of
     * the link are kept by separate code.
     */
    public Collection getContractFinalPenaltyLine() {
        return super.getLine(CONTRACTFINALPENALTYLINE);
    }

    /**
     * Replaces whatever the superclass holds under the penalty key with the given collection.
     */
    public void setContractFinalPenaltyLine(Collection contractFinalPenaltyLine) {
        this.setLine(CONTRACTFINALPENALTYLINE, contractFinalPenaltyLine);
    }

    /**
     * 合同支付行集合
     */
    public static final String CONTRACTFINALPAYMENTLINE = "contractFinalPaymentLine";

    /**
     * Payment rows come from the superclass under CONTRACTFINALPAYMENTLINE; totalPaymentOAmount
     * and totalPaymentNAmount are not derived from them.
     */
    public Collection getContractFinalPaymentLine() {
        return super.getLine(CONTRACTFINALPAYMENTLINE);
    }

    public void setContractFinalPaymentLine(Collection contractFinalPaymentLine) {
        this.setLine(CONTRACTFINALPAYMENTLINE, contractFinalPaymentLine);
    }

    /**
     * 合同结算行集合
     */
    public static final String CONTRACTFINALSETTLELINE = "contractFinalSettleLine";

    /**
     * The key is written as a literal equal to CONTRACTFINALSETTLELINE. Changing the constant
     * alone would split the constant from the accessors, so both must change together.
     */
    public Collection getContractFinalSettleLine() {
        return super.getLine("contractFinalSettleLine");
    }

    /**
     * Must use the same literal as the getter; a mismatch would store settlement lines under one
     * key and read them from another.
     */
    public void setContractFinalSettleLine(Collection contractFinalSettleLine) {
        this.setLine("contractFinalSettleLine", contractFinalSettleLine);
    }

    /**
     * 变更行
     */
    public static final String CONTRACTFINALALTERLINE = "contractFinalAlterLine";

    /**
     * Alteration rows are held under CONTRACTFINALALTERLINE. totalAlterOAmount and
     * totalAlterNAmount are separate fields and are not summed from these rows here.
     */
    public Collection getContractFinalAlterLine() {
        return super.getLine(CONTRACTFINALALTERLINE);
    }

    public void setContractFinalAlterLine(Collection contractFinalAlterLine) {
        this.setLine(CONTRACTFINALALTERLINE, contractFinalAlterLine);
    }

    /**
     * 决算单的产品行
     */
    public Collection getContractFinalProductLine() {
        // Product lines have no public constant, so the literal is the only record of the key. The
        // getter and setter must spell it identically.
        return super.getLine("contractFinalProductLine");
    }

    public void setContractFinalProductLine(Collection contractFinalProductLine) {
        this.setLine("contractFinalProductLine", contractFinalProductLine);
    }

    /**
     * The superclass learns the attachment key from this override, so the collection it treats as
     * attachments is the same one getContractFinalAccountsFiles and setContractFinalAccountsFiles
     * use. Changing CONTRACTFINALACCOUNTSFILES moves both the accessors and the attachment
     * handling to the new key.
     */
    @Override
    public String getAttachmentProperty() {
        return CONTRACTFINALACCOUNTSFILES;
    }
}
