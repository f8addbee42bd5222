/*
 * Subject (account) line of a contract. It holds quantity, unit price, amount, tax figures, plan
 * and budget-adjustment amounts, links to a company subject, a project subject and a cost project,
 * and product-allocation lines kept in the inherited line store under "contractProductAssignLine".
 * The three implemented interfaces are served largely by aliasing: getAcctData and getAssignMoney
 * read the amount, getCostSubject and getProAccount read the project subject, and getCmpAccount
 * reads the company subject. The unitPrice, number and unAssignMoney accessors forward to unit,
 * sum and unAssianMoney. Only the displayed subject name and the null-free amount are derived.
 */
package org.evlaren.contractmanagement.contractregister.vo;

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

public class SubjectLineVO extends HdVoucherDetailVO implements ICostSubject,IAssignSubject,IAccountLineVO {
	/** 未分摊金额 */
	public static final String UNASSIANMONEY = "unAssianMoney";
	private BigDecimal unAssianMoney;
	/** 分摊方式 */
	public static final String ASSIGNTYPE = "assignType";
	/**
	 * Starts at -1 rather than 0, so an allocation method that was never set can be told apart
	 * from a stored 0. Month below uses the same -1 start, while year keeps the int default 0.
	 */
	private short assignType = -1;
	/** 计量单位 */
	public static final String MEASUREUNIT = "measureUnit";
	private MeasureUnitVO measureUnit;
	/** 单价,小数点4位 */
	public static final String UNIT = "unit";
	private BigDecimal unit;
	/** 数量,小数点4位 */
	public static final String SUM = "sum";
	private BigDecimal sum;

	/** 年度 */
	public static final String YEAR = "year";
	private int year;
	/** 月份 */
	public static final String MONTH = "month";
	private short month = -1;
	/** 作为搜索用的科目 */
	public static final String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject;
	/** 作为搜索用的科目 */
	public static final String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject;
	/** 科目名称(展示用) */
	public static final String SUBJECTNAME = "subjectName";
	private String subjectName;
	/** 科目编码(展示用) */
	public static final String SUBJECTCODE = "subjectCode";
	private String subjectCode;
	/** 金额 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount;
	/** 备注 */
	public static final String REMARK = "remark";
	private String remark;
	/** 关联源单OID */
	public static final String REFEROID = "referOid";
	private String referOid;
	/** 税率 */
	public static final String TAXS = "taxs";
	private TaxsVO taxs;
	/** 所得税率 */
	public static final String INCOMERATES = "incomeRates";
	private BigDecimal incomeRates;
	/** 未税金额 */
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;
	/** 进项税 */
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	/**
	 * parent, planAmount, unPlanAmount, planSurplus, costAmount and costSurplus have no name
	 * constant in this class, unlike the other fields.
	 */
	private ContractVO parent;

	/** 规划金额 */
	private BigDecimal planAmount;
	/** 未规划金额 */
	private BigDecimal unPlanAmount;
	/** 规划剩余 */
	private BigDecimal planSurplus;
	
	/** 成本项目 */
	public static final String COSTPROJECT = "costproject";
	private ProjectVO costproject;
	/** 合同规划的OID */
	public static final String CONTRACTPLANOID = "contractPLanoid";
	private String contractPLanoid;
	/** 预算调整金额(行) */
	public static final String ESTIMATEALTERAMOUNT = "estimateAlterAmount";
	private BigDecimal estimateAlterAmount;
	/** 预算调整金额(行)(不含税) */
	public static final String ESTIMATEALTERAMOUNTNOTAX = "estimateAlterAmountNoTax";
	private BigDecimal estimateAlterAmountNoTax;
	/** 调整后剩余金额(预算控制)(原金额-占用金额+调整金额) */
	public static final String ESTIMATEALTERREST = "estimateAlterRest";
	private BigDecimal estimateAlterRest;
	/** 预算调整内容(行) */
	public static final String ESTIMATEALTERREMARK = "estimateAlterRemark";
	private String estimateAlterRemark;
	/** 累计调整金额(预算控制) */
	public static final String TOTALALTERATIONAMOUNT = "totalAlterationAmount";
	private BigDecimal totalAlterationAmount;
	/** 调整占用金额 */
	public static final String ALTERATIONOCCUPYAMOUT = "alterationOccupyAmout";
	private BigDecimal alterationOccupyAmout;

	/** 成本规划 */
	private BigDecimal costAmount;
	/** 成本剩余 */
	private BigDecimal costSurplus;

	/**
	 * Allocation lines are not a field; they are read from the inherited line store.
	 * getProductSubjectLines, getAssignProductLines, setAssignProductLines and
	 * addAssignProductLine all use this same "contractProductAssignLine" key.
	 */
	public Collection getContractProductAssignLine() {
		return super.getLine("contractProductAssignLine");
	}

	public void setContractProductAssignLine(
			Collection contractProductAssignLine) {
		setLine("contractProductAssignLine", contractProductAssignLine);
	}

	/**
	 * 获取unAssianMoney
	 * @return unAssianMoney  
	 */
	public BigDecimal getUnAssianMoney() {
		return unAssianMoney;
	}

	/**
	 * 设置unAssianMoney
	 * @param unAssianMoney 
	 */
	public void setUnAssianMoney(BigDecimal unAssianMoney) {
		this.unAssianMoney = unAssianMoney;
	}

	/**
	 * 获取assignType
	 * @return assignType  
	 */
	@Override
	public short getAssignType() {
		return assignType;
	}

	/**
	 * 设置assignType
	 * @param assignType 
	 */
	@Override
	public void setAssignType(short assignType) {
		this.assignType = assignType;
	}

	/**
	 * 获取measureUnit
	 * @return measureUnit  
	 */
	public MeasureUnitVO getMeasureUnit() {
		return measureUnit;
	}

	/**
	 * 设置measureUnit
	 * @param measureUnit 
	 */
	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}

	/**
	 * 获取unit
	 * @return unit  
	 */
	public BigDecimal getUnit() {
		return unit;
	}

	/**
	 * 设置unit
	 * @param unit 
	 */
	public void setUnit(BigDecimal unit) {
		this.unit = unit;
	}

	/**
	 * 获取sum
	 * @return sum  
	 */
	public BigDecimal getSum() {
		return sum;
	}

	/**
	 * 设置sum
	 * @param sum 
	 */
	public void setSum(BigDecimal sum) {
		this.sum = sum;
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

	/**
	 * 获取year
	 * @return year  
	 */
	public int getYear() {
		return year;
	}

	/**
	 * 设置year
	 * @param year 
	 */
	public void setYear(int year) {
		this.year = year;
	}

	/**
	 * 获取month
	 * @return month  
	 */
	public short getMonth() {
		return month;
	}

	/**
	 * 设置month
	 * @param month 
	 */
	public void setMonth(short month) {
		this.month = month;
	}

	/**
	 * 获取subjectName
	 * @return subjectName  
	 */
	public String getSubjectName() {
		// The project subject takes precedence over the company subject. With a project subject of
		// code "5001" and name "Labour", the result is "5001:Labour" even if a company subject is
		// also linked. The stored subjectName is returned only when neither link is present, so
		// setSubjectName has no visible effect while one is.
		if (this.getProjectSubject() != null) {
			return this.getProjectSubject().getCode() + ":"
					+ this.getProjectSubject().getName();
		} else if (this.getCompanySubject() != null) {
			return this.getCompanySubject().getCode() + ":"
					+ this.getCompanySubject().getName();
		}
		return subjectName;
	}

	/**
	 * 设置subjectName
	 * @param subjectName 
	 */
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	/**
	 * 获取amount
	 * @return amount  
	 */
	@Override
	public BigDecimal getAmount() {
		// A null amount reads as BigDecimal.ZERO, so getAcctData and getAssignMoney, which call
		// this getter, never return null either. The field itself stays null until set.
		return amount == null ? BigDecimal.ZERO : amount;
	}

	/**
	 * 设置amount
	 * @param amount 
	 */
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	/**
	 * 获取remark
	 * @return remark  
	 */
	public String getRemark() {
		return remark;
	}

	/**
	 * 设置remark
	 * @param remark 
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ContractVO getParent() {
		return parent;
	}

	public void setParent(ContractVO parent) {
		this.parent = parent;
	}

	@Override
	public ProjectAccountLineVO getCostSubject() {
		// The cost subject is the project subject alone. A line linked only to a company subject
		// yields null here.
		return getProjectSubject();
	}

	public BigDecimal getAcctData() {
		return this.getAmount();
	}

	/**
	 * getCmpAccount and getProAccount carry no logic of their own; they return the company and
	 * project subject links directly.
	 */
	public CmpAndProAccountLineVO getCmpAccount() {
		return this.getCompanySubject();
	}

	public ProjectAccountLineVO getProAccount() {
		return this.getProjectSubject();
	}

	/**
	 * 获取referOid
	 * @return referOid  
	 */
	public String getReferOid() {
		return referOid;
	}

	/**
	 * 设置referOid
	 * @param referOid 
	 */
	public void setReferOid(String referOid) {
		this.referOid = referOid;
	}

	/**
	 * Always false: a subject line never reports itself as unbudget, whatever its fields hold.
	 */
	public boolean isUnbudget() {
		return false;
	}

	public String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	/**
	 * Returns the same raw collection as getAssignProductLines, seen under a different element
	 * type. Elements are not checked when returned, only when a caller uses them as that type.
	 */
	public Collection<IProductSubject> getProductSubjectLines() {
		return this.getContractProductAssignLine();
	}

	@Override
	public Collection<IAssignProduct> getAssignProductLines() {
		return this.getContractProductAssignLine();
	}

	@Override
	public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
		// Stores the given collection under the shared allocation key, the same key that
		// addAssignProductLine appends to.
		this.setContractProductAssignLine(assignProducts);

	}

	public void addAssignProductLine(IAssignProduct assignProduct) {
		// Appends through addLine under the same key the getters read, rather than through the
		// collection returned by getContractProductAssignLine.
		this.addLine("contractProductAssignLine", assignProduct);
	}

	@Override
	public BigDecimal getAssignMoney() {
		// Allocation money and amount are one value. getAssignMoney returns getAmount, which is
		// zero if unset, and setAssignMoney writes the amount field, so allocating changes the
		// line's amount.
		return this.getAmount();
	}

	@Override
	public void setAssignMoney(BigDecimal money) {
		this.setAmount(money);
	}

	/**
	 * 获取planAmount
	 * @return planAmount  
	 */
	@Override
	public BigDecimal getPlanAmount() {
		// The plan figures are plain stored values. Nothing here derives planSurplus or
		// unPlanAmount from planAmount, so they stay as callers set them.
		return planAmount;
	}

	/**
	 * 设置planAmount
	 * @param planAmount 
	 */
	@Override
	public void setPlanAmount(BigDecimal planAmount) {
		this.planAmount = planAmount;
	}

	/**
	 * 获取unPlanAmount
	 * @return unPlanAmount  
	 */
	@Override
	public BigDecimal getUnPlanAmount() {
		return unPlanAmount;
	}

	/**
	 * 设置unPlanAmount
	 * @param unPlanAmount 
	 */
	public void setUnPlanAmount(BigDecimal unPlanAmount) {
		this.unPlanAmount = unPlanAmount;
	}

	/**
	 * 获取planSurplus
	 * @return planSurplus  
	 */
	@Override
	public BigDecimal getPlanSurplus() {
		return planSurplus;
	}

	/**
	 * 设置planSurplus
	 * @param planSurplus 
	 */
	public void setPlanSurplus(BigDecimal planSurplus) {
		this.planSurplus = planSurplus;
	}

	public BigDecimal getUnAssignMoney() {
		// unAssignMoney is an alias for the unAssianMoney field; reading or writing either name
		// touches the same value.
		return this.getUnAssianMoney();
	}

	public void setUnAssignMoney(BigDecimal unAssignMoney) {
		this.setUnAssianMoney(unAssignMoney);
	}

	public BigDecimal getUnitPrice() {
		// unitPrice and number are aliases that forward to unit and sum, so a price set through
		// setUnitPrice is returned by getUnit.
		return this.getUnit();
	}

	public void setUnitPrice(BigDecimal unitPrice) {
		this.setUnit(unitPrice);

	}

	public BigDecimal getNumber() {
		return this.getSum();
	}

	public void setNumber(BigDecimal number) {
		this.setSum(number);

	}

	/**
	 * 获取taxs
	 * @return taxs  
	 */
	@Override
	public TaxsVO getTaxs() {
		return taxs;
	}

	/**
	 * 设置taxs
	 * @param taxs 
	 */
	@Override
	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	/**
	 * 获取incomeRates
	 * @return incomeRates  
	 */
	@Override
	public BigDecimal getIncomeRates() {
		return incomeRates;
	}

	/**
	 * 设置incomeRates
	 * @param incomeRates 
	 */
	@Override
	public void setIncomeRates(BigDecimal incomeRates) {
		this.incomeRates = incomeRates;
	}

	/**
	 * 获取noTaxAmount
	 * @return noTaxAmount  
	 */
	public BigDecimal getNoTaxAmount() {
		// noTaxAmount and inputTax are stored as given. Their setters are marked @Override, but
		// nothing in this class computes them from amount and taxs.
		return noTaxAmount;
	}

	/**
	 * 设置noTaxAmount
	 * @param noTaxAmount 
	 */
	@Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	/**
	 * 获取inputTax
	 * @return inputTax  
	 */
	public BigDecimal getInputTax() {
		return inputTax;
	}

	/**
	 * 设置inputTax
	 * @param inputTax 
	 */
	@Override
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	/**
	 * 获取estimateAlterRemark
	 * @return estimateAlterRemark  
	 */
	public String getEstimateAlterRemark() {
		return estimateAlterRemark;
	}

	/**
	 * 设置estimateAlterRemark
	 * @param estimateAlterRemark 
	 */
	public void setEstimateAlterRemark(String estimateAlterRemark) {
		this.estimateAlterRemark = estimateAlterRemark;
	}

	/**
	 * 获取estimateAlterAmount
	 * @return estimateAlterAmount  
	 */
	public BigDecimal getEstimateAlterAmount() {
		// The adjustment amount with tax and the one without tax are kept separately; neither is
		// derived from the other using taxs.
		return estimateAlterAmount;
	}

	/**
	 * 设置estimateAlterAmount
	 * @param estimateAlterAmount 
	 */
	public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
		this.estimateAlterAmount = estimateAlterAmount;
	}

	/**
	 * 获取costproject
	 * @return costproject  
	 */
	@Override
	public ProjectVO getCostproject() {
		return costproject;
	}

	/**
	 * 设置costproject
	 * @param costproject 
	 */
	@Override
	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}

	/**
	 * 获取contractPLanoid
	 * @return contractPLanoid  
	 */
	@Override
	public String getContractPLanoid() {
		// The CONTRACTPLANOID constant spells the property exactly as the field and accessors do,
		// mixed case included.
		return contractPLanoid;
	}

	/**
	 * 设置contractPLanoid
	 * @param contractPLanoid 
	 */
	@Override
	public void setContractPLanoid(String contractPLanoid) {
		this.contractPLanoid = contractPLanoid;
	}

	/**
	 * 获取totalAlterationAmount
	 * @return totalAlterationAmount  
	 */
	public BigDecimal getTotalAlterationAmount() {
		// totalAlterationAmount and alterationOccupyAmout are stored as set; this class does not
		// add successive adjustments into the total.
		return totalAlterationAmount;
	}

	/**
	 * 设置totalAlterationAmount
	 * @param totalAlterationAmount 
	 */
	public void setTotalAlterationAmount(BigDecimal totalAlterationAmount) {
		this.totalAlterationAmount = totalAlterationAmount;
	}

	/**
	 * 获取alterationOccupyAmout
	 * @return alterationOccupyAmout  
	 */
	public BigDecimal getAlterationOccupyAmout() {
		return alterationOccupyAmout;
	}

	/**
	 * 设置alterationOccupyAmout
	 * @param alterationOccupyAmout 
	 */
	public void setAlterationOccupyAmout(BigDecimal alterationOccupyAmout) {
		this.alterationOccupyAmout = alterationOccupyAmout;
	}

	/**
	 * 获取costAmount
	 * @return costAmount  
	 */
	public BigDecimal getCostAmount() {
		return costAmount;
	}

	/**
	 * 设置costAmount
	 * @param costAmount 
	 */
	public void setCostAmount(BigDecimal costAmount) {
		this.costAmount = costAmount;
	}

	/**
	 * 获取costSurplus
	 * @return costSurplus  
	 */
	public BigDecimal getCostSurplus() {
		// costSurplus is stored independently of costAmount; neither setter touches the other
		// field.
		return costSurplus;
	}

	/**
	 * 设置costSurplus
	 * @param costSurplus 
	 */
	public void setCostSurplus(BigDecimal costSurplus) {
		this.costSurplus = costSurplus;
	}

	/**
	 * 获取estimateAlterRest
	 * @return estimateAlterRest  
	 */
	public BigDecimal getEstimateAlterRest() {
		// The remaining amount is stored, not computed here. Changing the amount or the adjustment
		// leaves it untouched until a caller sets it again.
		return estimateAlterRest;
	}

	/**
	 * 设置estimateAlterRest
	 * @param estimateAlterRest 
	 */
	public void setEstimateAlterRest(BigDecimal estimateAlterRest) {
		this.estimateAlterRest = estimateAlterRest;
	}

	/**
	 * 获取estimateAlterAmountNoTax
	 * @return estimateAlterAmountNoTax  
	 */
	public BigDecimal getEstimateAlterAmountNoTax() {
		return estimateAlterAmountNoTax;
	}

	/**
	 * 设置estimateAlterAmountNoTax
	 * @param estimateAlterAmountNoTax 
	 */
	public void setEstimateAlterAmountNoTax(BigDecimal estimateAlterAmountNoTax) {
		this.estimateAlterAmountNoTax = estimateAlterAmountNoTax;
	}

}
