/*
 * Holds one subject line of a contract settlement voucher: a project or company account subject
 * with its settlement, tax, quantity, difference, plan and cost amounts. The line takes part in
 * cost-subject, account-line and assignment logic through the ICostSubject, IAccountLineVO and
 * IAssignSubject interfaces, and it answers them with aliases of its own fields. getAmount,
 * getAcctData and setAmount all use amountDifference. getAssignMoney uses money, and getSum and
 * getUnit use number and unitPrice. Product-assignment children live in the superclass's named
 * line "contractSettlementVProductAssign", so every product-line accessor reads or writes that one
 * collection. The company and creator setters copy the object's oid into local string fields.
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

/**
 * Each public static String constant holds exactly the name of the field declared after it; for
 * example, CANDAUNASSIANMONEY is "candAUnassianMoney". Renaming a field therefore means changing
 * its constant to match. Fields such as planAmount, costAmount, subjectCode, companyOid,
 * creatorOid and parent have no such constant.
 */
public class ContractSettlementVSubjectLineVO extends HdVoucherDetailVO implements ICostSubject,IAccountLineVO,IAssignSubject {
	public final static String OLDSUBJECTAMOUNT="oldSubjectAmount";
	/*老科目金额*/
	private BigDecimal oldSubjectAmount=BigDecimal.ZERO;
	
	/**
	 * The getter turns null into ZERO, but the setter stores null as given, so code that reads the
	 * field directly can still see null.
	 */
	public BigDecimal getOldSubjectAmount() {
		return oldSubjectAmount==null?BigDecimal.ZERO:oldSubjectAmount;
	}
	public void setOldSubjectAmount(BigDecimal oldSubjectAmount) {
		this.oldSubjectAmount = oldSubjectAmount;
	}
	public final static String SETTLEMENTMONEY="settlementMoney";
	/*结算金额*/
	private BigDecimal settlementMoney=BigDecimal.ZERO;
	public final static String SETTLEINPUTTAX="settleInputTax";
	/*结算进项税/销项税*/
	private BigDecimal settleInputTax=BigDecimal.ZERO;
	public final static String SETTLENOTAXAMOUNT="settleNoTaxAmount";
	/*结算不含税金额*/
	private BigDecimal settleNoTaxAmount=BigDecimal.ZERO;
	/**
	 * Like getOldSubjectAmount, this maps a stored null to ZERO. It is the only settlement getter
	 * of the three that does so.
	 */
	public BigDecimal getSettlementMoney() {
		return settlementMoney==null?BigDecimal.ZERO:settlementMoney;
	}
	public void setSettlementMoney(BigDecimal settlementMoney) {
		this.settlementMoney = settlementMoney;
	}
	/**
	 * There is no null guard here: the field starts as ZERO, but after setSettleInputTax(null)
	 * this returns null.
	 */
	public BigDecimal getSettleInputTax() {
		return settleInputTax;
	}
	public void setSettleInputTax(BigDecimal settleInputTax) {
		this.settleInputTax = settleInputTax;
	}
	/**
	 * There is no null guard: after setSettleNoTaxAmount(null) this returns null, unlike
	 * getSettlementMoney.
	 */
	public BigDecimal getSettleNoTaxAmount() {
		return settleNoTaxAmount;
	}
	public void setSettleNoTaxAmount(BigDecimal settleNoTaxAmount) {
		this.settleNoTaxAmount = settleNoTaxAmount;
	}
	//金额
	public final static String MONEY = "money";
	/**
	 * This field has no default and may be null. getAssignMoney and setAssignMoney read and write
	 * it too.
	 */
	private BigDecimal money;
	
	public final static String UNASSIGNMONEY = "unAssignMoney";
	/**
	 * Two accessor pairs share this field: getUnAssianMoney/setUnAssianMoney and
	 * getUnAssignMoney/setUnAssignMoney. A write through either pair is seen by both.
	 */
	private BigDecimal unAssignMoney;
	
	//分摊方式
	public final static String ASSIGNTYPE="assignType";
	/**
	 * This field stays -1 until setAssignType is called. month starts at -1 the same way, while
	 * year starts at 0.
	 */
	private short assignType=-1;
	
	//表头预算1
	public final static String CANDAAMOUNT = "candAamount";
	private BigDecimal candAamount;
	//表体计量单位
	public final static String MEASUREUNIT="measureUnit";
	private MeasureUnitVO measureUnit;
	//表体工程量1
	public final static String UNITPRICE="unitPrice";
	private BigDecimal unitPrice;
	public final static String NUMBER="number";
	private BigDecimal number;
	//表功能工程量1
	public final static String CANDASUM="candASum";
	private BigDecimal candASum;
	//表头预算6
	public final static String CANDAUNIT = "candAUnit";
	private BigDecimal candAUnit;
	//表体未分摊金额
	public final static String CANDAUNASSIANMONEY= "candAUnassianMoney";
	private BigDecimal candAUnassianMoney;
	//表体金额3
	public final static String AMOUNTDIFFERENCE="amountDifference";
	/**
	 * This is the value returned by getAmount and getAcctData and written by setAmount, so
	 * interface callers see this field rather than money or settlementMoney.
	 */
	private BigDecimal amountDifference;
	//表体工程量3
	public final static String SUMDIFFERENCE="sumDifference";
	private BigDecimal sumDifference;
	//表体单价工程量3
	public final static String UNITDIFFERENCE="unitDifference";
	private BigDecimal unitDifference;
	//表体未分摊金额3
	public final static String UNASSIANDIFFERENCE="unassianDifference";
	private BigDecimal unassianDifference;
	
	public final static String YEAR="year";
	private int year;
	
	public final static String MONTH="month";
	private short month=-1;
	
	public final static String COMPANYSUBJECT="companySubject";
	private CmpAndProAccountLineVO companySubject;
	
	public final static String EFFECTSIGNAMOUNT = "effectSignAmount";
	private BigDecimal effectSignAmount;
	
	public final static String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject;
	
	public final static String SUBJECTNAME="subjectName";
	private String subjectName;
	
	public final static String SUMALTERATIONAMOUNT = "sumAlterationAmount";
	private BigDecimal sumAlterationAmount;
	public final static String ALTERATIONAMOUNT = "alterationAmount";
	private BigDecimal alterationAmount;
	
	public final static String REMARK="remark";
	private String remark;
	
	public final static String ESTIMATEALTERAMOUNT="estimateAlterAmount";
	private BigDecimal estimateAlterAmount;
	
	public final static String REFEROID="referOid";
	private String referOid;
	
	public BigDecimal getMoney() {
		return money;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	/**
	 * This pair has the same effect as getUnAssignMoney/setUnAssignMoney.
	 */
	public BigDecimal getUnAssianMoney() {
		return unAssignMoney;
	}
	public void setUnAssianMoney(BigDecimal unAssianMoney) {
		this.unAssignMoney = unAssianMoney;
	}
	public ContractSettlementVSubjectLineVO() {
		super();
	}
	
	public short getAssignType() {
		return assignType;
	}
	public void setAssignType(short assignType) {
		this.assignType = assignType;
	}
	
	public BigDecimal getCandAamount() {
		return candAamount;
	}
	public void setCandAamount(BigDecimal candAamount) {
		this.candAamount = candAamount;
	}
	public MeasureUnitVO getMeasureUnit() {
		return measureUnit;
	}
	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}
	public BigDecimal getCandASum() {
		return candASum;
	}
	public void setCandASum(BigDecimal candASum) {
		this.candASum = candASum;
	}
	public BigDecimal getCandAUnit() {
		return candAUnit;
	}
	public void setCandAUnit(BigDecimal candAUnit) {
		this.candAUnit = candAUnit;
	}
	public BigDecimal getCandAUnassianMoney() {
		return candAUnassianMoney;
	}
	public void setCandAUnassianMoney(BigDecimal candAUnassianMoney) {
		this.candAUnassianMoney = candAUnassianMoney;
	}
	public BigDecimal getAmountDifference() {
		return amountDifference;
	}
	public void setAmountDifference(BigDecimal amountDifference) {
		this.amountDifference = amountDifference;
	}
	public BigDecimal getSumDifference() {
		return sumDifference;
	}
	public void setSumDifference(BigDecimal sumDifference) {
		this.sumDifference = sumDifference;
	}
	public BigDecimal getUnitDifference() {
		return unitDifference;
	}
	public void setUnitDifference(BigDecimal unitDifference) {
		this.unitDifference = unitDifference;
	}
	public BigDecimal getUnassianDifference() {
		return unassianDifference;
	}
	public void setUnassianDifference(BigDecimal unassianDifference) {
		this.unassianDifference = unassianDifference;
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
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}
	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}
	public BigDecimal getEffectSignAmount() {
		return effectSignAmount;
	}
	public void setEffectSignAmount(BigDecimal effectSignAmount) {
		this.effectSignAmount = effectSignAmount;
	}
	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}
	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}
	public BigDecimal getSumAlterationAmount() {
		return sumAlterationAmount;
	}
	public void setSumAlterationAmount(BigDecimal sumAlterationAmount) {
		this.sumAlterationAmount = sumAlterationAmount;
	}
	public BigDecimal getAlterationAmount() {
		return alterationAmount;
	}
	public void setAlterationAmount(BigDecimal alterationAmount) {
		this.alterationAmount = alterationAmount;
	}
	
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * This returns the owning ContractSettlementVVO, a plain field declared further down; nothing
	 * in this class sets it apart from setParent.
	 */
	public ContractSettlementVVO getParent() {
		return parent;
	}
	public void setParent(ContractSettlementVVO parent) {
		this.parent = parent;
	}
	
	/**
	 * The project subject takes precedence, then the company subject; the stored subjectName is
	 * returned only when both are null. A project subject with code "5001" and name "Labour"
	 * yields "5001:Labour" even if subjectName was set. A null code or name is concatenated as the
	 * text "null".
	 */
	public String getSubjectName() {
		if(getProjectSubject()!=null) return getProjectSubject().getCode()+":"+getProjectSubject().getName();
		else if(getCompanySubject()!=null) return getCompanySubject().getCode()+":"+getCompanySubject().getName();
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	/**
	 * This returns amountDifference, not money or settlementMoney.
	 */
	public BigDecimal getAmount() {
		return getAmountDifference();
	}
	/**
	 * getCostSubject and getProAccount both return the project subject, so they return null for a
	 * line that has only a company subject.
	 */
	public ProjectAccountLineVO getCostSubject() {
		return getProjectSubject();
	}
	/**
	 * This is the account-line amount, also backed by amountDifference.
	 */
	public BigDecimal getAcctData() {
		return getAmountDifference();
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
	 * This line type always reports itself as budgeted.
	 */
	public boolean isUnbudget() {
		return false;
	}
	private ContractSettlementVVO parent;
	private String subjectCode;
	public String getSubjectCode() {
		return subjectCode;
	}
	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}
	/**
	 * The collection is raw and is held by the superclass under the key
	 * "contractSettlementVProductAssign". That key string appears in this getter, the setter and
	 * addAssignProductLine, and all three must match.
	 */
	public Collection getContractSettlementVProductAssign() {
		return super.getLine("contractSettlementVProductAssign");
	}
	public void setContractSettlementVProductAssign(
			Collection contractSettlementVProductAssign) {
		this.setLine("contractSettlementVProductAssign",contractSettlementVProductAssign);
	}
	/**
	 * The raw collection is returned as Collection<IProductSubject> without checking its elements.
	 * It is the same collection getAssignProductLines returns.
	 */
	public Collection<IProductSubject> getProductSubjectLines() {
		return getContractSettlementVProductAssign();
	}
	public void setAmount(BigDecimal amount) {
		setAmountDifference(amount);
	}
	
	public CompanyVO getCompany() {
		return super.getCompany();
	}
	/**
	 * A null company clears companyOid. Calling setCompanyOid directly does not touch the
	 * superclass company, so the two can disagree.
	 */
	public void setCompany(CompanyVO company) {
		super.setCompany(company);
		setCompanyOid(company==null?null:company.getOid());
	}
	private String companyOid;
	
	public String getCompanyOid() {
		return companyOid;
	}
	public void setCompanyOid(String companyOid) {
		this.companyOid = companyOid;
	}
	/**
	 * This never returns null. When the superclass has no creator, it builds a new UserVO carrying
	 * only creatorOid on every call without storing it, so changes to the returned object are
	 * lost. creatorOid may itself be null.
	 */
	public UserVO getCreator() {
		if(super.getCreator()==null){
			UserVO userVO = new UserVO();
			userVO.setOid(getCreatorOid());
			return userVO;
		}
		return super.getCreator();
	}
	/**
	 * The creator's oid is mirrored into creatorOid, and a null creator clears it, so getCreator's
	 * fallback reflects the last creator set.
	 */
	public void setCreator(UserVO creator) {
		super.setCreator(creator);
		setCreatorOid(creator==null?null:creator.getOid());
	}
	private String creatorOid;
	
	public String getCreatorOid() {
		return creatorOid;
	}
	public void setCreatorOid(String creatorOid) {
		this.creatorOid = creatorOid;
	}
	/**
	 * This is the same named line as getContractSettlementVProductAssign; the setter below
	 * replaces the whole collection.
	 */
	public Collection getAssignProductLines() {
		return getContractSettlementVProductAssign();
	}
	public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
		setContractSettlementVProductAssign(assignProducts);
	}
	
	/**
	 * This appends to the superclass line rather than to a collection held here, so it adds to
	 * whatever getAssignProductLines returns.
	 */
	public void addAssignProductLine(IAssignProduct assignProduct) {
		this.addLine("contractSettlementVProductAssign", assignProduct);
	}
	/**
	 * This is an alias of money; there is no separate assign-money field.
	 */
	public BigDecimal getAssignMoney() {
		return getMoney();
	}
	public void setAssignMoney(BigDecimal money) {
		setMoney(money);
	}
	/**
	 * planAmount, unPlanAmount and planSurplus are plain holders with no defaults or name
	 * constants, and none of the methods shown derives one from another.
	 */
	private BigDecimal planAmount;
	public BigDecimal getPlanAmount() {
		return planAmount;
	}
	public void setPlanAmount(BigDecimal planAmount) {
		this.planAmount = planAmount;
	}
	private BigDecimal unPlanAmount;
	public BigDecimal getUnPlanAmount() {
		return unPlanAmount;
	}
	public void setUnPlanAmount(BigDecimal unPlanAmount) {
		this.unPlanAmount = unPlanAmount;
	}
	private BigDecimal planSurplus;
	public BigDecimal getPlanSurplus() {
		return planSurplus;
	}
	public void setPlanSurplus(BigDecimal planSurplus) {
		this.planSurplus = planSurplus;
	}
	public BigDecimal getUnAssignMoney() {
		return unAssignMoney;
	}
	public void setUnAssignMoney(BigDecimal unAssignMoney) {
		this.unAssignMoney = unAssignMoney;
	}
	
	public BigDecimal getUnitPrice() {
		return unitPrice;
	}
	public void setUnitPrice(BigDecimal unitPrice) {
		this.unitPrice = unitPrice;
	}
	public BigDecimal getNumber() {
		return number;
	}
	public void setNumber(BigDecimal number) {
		this.number = number;
	}
	/**
	 * noTaxAmount and inputTax are separate from settleNoTaxAmount and settleInputTax. These start
	 * as null, while the settlement pair starts as ZERO.
	 */
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}
	public void setNoTaxAmount(BigDecimal tmpNoTaxAmount) {
		this.noTaxAmount = tmpNoTaxAmount;
	}
	public BigDecimal getInputTax() {
		return inputTax;
	}
	public void setInputTax(BigDecimal tmpInputTax) {
		this.inputTax = tmpInputTax;
	}
	public BigDecimal getIncomeRates() {
		return incomeRates;
	}
	public void setIncomeRates(BigDecimal tmpIncomeRates) {
		this.incomeRates = tmpIncomeRates;
	}
	public TaxsVO getTaxs() {
		return taxs;
	}
	public void setTaxs(TaxsVO tmpTaxs) {
		this.taxs = tmpTaxs;
	}
	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}
	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}
	/**
	 * originalNumber is an int, so it reads 0 when unset, not null.
	 */
	public int getOriginalNumber() {
		return originalNumber;
	}
	public void setOriginalNumber(int originalNumber) {
		this.originalNumber = originalNumber;
	}
	
	/**
	 * getSum and getUnit alias number and unitPrice. setSum goes through setNumber while setUnit
	 * writes the field directly, which has the same effect here.
	 */
	public BigDecimal getSum() {
		return number;
	}
	public void setSum(BigDecimal sum) {
		this.setNumber(sum);
	}
	public BigDecimal getUnit() {
		return unitPrice;
	}
	public void setUnit(BigDecimal unit) {
		this.unitPrice = unit;
	}
	public final static String INCOMERATES="incomeRates";
	private BigDecimal incomeRates;
	
	
	public final static String INPUTTAX="inputTax";
	private BigDecimal inputTax;
	
	public final static String NOTAXAMOUNT="noTaxAmount";
	private BigDecimal noTaxAmount;
	
	
	public final static String TAXS="taxs";
	private TaxsVO taxs;
	
	public final static String ORIGINALAMOUNT="originalAmount";
	private BigDecimal originalAmount;
	
	public final static String ORIGINALNUMBER="originalNumber";
	/**
	 * This field is a primitive int, unlike originalAmount, which is a BigDecimal and may be null.
	 */
	private int originalNumber;
	
	
	public ProjectVO getCostproject() {
		return costproject;
	}
	public final static String COSTPROJECT = "costproject";
	private ProjectVO costproject;
	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}
	/**
	 * The constant's value keeps the field's mixed-case spelling "contractPLanoid", so any lookup
	 * by name must use exactly that text.
	 */
	public final static String CONTRACTPLANOID = "contractPLanoid";
	private String contractPLanoid;
	public String getContractPLanoid() {
		return contractPLanoid;
	}
	public void setContractPLanoid(String contractPLanoid) {
		this.contractPLanoid = contractPLanoid;
	}
	/**
	 * costAmount and costSurplus have no name constants and no defaults, so both read null until
	 * set.
	 */
	private BigDecimal costAmount;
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
	/**
	 * estimateAlterAmount is a plain holder with no null guard, so it is null until set.
	 */
	public BigDecimal getEstimateAlterAmount() {
		return estimateAlterAmount;
	}
	public void setEstimateAlterAmount(BigDecimal estimateAlterAmount) {
		this.estimateAlterAmount = estimateAlterAmount;
	}
	
}
