/*
 * Holds one line of a budget payment request: the amounts, budget item, contract, supplier,
 * project and review remarks for that line, each readable and writable as a bean property. Most
 * accessors simply store and return a field. Several getters instead derive their result from
 * other fields on each call: the balance from money and reviewMoney, the supplier and contract
 * name from the contract, and the budget item name and code from budgetItem or subjectC. Those
 * getters overwrite or ignore their backing field, so a value passed to the matching setter may
 * not be what the getter later returns. A line can also carry nested subject lines, kept by the
 * base class under a named key, and a reference back to its BudgetPlanMCVO header.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;
import java.util.Collection;

import org.evlaren.contractmanagement.basedata.vo.FinancingPlanTypeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * Each public String constant in this class spells the name of the field declared with it, so a
 * property can be named by constant instead of by a repeated literal.
 */
public class BudgetPlanMCLineVO extends HdVoucherDetailVO {
	/**
	 * 对方单位
	 */
	public static final String PAYERUNIT = "payerUnit";
	private ProjectPartnerVO payerUnit;
	
	/**
	 * 预算项
	 */
	public static final String BUDGETITEM = "budgetItem";
	private ProjectAccountLineVO budgetItem;
	public static final String OLDBUDGETITEM="oldBudgetItem";
	/**
	 * Kept apart from budgetItem; nothing in this class copies one into the other, and the name
	 * and code getters read only budgetItem.
	 */
	private ProjectAccountLineVO oldBudgetItem;
	
	public ProjectAccountLineVO getOldBudgetItem() {
		return oldBudgetItem;
	}

	public void setOldBudgetItem(ProjectAccountLineVO oldBudgetItem) {
		this.oldBudgetItem = oldBudgetItem;
	}

	
	/**
	 * 结算基数
	 */
	public static final String MONBALANCE = "monBalance";
	/**
	 * getMonBalance never reads this field, so a value stored through setMonBalance is not what
	 * the getter returns.
	 */
	private BigDecimal monBalance=BigDecimal.ZERO;
	
	/**
	 * 项目名称
	 */
	public static final String PROJECT = "project";
	private ProjectVO project;
	
	/**
	 * 项目类型
	 */
	public static final String TYPE = "type";
	private FinancingPlanTypeVO type;
	
	/**
	 * 对方单位
	 */
	public static final String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;
	
	/**
	 * 合同总金额
	 */
	public static final String CONTRACTMONEY = "contractMoney";
	/**
	 * The BigDecimal fields in this class start at BigDecimal.ZERO, so a fresh line reports zero
	 * rather than null; the setters accept null, after which the plain getters return null.
	 */
	private BigDecimal contractMoney=BigDecimal.ZERO;
	
	/**
	 * 审批总金额
	 */
	public static final String APPMONEY = "appMoney";
	private BigDecimal appMoney=BigDecimal.ZERO;
	
	/**
	 * 合同
	 */
	public static final String CONTRACT = "contract";
	private ContractVO contract;
	
	/**
	 * 币种
	 */
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	/**
	 * 审批比例
	 */
	public static final String APPRATIO = "appRatio";
	private BigDecimal appRatio=BigDecimal.ZERO;
	/**
	 * 无需审批金额
	 */
	public static final String NONAPPMONEY = "nonAppMoney";
	private BigDecimal nonAppMoney=BigDecimal.ZERO;
	/**
	 * 预算年
	 */
	public static final String BUDGETY = "budgetY";
	private BigDecimal budgetY=BigDecimal.ZERO;
	
	
	
	
	/**
	 * 申请总额
	 */
	public static final String MONEY = "money";
	private BigDecimal money=BigDecimal.ZERO;
	
	
	/**
	 * 审批金额
	 */
	public static final String REVIEWMONEY = "reviewMoney";
	private BigDecimal reviewMoney=BigDecimal.ZERO;
	
	
	/**
	 * 需审批预算
	 */
	public static final String APPBUDGETY = "appBudgetY";
	private BigDecimal appBudgetY=BigDecimal.ZERO;
	
	/**
	 * 无需审批预算
	 */
	public static final String UNAPPBUDGETY = "unAppBudgetY";
	private BigDecimal unAppBudgetY=BigDecimal.ZERO;
	
	/**
	 * Computed on each call as money minus reviewMoney, e.g. money 1000 and reviewMoney 600 give
	 * 400. When reviewMoney exceeds money the negative difference is returned as is, and a null in
	 * either field makes this throw NullPointerException.
	 */
	public BigDecimal getMonBalance() {
		return getMoney().subtract(getReviewMoney()); 
	}

	public void setMonBalance(BigDecimal monBalance) {
		this.monBalance = monBalance;
	}
	/**
	 * 行政审核意见
	 */
	public static final String ADMINREVIEW = "adminReview";
	private String adminReview;
	/**
	 * 财务审核意见
	 */
	public static final String FINANCEREVIEW = "financeReview";
	private String financeReview;
	
	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;
	
	/**
	 * 附件
	 */
	public static final String APPENDIXNUM = "appendixNum";
	private int appendixNum=0;
	
	//付款单的金额
	public static final String USINGMONEY = "usingMoney";
	private BigDecimal usingMoney = BigDecimal.ZERO;
	//付款单外币金额
	public static final String USINGMONEYI = "usingMoneyI";
	private BigDecimal usingMoneyI = BigDecimal.ZERO;
	//付款单本币金额
	public static final String USINGMONEYV = "usingMoneyV";
	private BigDecimal usingMoneyV = BigDecimal.ZERO;
	//辅助成本核算
	public static final String SUBJECTNAME = "subjectName";
	private String subjectName;
	/**
	 * Back-reference to the header line owner; nothing in this class sets it, so it stays null
	 * until a caller invokes setParent.
	 */
	private BudgetPlanMCVO parent;
	private String contractName;
	
	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
		
	/**
	 * The subject lines are not a field here; they are read from and written to the base class
	 * under the key "budgetPlanMCSubjectLine", so both accessors must use the same key. The
	 * collection is raw, so its element type is not checked at compile time.
	 */
	public Collection getBudgetPlanMCSubjectLine() {
		return super.getLine("budgetPlanMCSubjectLine");
	}
	
	public void setBudgetPlanMCSubjectLine(Collection budgetPlanMCSubjectLine){
		super.setLine("budgetPlanMCSubjectLine",budgetPlanMCSubjectLine);
	}
	
	public ProjectAccountLineVO getBudgetItem() {
		return budgetItem;
	}
	public void setBudgetItem(ProjectAccountLineVO budgetItem) {
		this.budgetItem = budgetItem;
	}
	/**
	 * The only reader of the project field; this class has no getProject, just this getter and
	 * setProject.
	 */
	public ProjectVO getProject_2() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public FinancingPlanTypeVO getType() {
		return type;
	}
	public void setType(FinancingPlanTypeVO type) {
		this.type = type;
	}
	/**
	 * When a contract is set, its party B overwrites the stored supplier on every call, so
	 * setSupplier only has a lasting effect while contract is null. Clearing the contract later
	 * leaves the last copied party B in place.
	 */
	public ProviderDirectoryVO getSupplier() {
		if(contract!=null){
			supplier=contract.getPartB();
		}
		return supplier;
	}
	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}
	public BigDecimal getContractMoney() {
		return contractMoney;
	}
	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}
	public BigDecimal getAppMoney() {
		return appMoney;
	}
	public void setAppMoney(BigDecimal appMoney) {
		this.appMoney = appMoney;
	}
	public ContractVO getContract() {
		return contract;
	}
	public void setContract(ContractVO contract) {
		this.contract = contract;
	}
	public BigDecimal getAppRatio() {
		return appRatio;
	}
	public void setAppRatio(BigDecimal appRatio) {
		this.appRatio = appRatio;
	}
	public BigDecimal getNonAppMoney() {
		return nonAppMoney;
	}
	public void setNonAppMoney(BigDecimal nonAppMoney) {
		this.nonAppMoney = nonAppMoney;
	}
	public BigDecimal getBudgetY() {
		return budgetY;
	}
	public void setBudgetY(BigDecimal budgetY) {
		this.budgetY = budgetY;
	}
	public BigDecimal getMoney() {
		return money;
	}
	public void setMoney(BigDecimal money) {
		this.money = money;
	}
	public BigDecimal getReviewMoney() {
		return reviewMoney;
	}
	public void setReviewMoney(BigDecimal reviewMoney) {
		this.reviewMoney = reviewMoney;
	}
	public BigDecimal getAppBudgetY() {
		return appBudgetY;
	}
	public void setAppBudgetY(BigDecimal appBudgetY) {
		this.appBudgetY = appBudgetY;
	}
	public BigDecimal getUnAppBudgetY() {
		return unAppBudgetY;
	}
	public void setUnAppBudgetY(BigDecimal unAppBudgetY) {
		this.unAppBudgetY = unAppBudgetY;
	}
	public String getAdminReview() {
		return adminReview;
	}
	public void setAdminReview(String adminReview) {
		this.adminReview = adminReview;
	}
	public String getFinanceReview() {
		return financeReview;
	}
	public void setFinanceReview(String financeReview) {
		this.financeReview = financeReview;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public int getAppendixNum() {
		return appendixNum;
	}
	public void setAppendixNum(int appendixNum) {
		this.appendixNum = appendixNum;
	}
	public BigDecimal getUsingMoney() {
		return usingMoney;
	}
	public void setUsingMoney(BigDecimal usingMoney) {
		this.usingMoney = usingMoney;
	}
	public BigDecimal getUsingMoneyI() {
		return usingMoneyI;
	}
	public void setUsingMoneyI(BigDecimal usingMoneyI) {
		this.usingMoneyI = usingMoneyI;
	}
	public BigDecimal getUsingMoneyV() {
		return usingMoneyV;
	}
	public void setUsingMoneyV(BigDecimal usingMoneyV) {
		this.usingMoneyV = usingMoneyV;
	}
	public BudgetPlanMCVO getParent() {
		return parent;
	}
	public void setParent(BudgetPlanMCVO parent) {
		this.parent = parent;
	}
	
	/**
	 * Rebuilt from the contract on each call as the title followed by the voucher ID in
	 * parentheses, e.g. title "Lease" and ID 42 give "Lease(42)". With no contract, the value from
	 * setContractName, or null, is returned.
	 */
	public String getContractName() {
		if(contract!=null){
			contractName=contract.getTitle()+"("+contract.getVoucherID()+")";
		}
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public String getAppendixName() {
		return appendixName;
	}

	public void setAppendixName(String appendixName) {
		this.appendixName = appendixName;
	}

	public CmpAndProAccountLineVO getSubjectC() {
		return subjectC;
	}

	public void setSubjectC(CmpAndProAccountLineVO subjectC) {
		this.subjectC = subjectC;
	}

	public static final String APPENDIXNAME="appendixName";
	private String appendixName;
	public static final String SUBJECTC="subjectC";
	private CmpAndProAccountLineVO subjectC;
	public static final String BUDGETITEMNAME="budgetItemName";
	/**
	 * Starts as an empty string, so the getter returns "" rather than null when neither subjectC
	 * nor budgetItem is set.
	 */
	private String budgetItemName="";
	/**
	 * Checks subjectC first and budgetItem second, so when both are set the budget item's name
	 * wins; e.g. subjectC named "A" and budgetItem named "B" give "B". The chosen name is also
	 * stored back, so it persists if both sources are later cleared.
	 */
	public String getBudgetItemName() {
		if(subjectC!=null){
			budgetItemName=subjectC.getName();
		}
		if(budgetItem!=null){
			budgetItemName=budgetItem.getName();
		}
		return budgetItemName;
	}

	public void setBudgetItemName(String budgetItemName) {
		this.budgetItemName = budgetItemName;
	}

	public static final String BUDGETITEMCODE="budgetItemCode";
	private String budgetItemCode="";
	public static final String PLANDEPART="planDepart";
	private DepartmentVO planDepart;
	public static final String BUDGETPLANMDLINEOID = "budgetPlanMDLineOid";
	private String budgetPlanMDLineOid;//预算申请单分录oid
	/**
	 * Same precedence as getBudgetItemName: budgetItem's code overrides subjectC's, and with
	 * neither set the stored code, initially "", is returned.
	 */
	public String getBudgetItemCode() {
		if(subjectC!=null){
			budgetItemCode=subjectC.getCode();
		}
		if(budgetItem!=null){
			budgetItemCode=budgetItem.getCode();
		}
		return budgetItemCode;
	}

	public void setBudgetItemCode(String budgetItemCode) {
		this.budgetItemCode = budgetItemCode;
	}

	public DepartmentVO getPlanDepart() {
		return planDepart;
	}


	public void setPlanDepart(DepartmentVO planDepart) {
		this.planDepart = planDepart;
	}
	
	
	public String getBudgetPlanMDLineOid() {
		return budgetPlanMDLineOid;
	}

	public void setBudgetPlanMDLineOid(String budgetPlanMDLineOid) {
		this.budgetPlanMDLineOid = budgetPlanMDLineOid;
	}
	public static final String BUDGETPRECISION="budgetPrecision";
	private short budgetPrecision=-1;
	
	public short getBudgetPrecision() {
		return budgetPrecision;
	}

	public void setBudgetPrecision(short budgetPrecision) {
		this.budgetPrecision = budgetPrecision;
	}

	public ProjectPartnerVO getPayerUnit() {
		return payerUnit;
	}

	public void setPayerUnit(ProjectPartnerVO payerUnit) {
		this.payerUnit = payerUnit;
	}
	/**
	 * 结算金额
	 */
	public static final String SETTLEMENTMONEY = "settlementMoney";
	/**
	 * A plain stored amount, separate from monBalance, which is always derived from money and
	 * reviewMoney.
	 */
	private BigDecimal settlementMoney=BigDecimal.ZERO;

	public BigDecimal getSettlementMoney() {
		return settlementMoney;
	}

	public void setSettlementMoney(BigDecimal settlementMoney) {
		this.settlementMoney = settlementMoney;
	}
	
}
