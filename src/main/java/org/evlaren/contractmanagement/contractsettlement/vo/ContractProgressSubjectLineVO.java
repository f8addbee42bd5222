/*
 * Holds one cost-subject line of a contract progress settlement: the project or company account
 * subject it books to, an alteration amount, price and quantity, cumulative settled figures, tax
 * figures and a nested collection of product assignment lines kept through the base class's
 * getLine, setLine and addLine. Several interface methods are aliases over one field: getAmount,
 * setAmount, getAssignMoney and setAssignMoney all use alterationAmount, the unit price methods
 * use price, and getCostSubject returns the project subject. The plan-amount methods store
 * nothing. Company and creator setters mirror their oids into string fields as on the product
 * line.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.user.vo.UserVO;

public class ContractProgressSubjectLineVO extends HdVoucherDetailVO
		implements ICostSubject , IAssignSubject {

	public ContractProgressSubjectLineVO() {
	}

	/**
	 * Returns only the stored code; unlike getSubjectName it is never derived from the project or
	 * company subject.
	 */
	public String getSubjectCode() {
		return subjectCode;
	}

	/**
	 * 设置科目编号
	 * 
	 * @param subjectCode
	 *            科目编号
	 */
	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}
	/**
	 * 有项目科目或公司科目时,返回"编号:名称".
	 */
	public String getSubjectName() {
		// Precedence is project subject, then company subject, then the stored name: a project
		// subject with code 5001 and name Steel yields "5001:Steel" even if subjectName is set, so
		// setSubjectName has no visible effect while either subject is present.
		if (getProjectSubject() != null)
			return getProjectSubject().getCode() + ":" + getProjectSubject().getName();
		else if (getCompanySubject() != null)
			return getCompanySubject().getCode() + ":" + getCompanySubject().getName();
		return subjectName;
	}
	/**
	 * 设置科目名称
	 * 
	 * @param subjectName
	 *            科目名称
	 */
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName; // 科目名称
	}

	@Override
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}

	/**
	 * 设置对应的公司会计科目.
	 * @param companySubject 公司会计科目.
	 */
	@Override
	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}

	@Override
	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}

	/**
	 * 设置对应的项目会计科目.
	 * @param projectSubject project会计科目.
	 */
	@Override
	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}

	public BigDecimal getAlterationAmount() {
		return alterationAmount;
	}

	/**
	 * 设置调整金额
	 * 
	 * @param alterationAmount
	 *            调整金额
	 */
	public void setAlterationAmount(BigDecimal alterationAmount) {
		this.alterationAmount = alterationAmount;
	}

	public String getRemark() {
		return remark;
	}

	/**
	 * 设置备注
	 * 
	 * @param remark
	 *            备注
	 */
	public void setRemark(String remark) {
		this.remark = remark;
	}

	public ContractProgressSettlementVO getParent() {
		return parent;
	}

	/**
	 * set 保存此实体的父对象
	 * 
	 * @param root
	 *            父亲
	 * @see HdVoucherDetailVO
	 */
	public void setParent(ContractProgressSettlementVO root) {
		// Back reference to the owning voucher; nothing here adds this line to the parent's
		// collection.
		parent = root;
	}
	// 科目编号
	private String subjectCode;

	// 项目会计科目
	public static final String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject;

	// 公司会计科目
	public static final String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject;

	// 科目名称
	private String subjectName;

	// 调整金额
	public static final String ALTERATIONAMOUNT = "alterationAmount";
	private BigDecimal alterationAmount;

	// 备注
	public static final String REMARK = "remark";
	private String remark;

	private ContractProgressSettlementVO parent;

	// 计量单位
	private MeasureUnitVO measureUnit;

	// 未分配金额
	private BigDecimal unAssignMoney;

	// 累计结算金额
	private BigDecimal sumSettleMoney;

	// 累计结算数量
	private BigDecimal sumSettleCount;

	// 平均价
	private BigDecimal averagePrice;

	@Override
	public ProjectAccountLineVO getCostSubject() {
		// Only the project subject counts as the cost subject, so a line booked just to a company
		// subject returns null here.
		return this.getProjectSubject();
	}

	@Override
	public BigDecimal getAmount() {
		// Same field as setAmount, getAssignMoney and setAssignMoney; a write through any of them
		// changes what all of them return.
		return this.getAlterationAmount();
	}

	// 分摊类型
	public static final String ASSIGNTYPE = "assignType";
	/**
	 * Starts at -1 until setAssignType is called; the class itself never changes it.
	 */
	private short assignType = -1;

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

	public MeasureUnitVO getMeasureUnit() {
		return measureUnit;
	}

	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}

	
	// 单价
	private BigDecimal price;

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	// 数量
	private BigDecimal number;

	public BigDecimal getNumber() {
		return number;
	}

	public void setNumber(BigDecimal number) {
		this.number = number;
	}

	public BigDecimal getUnAssignMoney() {
		return unAssignMoney;
	}

	public void setUnAssignMoney(BigDecimal unAssignMoney) {
		this.unAssignMoney = unAssignMoney;
	}

	public BigDecimal getSumSettleMoney() {
		return sumSettleMoney;
	}

	public void setSumSettleMoney(BigDecimal sumSettleMoney) {
		this.sumSettleMoney = sumSettleMoney;
	}

	public BigDecimal getSumSettleCount() {
		return sumSettleCount;
	}

	public void setSumSettleCount(BigDecimal sumSettleCount) {
		this.sumSettleCount = sumSettleCount;
	}

	public BigDecimal getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(BigDecimal averagePrice) {
		this.averagePrice = averagePrice;
	}

	/**
	 * 获取对应合同付款项产品分摊项
	 * 
	 * @return 产品分摊分录
	 */
	public Collection getContractProcessProductAssignLine() {
		// The key must match the one used by the setter and by addAssignProductLine, since all of
		// them act on the same stored collection.
		return super.getLine("contractProcessProductAssignLine");
	}

	/**
	 * 设置合同付款项产品分摊项
	 */
	public void setContractProcessProductAssignLine(Collection contractProcessProductAssignLine) {
		this.setLine("contractProcessProductAssignLine", contractProcessProductAssignLine);
	}
	
	public Collection<IProductSubject> getProductSubjectLines(){
		// Returns the raw assignment collection under a generic type with no element check, so its
		// elements must implement IProductSubject.
		return this.getContractProcessProductAssignLine();
	}

	public void setAmount(BigDecimal amount){
		this.setAlterationAmount(amount);
	}
	
	@Override
	public CompanyVO getCompany(){
			return super.getCompany();
	}

	/**
	 * 设置公司,同时设置公司Oid.
	 * @param company 公司
	 */
	@Override
	public void setCompany(CompanyVO company){
		super.setCompany(company);
		this.setCompanyOid(company == null ? null : company.getOid());
	}
	
	private String companyOid;

	public String getCompanyOid() {
		return companyOid;
	}

	public void setCompanyOid(String companyOid) {
		this.companyOid = companyOid;
	}

	private String creatorOid;

	/**
	 * 未设置创建人时,返回只带创建人Oid的用户.
	 */
	@Override
	public UserVO getCreator(){
		// With no creator object a new UserVO holding only creatorOid is returned on each call,
		// never null, and changes to it are not kept.
		if(super.getCreator() == null){
			UserVO temp = new UserVO();
			temp.setOid(this.getCreatorOid());
			return temp;
		}else
			return super.getCreator();
	}

	/**
	 * 设置创建人,同时设置创建人Oid.
	 * @param creator 创建人
	 */
	@Override
	public void setCreator(UserVO creator){
		super.setCreator(creator);
		this.setCreatorOid(creator == null ? null : creator.getOid());
	}
	
	public String getCreatorOid() {
		return creatorOid;
	}

	public void setCreatorOid(String creatorOid) {
		this.creatorOid = creatorOid;
	}

	@Override
	public BigDecimal getAssignMoney(){
		return this.getAlterationAmount();
	}
	
	@Override
	public void setAssignMoney(BigDecimal money){
		this.setAlterationAmount(money);
	}

	@Override
	public Collection getAssignProductLines(){
		return this.getContractProcessProductAssignLine();
	}
	
	@Override
	public void setAssignProductLines(Collection<IAssignProduct> assignProducts){
		// Replaces the whole assignment collection that getAssignProductLines and
		// getProductSubjectLines read.
		this.setContractProcessProductAssignLine(assignProducts);
	}
	
	public void addAssignProductLine(IAssignProduct assignProduct){
		// Appends one element under the same key the getter reads, leaving existing entries in
		// place.
		this.addLine("contractProcessProductAssignLine", assignProduct);
	}
	
	// 单价即price
	public BigDecimal getUnitPrice(){
		// Alias of price: setting the unit price changes getPrice too.
		return this.getPrice();
	}
	
	// 单价即price
	public void setUnitPrice(BigDecimal unitPrice){
		this.setPrice(unitPrice);
	}
	
	@Override
	public BigDecimal getPlanAmount() {
		// Plan figures are not stored on this line: each plan getter returns null and each plan
		// setter discards its argument, so callers must treat null as no value.
		return null;
	}

	@Override
	public void setPlanAmount(BigDecimal planAmount) {
		
	}

	@Override
	public BigDecimal getUnPlanAmount() {
		return null;
	}
	
	/**
	 * Accepts and drops the value, like setPlanAmount.
	 */
	public void setUnPlanAmount(BigDecimal unPlanAmount){
		
	}

	@Override
	public BigDecimal getPlanSurplus() {
		return null;
	}
	
	public void setPlanSurplus(BigDecimal planSurplus){
		
	}

	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	/**
	 * Tax figures start null; the setter overrides an interface method while the getter is a plain
	 * member.
	 */
	public BigDecimal getInputTax() {
		return inputTax;
	}
	@Override
	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}
	@Override
	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	private TaxsVO taxs;
	public static final String TAXS = "taxs";
	@Override
	public TaxsVO getTaxs() {
		return taxs;
	}
	@Override
	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	private BigDecimal incomeRates;
	public static final String INCOMERATES = "incomeRates";
	@Override
	public BigDecimal getIncomeRates() {
		return incomeRates;
	}
	@Override
	public void setIncomeRates(BigDecimal incomeRates) {
		this.incomeRates = incomeRates;
	}
	
	public static final String COSTPROJECT = "costproject";
	private ProjectVO costproject ;
	@Override
	public ProjectVO getCostproject() {
		return costproject;
	}
	@Override
	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}
	
	/**
	 * The constant's mixed-case value matches the field name exactly as spelled.
	 */
	public static final String CONTRACTPLANOID = "contractPLanoid";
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
	 * costAmount and costSurplus have no property-name constants and start null.
	 */
	private BigDecimal costAmount;

	public BigDecimal getCostAmount() {
		return costAmount;
	}

	public void setCostAmount(BigDecimal costAmount) {
		this.costAmount = costAmount;
	}
	
	private BigDecimal costSurplus;

	public BigDecimal getCostSurplus() {
		return costSurplus;
	}
	public void setCostSurplus(BigDecimal costSurplus) {
		this.costSurplus = costSurplus;
	}
}
