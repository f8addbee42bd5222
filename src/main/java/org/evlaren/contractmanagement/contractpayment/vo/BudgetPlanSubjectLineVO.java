/*
 * Allocation line that splits one BudgetPlanMDLineVO's amount onto a project or company subject
 * through IAssignSubject. It stores only the subjects, cost project, tax, amount and the two
 * yearly figures. getAssignMoney and getCostAmount both read amount, and getCostproject aliases
 * costProject. Members for product lines, unit price, quantity, planning, income rates and the tax
 * split return null or 0, and their setters discard input, so callers must tolerate null there.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class BudgetPlanSubjectLineVO extends HdVoucherDetailVO implements
		IAssignSubject {

	public final static String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject; // 分摊项目科目

	public final static String SUBJECTNAME = "subjectName";
	private String subjectName; // 科目名称

	public final static String COSTPROJECT = "costProject";
	private ProjectVO costProject; // 成本项目

	public final static String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject; // 公司科目

	public final static String AMOUNT = "amount";
	private BigDecimal amount; // 金额

	public final static String YEARMONEYPLAN = "yearMoneyPlan";
	private BigDecimal yearMoneyPlan; // 年度预算

	public final static String YEARUNAMOUNT = "yearUnAmount";
	private BigDecimal yearUnAmount; // 未拟办金额

	/**
	 * The detail line whose amount this allocation splits.
	 */
	private BudgetPlanMDLineVO parent;

	public final static String TAXS = "taxs";
	private TaxsVO taxs;

	/**
	 * Ignores the stored subjectName and builds "code:name" from the company subject when one is
	 * set, otherwise from the project subject. For example, company code 5001 named Steel gives
	 * "5001:Steel", and with neither subject it returns "". The company subject wins here, the
	 * reverse of BudgetPlanMDLineVO's budget item name.
	 */
	public String getSubjectName() {
		if (this.getCompanySubject() == null
				&& this.getProjectSubject() == null) {
			return "";
		}
		String name = this.getCompanySubject() == null ? this
				.getProjectSubject().getCode()
				+ ":"
				+ this.getProjectSubject().getName() : this.getCompanySubject()
				.getCode()
				+ ":" + this.getCompanySubject().getName();
		return name;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public ProjectVO getCostProject() {
		return costProject;
	}

	public void setCostProject(ProjectVO costProject) {
		this.costProject = costProject;
	}

	@Override
	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}

	@Override
	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}

	@Override
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}

	@Override
	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}

	public BigDecimal getAmount() {
		// The amount getters map null to zero. Since getAssignMoney and getCostAmount read through
		// getAmount, an unset amount reports 0 to them as well.
		return amount == null ? BigDecimal.ZERO : amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getYearMoneyPlan() {
		return yearMoneyPlan == null ? BigDecimal.ZERO : yearMoneyPlan;
	}

	public void setYearMoneyPlan(BigDecimal yearMoneyPlan) {
		this.yearMoneyPlan = yearMoneyPlan;
	}

	public BigDecimal getYearUnAmount() {
		return yearUnAmount == null ? BigDecimal.ZERO : yearUnAmount;
	}

	public void setYearUnAmount(BigDecimal yearUnAmount) {
		this.yearUnAmount = yearUnAmount;
	}

	public BudgetPlanMDLineVO getParent() {
		return parent;
	}

	public void setParent(BudgetPlanMDLineVO parent) {
		this.parent = parent;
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
		return null;
	}

	@Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) {

	}

	public BigDecimal getInputTax() {
		return null;
	}

	@Override
	public void setInputTax(BigDecimal inputTax) {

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
		// The assign type is fixed at 0, and setAssignType has no effect.
		return 0;
	}

	@Override
	public void setAssignType(short assignType) {

	}

	@Override
	public Collection getAssignProductLines() {
		// Returns null rather than an empty collection, so a caller iterating product lines must
		// check for null first.
		return null;
	}

	@Override
	public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {

	}

	public void addAssignProductLine(IAssignProduct assignProduct) {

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
		// The cost amount is the same value as amount, so setCostAmount and setAssignMoney
		// overwrite each other.
		return this.getAmount();
	}

	public void setCostAmount(BigDecimal costAmount) {
		this.setAmount(costAmount);
	}

	public BigDecimal getCostSurplus() {
		return null;
	}

	public void setCostSurplus(BigDecimal costSurplus) {

	}

	@Override
	public String getContractPLanoid() {
		return null;
	}

	@Override
	public void setContractPLanoid(String contractPLanoid) {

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
	public BigDecimal getIncomeRates() {
		return null;
	}

	@Override
	public void setIncomeRates(BigDecimal incomeRates) {

	}

	@Override
	public ProjectVO getCostproject() {
		// The lower-case costproject accessors read and write the same costProject field, so a
		// value set through either spelling is seen by both getters.
		return this.costProject;
	}

	@Override
	public void setCostproject(ProjectVO costproject) {
		this.costProject = costproject;
	}

}
