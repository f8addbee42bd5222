/*
 * Holds one monthly budget plan line: year and month, several money amounts that start at zero, a
 * budget item or subject, a parent ContractPaymentPlanVVO and a budgetPlanMCLineOid string.
 * Display values are computed from the linked objects. getSubjectName joins the code and name of
 * subjectC, or of budgetItem when subjectC is absent. getCostProject and getCostProjectOid read
 * the project of the budget item and fall back when there is none.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;

public class MonthBudgetPlanlineVO extends HdVoucherDetailVO {
	public static final String BUDGETITEM = "budgetItem";
	private ProjectAccountLineVO budgetItem;

	
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public static final String YEAR = "year";
	private int year;
	public static final String REMARK="remark";
	private String remark;
	public static final String MONTH = "month";
	/**
	 * -1 marks a month not yet set, as the short cannot be null.
	 */
	private short month = -1;
	
	public static final String APPMONEY = "appMoney";
	/**
	 * The amounts start at zero rather than null, so they can be summed straight away; a setter
	 * given null still stores null.
	 */
	private BigDecimal appMoney = BigDecimal.ZERO;
	
	public static final String NONAPPMONEY = "nonAppMoney";
	private BigDecimal nonAppMoney = BigDecimal.ZERO;
	
	public static final String BUDGETYEARMONEY = "budgetYearMoney";
	private BigDecimal budgetYearMoney = BigDecimal.ZERO;
	
	public static final String SUBJECTNAME = "subjectName";
	private String subjectName = "";

	public String getSubjectName() {
		// Returns an empty string only when neither subjectC nor budgetItem is set. Otherwise
		// subjectC takes precedence, and budgetItem is used only when subjectC is null. Example: a
		// subjectC with code A1 and name Rent gives A1:Rent.
		if(getSubjectC() ==null && getBudgetItem()==null){
			return "";
		}
		String name = getSubjectC()==null?getBudgetItem().getCode()+":"+getBudgetItem().getName():getSubjectC().getCode()+":"+getSubjectC().getName();
		return name;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public static final String MONEY = "money";
	private BigDecimal money = BigDecimal.ZERO;
	
	private ContractPaymentPlanVVO parent;
	
	public static final String COSTPROJECT = "costProject";
	private String costProject = "";

	public String getCostProject() {
		// Falls back to the stored costProject when there is no budget item or it has no project.
		// Otherwise the project's name is returned, ignoring any value that was set.
		if(getBudgetItem()==null || getBudgetItem().getProject()==null){
			return costProject;
		}
		return getBudgetItem().getProject().getName();
	}

	public void setCostProject(String costProject) {
		this.costProject = costProject;
	}

	public ProjectAccountLineVO getBudgetItem() {
		return budgetItem;
	}

	public void setBudgetItem(ProjectAccountLineVO budgetItem) {
		this.budgetItem = budgetItem;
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

	public BigDecimal getAppMoney() {
		return appMoney;
	}

	public void setAppMoney(BigDecimal appMoney) {
		this.appMoney = appMoney;
	}

	public BigDecimal getNonAppMoney() {
		return nonAppMoney;
	}

	public void setNonAppMoney(BigDecimal nonAppMoney) {
		this.nonAppMoney = nonAppMoney;
	}

	public BigDecimal getBudgetYearMoney() {
		return budgetYearMoney;
	}

	public void setBudgetYearMoney(BigDecimal budgetYearMoney) {
		this.budgetYearMoney = budgetYearMoney;
	}

	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
	}

	public ContractPaymentPlanVVO getParent() {
		return parent;
	}

	public void setParent(ContractPaymentPlanVVO parent) {
		this.parent = parent;
	}
	
	public String getCostProjectOid() {
		// Unlike getCostProject, this has no stored fallback: with no budget item or no project it
		// returns an empty string.
		if(getBudgetItem()==null || getBudgetItem().getProject()==null){
			return "";
		}
		return getBudgetItem().getProject().getOid();
	}
	public static final String BUDGETPLANMCLINEOID = "budgetPlanMCLineOid";
	private String budgetPlanMCLineOid;
	
	public String getBudgetPlanMCLineOid() {
		return budgetPlanMCLineOid;
	}

	public void setBudgetPlanMCLineOid(String budgetPlanMCLineOid) {
		this.budgetPlanMCLineOid = budgetPlanMCLineOid;
	}
	
	public static final String SUBJECTC = "subjectC";
	private CmpAndProAccountLineVO subjectC;

	public CmpAndProAccountLineVO getSubjectC() {
		return subjectC;
	}

	public void setSubjectC(CmpAndProAccountLineVO subjectC) {
		this.subjectC = subjectC;
	}

	
	
}
