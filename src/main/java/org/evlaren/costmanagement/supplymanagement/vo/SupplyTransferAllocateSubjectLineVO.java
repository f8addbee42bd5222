/*
 * Holds one budget-subject row of a supply transfer allocation voucher: the project or company
 * subject an amount is charged to, plan and change-difference figures, tax split, period, and the
 * product assignment rows beneath it. It serves the cost-assignment and account-line interfaces by
 * routing their methods onto its own fields. The cost and project accounts both resolve to
 * projectSubject, the company account to companySubject, and the account data and assignable money
 * to amount. Child assignment rows live in the inherited line store under the key
 * supplyTransferAllocateAssignLine, and every accessor for them uses that one key. Every
 * BigDecimal field starts as null; only getAmount substitutes zero.
 */
package org.evlaren.costmanagement.supplymanagement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * <p>Title: ER/T 物资调拨单预算金额分解明细</p>
 * <p>Description: </p>
 */
public class SupplyTransferAllocateSubjectLineVO extends HdVoucherDetailVO implements ICostSubject,
        IAssignSubject, IAccountLineVO {

    /**
     * 变更差额（元）（不含税）
     */
    public final static String ESTIMATEALTERAMOUNTNOTAX = "estimateAlterAmountNoTax";
    /**
     * The change-difference figures with and without tax, the remaining difference and the
     * occupied total are separate stored values; no method here keeps them in step.
     */
    private BigDecimal estimateAlterAmountNoTax;
    /**
     * 变更差额
     */
    public final static String ESTIMATEALTERAMOUNT = "estimateAlterAmount";
    private BigDecimal estimateAlterAmount;
    /**
     * 变更说明
     */
    public final static String ESTIMATEALTERREMARK = "estimateAlterRemark";
    private String estimateAlterRemark;

    /**
     * 可分配总金額
     */
    public final static String ASSIGNMONEY = "assignMoney";
    /**
     * The assignMoney accessors further down read and write amount rather than this field.
     */
    private BigDecimal assignMoney;
    /**
     * 计划金额
     */
    public final static String PLANAMOUNT = "planAmount";
    private BigDecimal planAmount;
    /**
     * 计划余额
     */
    public final static String PLANSURPLUS = "planSurplus";
    private BigDecimal planSurplus;
    /**
     * 非计划金额
     */
    public final static String UNPLANAMOUNT = "unPlanAmount";
    private BigDecimal unPlanAmount;
    /**
     * 工程项目
     */
    public final static String COSTPROJECT = "costproject";
    private ProjectVO costproject;
    /**
     * 合同变更的总额
     */
    public final static String TOTALALTERATIONAMOUNT = "totalAlterationAmount";
    private BigDecimal totalAlterationAmount;
    /**
     * 占用的合同dl
     */
    public final static String OIDCONTRACTPLANOID = "contractPLanoid";
    private String contractPLanoid;
    /**
     * 占用变更差额合计
     */
    public final static String ALTERATIONOCCUPYAMOUT = "alterationOccupyAmout";
    private BigDecimal alterationOccupyAmout;
    /**
     * 上级单据出处
     */
    public final static String REFEROID = "referOid";
    private String referOid;
    /**
     * 费用科目名称
     */
    public final static String SUBJECTNAME = "subjectName";
    /**
     * Returned by getSubjectName only when neither projectSubject nor companySubject is set;
     * otherwise a code:name label is built from the linked subject.
     */
    private String subjectName;
    /**
     * 费用科目分配金额
     */
    public final static String AMOUNT = "amount";
    /**
     * Backs several interface views: getAcctData and getAssignMoney return it, and setAssignMoney
     * overwrites it.
     */
    private BigDecimal amount;
    /**
     * 备注
     */
    public final static String REMARK = "remark";
    private String remark;
    /**
     * 对应的工程科目
     */
    public final static String PROJECTSUBJECT = "projectSubject";
    private ProjectAccountLineVO projectSubject;

    /**
     * 年
     */
    public final static String YEAR = "year";
    private int year;
    /**
     * 月
     */
    public final static String MONTH = "month";
    /**
     * Starts at -1 until a month is set; year, a plain int, starts at 0.
     */
    private short month = -1;

    /**
     * 计划金额
     */
    public final static String NUMBER = "number";
    private BigDecimal number;
    public final static String SUBJECTCODE = "subjectCode";
    private String subjectCode;
    /**
     * 如果是公司预留金额,对应的公司科目
     */
    public final static String COMPANYSUBJECT = "companySubject";
    private CmpAndProAccountLineVO companySubject;
    /**
     * 0:公司预留,1:拖肘方法
     */
    public static final String ASSIGNTYPE = "assignType";
    /**
     * Defaults to -1, which matches neither code 0 nor 1, so an unset row can be told apart from
     * either assignment kind.
     */
    private short assignType = -1;
    /**
     * 计量单位
     */
    public static final String MEASUREUNIT = "measureUnit";
    private MeasureUnitVO measureUnit;
    /**
     * 单价
     */
    public static final String UNITPRICE = "unitPrice";
    private BigDecimal unitPrice;
    /**
     * 未分配
     */
    public static final String UNASSIGNMONEY = "unAssignMoney";
    private BigDecimal unAssignMoney;
    /**
     * 含税比率
     */
    public static final String INCOMERATES = "incomeRates";
    /**
     * The rate, the no-tax amount and the input tax are stored as given; no method here derives
     * one from the others or from amount.
     */
    private BigDecimal incomeRates;
    /**
     * 不含税金额
     */
    public static final String NOTAXAMOUNT = "noTaxAmount";
    private BigDecimal noTaxAmount;
    /**
     * 进项税
     */
    public static final String INPUTTAX = "inputTax";
    private BigDecimal inputTax;
    /**
     * 剩余未处理的变更差额
     */
    public final static String ESTIMATEALTERREST = "estimateAlterRest";
    private BigDecimal estimateAlterRest;
    /**
     * 税
     */
    public static final String TAXS = "taxs";
    /**
     * The tax record is kept beside incomeRates; nothing here reads the rate from it.
     */
    private TaxsVO taxs;

    /**
     * 单据费用项目
     */
    public SupplyTransferAllocateSubjectLineVO() {
        super();
    }

    /**
     * Returns the raw collection kept by the inherited line store under this key.
     * setSupplyTransferAllocateAssignLine and addAssignProductLine use the same key, so all of
     * them act on one collection of assignment rows.
     */
    public Collection getSupplyTransferAllocateAssignLine() {
        return super.getLine("supplyTransferAllocateAssignLine");
    }

    public void setSupplyTransferAllocateAssignLine(Collection supplyTransferAllocateAssignLine) {
        this.setLine("supplyTransferAllocateAssignLine", supplyTransferAllocateAssignLine);
    }

    /**
     * 变更差额
     */
    public BigDecimal getEstimateAlterAmountNoTax() {
        return estimateAlterAmountNoTax;
    }

    /**
     * 变更差额
     */
    public void setEstimateAlterAmountNoTax(BigDecimal estimateAlterAmountNoTax) {
        this.estimateAlterAmountNoTax = estimateAlterAmountNoTax;
    }


    /**
     * 变更差额（元）
     */
    public BigDecimal getEstimateAlterAmount() {
        return estimateAlterAmount;
    }

    /**
     * 变更差额（元）
     */
    public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
        this.estimateAlterAmount = estimateAlterAmount;
    }

    /**
     * 变更说明
     */
    public String getEstimateAlterRemark() {
        return estimateAlterRemark;
    }

    /**
     * 变更说明
     */
    public void setEstimateAlterRemark(String estimateAlterRemark) {
        this.estimateAlterRemark = estimateAlterRemark;
    }

    /**
     * 计划金额
     */
    public BigDecimal getPlanAmount() {
        return planAmount;
    }

    /**
     * 计划金额
     */
    public void setPlanAmount(BigDecimal planAmount) {
        this.planAmount = planAmount;
    }

    /**
     * 计划余额
     */
    public BigDecimal getPlanSurplus() {
        return planSurplus;
    }

    /**
     * 计划余额
     */
    public void setPlanSurplus(BigDecimal planSurplus) {
        this.planSurplus = planSurplus;
    }

    /**
     * 非计划金额
     */
    public BigDecimal getUnPlanAmount() {
        return unPlanAmount;
    }

    /**
     * 非计划金额
     */
    public void setUnPlanAmount(BigDecimal unPlanAmount) {
        this.unPlanAmount = unPlanAmount;
    }

    /**
     * 工程项目
     */
    public ProjectVO getCostproject() {
        return this.costproject;
    }

    /**
     * 工程项目
     */
    public void setCostproject(ProjectVO costproject) {
        this.costproject = costproject;
    }

    /**
     * 合同变更的总额
     */
    public BigDecimal getTotalAlterationAmount() {
        return totalAlterationAmount;
    }

    /**
     * 合同变更的总额
     */
    public void setTotalAlterationAmount(BigDecimal totalAlterationAmount) {
        this.totalAlterationAmount = totalAlterationAmount;
    }

    /**
     * 占用合同dl
     */
    public String getContractPLanoid() {
        return contractPLanoid;
    }

    /**
     * 占用合同dl
     */
    public void setContractPLanoid(String contractPLanoid) {
        this.contractPLanoid = contractPLanoid;
    }

    /**
     * 占用变更差额合计
     */
    public BigDecimal getAlterationOccupyAmout() {
        return alterationOccupyAmout;
    }

    /**
     * 占用变更差额合计
     */
    public void setAlterationOccupyAmout(BigDecimal alterationOccupyAmout) {
        this.alterationOccupyAmout = alterationOccupyAmout;
    }

    /**
     * 上级单据出处
     */
    public String getReferOid() {
        return referOid;
    }

    /**
     * 上级单据出处
     */
    public void setReferOid(String referOid) {
        this.referOid = referOid;
    }

    /**
     * 费用科目名称
     */
    public String getSubjectName() {
        // Label precedence is a linked project subject first, then a company subject, then the
        // stored text. For a project subject with code A01 and name Steel the result is A01:Steel,
        // even when a company subject and subjectName are also set.
        if (getProjectSubject() != null)
            return getProjectSubject().getCode() + ":" + getProjectSubject().getName();
        else if (getCompanySubject() != null)
            return getCompanySubject().getCode() + ":" + getCompanySubject().getName();
        return subjectName;
    }

    /**
     * 费用科目名称
     */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /**
     * 费用科目分配金额
     */
    public BigDecimal getAmount() {
        // A null amount, including one passed to setAmount, reads as zero here, and so also
        // through getAcctData and getAssignMoney.
        return amount == null ? BigDecimal.ZERO : amount;
    }

    /**
     * 费用科目分配金额
     */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * 备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * 对应的工程科目
     */
    public ProjectAccountLineVO getProjectSubject() {
        return projectSubject;
    }

    /**
     * 对应的工程科目
     */
    public void setProjectSubject(ProjectAccountLineVO projectSubject) {
        this.projectSubject = projectSubject;
    }

    /**
     * 年
     */
    public int getYear() {
        return year;
    }

    /**
     * 年
     */
    public void setYear(int year) {
        this.year = year;
    }

    /**
     * 月
     */
    public short getMonth() {
        return month;
    }

    /**
     * 月
     */
    public void setMonth(short month) {
        this.month = month;
    }

    /**
     * 计划金额
     */
    public BigDecimal getNumber() {
        return number;
    }

    /**
     * 计划金额
     */
    public void setNumber(BigDecimal number) {
        this.number = number;
    }

    /**
     * 科目代码
     */
    public String getSubjectCode() {
        return subjectCode;
    }

    /**
     * 科目代码
     */
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * 如果是公司预留金额,对应的公司科目
     */
    public CmpAndProAccountLineVO getCompanySubject() {
        return this.companySubject;
    }

    /**
     * 如果是公司预留金额,对应的公司科目
     */
    public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
        this.companySubject = companySubject;
    }

    /**
     * 0:公司预留,1:拖肘方法
     */
    public short getAssignType() {
        return this.assignType;
    }

    /**
     * 0:公司预留,1:拖肘方法
     */
    public void setAssignType(short assignType) {
        this.assignType = assignType;
    }

    /**
     * 计量单位
     */
    public MeasureUnitVO getMeasureUnit() {
        return this.measureUnit;
    }

    /**
     * 计量单位
     */
    public void setMeasureUnit(MeasureUnitVO measureUnit) {
        this.measureUnit = measureUnit;
    }

    /**
     * 单价
     */
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    /**
     * 单价
     */
    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * 未分配
     */
    public BigDecimal getUnAssignMoney() {
        return unAssignMoney;
    }

    /**
     * 未分配
     */
    public void setUnAssignMoney(BigDecimal unAssignMoney) {
        this.unAssignMoney = unAssignMoney;
    }

    /**
     * 含税比率
     */
    public BigDecimal getIncomeRates() {
        return incomeRates;
    }

    /**
     * 含税比率
     */
    public void setIncomeRates(BigDecimal incomeRates) {
        this.incomeRates = incomeRates;
    }

    /**
     * 不含税金额
     */
    public BigDecimal getNoTaxAmount() {
        return noTaxAmount;
    }

    /**
     * 不含税金额
     */
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    /**
     * 进项税
     */
    public BigDecimal getInputTax() {
        return inputTax;
    }

    /**
     * 进项税
     */
    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }

    /**
     * 剩余未处理的变更差额
     */
    public BigDecimal getEstimateAlterRest() {
        return estimateAlterRest;
    }

    /**
     * 剩余未处理的变更差额
     */
    public void setEstimateAlterRest(BigDecimal estimateAlterRest) {
        this.estimateAlterRest = estimateAlterRest;
    }

    /**
     * 税
     */
    public TaxsVO getTaxs() {
        return taxs;
    }

    /**
     * 税
     */
    public void setTaxs(TaxsVO taxs) {
        this.taxs = taxs;
    }

    /**
     * 上级
     */
    private SupplyTransferAllocateVO parent;

    /**
     * Back-reference to the owning voucher header; parent, costAmount and costSurplus are the only
     * fields without a name constant.
     */
    public SupplyTransferAllocateVO getParent() {
        return parent;
    }

    public void setParent(SupplyTransferAllocateVO parent) {
        this.parent = parent;
    }

    /**
     * Cost-subject view of the same projectSubject that getProAccount returns, so both interfaces
     * see one project subject.
     */
    public ProjectAccountLineVO getCostSubject() {
        return getProjectSubject();
    }

    /**
     * The account-line value is the null-safe amount, so a row without an amount reports zero.
     */
    public BigDecimal getAcctData() {
        return getAmount();
    }

    public CmpAndProAccountLineVO getCmpAccount() {
        return getCompanySubject();
    }

    public ProjectAccountLineVO getProAccount() {
        return getProjectSubject();
    }

    /**
     * Hard-coded false: every row of this kind reports itself as budgeted, whatever its subject or
     * amount.
     */
    public boolean isUnbudget() {
        return false;
    }

    /**
     * Returns the raw assignment collection as IProductSubject elements, while
     * getAssignProductLines returns the very same collection typed as IAssignProduct. The compiler
     * does not check element types in either conversion, so an element that does not fit the
     * caller's view fails only when it is used.
     */
    public java.util.Collection<IProductSubject> getProductSubjectLines() {
        return getSupplyTransferAllocateAssignLine();
    }

    public java.util.Collection<IAssignProduct> getAssignProductLines() {
        return getSupplyTransferAllocateAssignLine();
    }

    /**
     * Hands the given collection to the inherited line store under the shared key that the getters
     * above read.
     */
    public void setAssignProductLines(java.util.Collection<IAssignProduct> assignProducts) {
        setSupplyTransferAllocateAssignLine(assignProducts);
    }

    /**
     * Adds a single assignment row under the same shared key used by the collection getter and
     * setter.
     */
    public void addAssignProductLine(IAssignProduct assignProduct) {
        this.addLine("supplyTransferAllocateAssignLine", assignProduct);
    }

    public BigDecimal getAssignMoney() {
        return getAmount();
    }

    /**
     * Writes amount, so setting assignable money and setting the subject's allocated amount are
     * one operation; a null argument reads back as zero.
     */
    public void setAssignMoney(BigDecimal money) {
        setAmount(money);
    }

    /**
     * 累计分配金额
     */
    private BigDecimal costAmount;

    /**
     * Stored as set; nothing here relates costAmount or costSurplus to amount.
     */
    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    /**
     * 当前成本余额
     */
    private BigDecimal costSurplus;

    public BigDecimal getCostSurplus() {
        return costSurplus;
    }

    public void setCostSurplus(BigDecimal costSurplus) {
        this.costSurplus = costSurplus;
    }

}
