/*
 * Holds one subject line of a contract payment plan: the applied amount, tax figures, plan and
 * cost balances, and the company or project account subject it is charged to. It also exposes that
 * data through the cost, accounting, assignment, budget and payment-voucher interfaces it
 * implements, mostly by aliasing a few fields. Several values are derived from the parent
 * ContractPaymentPlanVVO rather than stored here: year and month come from its payment plan date,
 * the budget month from its handling date, the budget subject from whether it has a project, and
 * the money name from its fund name. Product assignment lines are kept in the superclass line
 * store under the key "contractPayProductAssignLine".
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Calendar;
import java.util.Collection;
import java.util.Locale;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetSubjectVO;
import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IBOOKVO;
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
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.user.vo.UserVO;

/**
 * 付款计划行科目VO
 */
public class ContractPaymentPlanVSubjectLineVO extends HdVoucherDetailVO implements ICostSubject, IAccountLineVO, IAssignSubject, IBudgetSubjectVO, IBOOKVO, ICertificatePayVoucherLineVO {
    /**
     * 税目
     */
    public static final String TAXS = "taxs";
    /**
     * 税目
     */
    private TaxsVO taxs;
    /**
     * 不含税金额
     */
    public static final String NOTAXAMOUNT = "noTaxAmount";
    /**
     * 不含税金额
     */
    private BigDecimal noTaxAmount;
    /**
     * 进项金额
     */
    public static final String INPUTTAX = "inputTax";
    /**
     * 进项金额
     */
    private BigDecimal inputTax;
    /**
     * 收入率
     */
    public static final String INCOMERATES = "incomeRates";
    /**
     * 收入率
     */
    private BigDecimal incomeRates;

    /**
     * 年份
     */
    public static final String YEAR = "year";
    /**
     * 年份
     */
    private int year;
    /**
     * 月份
     */
    public static final String MONTH = "month";
    /**
     * 月份
     */
    private short month = -1;
    /**
     * 凭证科目
     */
    public static final String COMPANYSUBJECT = "companySubject";
    /***
     * 凭证科目
     */
    private CmpAndProAccountLineVO companySubject;

    /**
     * 项目科目
     */
    public static final String PROJECTSUBJECT = "projectSubject";
    /**
     * 项目科目
     */
    private ProjectAccountLineVO projectSubject;

    /**
     * 是否外部合同
     */
    public static final String CONTRACTOUT = "contractOut";
    /**
     * 是否外部合同
     */
    private boolean contractOut;

    public boolean isContractOut() {
        return contractOut;
    }

    public void setContractOut(boolean contractOut) {
        this.contractOut = contractOut;
    }

    /**
     * 科目元数据id
     */
    private String subjectEntityMetaValue;

    /**
     * 科目对象oid
     */
    private String subjectEntityOId;

    /**
     * 科目名称
     */
    public static final String SUBJECTNAME = "subjectName";
    /**
     * 科目名称
     */
    private String subjectName;

    /**
     * 科目代码
     */
    private String subjectCode;

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setSubjectCode(String subjectCode) {
        this.subjectCode = subjectCode;
    }

    /**
     * 获得科目内码
     */
    public String getSubjectOid() {
        // The company subject takes priority over the project subject. If both are set, the
        // company subject's oid is returned. If neither is set, the result is an empty string
        // rather than null, so callers cannot use a null check to detect a missing subject.
        if (getCompanySubject() != null)
            return getCompanySubject().getOid();
        else if (getProjectSubject() != null)
            return getProjectSubject().getOid();
        return "";
    }

    /**
     * 合同总金额
     */
    public static final String CONTRACTSUMAMOUNT = "contractSumAmount";
    /**
     * 合同总金额
     */
    private BigDecimal contractSumAmount;
    /**
     * 累计已申请金额
     */
    public static final String SUMAPPLYAMOUNT = "sumApplyAmount";
    /**
     * 累计已申请金额
     */
    private BigDecimal sumApplyAmount;
    /**
     * 备注
     */
    public static final String REMARK = "remark";
    /**
     * 备注
     */
    private String remark;
    /**
     * 申请金额
     */
    public static final String APPLYAMOUNT = "applyAmount";
    /**
     * 申请金额
     */
    private BigDecimal applyAmount;
    /**
     * 原始文档id
     */
    public static final String REFEROID = "referOid";
    /**
     * 原始文档id
     */
    private String referOid;
    /**
     * 未分摊金额
     */
    public static final String UNSTANDAMOUNT = "unStandAmount";
    /**
     * 未分摊金额
     */
    private BigDecimal unStandAmount;
    /**
     * 分摊方式
     */
    public static final String APPORTIONTYPE = "apportionType";
    /**
     * 分摊方式
     */
    private short apportionType;

    public short getApportionType() {
        return apportionType;
    }

    public void setApportionType(short apportionType) {
        this.apportionType = apportionType;
    }

    /**
     * 父行
     */
    private ContractPaymentPlanVVO parent;

    /**
     * 凭证编号
     */
    public static final String CREDENTIALSCODE = "credentialsCode";
    /**
     * 凭证编码
     */
    private String credentialsCode;

    /**
     * 公司id
     */
    private String companyOid;

    /**
     * 创建人id
     */
    private String creatorOid;

    /**
     * 计划金额
     */
    private BigDecimal planAmount;

    /**
     * 未计划金额
     */
    private BigDecimal unPlanAmount;

    /**
     * 计划剩余
     */
    private BigDecimal planSurplus;

    public String getCredentialsCode() {
        return credentialsCode;
    }

    public void setCredentialsCode(String credentialsCode) {
        this.credentialsCode = credentialsCode;
    }

    /**
     * The year is computed from the parent's payment plan date on every call; this getter does not
     * return the value held by setYear. With no parent or no date it returns 0.
     */
    public int getYear() {
        return getDateNumber(Calendar.YEAR);
    }

    public void setYear(int year) {
        this.year = year;
    }

    /**
     * Calendar.MONTH counts from zero, so 1 is added. A date in March gives 2 + 1 = 3. With no
     * parent or no payment date, getDateNumber returns 0, so this returns 1 rather than the
     * field's initial -1.
     */
    public short getMonth() {
        return (short) (getDateNumber(Calendar.MONTH) + 1);
    }

    public void setMonth(short month) {
        this.month = month;
    }

    /**
     * Reads a single Calendar field from the parent's payment plan date and narrows it to short.
     * Year and month values fit within short's maximum of 32767. The calendar uses the default
     * time zone, so a date near midnight can fall into a different day or month under another zone
     * setting.
     */
    private short getDateNumber(int type) {
        if (getParent() == null)
            return 0;
        // With a parent whose payment date is null, 0 is returned as with no parent.
        Date date = getParent().getPaymentPlanDate();
        if (date == null)
            return 0;
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTime(date);
        return (short) calendar.get(type);
    }

    @Override
    public CmpAndProAccountLineVO getCompanySubject() {
        return companySubject;
    }

    @Override
    public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
        // The subject's budget items are copied into this line before the subject is stored.
        // Passing null leaves the previously copied budget items in place. If both the company and
        // project subjects are set, whichever setter runs last decides budgetItems.
        if (companySubject != null)
            setBudgetItems(companySubject.getBudgetItems());
        this.companySubject = companySubject;
    }

    @Override
    public ProjectAccountLineVO getProjectSubject() {
        return projectSubject;
    }

    @Override
    public void setProjectSubject(ProjectAccountLineVO projectSubject) {
        // This mirrors setCompanySubject: a non-null project subject overwrites budgetItems, and
        // null leaves it unchanged.
        if (projectSubject != null)
            setBudgetItems(projectSubject.getBudgetItems());
        this.projectSubject = projectSubject;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public BigDecimal getContractSumAmount() {
        return contractSumAmount;
    }

    public void setContractSumAmount(BigDecimal contractSumAmount) {
        this.contractSumAmount = contractSumAmount;
    }

    public BigDecimal getSumApplyAmount() {
        return sumApplyAmount;
    }

    public void setSumApplyAmount(BigDecimal sumApplyAmount) {
        this.sumApplyAmount = sumApplyAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public BigDecimal getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(BigDecimal applyAmount) {
        this.applyAmount = applyAmount;
    }

    @Override
    public ContractPaymentPlanVVO getParent() {
        return parent;
    }

    public void setParent(ContractPaymentPlanVVO parent) {
        this.parent = parent;
    }

    /**
     * The applied amount backs several interface views. getAmount, getAcctData, getAssignMoney and
     * getBudgetAmount all read applyAmount, and setAmount and setAssignMoney write it. A change
     * through any one of them is seen by all the others.
     */
    @Override
    public BigDecimal getAmount() {
        return getApplyAmount();
    }

    @Override
    public ProjectAccountLineVO getCostSubject() {
        return getProjectSubject();
    }

    public BigDecimal getAcctData() {
        return getApplyAmount();
    }

    public CmpAndProAccountLineVO getCmpAccount() {
        return getCompanySubject();
    }

    public ProjectAccountLineVO getProAccount() {
        return getProjectSubject();
    }

    public String getReferOid() {
        return referOid;
    }

    public void setReferOid(String referOid) {
        this.referOid = referOid;
    }

    public String getSubjectEntityMetaValue() {
        return subjectEntityMetaValue;
    }

    public void setSubjectEntityMetaValue(String subjectEntityMetaValue) {
        this.subjectEntityMetaValue = subjectEntityMetaValue;
    }

    public String getSubjectEntityOId() {
        return subjectEntityOId;
    }

    public void setSubjectEntityOId(String subjectEntityOId) {
        this.subjectEntityOId = subjectEntityOId;
    }

    /**
     * This always returns false, so the line is always treated as budgeted.
     */
    public boolean isUnbudget() {
        return false;
    }

    public BigDecimal getUnStandAmount() {
        return unStandAmount;
    }

    public void setUnStandAmount(BigDecimal unStandAmount) {
        this.unStandAmount = unStandAmount;
    }

    /**
     * Product assignment lines live in the superclass line store under this key string.
     * getAssignProductLines, setAssignProductLines and addAssignProductLine all go through the
     * same key, so they share one collection. The key must stay identical in all three places.
     */
    public Collection getContractPayProductAssignLine() {
        return super.getLine("contractPayProductAssignLine");
    }

    public void setContractPayProductAssignLine(Collection contractPayProductAssignLine) {
        setLine("contractPayProductAssignLine", contractPayProductAssignLine);
    }

    /**
     * This always returns null, so any code reading product subject lines through this interface
     * must handle null.
     */
    public Collection<IProductSubject> getProductSubjectLines() {
        return null;
    }

    public void setAmount(BigDecimal amount) {
        this.setApplyAmount(amount);
    }

    @Override
    public CompanyVO getCompany() {
        return super.getCompany();
    }

    @Override
    public void setCompany(CompanyVO company) {
        // Keeps companyOid in step with the company object. A null company clears the oid.
        super.setCompany(company);
        this.setCompanyOid(company == null ? null : company.getOid());
    }

    public String getCompanyOid() {
        return this.companyOid;
    }

    public void setCompanyOid(String oid) {
        this.companyOid = oid;
    }

    @Override
    public UserVO getCreator() {
        // When the superclass holds no creator, a new UserVO carrying only creatorOid is built and
        // returned. The new object is not stored, so each call returns a different instance, and
        // its oid may itself be null.
        if (super.getCreator() == null) {
            UserVO userVO = new UserVO();
            userVO.setOid(this.getCreatorOid());
            return userVO;
        }
        return super.getCreator();
    }

    @Override
    public void setCreator(UserVO creator) {
        // Keeps creatorOid in step with the creator. This matters because getCreator falls back to
        // creatorOid when no creator object is present.
        super.setCreator(creator);
        this.setCreatorOid(creator == null ? null : creator.getOid());
    }

    public String getCreatorOid() {
        return this.creatorOid;
    }

    public void setCreatorOid(String oid) {
        this.creatorOid = oid;
    }

    @Override
    public BigDecimal getAssignMoney() {
        return this.getApplyAmount();
    }

    @Override
    public void setAssignMoney(BigDecimal money) {
        this.setApplyAmount(money);
    }

    /**
     * The assignment type is the same value as apportionType, exposed under the interface's name.
     */
    @Override
    public short getAssignType() {
        return this.getApportionType();
    }

    @Override
    public void setAssignType(short assignType) {
        this.setApportionType(assignType);
    }

    /**
     * This returns the same collection that getContractPayProductAssignLine reads from the
     * superclass line store.
     */
    @Override
    public Collection getAssignProductLines() {
        return this.getContractPayProductAssignLine();
    }

    @Override
    public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
        this.setContractPayProductAssignLine(assignProducts);
    }

    public void addAssignProductLine(IAssignProduct assignProduct) {
        this.addLine("contractPayProductAssignLine", assignProduct);
    }

    /**
     * Unit price, number and measure unit do not apply to this line. Their getters always return
     * null and their setters discard the value passed in.
     */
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

    /**
     * Unassigned money is an alias for unStandAmount, so reads and writes go to that one field.
     */
    public BigDecimal getUnAssignMoney() {
        return this.getUnStandAmount();
    }

    public void setUnAssignMoney(BigDecimal unAssignMoney) {
        this.setUnStandAmount(unAssignMoney);
    }

    public MeasureUnitVO getMeasureUnit() {
        return null;
    }

    public void setMeasureUnit(MeasureUnitVO measureUnit) {

    }

    /**
     * Plan amount, unplanned amount and plan surplus are plain holders. This class only stores
     * them and does not compute them.
     */
    @Override
    public BigDecimal getPlanAmount() {
        return planAmount;
    }

    @Override
    public void setPlanAmount(BigDecimal planAmount) {
        this.planAmount = planAmount;
    }

    @Override
    public BigDecimal getUnPlanAmount() {
        return unPlanAmount;
    }

    public void setUnPlanAmount(BigDecimal unPlanAmount) {
        this.unPlanAmount = unPlanAmount;
    }

    @Override
    public BigDecimal getPlanSurplus() {
        return planSurplus;
    }

    public void setPlanSurplus(BigDecimal planSurplus) {
        this.planSurplus = planSurplus;
    }

    @Override
    public TaxsVO getTaxs() {
        return taxs;
    }

    @Override
    public void setTaxs(TaxsVO taxs) {
        this.taxs = taxs;
    }

    public BigDecimal getNoTaxAmount() {
        return noTaxAmount;
    }

    @Override
    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    public BigDecimal getInputTax() {
        return inputTax;
    }

    @Override
    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }

    @Override
    public BigDecimal getIncomeRates() {
        return incomeRates;
    }

    @Override
    public void setIncomeRates(BigDecimal incomeRates) {
        this.incomeRates = incomeRates;
    }

    /**
     * 预算科目
     */
    public static final String BUDGETITEMS = "budgetItems";

    /**
     * 预算科目
     */
    private BudgetItemsVO budgetItems;

    public BudgetItemsVO getBudgetItems() {
        return budgetItems;
    }

    /**
     * budgetItems is also overwritten as a side effect of setCompanySubject and setProjectSubject
     * when they receive a non-null subject.
     */
    public void setBudgetItems(BudgetItemsVO budgetItems) {
        this.budgetItems = budgetItems;
    }

    /**
     * 获得预算科目
     */
    public BudgetItemsVO getBudgetSubject() {
        // The parent decides which subject supplies the budget item. If the parent has a project,
        // only the project subject is consulted; otherwise only the company subject is. There is
        // no fallback to the other subject: a project-based parent with only a company subject
        // yields null. Null is also returned when there is no parent. The value is read live from
        // the subject, not from the budgetItems field.
        ContractPaymentPlanVVO vo = getParent();
        if (vo != null) {
            if (vo.getProject() != null) {
                if (this.getProjectSubject() != null)
                    return this.projectSubject.getBudgetItems();
            } else {
                if (this.getCompanySubject() != null)
                    return this.companySubject.getBudgetItems();
            }
        }
        return null;
    }

    /**
     * The budget month comes from the parent's handling date, not from its payment plan date.
     * Date.getMonth counts from zero, so a July handling date gives 6 + 1, returned as "7" with no
     * leading zero. Without a parent or handling date, the current month from the default calendar
     * is used.
     */
    public String getABudgetMonth() {
        ContractPaymentPlanVVO contractPayment = this.getParent();
        if (contractPayment != null) {
            Date date = contractPayment.getHandlDate();
            if (date != null) {
                int month = date.getMonth() + 1;
                return month + "";
            }
        }
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        return month + "";
    }

    public BigDecimal getBudgetAmount() {
        return this.getApplyAmount();
    }

    public String getWhetherNewLine() {
        return null;
    }

    /**
     * 所属项目
     */
    public static final String COSTPROJECT = "costproject";
    /**
     * 所属项目
     */
    private ProjectVO costproject;

    @Override
    public ProjectVO getCostproject() {
        return costproject;
    }

    @Override
    public void setCostproject(ProjectVO costproject) {
        this.costproject = costproject;
    }

    public static final String CONTRACTPLANOID = "contractPLanoid";

    /**
     * 合同计划oid
     */
    private String contractPLanoid;

    @Override
    public String getContractPLanoid() {
        return contractPLanoid;
    }

    @Override
    public void setContractPLanoid(String contractPLanoid) {
        this.contractPLanoid = contractPLanoid;
    }

    /**
     * 成本金额
     */
    private BigDecimal costAmount;

    /**
     * 成本剩余
     */
    private BigDecimal costSurplus;

    public BigDecimal getCostAmount() {
        return costAmount;
    }

    public void setCostAmount(BigDecimal costAmount) {
        this.costAmount = costAmount;
    }

    public BigDecimal getCostSurplus() {
        return costSurplus;
    }

    public void setCostSurplus(BigDecimal costSurplus) {
        this.costSurplus = costSurplus;
    }

    public MoneyNameVO getMoneyName() {
        // The money name is taken from the parent's fund name, and is null when there is no
        // parent.
        return this.getParent() != null ? this.getParent().getFundName() : null;
    }

    public String getSrcBillMclasscode() {
        // A fixed class code identifying this line's source bill type, independent of any field
        // values.
        return "A_ContractPaymentPlan";
    }

    /**
     * 银行账号
     */
    public BankAccountVO bankAccount;

    public BankAccountVO getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(BankAccountVO bankAccount) {
        this.bankAccount = bankAccount;
    }

    public GroupAccountLineVO getGroupAccountLine() {
        // Here the project subject takes priority over the company subject, the reverse of
        // getSubjectOid. The chosen subject's share type is returned, or null when neither subject
        // is set.
        return this.getProjectSubject() != null ? this.getProjectSubject().getShareTypeID() : this.getCompanySubject() != null ? this.getCompanySubject().getShareTypeID() : null;
    }

    public BalanceModeVO getBalanceMode() {
        // This always returns null; no balance mode is carried on this line.
        return null;
    }
}
