/*
 * Carries one target row of a monthly business target voucher: the classify and definition
 * objects, the target name, BigDecimal figures for the month and for running totals, and a back
 * link to the owning MonthBusinessTargetVO. Every numeric field starts at BigDecimal.ZERO, so a
 * fresh row can be read without null checks until a setter stores null. No method computes
 * anything: rates and sums are kept exactly as callers set them, and no rule here ties a rate to
 * its target and actual values. The three year-cumulative fields are declared after the other
 * accessors but follow the same pattern.
 */
package org.evlaren.operationmanagement.businestargetmanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

@SuppressWarnings("serial")
public class MonthBusinessTargetLineVO extends HdVoucherDetailVO {

    /**
     * The classify and the definition are separate references; nothing here checks that the
     * definition's own classify matches targetClassify.
     */
    public static final String TARGETCLASSIFY = "targetClassify";

    // 目标类别
    private TargetClassifyVO targetClassify;

    public static final String TARGETDEFINITION = "targetDefinition";

    // 目标定义
    private TargetDefinitionVO targetDefinition;

    public static final String TARGETNAME = "targetName";

    // 目标名称
    private String targetName;

    /**
     * The sum fields below and the year-cumulative fields further down are independent; setting
     * one never updates another, so callers must keep them consistent themselves.
     */
    public static final String TARGETNUMBERSUM = "targetNumberSum";

    // 年度目标数合计
    private BigDecimal targetNumberSum = BigDecimal.ZERO;

    public static final String FINISHTARGETRATESUM = "finishTargetRateSum";

    // 年度目标完成率合计
    private BigDecimal finishTargetRateSum = BigDecimal.ZERO;

    public static final String FINISHSITUATIONSUM = "finishSituationSum";

    // 年度实际完成值合计
    private BigDecimal finishSituationSum = BigDecimal.ZERO;

    public static final String TARGETNUMBER = "targetNumber";

    // 本月目标数
    private BigDecimal targetNumber = BigDecimal.ZERO;

    public static final String FINISHTARGETRATE = "finishTargetRate";

    // 本月目标完成率
    private BigDecimal finishTargetRate = BigDecimal.ZERO;

    public static final String REMARK = "remark";

    // 备注
    private String remark;

    /**
     * finishSituationTwoWeek and finishSituationMonth are stored side by side; neither is computed
     * from the other or from finishSituationSum in this class.
     */
    public static final String FINISHSITUATIONTWOWEEK = "finishSituationTwoWeek";

    // 前2周实际完成值
    private BigDecimal finishSituationTwoWeek = BigDecimal.ZERO;

    public static final String FINISHSITUATIONMONTH = "finishSituationMonth";

    // 本月实际完成值
    private BigDecimal finishSituationMonth = BigDecimal.ZERO;

    // 上级对象
    private MonthBusinessTargetVO parent;

    // setter and getter
    public TargetClassifyVO getTargetClassify() {
        return targetClassify;
    }

    public void setTargetClassify(TargetClassifyVO targetClassify) {
        this.targetClassify = targetClassify;
    }

    public TargetDefinitionVO getTargetDefinition() {
        return targetDefinition;
    }

    public void setTargetDefinition(TargetDefinitionVO targetDefinition) {
        this.targetDefinition = targetDefinition;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public BigDecimal getTargetNumber() {
        return targetNumber;
    }

    /**
     * Stores the given value as is, so passing null replaces the ZERO default and later readers
     * then get null; the same holds for every BigDecimal setter here.
     */
    public void setTargetNumber(BigDecimal targetNumber) {
        this.targetNumber = targetNumber;
    }

    public BigDecimal getFinishSituationSum() {
        return finishSituationSum;
    }

    public void setFinishSituationSum(BigDecimal finishSituationSum) {
        this.finishSituationSum = finishSituationSum;
    }

    public BigDecimal getFinishTargetRate() {
        return finishTargetRate;
    }

    public void setFinishTargetRate(BigDecimal finishTargetRate) {
        this.finishTargetRate = finishTargetRate;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getFinishSituationTwoWeek() {
        return finishSituationTwoWeek;
    }

    public void setFinishSituationTwoWeek(BigDecimal finishSituationTwoWeek) {
        this.finishSituationTwoWeek = finishSituationTwoWeek;
    }

    public BigDecimal getFinishSituationMonth() {
        return finishSituationMonth;
    }

    public void setFinishSituationMonth(BigDecimal finishSituationMonth) {
        this.finishSituationMonth = finishSituationMonth;
    }

    public MonthBusinessTargetVO getParent() {
        return parent;
    }

    /**
     * setParent only stores the reference; nothing here adds this row to the header's
     * monthBusinessTargetLine collection, so the caller must set both sides to keep them
     * consistent.
     */
    public void setParent(MonthBusinessTargetVO parent) {
        this.parent = parent;
    }

    public BigDecimal getTargetNumberSum() {
        return targetNumberSum;
    }

    public void setTargetNumberSum(BigDecimal targetNumberSum) {
        this.targetNumberSum = targetNumberSum;
    }

    public BigDecimal getFinishTargetRateSum() {
        return finishTargetRateSum;
    }

    public void setFinishTargetRateSum(BigDecimal finishTargetRateSum) {
        this.finishTargetRateSum = finishTargetRateSum;
    }

    /**
     * This field and the two below follow the pattern of the earlier ones: a name constant, a ZERO
     * default and plain accessors, with no link to the monthly or sum fields.
     */
    public static final String YEARTARGETNUMBERSUM = "yearTargetNumberSum";

    // 年累计目标值
    private BigDecimal yearTargetNumberSum = BigDecimal.ZERO;

    public BigDecimal getYearTargetNumberSum() {
        return yearTargetNumberSum;
    }

    public void setYearTargetNumberSum(BigDecimal yearTargetNumberSum) {
        this.yearTargetNumberSum = yearTargetNumberSum;
    }

    public static final String YEARFINISHTARGETRATESUM = "yearFinishTargetRateSum";

    // 年累计目标完成率
    private BigDecimal yearFinishTargetRateSum = BigDecimal.ZERO;

    public BigDecimal getYearFinishTargetRateSum() {
        return yearFinishTargetRateSum;
    }

    public void setYearFinishTargetRateSum(BigDecimal yearFinishTargetRateSum) {
        this.yearFinishTargetRateSum = yearFinishTargetRateSum;
    }

    public static final String YEARFINISHSITUATIONSUM = "yearFinishSituationSum";

    // 年累计实际完成值
    private BigDecimal yearFinishSituationSum = BigDecimal.ZERO;

    public BigDecimal getYearFinishSituationSum() {
        return yearFinishSituationSum;
    }

    public void setYearFinishSituationSum(BigDecimal yearFinishSituationSum) {
        this.yearFinishSituationSum = yearFinishSituationSum;
    }
}
