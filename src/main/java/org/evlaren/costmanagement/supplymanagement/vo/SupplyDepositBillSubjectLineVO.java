/*
 * Holds one cost-subject row of a supply deposit bill: the account it books to, amount, quantity,
 * unit price, tax, plan, cost and alteration figures, and its product-allocation rows. It serves
 * ICostSubject, IAssignSubject and IAccountLineVO by mapping each interface accessor onto its own
 * fields, so amount, unit, sum and unAssianMoney answer to several names. Allocation rows live in
 * the inherited line store under the key supplyDepositBillAssignLine, which every collection
 * accessor uses. Only getSubjectName and getAmount compute anything.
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

public class SupplyDepositBillSubjectLineVO extends HdVoucherDetailVO
  implements ICostSubject, IAssignSubject, IAccountLineVO
{
  /**
   * Each String constant gives the property name of the field after it; the plan and cost fields
   * further down have no constant.
   */
  public static final String UNASSIANMONEY = "unAssianMoney";
  private BigDecimal unAssianMoney;
  public static final String ASSIGNTYPE = "assignType";
  /**
   * assignType and month start at -1 so that an unset value reads as -1, while year, an int with
   * no initializer, starts at 0.
   */
  private short assignType = -1;
  public static final String MEASUREUNIT = "measureUnit";
  private MeasureUnitVO measureUnit;
  public static final String UNIT = "unit";
  private BigDecimal unit;
  public static final String SUM = "sum";
  private BigDecimal sum;
  public static final String YEAR = "year";
  private int year;
  public static final String MONTH = "month";
  private short month = -1;
  public static final String COMPANYSUBJECT = "companySubject";
  private CmpAndProAccountLineVO companySubject;
  public static final String PROJECTSUBJECT = "projectSubject";
  private ProjectAccountLineVO projectSubject;
  public static final String SUBJECTNAME = "subjectName";
  private String subjectName;
  public static final String SUBJECTCODE = "subjectCode";
  private String subjectCode;
  public static final String AMOUNT = "amount";
  private BigDecimal amount;
  public static final String REMARK = "remark";
  private String remark;
  public static final String REFEROID = "referOid";
  private String referOid;
  public static final String TAXS = "taxs";
  private TaxsVO taxs;
  public static final String INCOMERATES = "incomeRates";
  private BigDecimal incomeRates;
  public static final String NOTAXAMOUNT = "noTaxAmount";
  private BigDecimal noTaxAmount;
  public static final String INPUTTAX = "inputTax";
  private BigDecimal inputTax;
  /**
   * Back-reference to the owning bill; it has no name constant.
   */
  private SupplyDepositBillVO parent;
  /**
   * planAmount, unPlanAmount and planSurplus, like costAmount and costSurplus below, start as null
   * and are stored as given; nothing here derives them.
   */
  private BigDecimal planAmount;
  private BigDecimal unPlanAmount;
  private BigDecimal planSurplus;
  public static final String COSTPROJECT = "costproject";
  private ProjectVO costproject;
  public static final String CONTRACTPLANOID = "contractPLanoid";
  private String contractPLanoid;

  public static final String ESTIMATEALTERAMOUNT = "estimateAlterAmount";
  private BigDecimal estimateAlterAmount;

  public static final String ESTIMATEALTERAMOUNTNOTAX = "estimateAlterAmountNoTax";
  private BigDecimal estimateAlterAmountNoTax;

  public static final String ESTIMATEALTERREST = "estimateAlterRest";
  private BigDecimal estimateAlterRest;
  public static final String ESTIMATEALTERREMARK = "estimateAlterRemark";
  private String estimateAlterRemark;
  public static final String TOTALALTERATIONAMOUNT = "totalAlterationAmount";
  private BigDecimal totalAlterationAmount;
  public static final String ALTERATIONOCCUPYAMOUT = "alterationOccupyAmout";
  private BigDecimal alterationOccupyAmout;

  private BigDecimal costAmount;

  private BigDecimal costSurplus;

  /**
   * This getter, setSupplyDepositBillAssignLine, setAssignProductLines, addAssignProductLine and
   * both typed collection getters all act on the one collection stored under this key.
   */
  public Collection getSupplyDepositBillAssignLine()
  {
    return super.getLine("supplyDepositBillAssignLine");
  }

  public void setSupplyDepositBillAssignLine(Collection supplyDepositBillAssignLine) {
    setLine("supplyDepositBillAssignLine", supplyDepositBillAssignLine);
  }

  /**
   * unAssianMoney is also exposed as unAssignMoney, and both accessor pairs read and write this
   * one field.
   */
  public BigDecimal getUnAssianMoney()
  {
    return this.unAssianMoney;
  }

  public void setUnAssianMoney(BigDecimal unAssianMoney) {
    this.unAssianMoney = unAssianMoney;
  }

  public short getAssignType()
  {
    return this.assignType;
  }

  public void setAssignType(short assignType) {
    this.assignType = assignType;
  }

  public MeasureUnitVO getMeasureUnit()
  {
    return this.measureUnit;
  }
  public void setMeasureUnit(MeasureUnitVO measureUnit) {
    this.measureUnit = measureUnit;
  }
  public BigDecimal getUnit() {
    return this.unit;
  }
  public void setUnit(BigDecimal unit) {
    this.unit = unit;
  }
  public BigDecimal getSum() {
    return this.sum;
  }
  public void setSum(BigDecimal sum) {
    this.sum = sum;
  }
  public CmpAndProAccountLineVO getCompanySubject() {
    return this.companySubject;
  }
  public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
    this.companySubject = companySubject;
  }
  public ProjectAccountLineVO getProjectSubject() {
    return this.projectSubject;
  }
  public void setProjectSubject(ProjectAccountLineVO projectSubject) {
    this.projectSubject = projectSubject;
  }
  public int getYear() {
    return this.year;
  }
  public void setYear(int year) {
    this.year = year;
  }
  public short getMonth() {
    return this.month;
  }
  public void setMonth(short month) {
    this.month = month;
  }
  /**
   * The name is derived, with the project subject taking priority, then the company subject, and
   * the stored subjectName only when both are null. For example, a project subject with code 6601
   * and name Materials yields 6601:Materials, even if setSubjectName was called. By string
   * concatenation, a null code or null name appears as the text null.
   */
  public String getSubjectName() {
    if (getProjectSubject() != null)
      return getProjectSubject().getCode() + ":" + getProjectSubject().getName();
    if (getCompanySubject() != null)
      return getCompanySubject().getCode() + ":" + getCompanySubject().getName();
    return this.subjectName;
  }

  public void setSubjectName(String subjectName)
  {
    this.subjectName = subjectName;
  }
  /**
   * A null amount reads as zero, so getAcctData and getAssignMoney never return null.
   * setAmount(null) still stores null; the zero appears only on read.
   */
  public BigDecimal getAmount() {
    return this.amount == null ? BigDecimal.ZERO : this.amount;
  }
  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }
  public String getRemark() {
    return this.remark;
  }
  public void setRemark(String remark) {
    this.remark = remark;
  }
  public SupplyDepositBillVO getParent() {
    return this.parent;
  }
  public void setParent(SupplyDepositBillVO parent) {
    this.parent = parent;
  }
  /**
   * getCostSubject and getProAccount both return the project subject; the company subject is
   * reached only through getCompanySubject and getCmpAccount.
   */
  public ProjectAccountLineVO getCostSubject() {
    return getProjectSubject();
  }

  public BigDecimal getAcctData()
  {
    return getAmount();
  }

  public CmpAndProAccountLineVO getCmpAccount()
  {
    return getCompanySubject();
  }

  public ProjectAccountLineVO getProAccount()
  {
    return getProjectSubject();
  }
  public String getReferOid() {
    return this.referOid;
  }
  public void setReferOid(String referOid) {
    this.referOid = referOid;
  }
  /**
   * Always reports the line as budgeted.
   */
  public boolean isUnbudget() {
    return false;
  }
  public String getSubjectCode() {
    return this.subjectCode;
  }
  public void setSubjectCode(String subjectCode) {
    this.subjectCode = subjectCode;
  }
  /**
   * Both typed views return the same raw collection, whose elements are not checked, so each must
   * implement the interface the caller expects. SupplyDepositBillAssignLineVO implements both
   * IProductSubject and IAssignProduct, so its rows fit either view.
   */
  public Collection<IProductSubject> getProductSubjectLines() {
    return getSupplyDepositBillAssignLine();
  }
  public Collection<IAssignProduct> getAssignProductLines() {
    return getSupplyDepositBillAssignLine();
  }

  /**
   * Replaces the whole allocation collection stored under the line-store key.
   */
  public void setAssignProductLines(Collection<IAssignProduct> assignProducts)
  {
    setSupplyDepositBillAssignLine(assignProducts);
  }

  /**
   * Appends one row under the same key that the getters read.
   */
  public void addAssignProductLine(IAssignProduct assignProduct)
  {
    addLine("supplyDepositBillAssignLine", assignProduct);
  }
  /**
   * Assign money goes through getAmount, so a null amount reads as zero here too.
   */
  public BigDecimal getAssignMoney() {
    return getAmount();
  }

  public void setAssignMoney(BigDecimal money)
  {
    setAmount(money);
  }

  public BigDecimal getPlanAmount() {
    return this.planAmount;
  }
  public void setPlanAmount(BigDecimal planAmount) {
    this.planAmount = planAmount;
  }
  public BigDecimal getUnPlanAmount() {
    return this.unPlanAmount;
  }
  public void setUnPlanAmount(BigDecimal unPlanAmount) {
    this.unPlanAmount = unPlanAmount;
  }
  public BigDecimal getPlanSurplus() {
    return this.planSurplus;
  }

  public void setPlanSurplus(BigDecimal planSurplus)
  {
    this.planSurplus = planSurplus;
  }
  public BigDecimal getUnAssignMoney() {
    return getUnAssianMoney();
  }
  public void setUnAssignMoney(BigDecimal unAssignMoney) {
    setUnAssianMoney(unAssignMoney);
  }
  /**
   * Unit price maps onto unit, and number maps onto sum.
   */
  public BigDecimal getUnitPrice() {
    return getUnit();
  }
  public void setUnitPrice(BigDecimal unitPrice) {
    setUnit(unitPrice);
  }
  public BigDecimal getNumber() {
    return getSum();
  }
  public void setNumber(BigDecimal number) {
    setSum(number);
  }
  /**
   * taxs, incomeRates, noTaxAmount and inputTax are each stored on their own; none of them is
   * computed from amount here.
   */
  public TaxsVO getTaxs() {
    return this.taxs;
  }
  public void setTaxs(TaxsVO taxs) {
    this.taxs = taxs;
  }
  public BigDecimal getIncomeRates() {
    return this.incomeRates;
  }
  public void setIncomeRates(BigDecimal incomeRates) {
    this.incomeRates = incomeRates;
  }
  public BigDecimal getNoTaxAmount() {
    return this.noTaxAmount;
  }
  public void setNoTaxAmount(BigDecimal noTaxAmount) {
    this.noTaxAmount = noTaxAmount;
  }
  public BigDecimal getInputTax() {
    return this.inputTax;
  }
  public void setInputTax(BigDecimal inputTax) {
    this.inputTax = inputTax;
  }
  public String getEstimateAlterRemark() {
    return this.estimateAlterRemark;
  }
  public void setEstimateAlterRemark(String estimateAlterRemark) {
    this.estimateAlterRemark = estimateAlterRemark;
  }
  /**
   * The estimate alteration amounts, rest and remark, the alteration total and the occupied
   * alteration amount are plain stored figures that start as null.
   */
  public BigDecimal getEstimateAlterAmount() {
    return this.estimateAlterAmount;
  }
  public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
    this.estimateAlterAmount = estimateAlterAmount;
  }
  public ProjectVO getCostproject() {
    return this.costproject;
  }
  public void setCostproject(ProjectVO costproject) {
    this.costproject = costproject;
  }
  public String getContractPLanoid() {
    return this.contractPLanoid;
  }
  public void setContractPLanoid(String contractPLanoid) {
    this.contractPLanoid = contractPLanoid;
  }
  public BigDecimal getTotalAlterationAmount() {
    return this.totalAlterationAmount;
  }
  public void setTotalAlterationAmount(BigDecimal totalAlterationAmount) {
    this.totalAlterationAmount = totalAlterationAmount;
  }
  public BigDecimal getAlterationOccupyAmout() {
    return this.alterationOccupyAmout;
  }
  public void setAlterationOccupyAmout(BigDecimal alterationOccupyAmout) {
    this.alterationOccupyAmout = alterationOccupyAmout;
  }
  public BigDecimal getCostAmount() {
    return this.costAmount;
  }
  public void setCostAmount(BigDecimal costAmount) {
    this.costAmount = costAmount;
  }
  public BigDecimal getCostSurplus() {
    return this.costSurplus;
  }
  public void setCostSurplus(BigDecimal costSurplus) {
    this.costSurplus = costSurplus;
  }
  public BigDecimal getEstimateAlterRest() {
    return this.estimateAlterRest;
  }
  public void setEstimateAlterRest(BigDecimal estimateAlterRest) {
    this.estimateAlterRest = estimateAlterRest;
  }
  public BigDecimal getEstimateAlterAmountNoTax() {
    return this.estimateAlterAmountNoTax;
  }
  public void setEstimateAlterAmountNoTax(BigDecimal estimateAlterAmountNoTax) {
    this.estimateAlterAmountNoTax = estimateAlterAmountNoTax;
  }
}
