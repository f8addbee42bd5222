/*
 * Holds one detail line of a budget-plan voucher: payer, project, contract, supplier, budget
 * subject and a set of amounts. Header data such as voucher ID and date, handler, source
 * references, vocher source, gestor and duty department is not stored on the line. Those getters
 * read it from the parent BudgetPlanMDVO, and their setters discard their input, so the parent
 * must be set before they return anything but null or 0. Several getters recompute their value
 * from linked objects on every read: supplier, contract name, budget item name and code, and the
 * balance. For IAssignObject, the assigned money maps onto money, and the subject lines live in
 * the inherited line store under "budgetPlanSubjectLine".
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.contractmanagement.basedata.vo.FinancingPlanTypeVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

public class BudgetPlanMDLineVO extends HdVoucherDetailVO implements
		IAssignObject {
	
	/**
	 * Each public String constant holds the name of the property declared after it, spelled the
	 * same as the field and its accessors.
	 */
	public final static String PAYERUNIT = "payerUnit";	private ProjectPartnerVO payerUnit;// 付款单位

	public final static String PROJECT = "project";
	private ProjectVO project;// 所属项目

	public final static String BUDGETITEM = "budgetItem";
	private ProjectAccountLineVO budgetItem;// 预算科目

	public final static String TYPE = "type";
	private FinancingPlanTypeVO type;// 类型

	public final static String SUPPLIER = "supplier";
	private ProviderDirectoryVO supplier;// 供应商

	public final static String CONTRACT = "contract";
	private ContractVO contract;// 合同

	public final static String CONTRACTMONEY = "contractMoney";// 合同金额
	/**
	 * The amount fields start at zero, but their setters store whatever is passed, null included.
	 * Only getMoney and getReviewMoney turn a stored null back into zero.
	 */
	private BigDecimal contractMoney = BigDecimal.ZERO;

	public final static String APPMONEY = "appMoney";// 拟办金额
	private BigDecimal appMoney = BigDecimal.ZERO;

	public final static String APPRATIO = "appRatio";// 本次拟办比例
	private BigDecimal appRatio = BigDecimal.ZERO;

	public final static String MONBALANCE = "monBalance";//剩余额
	private BigDecimal monBalance = BigDecimal.ZERO;// 付款余额
	
	public BigDecimal getPayMentAmount() {
		return payMentAmount;
	}

	public void setPayMentAmount(BigDecimal payMentAmount) {
		this.payMentAmount = payMentAmount;
	}

	public final static String PAYMENTAMOUNT = "payMentAmount";// 已付款金额
	private BigDecimal payMentAmount = BigDecimal.ZERO;
	
	/**
	 * Computed on each call and never taken from the monBalance field. Both operands map null to
	 * zero, so money 1000 with reviewMoney 350 gives 650, and null money with reviewMoney 200
	 * gives -200.
	 */
	public BigDecimal getMonBalance() {
		//付款余额=拟办金额-已办金额
		return this.getMoney().subtract(this.getReviewMoney());
	}

	public void setMonBalance(BigDecimal monBalance) {
		this.monBalance = monBalance;
	}

	public final static String NONAPPMONEY = "nonAppMoney";// 未拟办金额
	private BigDecimal nonAppMoney = BigDecimal.ZERO;

	public final static String BUDGETY = "budgetY";// 预算余额
	private BigDecimal budgetY = BigDecimal.ZERO;

	public final static String APPBUDGETY = "appBudgetY";// 已拟办预算余额
	private BigDecimal appBudgetY = BigDecimal.ZERO;

	public final static String UNAPPBUDGETY = "unAppBudgetY";// 未拟办预算余额
	private BigDecimal unAppBudgetY = BigDecimal.ZERO;

	public final static String MONEY = "money";// 拟办金额
	/**
	 * The planned amount of this line. getAssignMoney and setAssignMoney route through it, so an
	 * assignment change also moves getMonBalance.
	 */
	private BigDecimal money = BigDecimal.ZERO;

	public final static String REVIEWMONEY = "reviewMoney";// 已办金额
	private BigDecimal reviewMoney = BigDecimal.ZERO;

	public final static String ADMINREVIEW = "adminReview";// 承办人意见
	private String adminReview;

	public final static String REMARK = "remark";// 说明事项
	private String remark;

	public final static String MONEYNAME = "moneyName";// 币种
	private MoneyNameVO moneyName;

	public final static String APPENDIXNUM = "appendixNum";// 审批单号
	/**
	 * A primitive int, so an approval number that was never set reads as 0 rather than null.
	 */
	private int appendixNum;

	public final static String FINANCEREVIEW = "financeReview";// 财务复核
	private String financeReview;

	/**
	 * The header voucher this line belongs to. While it is null, every header getter below returns
	 * null, or 0 for getVocherSource.
	 */
	private BudgetPlanMDVO parent;

	public final static String SUPPLIERTYPE = "supplierType";
	private short supplierType = -1;

	public final static String SUPPLIERNAME = "supplierName";
	private String supplierName;

	@Override
	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public ProjectAccountLineVO getBudgetItem() {
		return budgetItem;
	}

	public void setBudgetItem(ProjectAccountLineVO budgetItem) {
		this.budgetItem = budgetItem;
	}

	/**
	 * Reads the inherited line collection stored under the key "budgetPlanSubjectLine".
	 * getAssignSubjectLines and setAssignSubjectLines use the same accessors, so both views share
	 * one collection.
	 */
	public Collection getBudgetPlanSubjectLine() {
		return super.getLine("budgetPlanSubjectLine");
	}

	public void setBudgetPlanSubjectLine(Collection budgetPlanSubjectLine) {
		super.setLine("budgetPlanSubjectLine", budgetPlanSubjectLine);
	}

	public FinancingPlanTypeVO getType() {
		return type;
	}

	public void setType(FinancingPlanTypeVO type) {
		this.type = type;
	}

	/**
	 * While a contract is linked, each read overwrites supplier with the contract's partB, so a
	 * value given to setSupplier survives only while contract is null.
	 */
	public ProviderDirectoryVO getSupplier() {
		if (this.contract != null) {
			this.supplier = this.contract.getPartB();
		}
		return supplier;
	}

	public void setSupplier(ProviderDirectoryVO supplier) {
		this.supplier = supplier;
	}

	public ContractVO getContract() {
		return contract;
	}

	public void setContract(ContractVO contract) {
		this.contract = contract;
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

	public BigDecimal getMoney() {
		// A stored null reads as zero, so getMonBalance and getAssignMoney can do arithmetic
		// without a null check.
		return money == null ? BigDecimal.ZERO : money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public BigDecimal getReviewMoney() {
		return reviewMoney == null ? BigDecimal.ZERO : reviewMoney;
	}

	public void setReviewMoney(BigDecimal reviewMoney) {
		this.reviewMoney = reviewMoney;
	}

	public String getAdminReview() {
		return adminReview;
	}

	public void setAdminReview(String adminReview) {
		this.adminReview = adminReview;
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
	
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public String getFinanceReview() {
		return financeReview;
	}

	public void setFinanceReview(String financeReview) {
		this.financeReview = financeReview;
	}

	public BudgetPlanMDVO getParent() {
		return parent;
	}

	public void setParent(BudgetPlanMDVO parent) {
		this.parent = parent;
	}
	
	private String contractName;

	/**
	 * With a contract, rebuilds the name as title followed by the voucher ID in parentheses, for
	 * example title "Pipes" and ID "7" give "Pipes(7)", and caches it in the field. Without a
	 * contract, it returns whatever was last cached or set.
	 */
	public String getContractName() {
		if (this.contract != null) {
			contractName = this.contract.getTitle() + "("
					+ this.contract.getVoucherID() + ")";
		}
		return contractName;
	}

	public void setContractName(String contractName) {
		this.contractName = contractName;
	}

	public final static String APPENDIXNAME = "appendixName";// 审批单名
	private String appendixName;

	public String getAppendixName() {
		return appendixName;
	}

	public void setAppendixName(String appendixName) {
		this.appendixName = appendixName;
	}

	public final static String SUBJECTC = "subjectC";//公司预算科目
	private CmpAndProAccountLineVO subjectC;

	public CmpAndProAccountLineVO getSubjectC() {
		return subjectC;
	}

	public void setSubjectC(CmpAndProAccountLineVO subjectC) {
		this.subjectC = subjectC;
	}
	
	private String budgetItemName = "";
	public final static String BUDGETITEMNAME = "budgetItemName";
	/**
	 * The project budget item is checked last, so it wins over the company subject: with both set,
	 * the result is budgetItem's name. With neither set, it returns the stored value, which starts
	 * as "".
	 */
	public String getBudgetItemName() {
		if (subjectC != null) {
			budgetItemName = subjectC.getName();
		}
		if (budgetItem != null) {
			budgetItemName = budgetItem.getName();
		}
		return budgetItemName;
	}

	public void setBudgetItemName(String budgetItemName) {
		this.budgetItemName = budgetItemName;
	}
	
	private String budgetItemCode = "";
	public final static String BUDGETITEMCODE = "budgetItemCode";
	/**
	 * Same precedence as getBudgetItemName: the project item's code replaces the company subject's
	 * code, and the stored value starting as "" is the fallback.
	 */
	public String getBudgetItemCode() {
		if (subjectC != null) {
			budgetItemCode = subjectC.getCode();
		}
		if (budgetItem != null) {
			budgetItemCode = budgetItem.getCode();
		}
		return budgetItemCode;
	}

	public void setBudgetItemCode(String budgetItemCode) {
		this.budgetItemCode = budgetItemCode;
	}

	public ProjectPartnerVO getPayerUnit() {
		return payerUnit;
	}

	public void setPayerUnit(ProjectPartnerVO payerUnit) {
		this.payerUnit = payerUnit;
	}
	
	private BigDecimal settlementMoney = BigDecimal.ZERO;// 结算金额
	public final static String SETTLEMENTMONEY = "settlementMoney";

	public BigDecimal getSettlementMoney() {
		return settlementMoney;
	}

	public void setSettlementMoney(BigDecimal settlementMoney) {
		this.settlementMoney = settlementMoney;
	}

	public short getSupplierType() {
		return supplierType;
	}

	public void setSupplierType(short supplierType) {
		this.supplierType = supplierType;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * From here on, header fields are read only through the parent and null-checked against it.
	 * Each matching setter ignores its argument, so changes must be made on the BudgetPlanMDVO.
	 */
	public StaffVO getGestor() {
		return this.getParent() == null ? null : this.getParent().getGestor();
	}

	public void setGestor(StaffVO gestor) {
	}

	@Override
	public String getVoucherID() {
		return this.getParent() == null ? null : this.getParent()
				.getVoucherID();
	}

	public void setVoucherID(String voucherID) {

	}

	@Override
	public Date getVoucherDate() {
		return this.getParent() == null ? null : this.getParent()
				.getVoucherDate();
	}

	public void setVoucherDate(Date voucherDate) {
	}

	public String getHandler() {
		return this.getParent() == null ? null : this.getParent().getHandler();
	}

	public void setHandler(String handler) {
	}

	public String getSrcMActivityOid() {
		return this.getParent() == null ? null : this.getParent()
				.getSrcMActivityOid();
	}

	@Override
	public void setSrcMActivityOid(String srcMActivityOid) {
	}

	public String getSrcMClassOid() {
		return this.getParent() == null ? null : this.getParent()
				.getSrcMClassOid();
	}

	public void setSrcMClassOid(String srcMClassOid) {
	}

	public String getSrcVoucherID() {
		return this.getParent() == null ? null : this.getParent()
				.getSrcVoucherID();
	}

	public void setSrcVoucherID(String srcVoucherID) {
	}

	public String getSrcVoucherOid() {
		return this.getParent() == null ? null : this.getParent()
				.getSrcVoucherOid();
	}

	public void setSrcVoucherOid(String srcVoucherOid) {
	}

	/**
	 * Returns a primitive short, so a line without a parent reports 0 instead of null.
	 */
	public short getVocherSource() {
		return this.getParent() == null ? (short) 0 : this.getParent()
				.getVocherSource();
	}

	public void setVocherSource(short vocherSource) {

	}

	@Override
	public DepartmentVO getDutyDepartment() {
		// The duty department is the parent's planDept, so every line of one voucher reports the
		// same department.
		return this.getParent() == null ? null : this.getParent().getPlanDept();
	}

	@Override
	public Collection getAssignSubjectLines() {
		return this.getBudgetPlanSubjectLine();
	}

	@Override
	public void setAssignSubjectLines(Collection lines) {
		setBudgetPlanSubjectLine(lines);
	}

	@Override
	public ContractPlanBookVO getContractPlan() {
		// No contract plan is linked to this line type; callers always get null.
		return null;
	}

	/**
	 * Accepts and discards the value, since the line keeps no input tax or untaxed amount.
	 */
	public void setInputTax(BigDecimal inputTax) {

	}

	public BigDecimal getAssignMoney() {
		// The assignment amount is the line's money, null read as zero. setAssignMoney writes
		// money directly.
		return this.getMoney();
	}

	public void setAssignMoney(BigDecimal money) {
		this.setMoney(money);
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {

	}

}
