/*
 * Carries one version of a project's investment targets as a voucher header. The targets are
 * profit, value, cost, financing, fund occupancy and peak, two rates, and the money-back week and
 * date. Rows are kept in the inherited line store under the key projectInvestmentIndexLine, and
 * ProjectInvestmentIndexLineVO in this package declares a parent of this type. Each string
 * constant holds the name of the field after it. The class only stores values and computes none of
 * the targets from another, so a rate and the amounts it relates to stay consistent only if
 * callers set them together.
 */
package org.evlaren.schedulemanagement.schedulemanagement.vo;

import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.util.Collection;

public class ProjectInvestmentIndexVO extends PHDVoucherVO {

    public ProjectInvestmentIndexVO() {
    }

    /**
     * Reads the raw Collection that the inherited getLine keeps under projectInvestmentIndexLine.
     * Because the collection is untyped, the element type is not checked here. The key must match
     * the setter's.
     */
    public Collection getProjectInvestmentIndexLine() {
        return super.getLine("projectInvestmentIndexLine");
    }

    public void setProjectInvestmentIndexLine(Collection projectInvestmentIndexLine) {
        super.setLine("projectInvestmentIndexLine",projectInvestmentIndexLine);
    }

    /**
     * versionNo is a primitive int that defaults to 0. versionName and targetVer are strings that
     * stay null until set.
     */
    public static final String VERSIONNO="versionNo";
    private int versionNo;

    public static final String VERSIONNAME="versionName";
    private String versionName;

    public static final String TARGETVER="targetVer";
    private String targetVer;

    /**
     * All money and rate fields use BigDecimal and start null, so arithmetic on an unset target
     * throws NullPointerException instead of treating the value as zero.
     */
    public static final String PROFITTARGET="profitTarget";
    private BigDecimal profitTarget;

    public static final String VALUETARGET="valueTarget";
    private BigDecimal valueTarget;

    /**
     * moneyBackWeek is an int that defaults to 0 and is held apart from moneyBackDate; nothing
     * here derives one from the other.
     */
    public static final String MONEYBACKWEEK="moneyBackWeek";
    private int moneyBackWeek;

    public static final String COSTTARGET="costTarget";
    private BigDecimal costTarget;

    public static final String MONEYOCCUPY="moneyOccupy";
    private BigDecimal moneyOccupy;

    public static final String MONEYPEAK="moneyPeak";
    private BigDecimal moneyPeak;

    public static final String FINANCTARGET="financTarget";
    private BigDecimal financTarget;

    public static final String PROFITRATE="profitRate";
    private BigDecimal profitRate;

    public static final String FINANCINTERESTRATE="financInterestRate";
    private BigDecimal financInterestRate;

    public static final String MONEYBACKDATE="moneyBackDate";
    private java.sql.Date moneyBackDate;

    public int getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(int versionNo) {
        this.versionNo = versionNo;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getTargetVer() {
        return targetVer;
    }

    public void setTargetVer(String targetVer) {
        this.targetVer = targetVer;
    }

    public BigDecimal getProfitTarget() {
        return profitTarget;
    }

    public void setProfitTarget(BigDecimal profitTarget) {
        this.profitTarget = profitTarget;
    }

    public BigDecimal getValueTarget() {
        return valueTarget;
    }

    public void setValueTarget(BigDecimal valueTarget) {
        this.valueTarget = valueTarget;
    }

    public int getMoneyBackWeek() {
        return moneyBackWeek;
    }

    public void setMoneyBackWeek(int moneyBackWeek) {
        this.moneyBackWeek = moneyBackWeek;
    }

    public BigDecimal getCostTarget() {
        return costTarget;
    }

    public void setCostTarget(BigDecimal costTarget) {
        this.costTarget = costTarget;
    }

    public BigDecimal getMoneyOccupy() {
        return moneyOccupy;
    }

    public void setMoneyOccupy(BigDecimal moneyOccupy) {
        this.moneyOccupy = moneyOccupy;
    }

    public BigDecimal getMoneyPeak() {
        return moneyPeak;
    }

    public void setMoneyPeak(BigDecimal moneyPeak) {
        this.moneyPeak = moneyPeak;
    }

    public BigDecimal getFinancTarget() {
        return financTarget;
    }

    public void setFinancTarget(BigDecimal financTarget) {
        this.financTarget = financTarget;
    }

    public BigDecimal getProfitRate() {
        return profitRate;
    }

    public void setProfitRate(BigDecimal profitRate) {
        this.profitRate = profitRate;
    }

    public BigDecimal getFinancInterestRate() {
        return financInterestRate;
    }

    public void setFinancInterestRate(BigDecimal financInterestRate) {
        this.financInterestRate = financInterestRate;
    }

    public java.sql.Date getMoneyBackDate() {
        return moneyBackDate;
    }

    public void setMoneyBackDate(java.sql.Date moneyBackDate) {
        this.moneyBackDate = moneyBackDate;
    }

}
