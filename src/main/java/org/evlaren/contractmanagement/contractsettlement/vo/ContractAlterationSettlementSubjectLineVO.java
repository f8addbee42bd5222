/*
 * Holds one subject entry of a contract alteration settlement: the project or company subject,
 * money, quantity and price, tax figures, values from before the alteration, plan and cost
 * figures, and the product assignment lines. Most values are plain fields, while the product
 * assignment lines sit in the inherited line store under one string key. Many interface methods
 * are aliases over the same field, so money is also read and written as amount, acct data and
 * assign money. Setting the company or creator also updates the matching oid field, and the link
 * to the owning settlement is set on its own.
 */
package org.evlaren.contractmanagement.contractsettlement.vo;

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
import org.evlaren.system.organization.vo.CompanyVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;
import org.evlaren.system.user.vo.UserVO;


public class ContractAlterationSettlementSubjectLineVO extends HdVoucherDetailVO
		implements ICostSubject, IAccountLineVO, IAssignSubject {

	/**
	 * Each public String constant holds the exact name of the field declared after it, so a
	 * renamed field needs its constant changed too.
	 */
	public static final String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject;
	
	public String getSubjectCode(){
		return subjectCode;
	}
	public void setSubjectCode(String subjectCode){
		this.subjectCode = subjectCode;
	}
	
	private String subjectCode;
	
	private String subjectName;
	
	/**
	 * Builds the name from an attached subject as code, colon, name, preferring the project
	 * subject over the company subject: a project subject with code 5001 and name Labour gives
	 * 5001:Labour. Only when neither subject is set is the stored subjectName returned, so
	 * setSubjectName has no visible effect while a subject is attached.
	 */
	public String getSubjectName(){
		if(getProjectSubject() != null)
		{
			return new StringBuilder(String.valueOf(getProjectSubject().getCode())).append(":").
				append(getProjectSubject().getName()).toString();
		}
		if(getCompanySubject() != null)
		{
			return new StringBuilder(String.valueOf(getCompanySubject().getCode())).append(":").
				append(getCompanySubject().getName()).toString();
		}
		return subjectName;
	}
	public void setSubjectName(String subjectName){
		this.subjectName = subjectName; 
	}
	
	public static final String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject;
	@Override
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}
	@Override
	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}

	public static final String MONEY = "money";
	private BigDecimal money;
	
	public static final String UNASSIANMONEY = "unAssianMoney";
	private BigDecimal unAssianMoney;
	
	public static final String ASSIGNTYPE = "assignType";
	/**
	 * Starts at -1 rather than the Java default of 0, and keeps that value until setAssignType is
	 * called.
	 */
	private short assignType = -1;
	
	public static final String REMARK = "remark";
	private String remark;
	
	public static final String MEASUREUNIT = "measureUnit";
	private MeasureUnitVO measureUnit;
	
	public static final String UNIT = "unit";
	private BigDecimal unit;
	
	public static final String SUM = "sum";
	private BigDecimal sum;
	
	/**
	 * oldNumber, oldUnitPrice, oldMoney and oldNoTaxMoney are stored apart from the current
	 * values; nothing in this class copies one set into the other.
	 */
	public static final String OLDNUMBER = "oldNumber";
	private BigDecimal oldNumber;
	
	public static final String OLDUNITPRICE = "oldUnitPrice";
	private BigDecimal oldUnitPrice;
	
	public static final String OLDMONEY = "oldMoney";
	private BigDecimal oldMoney;
	
	public static final String OLDNOTAXMONEY = "oldNoTaxMoney";
	private BigDecimal oldNoTaxMoney;
	
	/**
	 * Link to the owning settlement; nothing here adds this line to the parent's subject line
	 * collection, so both sides must be set separately.
	 */
	private ContractAlterationSettlementVO parent;
	
	public static final String TAXS = "taxs";
	private TaxsVO taxs;
	
	@Override
	public TaxsVO getTaxs() {
		return taxs;
	}
	@Override
	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	/**
	 * incomeRates, noTaxAmount and inputTax are stored as given; nothing here derives one from
	 * money or from the tax record.
	 */
	public static final String INCOMERATES = "incomeRates";
	private BigDecimal incomeRates;
	public BigDecimal getIncomeRates(){
		return incomeRates;
	}
	@Override
	public void setIncomeRates(BigDecimal incomeRates){
		this.incomeRates = incomeRates;
	}
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;
	public BigDecimal getNoTaxAmount(){
		return noTaxAmount;
	}
	public void setNoTaxAmount(BigDecimal noTaxAmount){
		this.noTaxAmount = noTaxAmount;
	}
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	public BigDecimal getInputTax(){
		return inputTax;
	}
	@Override
	public void setInputTax(BigDecimal inputTax){
		this.inputTax = inputTax;
	}
	
	/**
	 * The product assignment lines are kept in the inherited line store; this getter, the setter
	 * below and addAssignProductLine all use the same key string, so changing it in one place
	 * alone splits the data.
	 */
	public Collection getContractASettlementProductAssignLine(){
		return super.getLine("contractASettlementProductAssignLine");
	}
	public void setContractASettlementProductAssignLine(Collection contractASettlementProductAssignLine ){
	 setLine("contractASettlementProductAssignLine", contractASettlementProductAssignLine);
	 }
	@Override
	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}
	@Override
	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public BigDecimal getUnAssianMoney() {
		return unAssianMoney;
	}
	public void setUnAssianMoney(BigDecimal unAssianMoney) {
		this.unAssianMoney = unAssianMoney;
	}
	@Override
	public short getAssignType() {
		return assignType;
	}
	@Override
	public void setAssignType(short assignType) {
		this.assignType = assignType;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public MeasureUnitVO getMeasureUnit() {
		return measureUnit;
	}
	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}

	public BigDecimal getUnit() {
		return unit;
	}
	
	public void setUnit(BigDecimal unit) {
		this.unit = unit;
	}

	public BigDecimal getSum() {
		return sum;
	}
	
	public void setSum(BigDecimal sum) {
		this.sum = sum;
	}

	public ContractAlterationSettlementVO getParent() {
		return parent;
	}
	
	public void setParent(ContractAlterationSettlementVO parent) {
		this.parent = parent;
	}
	
	
	/**
	 * getAmount, setAmount, getAcctData, getAssignMoney and setAssignMoney all go to the money
	 * field, so setting an amount of 500 through any of them makes every one of them return 500.
	 */
	public BigDecimal getAmount() {
		return this.getMoney();
	}
	public ProjectAccountLineVO getCostSubject() {
		return this.getProjectSubject();
	}
	/**
	 * Reads the field directly rather than through getMoney, so a subclass overriding getMoney
	 * would not change this value.
	 */
	public BigDecimal getAcctData() {
		return this.money;
	}
	public CmpAndProAccountLineVO getCmpAccount() {
		return this.companySubject;
	}
	/**
	 * getMonth, getYear, getReferOid and isUnbudget return fixed values: the line carries no
	 * period or reference of its own.
	 */
	public short getMonth() {
		return 0;
	}
	public ProjectAccountLineVO getProAccount() {
		return this.projectSubject;
	}
	public String getReferOid() {
		return null;
	}
	public int getYear() {
		return 0;
	}
	public boolean isUnbudget() {
		return false;
	}
	/**
	 * Returns the raw stored collection under the IProductSubject type with no check of its
	 * elements; it is the same collection getAssignProductLines hands out.
	 */
	public Collection<IProductSubject> getProductSubjectLines() {
		return getContractASettlementProductAssignLine();
	}
	public void setAmount(BigDecimal amount) {
		setMoney(amount);
	}


	@Override
	public CompanyVO getCompany() {
		return super.getCompany();
	}
	/**
	 * Keeps companyOid in step with the company, and a null company clears the oid. Calling
	 * setCompanyOid alone leaves the company object unchanged, so the two can then disagree.
	 */
	@Override
	public void setCompany(CompanyVO company) {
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
	
	/**
	 * When no creator object is set, returns a new UserVO carrying only creatorOid; each call
	 * builds a fresh object, so changes made to it are not kept on this line.
	 */
	@Override
	public UserVO getCreator() {
		if (super.getCreator() == null) {
			UserVO userVO = new UserVO();
			userVO.setOid(getCreatorOid()); 
			return userVO; 
		}
		return super.getCreator();
	}
	/**
	 * Like setCompany, copies the creator's oid into creatorOid, or clears it for a null creator.
	 */
	@Override
	public void setCreator(UserVO creator) {
		super.setCreator(creator);
		this.setCreatorOid(creator == null ? null : creator.getOid());
	}

	private String creatorOid;
	public String getCreatorOid() {
		return creatorOid;
	}
	public void setCreatorOid(String creatorOid) {
		this.creatorOid = creatorOid;
	}

	@Override
	public BigDecimal getAssignMoney() {
		return this.getMoney();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Collection getAssignProductLines() {
		return getContractASettlementProductAssignLine();
	}

	@Override
	public void setAssignMoney(BigDecimal money) {
		this.setMoney(money);		
	}

	/**
	 * Replaces the whole product assignment collection, whereas addAssignProductLine below appends
	 * one entry to the existing one.
	 */
	@Override
	public void setAssignProductLines(
			Collection<IAssignProduct> assignProducts) {
		this.setContractASettlementProductAssignLine(assignProducts);		
	}

	public void addAssignProductLine(IAssignProduct assignProduct) {
		this.addLine("contractASettlementProductAssignLine", assignProduct);
	}
	
	/**
	 * Unit price and number are other names for the unit and sum fields, and unassign money for
	 * unAssianMoney; both names read and write one field.
	 */
	public BigDecimal getUnitPrice() {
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
	public BigDecimal getUnAssignMoney() {
		return this.getUnAssianMoney();
	}
	public void setUnAssignMoney(BigDecimal unAssignMoney) {
		this.setUnAssianMoney(unAssignMoney);		
	}
	


	private BigDecimal planAmount;
	@Override
	public BigDecimal getPlanAmount() {
		return planAmount;
	}
	@Override
	public void setPlanAmount(BigDecimal planAmount) {
		this.planAmount = planAmount;
	}
	/**
	 * Always returns null, and setUnPlanAmount discards its argument, so no un-planned amount is
	 * ever stored on this line.
	 */
	@Override
	public BigDecimal getUnPlanAmount() {
		return null;
	}
	public void setUnPlanAmount(BigDecimal unPlanAmount) {
		
	}
	private BigDecimal planSurplus;
	@Override
	public BigDecimal getPlanSurplus() {
		return planSurplus;
	}
	public void setPlanSurplus(BigDecimal planSurplus) {
		this.planSurplus = planSurplus;
	}
	public BigDecimal getOldNumber() {
		return oldNumber;
	}

	public void setOldNumber(BigDecimal oldNumber) {
		this.oldNumber = oldNumber;
	}

	public BigDecimal getOldUnitPrice() {
		return oldUnitPrice;
	}

	public void setOldUnitPrice(BigDecimal oldUnitPrice) {
		this.oldUnitPrice = oldUnitPrice;
	}

	public BigDecimal getOldMoney() {
		return oldMoney;
	}

	public void setOldMoney(BigDecimal oldMoney) {
		this.oldMoney = oldMoney;
	}

	public BigDecimal getOldNoTaxMoney() {
		return oldNoTaxMoney;
	}

	public void setOldNoTaxMoney(BigDecimal oldNoTaxMoney) {
		this.oldNoTaxMoney = oldNoTaxMoney;
	}
	
	public static final String COSTPROJECT = "costproject";
	private ProjectVO costproject;
	@Override
	public ProjectVO getCostproject() {
		return costproject;
	}
	@Override
	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}

	/**
	 * The constant's value keeps the field's mixed-case spelling, contractPLanoid, so it still
	 * names the field exactly.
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
	public static final String ESTIMATEALTERAMOUNT = "estimateAlterAmount";
	private BigDecimal estimateAlterAmount;
	public BigDecimal getEstimateAlterAmount() {
		return estimateAlterAmount;
	}
	public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
		this.estimateAlterAmount = estimateAlterAmount;
	}

}
