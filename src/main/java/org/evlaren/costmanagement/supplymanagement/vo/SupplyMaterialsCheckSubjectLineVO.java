/*
 * Holds one subject line of a supply-materials check voucher: the cost subject (a project or a
 * company account line), amount, quantity, unit price, tax and estimate-alteration figures. Its
 * assign lines are stored by the HdVoucherDetailVO superclass under the line key
 * "supplyMaterialsCheckAssignLine". Several interface methods are aliases that read or write the
 * same fields, so a value written under one name is read back under the other. The display name
 * and the group account line are derived from the subjects, and both prefer the project subject
 * over the company subject.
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

/**
 * Every interface method here is answered from this object's own fields, or with a fixed value
 * such as null, false or a constant class code.
 */
public class SupplyMaterialsCheckSubjectLineVO extends HdVoucherDetailVO implements ICostSubject, IAssignSubject, IAccountLineVO
		, ICertificatePayVoucherLineVO {

	public SupplyMaterialsCheckSubjectLineVO() {
		super();
	}

	/**
	 * Returns the raw collection the superclass keeps under this key. The setter,
	 * addAssignProductLine and both typed views below all use the same key, so they share one
	 * collection.
	 */
	public Collection getSupplyMaterialsCheckAssignLine() {
		return super.getLine("supplyMaterialsCheckAssignLine");
	}

	public void setSupplyMaterialsCheckAssignLine(Collection supplyMaterialsCheckAssignLine) {
		setLine("supplyMaterialsCheckAssignLine", supplyMaterialsCheckAssignLine);
	}

	/**
	 * The name constant and the field keep the spelling "unAssian". The getUnAssignMoney and
	 * setUnAssignMoney aliases read and write this same field.
	 */
	public static final String UNASSIANMONEY = "unAssianMoney";
	private java.math.BigDecimal unAssianMoney;

	public java.math.BigDecimal getUnAssianMoney() {
		return this.unAssianMoney;
	}

	public void setUnAssianMoney(java.math.BigDecimal unAssianMoney) {
		this.unAssianMoney = unAssianMoney;
	}

	public static final String ASSIGNTYPE = "assignType";
	/**
	 * Starts at -1 rather than Java's default 0, so a line whose type was never set differs from
	 * one set to 0.
	 */
	private short assignType = -1;

	public short getAssignType() {
		return this.assignType;
	}

	public void setAssignType(short assignType) {
		this.assignType = assignType;
	}

	public static final String MEASUREUNIT = "measureUnit";
	private MeasureUnitVO measureUnit;

	public MeasureUnitVO getMeasureUnit() {
		return this.measureUnit;
	}

	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}

	public static final String UNIT = "unit";
	private java.math.BigDecimal unit;

	public java.math.BigDecimal getUnit() {
		return this.unit;
	}

	public void setUnit(java.math.BigDecimal unit) {
		this.unit = unit;
	}

	public static final String SUM = "sum";
	private java.math.BigDecimal sum;

	public java.math.BigDecimal getSum() {
		return this.sum;
	}

	public void setSum(java.math.BigDecimal sum) {
		this.sum = sum;
	}

	public static final String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject;

	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}

	/**
	 * The parameter name differs from the field, but the value is stored as the company subject.
	 */
	public void setCompanySubject(CmpAndProAccountLineVO sharetypeID) {
		this.companySubject = sharetypeID;
	}

	public static final String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject;

	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}

	public void setProjectSubject(ProjectAccountLineVO projectShareType) {
		this.projectSubject = projectShareType;
	}

	public static final String YEAR = "year";
	private int year;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public static final String MONTH = "month";
	/**
	 * Starts at -1, while year starts at 0, so an unset month differs from any value set through
	 * setMonth.
	 */
	private short month = -1;

	public short getMonth() {
		return month;
	}

	public void setMonth(short month) {
		this.month = month;
	}

	public static final String SUBJECTNAME = "subjectName";
	private String subjectName;

	/**
	 * Builds "code:name" from the project subject if present, otherwise from the company subject.
	 * For example, code "P01" and name "Steel" give "P01:Steel". String.valueOf turns a null code
	 * into "null".
	 */
	public String getSubjectName() {
		if (getProjectSubject() != null) {
			return (new StringBuilder(String.valueOf(getProjectSubject().getCode()))).append(":")
					.append(getProjectSubject().getName()).toString();
		} else if (getCompanySubject() != null) {
			return (new StringBuilder(String.valueOf(getCompanySubject().getCode()))).append(":")
					.append(getCompanySubject().getName()).toString();
		} else {
			// The stored name is returned only when both subjects are null. While a subject is
			// set, setSubjectName has no visible effect.
			return subjectName;
		}
	}

	public void setSubjectName(String s) {
		subjectName = s;
	}

	public static final String SUBJECTCODE = "subjectCode";
	private String subjectCode;

	public String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	public static final String AMOUNT = "amount";
	private java.math.BigDecimal amount;

	public java.math.BigDecimal getAmount() {
		// A null amount reads as zero, so getAcctData and getAssignMoney never return null, even
		// after setAmount(null).
		return amount == null ? BigDecimal.ZERO : amount;
	}

	public void setAmount(java.math.BigDecimal amount) {
		this.amount = amount;
	}

	public static final String REMARK = "remark";
	private String remark;

	public String getRemark() {
		return this.remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	private SupplyMaterialsCheckVO parent;

	public SupplyMaterialsCheckVO getParent() {
		return this.parent;
	}

	public void setParent(SupplyMaterialsCheckVO parent) {
		this.parent = parent;
	}

	/**
	 * Only the project subject counts here, whereas getSubjectName falls back to the company
	 * subject.
	 */
	public ProjectAccountLineVO getCostSubject() {
		return this.getProjectSubject();
	}

	public BigDecimal getAcctData() {
		return this.getAmount();
	}

	public CmpAndProAccountLineVO getCmpAccount() {
		return this.getCompanySubject();
	}

	public ProjectAccountLineVO getProAccount() {
		return this.getProjectSubject();
	}

	public static final String REFEROID = "referOid";
	private String referOid;

	public String getReferOid() {
		return referOid;
	}

	/**
	 * Always false for these lines.
	 */
	public boolean isUnbudget() {
		return false;
	}

	public void setReferOid(String referHdOid) {
		this.referOid = referHdOid;
	}

	/**
	 * This view and getAssignProductLines return the same raw collection through an unchecked
	 * conversion. An element that does not implement the interface the caller iterates as fails
	 * with ClassCastException only when it is read.
	 */
	public Collection<IProductSubject> getProductSubjectLines() {
		return getSupplyMaterialsCheckAssignLine();
	}

	public Collection<IAssignProduct> getAssignProductLines() {
		return getSupplyMaterialsCheckAssignLine();
	}

	/**
	 * Replaces the whole stored collection, not merging, so the product-subject view changes too.
	 */
	public void setAssignProductLines(Collection<IAssignProduct> productLine) {
		setSupplyMaterialsCheckAssignLine(productLine);
	}

	/**
	 * Appends to the same keyed collection that the getters above return.
	 */
	public void addAssignProductLine(IAssignProduct line) {
		addLine("supplyMaterialsCheckAssignLine", line);

	}

	/**
	 * Alias of amount, so assigning money overwrites the voucher amount and null reads back as
	 * zero.
	 */
	public java.math.BigDecimal getAssignMoney() {
		return getAmount();
	}

	public void setAssignMoney(java.math.BigDecimal s) {
		setAmount(s);
	}

	/**
	 * Unlike most fields, planAmount, unPlanAmount, planSurplus, costAmount and costSurplus have
	 * no name constant.
	 */
	private java.math.BigDecimal planAmount;

	public java.math.BigDecimal getPlanAmount() {
		return this.planAmount;
	}

	public void setPlanAmount(java.math.BigDecimal planAmount) {
		this.planAmount = planAmount;
	}

	private java.math.BigDecimal unPlanAmount;

	public java.math.BigDecimal getUnPlanAmount() {
		return this.unPlanAmount;
	}

	public void setUnPlanAmount(java.math.BigDecimal unPlanAmount) {
		this.unPlanAmount = unPlanAmount;
	}

	private java.math.BigDecimal planSurplus;

	public java.math.BigDecimal getPlanSurplus() {
		return this.planSurplus;
	}

	public void setPlanSurplus(java.math.BigDecimal planSurplus) {
		this.planSurplus = planSurplus;
	}

	/**
	 * Alias of unAssianMoney, with no null default, unlike getAssignMoney.
	 */
	public java.math.BigDecimal getUnAssignMoney() {
		return getUnAssianMoney();
	}

	public void setUnAssignMoney(java.math.BigDecimal s) {
		setUnAssianMoney(s);
	}

	/**
	 * Unit price is stored in the unit field, so getUnit and getUnitPrice always agree.
	 */
	public java.math.BigDecimal getUnitPrice() {
		return getUnit();
	}

	public void setUnitPrice(java.math.BigDecimal s) {
		setUnit(s);
	}

	/**
	 * The quantity is stored in the sum field, so the "number" and "sum" names refer to one value.
	 */
	public java.math.BigDecimal getNumber() {
		return getSum();
	}

	public void setNumber(java.math.BigDecimal s) {
		setSum(s);
	}

	public static final String TAXS = "taxs";
	private TaxsVO taxs;

	public TaxsVO getTaxs() {
		return taxs;
	}

	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	public static final String INCOMERATES = "incomeRates";
	private java.math.BigDecimal incomeRates;

	public java.math.BigDecimal getIncomeRates() {

		return incomeRates;
	}

	public void setIncomeRates(java.math.BigDecimal incomeRates) {
		this.incomeRates = incomeRates;
	}

	public static final String NOTAXAMOUNT = "noTaxAmount";
	private java.math.BigDecimal noTaxAmount;

	public java.math.BigDecimal getNoTaxAmount() {
		return this.noTaxAmount;
	}

	public void setNoTaxAmount(java.math.BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public static final String INPUTTAX = "inputTax";
	private java.math.BigDecimal inputTax;

	public java.math.BigDecimal getInputTax() {
		return this.inputTax;
	}

	public void setInputTax(java.math.BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public static final String ESTIMATEALTERREMARK = "estimateAlterRemark";
	private String estimateAlterRemark;

	public String getEstimateAlterRemark() {
		return this.estimateAlterRemark;
	}

	public void setEstimateAlterRemark(String estimateAlterRemark) {
		this.estimateAlterRemark = estimateAlterRemark;
	}

	public static final String ESTIMATEALTERAMOUNT = "estimateAlterAmount";
	private java.math.BigDecimal estimateAlterAmount;

	public java.math.BigDecimal getEstimateAlterAmount() {
		return this.estimateAlterAmount;
	}

	public void setEstimateAlterAmount(java.math.BigDecimal estimateAlterAmount) {
		this.estimateAlterAmount = estimateAlterAmount;
	}

	/**
	 * The constant's value is all lower case and matches the field name exactly.
	 */
	public static final String COSTPROJECT = "costproject";
	private ProjectVO costproject;

	public ProjectVO getCostproject() {
		return costproject;
	}

	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}

	/**
	 * The capital "L" in the name is kept as it stands. The constant, field and accessors all use
	 * the same spelling.
	 */
	public static final String CONTRACTPLANOID = "contractPLanoid";
	private String contractPLanoid;

	public String getContractPLanoid() {
		return contractPLanoid;
	}

	public void setContractPLanoid(String contractPLanoidoid) {
		this.contractPLanoid = contractPLanoidoid;
	}

	public static final String ESTIMATEALTERAMOUNTNOTAX = "estimateAlterAmountNoTax";
	private java.math.BigDecimal estimateAlterAmountNoTax;

	public java.math.BigDecimal getEstimateAlterAmountNoTax() {
		return this.estimateAlterAmountNoTax;
	}

	public void setEstimateAlterAmountNoTax(java.math.BigDecimal estimateAlterAmountNoTax) {
		this.estimateAlterAmountNoTax = estimateAlterAmountNoTax;
	}

	public static final String ESTIMATEALTERREST = "estimateAlterRest";
	private java.math.BigDecimal estimateAlterRest;

	public java.math.BigDecimal getEstimateAlterRest() {
		return this.estimateAlterRest;
	}

	public void setEstimateAlterRest(java.math.BigDecimal estimateAlterRest) {
		this.estimateAlterRest = estimateAlterRest;
	}

	public static final String TOTALALTERATIONAMOUNT = "totalAlterationAmount";
	private java.math.BigDecimal totalAlterationAmount;

	public java.math.BigDecimal getTotalAlterationAmount() {
		return this.totalAlterationAmount;
	}

	public void setTotalAlterationAmount(java.math.BigDecimal totalAlterationAmount) {
		this.totalAlterationAmount = totalAlterationAmount;
	}

	public static final String ALTERATIONOCCUPYAMOUT = "alterationOccupyAmout";
	private java.math.BigDecimal alterationOccupyAmout;

	public java.math.BigDecimal getAlterationOccupyAmout() {
		return this.alterationOccupyAmout;
	}

	public void setAlterationOccupyAmout(java.math.BigDecimal alterationOccupyAmout) {
		this.alterationOccupyAmout = alterationOccupyAmout;
	}

	/**
	 * No name constant is declared for costAmount.
	 */
	private BigDecimal costAmount;

	public java.math.BigDecimal getCostAmount() {
		return costAmount;
	}

	/**
	 * @param costAmount the costAmount to set
	 */
	public void setCostAmount(java.math.BigDecimal costAmount) {
		this.costAmount = costAmount;
	}

	private BigDecimal costSurplus;

	public BigDecimal getCostSurplus() {
		return costSurplus;
	}

	public void setCostSurplus(BigDecimal costSurplus) {
		this.costSurplus = costSurplus;
	}

	@Override
	public MoneyNameVO getMoneyName() {
		// No money name is recorded on this line, so any caller using the interface gets null.
		return null;
	}

	@Override
	public BalanceModeVO getBalanceMode() {
		// Always null, like getMoneyName and getBankAccount, so callers must handle a missing
		// balance mode.
		return null;
	}

	@Override
	public String getSrcBillMclasscode() {
		// A fixed source bill class code that marks every line of this type, whatever its
		// contents.
		return "SupplyMaterialsCheck";
	}

	@Override
	public BankAccountVO getBankAccount() {
		return null;
	}

	@Override
	public GroupAccountLineVO getGroupAccountLine() {
		// Uses the project subject's share type when a project subject exists, even if that share
		// type is null, without falling back to the company subject. The company subject's share
		// type is used only when no project subject is set, and null is returned when neither
		// subject is set.
		return this.getProjectSubject() != null ? this.getProjectSubject().getShareTypeID()
				: (this.getCompanySubject() != null ? this.getCompanySubject().getShareTypeID() : null);
	}

}
