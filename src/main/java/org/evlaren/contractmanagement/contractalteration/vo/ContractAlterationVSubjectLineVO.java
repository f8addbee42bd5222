/*
 * A line of a contract alteration that carries its amounts, quantity and unit price, the original
 * agreement figures, tax data, a company or project cost subject and a reference to its parent
 * alteration. Several interface methods are aliases onto one field each: amount and assign money
 * both use money, number and unit price use sum and unit, and the accounting figure returns the
 * alteration amount. Product assignment lines have no field of their own. They are kept through
 * the inherited getLine, setLine and addLine under one string key. getSubjectName builds a label
 * from whichever subject is set and falls back to the stored name.
 */
package org.evlaren.contractmanagement.contractalteration.vo;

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

public class ContractAlterationVSubjectLineVO extends HdVoucherDetailVO implements ICostSubject, IAccountLineVO,
		IAssignSubject {
	/**
	 * Each String constant holds the exact name of the field declared after it, so code can refer
	 * to that property by name.
	 */
	public static final String MONEY = "money";
	/**
	 * Backs getAmount/setAmount and getAssignMoney/setAssignMoney as well as its own accessors, so
	 * a write through any of them changes this one value.
	 */
	private java.math.BigDecimal money; // 金额

	/**
	 * Kept with estimateAlterRemark as a plain pair; nothing in this class computes either of
	 * them.
	 */
	public static final String ESTIMATEALTERAMOUNT = "estimateAlterAmount";
	private BigDecimal estimateAlterAmount;

	public static final String ESTIMATEALTERREMARK = "estimateAlterRemark";
	private String estimateAlterRemark;

	public static final String UNASSIANMONEY = "unAssianMoney";
	/**
	 * Also read and written through getUnAssignMoney and setUnAssignMoney, which differ only in
	 * spelling.
	 */
	private java.math.BigDecimal unAssianMoney; // 未分配金额
	public static final String ASSIGNTYPE = "assignType";
	/**
	 * Starts at -1 rather than the primitive default 0, so a line whose type was never assigned
	 * reads -1.
	 */
	private short assignType = -1;

	public static final String SUM = "sum";
	/**
	 * Quantity of the line, also exposed as getNumber/setNumber.
	 */
	private java.math.BigDecimal sum; // 数量

	public static final String MEASUREUNIT = "measureUnit";
	private MeasureUnitVO measureUnit; // 单位

	public static final String UNIT = "unit";
	/**
	 * Unit price, also exposed as getUnitPrice/setUnitPrice.
	 */
	private java.math.BigDecimal unit; // 单价

	public static final String YEAR = "year";
	private int year; // 年

	public static final String MONTH = "month";
	/**
	 * Defaults to -1 while year defaults to 0, so an unset month reads -1.
	 */
	private short month = -1; // 月

	/**
	 * 公司分包成本科目
	 */
	public static final String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject;

	/**
	 * 项目成本科目
	 */
	public static final String PROJECTSUBJECT = "projectSubject";
	/**
	 * Returned as is by getCostSubject and getProAccount, and takes precedence over companySubject
	 * when getSubjectName builds its label.
	 */
	private ProjectAccountLineVO projectSubject;

	/**
	 * 科目编码
	 */
	private String subjectCode;

	/**
	 * 本次生效金额
	 */
	public static final String EFFECTSIGNAMOUNT = "effectSignAmount";
	private java.math.BigDecimal effectSignAmount;

	/**
	 * 科目名称
	 */
	public static final String SUBJECTNAME = "subjectName";
	/**
	 * Returned by getSubjectName only when both projectSubject and companySubject are null; while
	 * either is set, a value stored here is ignored.
	 */
	private String subjectName; // 科目名称

	/**
	 * 累计变更金额
	 */
	public static final String SUMALTERATIONAMOUNT = "sumAlterationAmount";
	private java.math.BigDecimal sumAlterationAmount;

	/**
	 * 本次变更金额
	 */
	public static final String ALTERATIONAMOUNT = "alterationAmount";
	/**
	 * Also returned by getAcctData, so the accounting figure is this change amount and not money.
	 */
	private java.math.BigDecimal alterationAmount;

	/**
	 * 服务项目名称
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 关联单号
	 */
	public static final String REFEROID = "referOid";
	private String referOid;
	
	/**
	 * 原协议数量
	 */
	public static final String OLDNUMBER="oldNumber";
	/**
	 * oldNumber, oldUnitPrice and oldMoney are each set on their own; nothing here derives
	 * oldMoney from the other two.
	 */
	private java.math.BigDecimal oldNumber;
	
	/**
	 * 原协议单价
	 */
	public static final String OLDUNITPRICE="oldUnitPrice";
	private java.math.BigDecimal oldUnitPrice;
	
	/**
	 * 原协议金额
	 */
	public static final String OLDMONEY="oldMoney";
	private java.math.BigDecimal oldMoney;

	/**
	 * Back-reference to the owning alteration; it stays null until setParent is called.
	 */
	private org.evlaren.contractmanagement.contractalteration.vo.ContractAlterationVVO parent;
	
	/**
	 * planAmount, unPlanAmount and planSurplus are stored exactly as given; the getters override
	 * interface methods, and so does setPlanAmount.
	 */
	private java.math.BigDecimal planAmount;
	private java.math.BigDecimal unPlanAmount;
	private java.math.BigDecimal planSurplus;
	
	/**
	 * 税率
	 */
	public static final String TAXS="taxs";
	private TaxsVO taxs;

	/**
	 * 进项税率
	 */
	public static final String INCOMERATES="incomeRates";
	private java.math.BigDecimal incomeRates;

	/**
	 * 不含税金额
	 */
	public static final String NOTAXAMOUNT="noTaxAmount";
	/**
	 * noTaxAmount and inputTax are stored as given; this class computes neither of them from taxs
	 * or incomeRates.
	 */
	private java.math.BigDecimal noTaxAmount;

	/**
	 * 进项税金
	 */
	public static final String INPUTTAX="inputTax";
	private java.math.BigDecimal inputTax;
	
	/**
	 * 选择到项目
	 */
	public static final String COSTPROJECT="costproject";
	private ProjectVO costproject;

	/**
	 * 合同框架计划
	 */
	public static final String CONTRACTPLANOID="contractPLanoid";
	/**
	 * The constant value keeps the field's mixed casing, contractPLanoid, so lookups by name must
	 * match it exactly.
	 */
	private String contractPLanoid;
	
	/**
	 * 成本金额
	 */
	private java.math.BigDecimal costAmount;
	
	/**
	 * 成本剩余金额
	 */
	private java.math.BigDecimal costSurplus;

	/**
	 * Fields keep their declared defaults after construction, for example -1 for assignType and
	 * month.
	 */
	public ContractAlterationVSubjectLineVO() {
		super();
	}

	/**
	 * subjectCode has no name constant, and getSubjectName does not use it when it builds its
	 * label.
	 */
	public java.lang.String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(java.lang.String code) {
		subjectCode = code;
	}

	public java.math.BigDecimal getMoney() {
		return money;
	}

	public void setMoney(java.math.BigDecimal money) {
		this.money = money;
	}

	/**
	 * @return Returns the unAssianMoney.
	 */
	public java.math.BigDecimal getUnAssianMoney() {
		return unAssianMoney;
	}

	/**
	 * @param unAssianMoney
	 *            The unAssianMoney to set.
	 */
	public void setUnAssianMoney(java.math.BigDecimal unAssianMoney) {
		this.unAssianMoney = unAssianMoney;
	}

	/**
	 * @return Returns the assignType.
	 */
	@Override
	public short getAssignType() {
		return assignType;
	}

	/**
	 * @param assignType
	 *            The assignType to set.
	 */
	@Override
	public void setAssignType(short assignType) {
		this.assignType = assignType;
	}

	/**
	 * @return Returns the sum.
	 */
	public java.math.BigDecimal getSum() {
		return sum;
	}

	/**
	 * @param sum
	 *            The sum to set.
	 */
	public void setSum(java.math.BigDecimal sum) {
		this.sum = sum;
	}

	/**
	 * @return Returns the measureUnit.
	 */
	public MeasureUnitVO getMeasureUnit() {
		return measureUnit;
	}

	/**
	 * @param measureUnit
	 *            The measureUnit to set.
	 */
	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}

	/**
	 * @return Returns the unit.
	 */
	public java.math.BigDecimal getUnit() {
		return unit;
	}

	/**
	 * @param unit
	 *            The unit to set.
	 */
	public void setUnit(java.math.BigDecimal unit) {
		this.unit = unit;
	}

	/**
	 * @return Returns the year.
	 */
	public int getYear() {
		return year;
	}

	/**
	 * @param year
	 *            The year to set.
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * @return Returns the month.
	 */
	public short getMonth() {
		return month;
	}

	/**
	 * @param month
	 *            The month to set.
	 */
	public void setMonth(short month) {
		this.month = month;
	}

	@Override
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}

	@Override
	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}

	@Override
	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}

	@Override
	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}

	public java.math.BigDecimal getEffectSignAmount() {
		return effectSignAmount;
	}

	public void setEffectSignAmount(java.math.BigDecimal effectSignAmount) {
		this.effectSignAmount = effectSignAmount;
	}

	public java.lang.String getSubjectName() {
		// Project subject first: code P01 and name Labour give "P01:Labour". With no project
		// subject, company code C02 and name Materials give "C02:Materials".
		if (getProjectSubject() != null) {
			return getProjectSubject().getCode() + ":" + getProjectSubject().getName();
		} else if (getCompanySubject() != null) {
			return getCompanySubject().getCode() + ":" + getCompanySubject().getName();
		}
		return subjectName;
	}

	public void setSubjectName(java.lang.String subjectName) {
		this.subjectName = subjectName;
	}

	public java.math.BigDecimal getSumAlterationAmount() {
		return sumAlterationAmount;
	}

	public void setSumAlterationAmount(java.math.BigDecimal sumAlterationAmount) {
		this.sumAlterationAmount = sumAlterationAmount;
	}

	public java.math.BigDecimal getAlterationAmount() {
		return alterationAmount;
	}

	public void setAlterationAmount(java.math.BigDecimal alterationAmount) {
		this.alterationAmount = alterationAmount;
	}

	public java.lang.String getRemark() {
		return remark;
	}

	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}

	public ContractAlterationVVO getParent() {
		return parent;
	}

	public void setParent(ContractAlterationVVO parent) {
		this.parent = parent;
	}

	@Override
	public java.math.BigDecimal getAmount() {
		// The interface amount is money, not alterationAmount; compare getAcctData.
		return this.getMoney();
	}

	@Override
	public ProjectAccountLineVO getCostSubject() {
		// Only the project subject counts as the cost subject, so a line that has just a company
		// subject returns null here.
		return getProjectSubject();
	}

	public java.math.BigDecimal getAcctData() {
		return getAlterationAmount();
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

	/**
	 * Fixed at false; no field of this line can change it.
	 */
	public boolean isUnbudget() {
		return false;
	}

	public Collection getContractAlterationVProductAssign() {
		// Every accessor for product assignments, including the interface aliases and
		// addAssignProductLine, must pass this same key, or they would read and write separate
		// collections.
		return super.getLine("contractAlterationVProductAssign");
	}

	public void setContractAlterationVProductAssign(
			Collection contractAlterationVProductAssign) {
		super.setLine("contractAlterationVProductAssign",
				contractAlterationVProductAssign);

	}

	/**
	 * Returns the same collection as getContractAlterationVProductAssign, typed as IProductSubject
	 * with no conversion of its elements.
	 */
	public Collection<IProductSubject> getProductSubjectLines() {
		return getContractAlterationVProductAssign();
	}

	/**
	 * Writes money, so getAssignMoney and getMoney see the new value at once.
	 */
	public void setAmount(java.math.BigDecimal amount) {
		setMoney(amount);

	}
	/**
	 * Assign money and amount are the same number on this line.
	 */
	@Override
	public java.math.BigDecimal getAssignMoney() {
		return getMoney();
	}

	@Override
	public void setAssignMoney(java.math.BigDecimal money) {
		setMoney(money);

	}

	@Override
	public Collection getAssignProductLines() {
		return getContractAlterationVProductAssign();
	}

	@Override
	public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
		// Replaces the whole product assignment collection under the shared key.
		setContractAlterationVProductAssign(assignProducts);

	}

	public void addAssignProductLine(IAssignProduct assignProduct) {
		// Appends under the shared key, so the new line appears in getAssignProductLines and
		// getProductSubjectLines too.
		super.addLine("contractAlterationVProductAssign", assignProduct);

	}

	@Override
	public java.math.BigDecimal getPlanAmount() {
		return planAmount;
	}

	@Override
	public void setPlanAmount(java.math.BigDecimal planAmount) {
		this.planAmount = planAmount;
	}

	@Override
	public java.math.BigDecimal getUnPlanAmount() {
		return unPlanAmount;
	}

	public void setUnPlanAmount(java.math.BigDecimal unPlanAmount) {
		this.unPlanAmount = unPlanAmount;
	}

	@Override
	public java.math.BigDecimal getPlanSurplus() {
		return planSurplus;
	}

	public void setPlanSurplus(java.math.BigDecimal planSurplus) {
		this.planSurplus = planSurplus;
	}

	/**
	 * Alias kept for the correctly spelled interface name; it delegates to the unAssianMoney
	 * accessors.
	 */
	public java.math.BigDecimal getUnAssignMoney() {
		return getUnAssianMoney();
	}

	public void setUnAssignMoney(java.math.BigDecimal unAssignMoney) {
		setUnAssianMoney(unAssignMoney);
	}

	/**
	 * Unit price and number map onto unit and sum, so the two naming schemes never get out of
	 * step.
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

	public java.math.BigDecimal getOldNumber() {
		return oldNumber;
	}

	public void setOldNumber(java.math.BigDecimal oldNumber) {
		this.oldNumber = oldNumber;
	}

	public java.math.BigDecimal getOldUnitPrice() {
		return oldUnitPrice;
	}

	public void setOldUnitPrice(java.math.BigDecimal oldUnitPrice) {
		this.oldUnitPrice = oldUnitPrice;
	}

	public java.math.BigDecimal getOldMoney() {
		return oldMoney;
	}

	public void setOldMoney(java.math.BigDecimal oldMoney) {
		this.oldMoney = oldMoney;
	}

	@Override
	public TaxsVO getTaxs() {
		return taxs;
	}

	@Override
	public void setTaxs(TaxsVO taxs) {
		this.taxs=taxs;
	}

	@Override
	public BigDecimal getIncomeRates() {
		return incomeRates;
	}

	@Override
	public void setIncomeRates(BigDecimal incomeRates) {
		this.incomeRates=incomeRates;
	}

	public java.math.BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	@Override
	public void setNoTaxAmount(java.math.BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public java.math.BigDecimal getInputTax() {
		return inputTax;
	}

	@Override
	public void setInputTax(java.math.BigDecimal inputTax) {
		this.inputTax=inputTax;
	}

	public java.lang.String getEstimateAlterRemark() {
		return estimateAlterRemark;
	}

	public void setEstimateAlterRemark(java.lang.String estimateAlterRemark) {
		this.estimateAlterRemark = estimateAlterRemark;
	}

	public BigDecimal getEstimateAlterAmount() {
		return estimateAlterAmount;
	}

	public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
		this.estimateAlterAmount = estimateAlterAmount;
	}

	/**
	 * Project the cost is charged to, stored apart from projectSubject and not used by
	 * getSubjectName.
	 */
	@Override
	public ProjectVO getCostproject() {
		return costproject;
	}

	@Override
	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}

	@Override
	public String getContractPLanoid() {
		return contractPLanoid;
	}

	@Override
	public void setContractPLanoid(String contractPLanoid) {
		this.contractPLanoid = contractPLanoid;
	}
	/**
	 * costAmount and costSurplus have no name constants and only plain accessors, and neither is
	 * updated when money or the plan amounts change.
	 */
	public java.math.BigDecimal getCostAmount() {
		return costAmount;
	}

	public void setCostAmount(java.math.BigDecimal costAmount) {
		this.costAmount = costAmount;
	}

	public java.math.BigDecimal getCostSurplus() {
		return costSurplus;
	}

	public void setCostSurplus(java.math.BigDecimal costSurplus) {
		this.costSurplus = costSurplus;
	}

}
