/*
 * Holds one subject line of a supply unsubscribe voucher: quantity, unit price and amount, the tax
 * split, plan and cost balances, and estimate-alteration figures. Each field has a public string
 * constant holding its name, except parent, planAmount, unPlanAmount, planSurplus, costAmount and
 * costSurplus. The line's own child lines live in the inherited line store under the key
 * "supplyUnsubscribeAssignLine", and the raw accessors and the assign-product and product-subject
 * methods all read or write that one collection. Many interface methods are aliases over other
 * fields, so writing through one name changes what the others return. The parent link is a plain
 * field set only through setParent.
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
 * The interface methods below mostly forward to this class's own accessors rather than keeping
 * separate state.
 */
public class SupplyUnsubscribeSubjectLineVO extends HdVoucherDetailVO implements ICostSubject, IAssignSubject,IAccountLineVO{
	/**
	 * Each constant is spelled exactly like the field declared after it, so renaming a field
	 * without its constant leaves the two names out of step.
	 */
	public final static String	UNASSIANMONEY			="unAssianMoney";             /*未分配金额*/
	private BigDecimal unAssianMoney;
	public final static String	ASSIGNTYPE				="assignType";                        /*分配类型*/
	/**
	 * Starts at -1 instead of the short default of 0, so a line whose type was never set reads -1
	 * and cannot be mistaken for type 0.
	 */
	private short    assignType			=-1;
	public final static String  MEASUREUNIT				="measureUnit";                        /*计量单位 字段*/
	private MeasureUnitVO  measureUnit;
	public final static String  UNIT				="unit";									/*单价字段*/
	private BigDecimal unit;
	public final static String  SUM					="sum";									 /*数量字段*/
	private BigDecimal sum;	
	public final static String YEAR="year";													/*年份*/
	/**
	 * Has no sentinel, unlike month and assignType: an unset year reads 0.
	 */
	private int year;
	public final static String  MONTH			="month";											/*计划月份*/
	/**
	 * Same -1 start as assignType, so an unset month is not read as 0.
	 */
	private short month=-1;
	public final static String  COMPANYSUBJECT	="companySubject";							/*对应公司科目信息*/
	private CmpAndProAccountLineVO companySubject;
	public final static String  PROJECTSUBJECT	="projectSubject";							/*对应工程项目科目信息*/
	private ProjectAccountLineVO projectSubject;
	public final static String SUBJECTNAME="subjectName"; /*科目名称*/
	private String subjectName;
	public final static String  SUBJECTCODE="subjectCode"; /*科目编码*/
	private String subjectCode;
	public final static String  AMOUNT	="amount";										/*金额*/
	private BigDecimal amount;
	public final static String  REMARK	="remark";											/*摘要*/
	private String remark;
	public final static String REFEROID="referOid";
	private String referOid;
	public final static String TAXS="taxs"; /*税费*/
	private TaxsVO taxs;
	public final static String INCOMERATES="incomeRates";                                    /*税率*/
	private BigDecimal incomeRates;
	public final static String NOTAXAMOUNT="noTaxAmount";									/*不含税金额*/
	private BigDecimal noTaxAmount;
	public final static String INPUTTAX="inputTax";											/*进项税额*/
	private BigDecimal inputTax;
	/**
	 * Back-reference to the owning voucher. It has no name constant, and this class never sets it
	 * on its own.
	 */
	private SupplyUnsubscribeVO parent;
	private BigDecimal planAmount;                  /*计划金额*/
	private BigDecimal unPlanAmount;                /*未计划金额*/
	private BigDecimal planSurplus;					/*计划结余*/
	public final static String  COSTPROJECT="costproject";                                             /*成本工程*/
	private ProjectVO costproject;
	public final static String  CONTRACTPLANOID="contractPLanoid";                          /*合约规划id*/
	private String contractPLanoid;
	public final static String ESTIMATEALTERAMOUNT="estimateAlterAmount";                  /*估算变更金额*/
	private BigDecimal estimateAlterAmount;
	public final static String ESTIMATEALTERAMOUNTNOTAX="estimateAlterAmountNoTax";			/*估算变更不含税金额*/
	private BigDecimal estimateAlterAmountNoTax;
	public final static String ESTIMATEALTERREST="estimateAlterRest";                     	/*估算变更结余*/
	private BigDecimal estimateAlterRest;
	public final static String ESTIMATEALTERREMARK="estimateAlterRemark";                  /*估算变更备注*/
	private String estimateAlterRemark;
	public final static String TOTALALTERATIONAMOUNT="totalAlterationAmount";             /*累计变更金额*/
	private BigDecimal totalAlterationAmount;
	public final static String ALTERATIONOCCUPYAMOUT="alterationOccupyAmout";  			/*变更占用金额*/
	private BigDecimal	alterationOccupyAmout;
	private BigDecimal 	costAmount;		                                                    /*成本金额*/
	private BigDecimal 	costSurplus;			                                            /*成本结余*/
	public SupplyUnsubscribeSubjectLineVO() {
		super();
	}
	
	/**
	 * Returns the raw collection stored under "supplyUnsubscribeAssignLine". The same key string
	 * appears in setSupplyUnsubscribeAssignLine and addAssignProductLine, and all three must stay
	 * identical or the lines split across two keys.
	 */
	public Collection getSupplyUnsubscribeAssignLine(){
		return super.getLine("supplyUnsubscribeAssignLine");
	}
	/**
	 * Replaces the whole collection under the key; it does not merge with lines already held.
	 */
	public void setSupplyUnsubscribeAssignLine(Collection supplyUnsubscribeAssignLine){
		this.setLine("supplyUnsubscribeAssignLine",  supplyUnsubscribeAssignLine);
	}
	/**
	 * 取得未分配金额值
	 * @return 未分配金额
	 */
	public BigDecimal  getUnAssianMoney(){
		return unAssianMoney;
	}
	/**
	 * 设置未分配金额值
	 * @param unAssianMoney 未分配金额
	 */
	public void setUnAssianMoney(BigDecimal unAssianMoney){
		this.unAssianMoney=unAssianMoney;
	}
	/**
	 * 取得分配类型值
	 * @return 分配类型
	 */
	@Override
	public short  getAssignType(){
		return assignType;
	}
	/**
	 * 设置分配类型值
	 * @param assignType 分配类型
	 */
	@Override
	public void setAssignType(short assignType){
		this.assignType=assignType;
	}
	/**
	 * 取得 计量单位 字段值
	 * @return 计量单位
	 */
	@Override
	public MeasureUnitVO  getMeasureUnit(){
		return measureUnit;
	}
	/**
	 * 设置 计量单位 字段值
	 * @param measureUnit 计量单位
	 */
	@Override
	public void setMeasureUnit(MeasureUnitVO measureUnit){
		this.measureUnit=measureUnit;
	}
	/**
	 * 取得单价字段值
	 * @return 单价
	 */
	public BigDecimal  getUnit(){
		return unit;
	}
	/**
	 * 设置单价字段值
	 * @param unit 单价
	 */
	public void setUnit(BigDecimal unit){
		this.unit=unit;
	}
	/**
	 * 取得数量字段值
	 * @return 数量
	 */
	public BigDecimal  getSum(){
		return sum;
	}
	/**
	 * 设置数量字段值
	 * @param sum 数量
	 */
	public void setSum(BigDecimal sum){
		this.sum=sum;
	}
	/**
	 * 获得对应公司科目
	 * @return
	 */
	@Override
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}
	/**
	 * 设置对应公司科目
	 * @param companySubject
	 */
	@Override
	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}
	/**
	 * 获得对应工程科目
	 * @return
	 */
	@Override
	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}
	/**
	 * 设置对应工程科目
	 * @param projectSubject
	 */
	@Override
	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}
	/**
	 * 取得年份
	 * @return 年份
	 */
	public int  getYear(){
		return year;
	}
	/**
	 * 设置年份
	 * @param year 年份
	 */
	public void setYear(int year){
		this.year=year;
	}
	/**
	 * 取得计划月份
	 * @return 计划月份
	 */
	public short  getMonth(){
		return month;
	}
	/**
	 * 设置计划月份
	 * @param month 计划月份
	 */
	public void setMonth(short month){
		this.month=month;
	}
	/**
	 * @return the subjectName
	 */
	public String getSubjectName() {
		// A stored name is used only when both subjects are null. Project subject wins over
		// company subject. For example, a project subject with code "01" and name "Steel" yields
		// "01:Steel" even if setSubjectName stored something else. A null code or name is
		// concatenated as the text "null".
		if(getProjectSubject()!=null)
			return getProjectSubject().getCode()+":"+getProjectSubject().getName();
		if(getCompanySubject()!=null)
			return getCompanySubject().getCode()+":"+getCompanySubject().getName();
		return subjectName;
	}
	/**
	 * @param subjectName the subjectName to set
	 */
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	@Override
	public BigDecimal getAmount() {
		// A null amount is reported as zero, but the field itself stays null. getAcctData and
		// getAssignMoney go through here, so they never return null either.
		return amount==null ? BigDecimal.ZERO : amount;
	}
	@Override
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	/**
	 * @return the remark
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * @param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * @return the parent
	 */
	public SupplyUnsubscribeVO getParent() {
		return parent;
	}
	/**
	 * @param parent the parent to set
	 */
	public void setParent(SupplyUnsubscribeVO parent) {
		this.parent = parent;
	}
	/**
	 * The cost subject is always the project subject; the company subject plays no part here.
	 */
	@Override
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
	 * Both account getters just forward to the company and project subject fields, so setting
	 * either subject changes these results and the derived subject name.
	 */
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
	 * Always false; no field of this line affects it.
	 */
	public boolean isUnbudget() {
		return false;
	}
	/**
	 * @return the subjectCode
	 */
	public String getSubjectCode() {
		return subjectCode;
	}
	/**
	 * @param subjectCode the subjectCode to set
	 */
	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}
	/**
	 * Returns the same raw assign-line collection as getAssignProductLines, under a generic type
	 * without checking the elements, so the elements are whatever was stored under the key.
	 */
	@Override
	public Collection<IProductSubject> getProductSubjectLines() {
		return getSupplyUnsubscribeAssignLine();
	}
	@Override
	public Collection<IAssignProduct> getAssignProductLines() {
		return getSupplyUnsubscribeAssignLine();
	}
	/**
	 * Replaces the assign-line collection, which is the same one the product-subject and raw
	 * getters return.
	 */
	@Override
	public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
		setSupplyUnsubscribeAssignLine(assignProducts);		
	}
	/**
	 * Appends one element under the same key that the getters read.
	 */
	@Override
	public void addAssignProductLine(IAssignProduct assignProduct) {
		addLine("supplyUnsubscribeAssignLine", assignProduct);
	}

	/**
	 * Assign money is the amount field, so setAssignMoney overwrites the amount and the account
	 * data too.
	 */
	@Override
	public BigDecimal getAssignMoney() {
		return getAmount();
	}
	@Override
	public void setAssignMoney(BigDecimal money) {
		setAmount(money);
	}
	@Override
	public BigDecimal getPlanAmount() {
		return this.planAmount;
	}
	@Override
	public void setPlanAmount(BigDecimal planAmount) {
		this.planAmount = planAmount;
	}
	@Override
	public BigDecimal getUnPlanAmount() {
		return this.unPlanAmount;
	}
	@Override
	public void setUnPlanAmount(BigDecimal unPlanAmount) {
		this.unPlanAmount = unPlanAmount;
	}
	/**
	 * The unAssign and unAssian spellings share the single unAssianMoney field, so writing one
	 * changes the other, and neither substitutes zero for null.
	 */
	@Override
	public BigDecimal getUnAssignMoney() {		
		return getUnAssianMoney();
	}
	@Override
	public void setUnAssignMoney(BigDecimal unAssignMoney) {
		setUnAssianMoney(unAssignMoney);
	}
	/**
	 * Unit price is the unit field and number is the sum field. The class never multiplies them,
	 * so amount is not derived from them here.
	 */
	@Override
	public BigDecimal getUnitPrice() {
		return getUnit();
	}
	@Override
	public void setUnitPrice(BigDecimal unitPrice) {
		setUnit(unitPrice);
	}
	@Override
	public BigDecimal getNumber() {
		return getSum();
	}
	@Override
	public void setNumber(BigDecimal number) {
		setSum(number);		
	}
	/**
	 * @return the taxs
	 */
	@Override
	public TaxsVO getTaxs() {
		return taxs;
	}
	/**
	 * @param taxs the taxs to set
	 */
	@Override
	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}
	/**
	 * @return the incomeRates
	 */
	@Override
	public BigDecimal getIncomeRates() {
		return incomeRates;
	}
	/**
	 * @param incomeRates the incomeRates to set
	 */
	@Override
	public void setIncomeRates(BigDecimal incomeRates) {
		this.incomeRates = incomeRates;
	}
	/**
	 * @return the noTaxAmount
	 */
	@Override
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}
	/**
	 * @param noTaxAmount the noTaxAmount to set
	 */
	@Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}
	/**
	 * @return the inputTax
	 */
	@Override
	public BigDecimal getInputTax() {
		return inputTax;
	}
	/**
	 * @param inputTax the inputTax to set
	 */
	@Override
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}
	/**
	 * @return the planSurplus
	 */
	@Override
	public BigDecimal getPlanSurplus() {
		return planSurplus;
	}
	/**
	 * @param planSurplus the planSurplus to set
	 */
	@Override
	public void setPlanSurplus(BigDecimal planSurplus) {
		this.planSurplus = planSurplus;
	}
	/**
	 * @return the estimateAlterRemark
	 */
	public String getEstimateAlterRemark() {
		return estimateAlterRemark;
	}
	/**
	 * @param estimateAlterRemark the estimateAlterRemark to set
	 */
	public void setEstimateAlterRemark(String estimateAlterRemark) {
		this.estimateAlterRemark = estimateAlterRemark;
	}
	/**
	 * @return the estimateAlterAmount
	 */
	public BigDecimal getEstimateAlterAmount() {
		return estimateAlterAmount;
	}
	/**
	 * @param estimateAlterAmount the estimateAlterAmount to set
	 */
	public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
		this.estimateAlterAmount = estimateAlterAmount;
	}
	/**
	 * @return the costproject
	 */
	@Override
	public ProjectVO getCostproject() {
		return costproject;
	}
	/**
	 * @param costproject the costproject to set
	 */
	@Override
	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}
	/**
	 * @return the contractPLanoid
	 */
	@Override
	public String getContractPLanoid() {
		return contractPLanoid;
	}
	/**
	 * @param contractPLanoid the contractPLanoid to set
	 */
	@Override
	public void setContractPLanoid(String contractPLanoid) {
		this.contractPLanoid = contractPLanoid;
	}
	/**
	 * @return the totalAlterationAmount
	 */
	public BigDecimal getTotalAlterationAmount() {
		return totalAlterationAmount;
	}
	/**
	 * @param totalAlterationAmount the totalAlterationAmount to set
	 */
	public void setTotalAlterationAmount(BigDecimal totalAlterationAmount) {
		this.totalAlterationAmount = totalAlterationAmount;
	}
	/**
	 * @return the alterationOccupyAmout
	 */
	public BigDecimal getAlterationOccupyAmout() {
		return alterationOccupyAmout;
	}
	/**
	 * @param alterationOccupyAmout the alterationOccupyAmout to set
	 */
	public void setAlterationOccupyAmout(BigDecimal alterationOccupyAmout) {
		this.alterationOccupyAmout = alterationOccupyAmout;
	}
	/**
	 * The cost figures are plain stored values. Nothing in this class computes costSurplus from
	 * costAmount or amount.
	 */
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
	/**
	 * @return the estimateAlterRest
	 */
	public BigDecimal getEstimateAlterRest() {
		return estimateAlterRest;
	}
	/**
	 * @param estimateAlterRest the estimateAlterRest to set
	 */
	public void setEstimateAlterRest(BigDecimal estimateAlterRest) {
		this.estimateAlterRest = estimateAlterRest;
	}
	/**
	 * @return the estimateAlterAmountNoTax
	 */
	public BigDecimal getEstimateAlterAmountNoTax() {
		return estimateAlterAmountNoTax;
	}
	/**
	 * @param estimateAlterAmountNoTax the estimateAlterAmountNoTax to set
	 */
	public void setEstimateAlterAmountNoTax(BigDecimal estimateAlterAmountNoTax) {
		this.estimateAlterAmountNoTax = estimateAlterAmountNoTax;
	}
}
