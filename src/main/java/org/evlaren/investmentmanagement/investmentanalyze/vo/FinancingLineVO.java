/*
 * One financing line under a FinancingVO: a cash-flow subject, a financing plan name, a type code,
 * a cycle code with its dynamic column name, a mode string, a single money amount and a remark,
 * all stored as given.
 */
package org.evlaren.investmentmanagement.investmentanalyze.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class FinancingLineVO extends HdVoucherDetailVO {

    // pCashflowSubject
    public final static String PCASHFLOWSUBJECT = "pCashflowSubject";
    private PCashflowSubjectVO pCashflowSubject;

    /**
     * The lowercase p after "get" keeps the java.beans property name as pCashflowSubject, matching
     * PCASHFLOWSUBJECT; a getter named getPCashflowSubject would give the property name
     * PCashflowSubject instead.
     */
    public PCashflowSubjectVO getpCashflowSubject() {
        return pCashflowSubject;
    }

    public void setpCashflowSubject(PCashflowSubjectVO pCashflowSubject) {
        this.pCashflowSubject = pCashflowSubject;
    }

    // financingPlan
    public final static String FINANCINGPLAN = "financingPlan";
    private String financingPlan;

    public String getFinancingPlan() {
        return financingPlan;
    }

    public void setFinancingPlan(String financingPlan) {
        this.financingPlan = financingPlan;
    }

    // type
    public final static String TYPE = "type";
    /**
     * Defaults to -1 until a caller sets a type; this class defines no other type codes.
     */
    private short type = -1;

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }

    //周期代码
    public final static String CYCLENO = "cycleNo";
    private String cycleNo;

    public String getCycleNo() {
        return cycleNo;
    }

    public void setCycleNo(String cycleNo) {
        this.cycleNo = cycleNo;
    }

    //(动态字段)周期代码
    public final static String CYCLECOLUMNNAME = "cycleColumnName";
    /**
     * Stored separately from cycleNo; neither setter updates the other, so the two values can
     * disagree.
     */
    private String cycleColumnName;

    //运营、开发利润
    public final static String MODE = "mode";
    private String mode;

    // money
    public final static String MONEY = "money";
    /**
     * One amount per line, unlike CashflowYearLineVO, which keeps one amount per cycle in dynamic
     * columns; here a line pairs a single money value with a single cycleNo.
     */
    private BigDecimal money;

    public String getCycleColumnName() {
        return cycleColumnName;
    }

    public void setCycleColumnName(String cycleColumnName) {
        this.cycleColumnName = cycleColumnName;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    // parent
    private FinancingVO parent;

    public FinancingVO getParent() {
        return parent;
    }

    public void setParent(FinancingVO parent) {
        this.parent = parent;
    }

    // remark:备注
    public final static String REMARK = "remark";
    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
