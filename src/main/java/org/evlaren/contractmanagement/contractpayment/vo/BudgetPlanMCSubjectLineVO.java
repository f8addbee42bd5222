/*
 * Holds one subject line beneath a BudgetPlanMCLineVO: the cost project, a project or company
 * accounting subject, an amount with yearly plan figures, payment amounts and a tax item. The
 * display name is built from whichever subject is set rather than from the stored subjectName, and
 * the type is read through the parent line, so setParent must run before getType. Review and
 * payment amounts read as zero when null, while amount and the yearly figures can come back as
 * null.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;

import org.evlaren.contractmanagement.basedata.vo.FinancingPlanTypeVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class BudgetPlanMCSubjectLineVO extends HdVoucherDetailVO{
	/**
	 * 项目
	 */
	public static final String COSTPROJECT = "costProject";
	private ProjectVO costProject;
	/**
	 * 成本核算
	 */
	public static final String SUBJECTNAME = "subjectName";
	private String subjectName;
	/**
	 * 项目成本核算
	 */
	public static final String PROJECTSUBJECT = "projectSubject";
	private ProjectAccountLineVO projectSubject;
	
	/**
	 * 公司成本核算
	 */
	public static final String COMPANYSUBJECT = "companySubject";
	private CmpAndProAccountLineVO companySubject;
	/**
	 * 金额
	 */
	public static final String AMOUNT = "amount";
	/**
	 * No default value, unlike the payment amounts; getAmount and the two yearly getters return
	 * null until set.
	 */
	private BigDecimal amount;
	/**
	 * 年年预算
	 */
	public static final String YEARMONEYPLAN = "yearMoneyPlan";
	private BigDecimal yearMoneyPlan;
	/**
	 * 年未审批金额
	 */
	public static final String YEARUNAMOUNT = "yearUnAmount";
	private BigDecimal yearUnAmount;
	/**
	 * 审批金额
	 */
	public static final String REVIEWMONEY = "reviewMoney";
	private BigDecimal reviewMoney;
	
	/**
	 * Returns "" when both subjects are null; otherwise the company subject takes precedence,
	 * formatted as code, colon, name, e.g. code "6601" and name "Travel" give "6601:Travel". The
	 * field written by setSubjectName is never read here.
	 */
	public String getSubjectName() {
		if(companySubject==null&&projectSubject==null){
			return "";
		}
		String name=companySubject==null?projectSubject.getCode()+":"+projectSubject.getName():companySubject.getCode()+":"+companySubject.getName();
		return name;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	/**
	 * Must be set before getType is called, since getType dereferences it without a null check.
	 */
	private BudgetPlanMCLineVO parent;
	public FinancingPlanTypeVO getType() {
		// Delegates to the parent line, so a subject line has no type of its own and cannot set
		// one.
		return parent.getType();
	}
	public BigDecimal getReviewMoney() {
		// A null stored value reads as zero, so callers can add review amounts without a null
		// check; both payment amount getters below follow the same rule.
		return reviewMoney==null?BigDecimal.ZERO:reviewMoney;
	}
	public void setReviewMoney(BigDecimal reviewMoney) {
		this.reviewMoney = reviewMoney;
	}
	
	/**
	 * 付款单外币金额
	 */
	public static final String USINGMONEYI = "usingMoneyI";
	private BigDecimal usingMoneyI=BigDecimal.ZERO;
	/**
	 * 付款单本币金额
	 */
	public static final String USINGMONEYV = "usingMoneyV";
	private BigDecimal usingMoneyV=BigDecimal.ZERO;
	public BigDecimal getUsingMoneyI() {
		return usingMoneyI==null?BigDecimal.ZERO:usingMoneyI;
	}
	public void setUsingMoneyI(BigDecimal usingMoneyI) {
		this.usingMoneyI = usingMoneyI;
	}
	public BigDecimal getUsingMoneyV() {
		return usingMoneyV==null?BigDecimal.ZERO:usingMoneyV;
	}
	public void setUsingMoneyV(BigDecimal usingMoneyV) {
		this.usingMoneyV = usingMoneyV;
	}
	/**
	 * 税目
	 */
	public static final String TAXS = "taxs";
	private TaxsVO taxs;
	public ProjectVO getCostProject() {
		return costProject;
	}
	public void setCostProject(ProjectVO costProject) {
		this.costProject = costProject;
	}
	public ProjectAccountLineVO getProjectSubject() {
		return projectSubject;
	}
	public void setProjectSubject(ProjectAccountLineVO projectSubject) {
		this.projectSubject = projectSubject;
	}
	public CmpAndProAccountLineVO getCompanySubject() {
		return companySubject;
	}
	public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
		this.companySubject = companySubject;
	}
	public BigDecimal getAmount() {
		return amount;
	}
	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}
	public BigDecimal getYearMoneyPlan() {
		return yearMoneyPlan;
	}
	public void setYearMoneyPlan(BigDecimal yearMoneyPlan) {
		this.yearMoneyPlan = yearMoneyPlan;
	}
	public BigDecimal getYearUnAmount() {
		return yearUnAmount;
	}
	public void setYearUnAmount(BigDecimal yearUnAmount) {
		this.yearUnAmount = yearUnAmount;
	}
	public BudgetPlanMCLineVO getParent() {
		return parent;
	}
	public void setParent(BudgetPlanMCLineVO parent) {
		this.parent = parent;
	}
	public TaxsVO getTaxs() {
		return taxs;
	}
	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}
}
