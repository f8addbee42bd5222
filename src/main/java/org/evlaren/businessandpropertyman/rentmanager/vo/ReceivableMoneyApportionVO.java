/*
 * Standalone record of a pre-allocation of operating receipts for one fee item, tied to a project,
 * a finance ledger entry, a receivable voucher and a rent contract, and optionally to a reduction
 * adjustment row. It holds the pre-allocated receivable, reduction and paid amounts, plus a
 * reduction amount taken from a fee reduction application. A type code and a flag mark the kind of
 * allocation, and a year and month place it in time. Every value is stored as set, and no balance
 * is computed between the amounts here.
 */
package org.evlaren.businessandpropertyman.rentmanager.vo;

import java.math.BigDecimal;

import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReceivableMoneyVO;
import org.evlaren.businessandpropertyman.customerhousemanager.vo.ReduceApplyLineVO;
import org.evlaren.core.template.vo.GeneralVoucherVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.financemanagement.dg_financemanagement.vo.ServiceComeGoBookVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * 经营收款预分配。
 * 
 */
public class ReceivableMoneyApportionVO extends GeneralVoucherVO {

    /** 项目 */
    public static final String PROJECT = "project";
    private ProjectVO project;
    /** 财务往来账 */
    public static final String BOOK = "book";
    /**
     * The finance ledger entry this allocation belongs to; it is null until set.
     */
    private ServiceComeGoBookVO book;
    /** 应收款单 */
    public static final String RECEIVABLEMONEY = "receivableMoney";
    /**
     * The receivable voucher that the amounts below are allocated against.
     */
    private ReceivableMoneyVO receivableMoney;
    /** 预分应收 */
    public static final String RECEIVABLEAPPORTION = "receivableApportion";
    /**
     * The four amounts are nullable BigDecimals that stay null until set, and they are not checked
     * against each other, so code that sums them must handle null.
     */
    private BigDecimal receivableApportion;
    /** 预分减免 */
    public static final String REDUCEAPPORTION = "reduceApportion";
    private BigDecimal reduceApportion;
    /**费项减免申请单减免*/
    public static final String ApplyReduceMoney = "applyReduceMoney";
    /**
     * The amount from a fee reduction application, kept apart from reduceApportion so that the two
     * sources of reduction are not mixed.
     */
    private BigDecimal applyReduceMoney;
    /** 预分已缴 */
    public static final String PAYEDAPPORTION = "payedApportion";
    private BigDecimal payedApportion;
    /** 费项 */
    public static final String MONEYNAME = "moneyName";
    private MoneyNameVO moneyName;
    /** 租房签约 */
    public static final String RENTSIGNNING = "rentSignning";
    /**
     * The rent contract this allocation relates to; it is null until set.
     */
    private RentSignningVO rentSignning;
    /** 关联的减免调整单分录 */
    public static final String REDUCEAPPLYLINE = "reduceApplyLine";
    /**
     * Set only when the allocation comes from a reduction adjustment row; it is null otherwise.
     */
    private ReduceApplyLineVO reduceApplyLine;
    /** 预分类型 */
    public static final String ApportionType = "apportionType";
    /**
     * A plain int, so it reads 0 until set, and no range of allowed codes is enforced here.
     */
    private int apportionType;
    /**
     * 是否签约减免预分
     */
    public static final String CONTRACTREDUCE = "contractReduce";
    /**
     * Marks an allocation that comes from a reduction written into the signed contract; it is
     * false by default.
     */
    private boolean contractReduce;
    /** 年 */
    public static final String YEAR = "year";
    /**
     * The year and month are ints that default to 0 and are not range-checked.
     */
    private int year;
    /** 月 */
    public static final String MONTH = "month";
    private int month;

    /**
     * Only calls the superclass constructor, so every field keeps its Java default: null objects,
     * 0 numbers and a false flag.
     */
    public ReceivableMoneyApportionVO() {
        super();
    }

    public ProjectVO getProject() {
        return project;
    }

    public void setProject(ProjectVO project) {
        this.project = project;
    }

    public ServiceComeGoBookVO getBook() {
        return book;
    }

    public void setBook(ServiceComeGoBookVO book) {
        this.book = book;
    }

    public ReceivableMoneyVO getReceivableMoney() {
        return receivableMoney;
    }

    public void setReceivableMoney(ReceivableMoneyVO receivableMoney) {
        this.receivableMoney = receivableMoney;
    }

    public BigDecimal getReceivableApportion() {
        return receivableApportion;
    }

    public void setReceivableApportion(BigDecimal receivableApportion) {
        this.receivableApportion = receivableApportion;
    }

    public BigDecimal getReduceApportion() {
        return reduceApportion;
    }

    public void setReduceApportion(BigDecimal reduceApportion) {
        this.reduceApportion = reduceApportion;
    }

    public BigDecimal getPayedApportion() {
        return payedApportion;
    }

    public void setPayedApportion(BigDecimal payedApportion) {
        this.payedApportion = payedApportion;
    }

    public MoneyNameVO getMoneyName() {
        return moneyName;
    }

    public void setMoneyName(MoneyNameVO moneyName) {
        this.moneyName = moneyName;
    }

    public RentSignningVO getRentSignning() {
        return rentSignning;
    }

    public void setRentSignning(RentSignningVO rentSignning) {
        this.rentSignning = rentSignning;
    }

    public ReduceApplyLineVO getReduceApplyLine() {
        return reduceApplyLine;
    }

    public void setReduceApplyLine(ReduceApplyLineVO reduceApplyLine) {
        this.reduceApplyLine = reduceApplyLine;
    }

    /**
     * @return the year
     */
    public int getYear() {
        return year;
    }

    /**
     * @param year
     *            the year to set
     */
    public void setYear(int year) {
        this.year = year;
    }

    /**
     * @return the month
     */
    public int getMonth() {
        return month;
    }

    /**
     * @param month
     *            the month to set
     */
    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * @return the apportionType
     */
    public int getApportionType() {
        return apportionType;
    }

    /**
     * @param apportionType
     *            the apportionType to set
     */
    public void setApportionType(int apportionType) {
        this.apportionType = apportionType;
    }

    /**
     * @return the applyReduceMoney
     */
    public BigDecimal getApplyReduceMoney() {
        return applyReduceMoney;
    }

    /**
     * @param applyReduceMoney
     *            the applyReduceMoney to set
     */
    public void setApplyReduceMoney(BigDecimal applyReduceMoney) {
        this.applyReduceMoney = applyReduceMoney;
    }

    /**
     * @return the contractReduce
     */
    public boolean isContractReduce() {
        return contractReduce;
    }

    /**
     * @param contractReduce
     *            the contractReduce to set
     */
    public void setContractReduce(boolean contractReduce) {
        this.contractReduce = contractReduce;
    }

}
