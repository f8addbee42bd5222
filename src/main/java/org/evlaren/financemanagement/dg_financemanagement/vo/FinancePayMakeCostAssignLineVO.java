/*
 * Holds one cost-allocation row of a pay voucher (付款凭证成本分摊) and presents it as an account line, a
 * cost subject and an assign subject. A few fields serve several of these views at once. money
 * backs the amount and assign-money accessors; costProject backs the cost project, project subject
 * and cost subject accessors. The product-level rows are kept in the inherited line store under
 * "financePayMakeProductAssignLine" and are served through both the assign and the product-subject
 * views. Many interface members return null, 0 or false, and their setters discard the value
 * passed in, so only the fields that have storage here carry data.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import com.fennorex.ris.core.vo.IProjectVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 付款凭证成本分摊
 */
public class FinancePayMakeCostAssignLineVO extends HdVoucherDetailVO 
		implements IAccountLineVO,ICostSubject,IAssignSubject{

	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;// 币别

	public static final String COMEGOBOOKOID = "comeGoBookOid";
	/**
	 * Stored and returned as given; nothing here uses it.
	 */
	private String comeGoBookOid;// 主键
	
	public String getComeGoBookOid() {
		return comeGoBookOid;
	}

	public void setComeGoBookOid(String comeGoBookOid) {
		this.comeGoBookOid = comeGoBookOid;
	}

	/**
	 * Has no property-name constant, unlike most fields here; it is set through setProject.
	 */
	private IProjectVO project;

	/**
	 * Reference to the owning pay voucher, written by setParent and read by getParent_2.
	 */
	private FinancePayMakeVO parent;

	public FinancePayMakeVO getParent_2() {
		return parent;
	}

	public void setParent(FinancePayMakeVO parent) {
		this.parent = parent;
	}

	public static final String MONEY = "money";
	private BigDecimal money;// 金额

	public static final String REMARK = "remark";
	private String remark; // 备注

	public static final String PAYMAKELINEOID = "payMakeLineOid";

	/**
	 * Stored and returned as given; this class never compares or derives it.
	 */
	private String payMakeLineOid;// 接口主键

	public static final String COSTPROJECT = "costProject";

	/**
	 * The single store behind getCostProject, getProjectSubject and getCostSubject, so setting it
	 * through any one of them changes all three.
	 */
	private ProjectAccountLineVO costProject;// 成本项目

	public static final String PAYMENTDATE = "payMentDate";
	private Date payMentDate; // 付款计划

	public static final String TAXS = "taxs";
	private TaxsVO taxs; // 税率

	public static final String INCOMERATES = "incomeRates";
	/**
	 * money, incomeRates, inputTax and noTaxAmount are set independently of each other; no method
	 * here derives one from another, so keeping them consistent is left to callers.
	 */
	private BigDecimal incomeRates;// 税额

	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;// 进项税额

	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;// 不含税金额

	public String getPayMakeLineOid() {
		return payMakeLineOid;
	}

	public void setPayMakeLineOid(String payMakeLineOid) {
		this.payMakeLineOid = payMakeLineOid;
	}

	public ProjectAccountLineVO getCostProject() {
		return costProject;
	}

	public void setCostProject(ProjectAccountLineVO costProject) {
		this.costProject = costProject;
	}

	/**
	 * Product-level rows live in the inherited line store; getAssignProductLines and
	 * getProductSubjectLines return this same collection.
	 */
	public Collection getFinancePayMakeProductAssignLine() {
		return super
				.getLine("financePayMakeProductAssignLine");
	}

	public void setFinancePayMakeProductAssignLine(
			Collection financePayMakeProductAssignLine) {
		setLine("financePayMakeProductAssignLine",
				financePayMakeProductAssignLine);
	}

	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	public IProjectVO getProject() {
		return project;
	}

	public void setProject(IProjectVO project) {
		this.project = project;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public Date getPayMentDate() {
		return payMentDate;
	}

	public void setPayMentDate(Date payMentDate) {
		this.payMentDate = payMentDate;
	}

	public TaxsVO getTaxs() {
		return taxs;
	}

	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	public BigDecimal getIncomeRates() {
		return incomeRates;
	}

	public void setIncomeRates(BigDecimal incomeRates) {
		this.incomeRates = incomeRates;
	}

	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	/**
	 * The company subject always reads null, and its setter discards the value, so this row only
	 * carries a project subject.
	 */
	public CmpAndProAccountLineVO getCompanySubject() {
		return null;
	}

	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		
	}

	public ProjectAccountLineVO getProjectSubject() {
		return costProject;
	}

	/**
	 * Replaces costProject, so getCostProject and getCostSubject change with it.
	 */
	public void setProjectSubject(ProjectAccountLineVO projectAccountLine) {
		costProject = projectAccountLine;
	}

	/**
	 * Assign money is money itself: after setAssignMoney(100), getMoney and getAmount both return
	 * 100.
	 */
	public BigDecimal getAssignMoney() {
		return money;
	}

	public void setAssignMoney(BigDecimal money) {
		this.money=money;
	}

	/**
	 * Always 0; setAssignType ignores its argument.
	 */
	public short getAssignType() {
		return 0;
	}

	public void setAssignType(short assignType) {
		
	}

	public Collection getAssignProductLines() {
		return getFinancePayMakeProductAssignLine();
	}

	@Override
	public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
		setFinancePayMakeProductAssignLine(assignProducts);
	}

	/**
	 * Has no effect; product rows change only through setAssignProductLines or
	 * setFinancePayMakeProductAssignLine, which replace the whole collection.
	 */
	public void addAssignProductLine(IAssignProduct assignProduct) {
		
	}

	/**
	 * The unit price, number, unassigned money, measure unit and the three plan values always read
	 * null, and their setters discard the value.
	 */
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

	public BigDecimal getPlanAmount() {
		return null;
	}

	public void setPlanAmount(BigDecimal planAmount) {
		
	}

	public BigDecimal getUnPlanAmount() {
		return null;
	}

	public void setUnPlanAmount(BigDecimal unPlanAmount) {
		
	}

	public BigDecimal getPlanSurplus() {
		return null;
	}

	public void setPlanSurplus(BigDecimal planSurplus) {
		
	}

	@Override
	public ProjectAccountLineVO getCostSubject() {
		return costProject;
	}

	@Override
	public BigDecimal getAmount() {
		return money;
	}

	/**
	 * Writes money, the same field behind getAmount and getAssignMoney.
	 */
	public void setAmount(BigDecimal amount) {
		this.money=amount;
	}

	@Override
	public Collection<IProductSubject> getProductSubjectLines() {
		return getFinancePayMakeProductAssignLine();
	}

	/**
	 * As an account line, this row returns null for its company account, project account, account
	 * data and refer oid, 0 for year and month, and false for isUnbudget.
	 */
	public CmpAndProAccountLineVO getCmpAccount() {
		return null;
	}

	public ProjectAccountLineVO getProAccount() {
		return null;
	}

	public BigDecimal getAcctData() {
		return null;
	}

	public int getYear() {
		return 0;
	}

	public short getMonth() {
		return 0;
	}

	public String getReferOid() {
		return null;
	}

	public boolean isUnbudget() {
		return false;
	}

		/**
		 * A separate field from costProject and from project: getCostproject and getCostProject
		 * differ only in letter case but return different fields of different types.
		 */
		private ProjectVO costproject;
		public ProjectVO getCostproject() {
			return costproject;
		}
		public void setCostproject(ProjectVO costproject) {
			this.costproject = costproject;
		}
		/**
		 * The constant's value matches the field name exactly, capital L included.
		 */
		public static final String  CONTRACTPLANOID="contractPLanoid";
		private String contractPLanoid;
		public String getContractPLanoid() {
			return contractPLanoid;
		}  
		public void setContractPLanoid(String contractPLanoid) {
			this.contractPLanoid = contractPLanoid;
		}
		/**
		 * costAmount and costSurplus are only stored and returned; nothing in this class computes
		 * them from money or any other field.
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
