/*
 * Subject line of a charge voucher: one accounting subject at company or project level, with its
 * name, code, amount, tax-exclusive amount, tax type, rate and input tax, plus a plan id and a
 * cost project. Its product lines are not a field but a child collection under the key
 * contractChargeProductLine, kept by the inherited detail-voucher base and reached through
 * getLine, setLine and addLine. It adapts itself to the cost-subject, assign-subject and
 * payment-certificate line interfaces. Assign money maps to amount, the cost subject to the
 * project subject, assign and product-subject lines to the child collection, and the money name is
 * read from the parent voucher. Quantities, plan and cost figures, balance mode and bank account
 * are not held, and their getters return null.
 */
package org.evlaren.contractmanagement.contractcharge.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherLineVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/** 退款单子目分录VO */
public class ContractChargeSubjectLineVO extends HdVoucherDetailVO implements ICostSubject, IAssignSubject, ICertificatePayVoucherLineVO {
    /** 公司级核算科目 */
    public static final String COMPANYSUBJECT = "companySubject";
    private CmpAndProAccountLineVO companySubject;
    /** 项目级核算科目 */
    public static final String PROJECTSUBJECT = "projectSubject";
    private ProjectAccountLineVO projectSubject;
    /** 科目名称 */
    public static final String SUBJECTNAME = "subjectName";
    private String subjectName;
    /** 科目代码 */
    public static final String SUBJECTCODE = "subjectCode";
    private String subjectCode;
    /** 不含税金额 */
    public static final String NOTAXAMOUNT = "noTaxAmount";
    private BigDecimal noTaxAmount;
    /** 金额 */
    public static final String AMOUNT = "amount";
    private BigDecimal amount;
    /** 税种 */
    public static final String TAXS = "taxs";
    private TaxsVO taxs;
    /** 扣率 */
    public static final String INCOMERATES = "incomeRates";
    /**
     * Rate stored as given. This class never derives inputTax or noTaxAmount from it and the
     * amount.
     */
    private BigDecimal incomeRates;
    /** 进项 */
    public static final String INPUTTAX = "inputTax";
    private BigDecimal inputTax;
    /** 契约计划oid*/
    public static final String CONTRACTPLANOID = "contractPLanoid";
    /**
     * Plan id kept as a bare string rather than a reference to a plan object.
     */
    private String contractPLanoid;
    /** 成本项目*/
    public static final String COSTPROJECT = "costproject";
    private ProjectVO costproject;
    /**
     * 退款单子目分录表头VO
     */
    private ContractChargeVO parent;

    /** <p>得到 成本指定明细</p> */
    @SuppressWarnings("unchecked")
    public Collection getContractChargeProductLine() {
        // Reads the child collection stored in the base class under the key
        // contractChargeProductLine. The setter and addAssignProductLine use the same key, so
        // renaming it in one place alone would split the lines across two collections.
        return super.getLine("contractChargeProductLine");
    }

    /** <p>设置 成本指定明细</p> */
    @SuppressWarnings("unchecked")
    public void setContractChargeProductLine(Collection contractChargeProductLine) {
        super.setLine("contractChargeProductLine", contractChargeProductLine);
    }


    public ContractChargeSubjectLineVO() {
    }

    /** <p>得到公司级核算科目</p> */
    public CmpAndProAccountLineVO getCompanySubject() {
        return this.companySubject;
    }

    /** <p>设置公司级核算科目</p>
     *
     * @param companySubject  */
    public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
        this.companySubject = companySubject;
    }

    /** <p>得到项目级核算科目</p> */
    public ProjectAccountLineVO getProjectSubject() {
        return this.projectSubject;
    }

    /** <p>设置项目级核算科目</p>
     *
     * @param projectSubject  */
    public void setProjectSubject(ProjectAccountLineVO projectSubject) {
        this.projectSubject = projectSubject;
    }

    /** <p>得到科目名称</p> */
    public String getSubjectName() {
        return this.subjectName;
    }

    /** <p>设置科目名称</p>
     *
     * @param subjectName  */
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    /** <p>得到科目代码</p> */
    public String getSubjectCode() {
        return this.subjectCode;
    }

    /** <p>设置科目代码</p>
     *
     * @param subjectCode  */
    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /** <p>得到不含税金额</p> */
    public BigDecimal getNoTaxAmount() {
        return this.noTaxAmount;
    }

    /** <p>设置不含税金额</p>
     *
     * @param noTaxAmount  */
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    /** <p>得到金额</p> */
    public BigDecimal getAmount() {
        // Unlike ContractChargeProductLineVO.getAmount, this getter does not default to zero, so
        // getAssignMoney here can return null.
        return this.amount;
    }

    /** <p>设置金额</p>
     *
     * @param amount  */
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    /** <p>得到税种</p> */
    public TaxsVO getTaxs() {
        return this.taxs;
    }

    /** <p>设置税种</p>
     *
     * @param taxs  */
    public void setTaxs(TaxsVO taxs) {
        this.taxs = taxs;
    }

    /** <p>得到扣率</p> */
    public BigDecimal getIncomeRates() {
        return this.incomeRates;
    }

    /** <p>设置扣率</p>
     *
     * @param incomeRates  */
    public void setIncomeRates(BigDecimal incomeRates) {
        this.incomeRates = incomeRates;
    }

    /** <p>得到进项</p> */
    public BigDecimal getInputTax() {
        return this.inputTax;
    }

    /** <p>设置进项</p>
     *
     * @param inputTax  */
    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }

    /** <p>得到契约计划oid</p> */
    public String getContractPLanoid() {
        return this.contractPLanoid;
    }

    /** <p>设置契约计划oid</p>
     * @param contractPLanoid  */
    public void setContractPLanoid(String contractPLanoid) {
        this.contractPLanoid = contractPLanoid;
    }

    /** <p>得到成本项目</p> */
    public ProjectVO getCostproject() {
        return this.costproject;
    }

    /** <p>设置成本项目</p>
     * @param costproject  */
    public void setCostproject(ProjectVO costproject) {
        this.costproject = costproject;
    }

    /** <p>得到退款单子目分录表头VO</p> */
    public ContractChargeVO getParent() {
        return this.parent;
    }

    /** <p>设置退款单子目分录表头VO</p>
     *
     * @param parent  */
    public void setParent(ContractChargeVO parent) {
        this.parent = parent;
    }


    @Override
    public BigDecimal getAssignMoney() {
        return this.getAmount();
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
        this.setAmount(money);
    }

    @Override
    public short getAssignType() {
        // Assign type is fixed at 0 and the setter ignores its argument, so every line reports the
        // same assign type.
        return 0;
    }

    @Override
    public void setAssignType(short assignType) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public Collection getAssignProductLines() {
        return this.getContractChargeProductLine();
    }

    @Override
    public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
        // Lines passed here as IAssignProduct are later returned by getProductSubjectLines typed
        // as IProductSubject from the same key. ContractChargeProductLineVO implements both
        // interfaces.
        this.setContractChargeProductLine(assignProducts);
    }

    public void addAssignProductLine(IAssignProduct assignProduct) {
        // Adds a single line to the keyed collection, whereas setAssignProductLines hands a whole
        // collection to setLine.
        this.addLine("contractChargeProductLine", assignProduct);
    }

    public BigDecimal getUnitPrice() {
        return null;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
    }

    public BigDecimal getNumber() {
        return null;
    }

    public void setNumber(BigDecimal number) {
    }

    public BigDecimal getUnAssignMoney() {
        return null;
    }

    public void setUnAssignMoney(BigDecimal unAssignMoney) {

    }

    public MeasureUnitVO getMeasureUnit() {
        return null;
    }

    public void setMeasureUnit(MeasureUnitVO measureUnit) {

    }

    public BigDecimal getCostAmount() {
        return null;
    }

    public void setCostAmount(BigDecimal costAmount) {

    }

    public BigDecimal getCostSurplus() {
        return null;
    }

    public void setCostSurplus(BigDecimal costSurplus) {

    }

    @Override
    public BigDecimal getPlanAmount() {
        return null;
    }

    @Override
    public void setPlanAmount(BigDecimal planAmount) {
    }

    @Override
    public BigDecimal getUnPlanAmount() {
        return null;
    }

    public void setUnPlanAmount(BigDecimal unPlanAmount) {

    }

    @Override
    public BigDecimal getPlanSurplus() {
        return null;
    }

    public void setPlanSurplus(BigDecimal planSurplus) {

    }

    @Override
    public ProjectAccountLineVO getCostSubject() {
        // The cost subject is always the project-level subject and the company subject is not
        // consulted, so a line with only a company subject has a null cost subject.
        return getProjectSubject();
    }

    @SuppressWarnings("unchecked")
    public Collection<IProductSubject> getProductSubjectLines() {
        return getContractChargeProductLine();
    }

    public MoneyNameVO getMoneyName() {
        // The money name comes from the parent voucher's charge name, so the parent must be set
        // first. With a null parent this call throws NullPointerException.
        return getParent().getChargeName();
    }

    public BalanceModeVO getBalanceMode() {
        return null;
    }

    public String getSrcBillMclasscode() {
        // Returns the constant string ContractCharge as the source bill class code for every line.
        return "ContractCharge";
    }

    public BankAccountVO getBankAccount() {
        return null;
    }

    public GroupAccountLineVO getGroupAccountLine() {
        // Takes the share type from the project subject when present, otherwise from the company
        // subject, otherwise null. For example, a line with both subjects set takes the project
        // subject's share type and ignores the company one.
        return getProjectSubject() != null ? getProjectSubject().getShareTypeID() : (getCompanySubject() != null ? getCompanySubject().getShareTypeID() : null);
    }

}
