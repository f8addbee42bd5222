/*
 * Holds one subject line of an outsourced-supply allocation: the project or company subject,
 * amounts for budget, change, tax and allocation, and a child collection of product allocation
 * rows. The children are stored in the base detail class under the key
 * "outSupplyTransferAssignLine". They are reached through the raw collection accessors and through
 * the typed interface methods, which all use that same key. Several interface methods are aliases:
 * getAssignMoney, getAcctData and the amount accessors all go through the amount field, and the
 * cost-subject and account methods return the project or company subject. The parent field holds
 * the owning allocation voucher.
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
 * 委外物资分摊调整金额明细
 *
 */
public class OutSupplyTransferSubjectLineVO extends HdVoucherDetailVO implements ICostSubject ,IAssignSubject,IAccountLineVO{
	/**不含税金额*/
	public static final String ESTIMATEALTERAMOUNTNOTAX = "estimateAlterAmountNoTax";
	private BigDecimal estimateAlterAmountNoTax;
	/**变更金额*/
	public static final String ESTIMATEALTERAMOUNT = "estimateAlterAmount";
	private BigDecimal estimateAlterAmount;
	/**变更备注*/
	public static final String ESTIMATEALTERREMARK = "estimateAlterRemark";
	private String estimateAlterRemark;
	/**分配金额*/
	public static final String ASSIGNMONEY = "assignMoney";
	private BigDecimal assignMoney;
	/**目标成本预算*/
	public static final String PLANAMOUNT = "planAmount";
	private BigDecimal planAmount;
	/**目标成本结余*/
	public static final String PLANSURPLUS = "planSurplus";
	private BigDecimal planSurplus;
	/**无预算费用*/
	public static final String UNPLANAMOUNT = "unPlanAmount";
	private BigDecimal unPlanAmount;
	
	/**项目*/
	public static final String COSTPROJECT = "costproject";
	private ProjectVO costproject;
	/**累计变更金额*/
	public static final String TOTALALTERATIONAMOUNT = "totalAlterationAmount";
	private BigDecimal totalAlterationAmount;
	//合约规划
	public static final String OIDCONTRACTPLANOID = "contractPLanoid";
	private String contractPLanoid;
	//变更占用可用预算
	public static final String ALTERATIONOCCUPYAMOUT = "alterationOccupyAmout";
	private BigDecimal alterationOccupyAmout;
	/**关联OID*/
	public static final String REFEROID = "referOid";
	private String referOid;
	public static final String SUBJECTNAME = "subjectName";
	private String subjectName;
	public static final String AMOUNT = "amount";
	/**
	 * Backing field for getAmount, getAcctData and the assign-money methods; it may hold null, but
	 * every getter that reads it turns null into zero.
	 */
	private BigDecimal amount;

	public static final String REMARK = "remark";
	private String remark;
	public static final String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject;
	/**年度*/
	public static final String YEAR = "year";
	private int year;
	/**月度*/
	public static final String MONTH = "month";
	/**
	 * Starts at -1 rather than the short default 0, so a line whose month was never set can be
	 * told apart from one set to 0.
	 */
	private short month = -1;
	/**数量*/
	public static final String NUMBER = "number";
	private BigDecimal number;
	
	public static final String SUBJECTCODE = "subjectCode";
	private String subjectCode;
	/**企业科目*/
	public static final String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject;
	/**分配类型*/
	public static final String ASSIGNTYPE = "assignType";
	/**
	 * Starts at -1 rather than 0, so an unset allocation type is distinguishable from type 0.
	 */
	private short assignType = -1;
	/**计量单位*/
	public static final String MEASUREUNIT = "measureUnit";
	private MeasureUnitVO measureUnit;
	/**单价*/
	public static final String UNITPRICE = "unitPrice";
	private BigDecimal unitPrice;
	/**未分配金额*/
	public static final String UNASSIGNMONEY = "unAssignMoney";
	private BigDecimal unAssignMoney;
	/**分配金额汇总*/
	public static final String ASSIGNMONEYSUM = "assignMoneysum";
	private BigDecimal assignMoneysum;
	/**收益率*/
	public static final String INCOMERATES = "incomeRates";
	private BigDecimal incomeRates;
	
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	
	public static final String ESTIMATEALTERREST = "estimateAlterRest";
	private BigDecimal estimateAlterRest;
	/**税率*/
	public static final String TAXS = "taxs";
	private TaxsVO taxs;
	/**企业分摊单*/
	private SupplyTransferAllocateVO parent;
	/**
	 * The cost amount and cost surplus have no name constants and are read and written only
	 * through the interface methods near the end.
	 */
	private BigDecimal costAmount;
	private BigDecimal costSurplus;
	public BigDecimal getAssignMoneysum() {
		return assignMoneysum;
	}
	public void setAssignMoneysum(BigDecimal assignMoneysum) {
		this.assignMoneysum = assignMoneysum;
	}
	
	/**
	 * Returns the child rows kept by the base class under "outSupplyTransferAssignLine". The same
	 * key is used by setOutSupplyTransferAssignLine and addAssignProductLine, so renaming it in
	 * one place cuts the others off from the stored rows.
	 */
	public Collection getOutSupplyTransferAssignLine(){
		return super.getLine("outSupplyTransferAssignLine");
	}
	
	/**
	 * Replaces the whole child collection under the shared key; setAssignProductLines calls this,
	 * so both setters have the same effect.
	 */
	public void setOutSupplyTransferAssignLine(Collection outSupplyTransferAssignLine){
		this.setLine("outSupplyTransferAssignLine", outSupplyTransferAssignLine);
	}
	
	public BigDecimal getEstimateAlterAmountNoTax() {
		return estimateAlterAmountNoTax;
	}
	public void setEstimateAlterAmountNoTax(BigDecimal estimateAlterAmountNoTax) {
		this.estimateAlterAmountNoTax = estimateAlterAmountNoTax;
	}
	public BigDecimal getEstimateAlterAmount() {
		return estimateAlterAmount;
	}
	public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
		this.estimateAlterAmount = estimateAlterAmount;
	}
	public String getEstimateAlterRemark() {
		return estimateAlterRemark;
	}
	public void setEstimateAlterRemark(String estimateAlterRemark) {
		this.estimateAlterRemark = estimateAlterRemark;
	}
	public BigDecimal getPlanAmount() {
		return planAmount;
	}

	public void setPlanAmount(BigDecimal planAmount) {
		this.planAmount = planAmount;
	}

	public BigDecimal getPlanSurplus() {
		return planSurplus;
	}

	public void setPlanSurplus(BigDecimal planSurplus) {
		this.planSurplus = planSurplus;
	}

	public BigDecimal getUnPlanAmount() {
		return unPlanAmount;
	}

	public void setUnPlanAmount(BigDecimal unPlanAmount) {
		this.unPlanAmount = unPlanAmount;
	}

	public ProjectVO getCostproject() {
		return costproject;
	}

	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}

	public BigDecimal getTotalAlterationAmount() {
		return totalAlterationAmount;
	}
	public void setTotalAlterationAmount(BigDecimal totalAlterationAmount) {
		this.totalAlterationAmount = totalAlterationAmount;
	}

	public String getContractPLanoid() {
		return contractPLanoid;
	}

	public void setContractPLanoid(String contractPLanoid) {
		this.contractPLanoid = contractPLanoid;
	}

	public BigDecimal getAlterationOccupyAmout() {
		return alterationOccupyAmout;
	}

	public void setAlterationOccupyAmout(BigDecimal alterationOccupyAmout) {
		this.alterationOccupyAmout = alterationOccupyAmout;
	}

	public String getReferOid() {
		return referOid;
	}

	public void setReferOid(String referOid) {
		this.referOid = referOid;
	}

	/**
	 * Builds the shown name from the subject objects before using the stored text. A project
	 * subject wins over a company subject, and subjectName is returned only when both are null.
	 * For example, a project subject with code 101 and name Materials yields "101:Materials",
	 * whatever setSubjectName stored.
	 */
	public String getSubjectName() {
		if(this.getProjectSubject() != null){
			return new StringBuilder(String.valueOf(this.getProjectSubject().getCode())).append(":").append(this.getProjectSubject().getName()).toString();
		}else if(this.getCompanySubject() != null){
			return new StringBuilder(String.valueOf(this.getCompanySubject().getCode())).append(":").append(this.getCompanySubject().getName()).toString();
		}
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public BigDecimal getAmount() {
		// A null amount reads as BigDecimal.ZERO. Because getAcctData and getAssignMoney delegate
		// here, none of them returns null.
		return amount==null?BigDecimal.ZERO:amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}
	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}
	public int getYear() {
		return year;
	}
	public void setYear(int year) {
		this.year = year;
	}
	public short getMonth() {
		return month;
	}
	public void setMonth(short month) {
		this.month = month;
	}

	public BigDecimal getNumber() {
		return number;
	}
	public void setNumber(BigDecimal number) {
		this.number = number;
	}
	public String getSubjectCode() {
		return subjectCode;
	}
	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}
	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}
	public short getAssignType() {
		return assignType;
	}
	public void setAssignType(short assignType) {
		this.assignType = assignType;
	}
	public MeasureUnitVO getMeasureUnit() {
		return measureUnit;
	}
	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	public BigDecimal getUnAssignMoney() {
		return unAssignMoney;
	}
	public void setUnAssignMoney(BigDecimal unAssignMoney) {
		this.unAssignMoney = unAssignMoney;
	}
	public BigDecimal getIncomeRates() {
		return incomeRates;
	}
	public void setIncomeRates(BigDecimal incomeRates) {
		this.incomeRates = incomeRates;
	}
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}
	public BigDecimal getInputTax() {
		return inputTax;
	}
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}
	public BigDecimal getEstimateAlterRest() {
		return estimateAlterRest;
	}
	public void setEstimateAlterRest(BigDecimal estimateAlterRest) {
		this.estimateAlterRest = estimateAlterRest;
	}
	public TaxsVO getTaxs() {
		return taxs;
	}
	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}
	public SupplyTransferAllocateVO getParent() {
		return parent;
	}
	public void setParent(SupplyTransferAllocateVO parent) {
		this.parent = parent;
	}
	/**
	 * The cost subject is the project subject only; a line with only a company subject returns
	 * null here.
	 */
	public ProjectAccountLineVO getCostSubject() {
		return getProjectSubject();
	}

	/**
	 * Account data is the amount, so it is zero rather than null when no amount was set.
	 */
	public BigDecimal getAcctData() {
		return getAmount();
	}
	/**
	 * The company and project account getters return the same objects as getCompanySubject and
	 * getProjectSubject, for use through the account-line interface.
	 */
	public CmpAndProAccountLineVO getCmpAccount() {
		return getCompanySubject();
	}

	public ProjectAccountLineVO getProAccount() {
		return getProjectSubject();
	}
	/**
	 * Always reports the line as budgeted; no field influences this result.
	 */
	public boolean isUnbudget() {
		return false;
	}

	/**
	 * Returns the raw stored collection under the interface's typed signature. The element type is
	 * not checked, so callers rely on only product rows having been added.
	 */
	@Override
	public Collection<IProductSubject> getProductSubjectLines() {
		return getOutSupplyTransferAssignLine();
	}

	/**
	 * Same collection as getProductSubjectLines, so the product-subject view and the
	 * assign-product view share elements and changes.
	 */
	@Override
	public Collection<IAssignProduct> getAssignProductLines() {
		return getOutSupplyTransferAssignLine();
	}

	@Override
	public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
		setOutSupplyTransferAssignLine(assignProducts);
	}

	@Override
	public void addAssignProductLine(IAssignProduct assignProduct) {
		this.addLine("outSupplyTransferAssignLine", assignProduct);
	}
	@Override
	public BigDecimal getAssignMoney() {
		return getAmount();
	}
	@Override
	public void setAssignMoney(BigDecimal money) {
		this.setAmount(money);
	}
	@Override
	public BigDecimal getCostAmount() {
		return costAmount;
	}
	@Override
	public void setCostAmount(BigDecimal costAmount) {
		this.costAmount = costAmount;
	}
	@Override
	public BigDecimal getCostSurplus() {
		return costSurplus;
	}
	@Override
	public void setCostSurplus(BigDecimal costSurplus) {
		this.costSurplus = costSurplus;
	}
	
}
