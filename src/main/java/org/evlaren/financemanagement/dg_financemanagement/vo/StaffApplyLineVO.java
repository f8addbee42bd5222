/*
 * Holds one line of a staff application voucher. It stores the applied amount, tax figures, a
 * company-level subject (subjectC) or a project-level subject (subjectP), budget and cost figures,
 * and product-allocation child lines kept in the base class's line collection. Many interface
 * methods are aliases over the same fields: the amount, assign-money and budget-amount accessors
 * all read or write applyAmount. The company and project subject accessors map to subjectC and
 * subjectP. Year, month and the unbudget flag are read from the parent StaffApplyVO, so setParent
 * must be called before any of those is used.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetSubjectVO;
import org.evlaren.calculationmanagement.calculationdata.vo.BudgetItemsVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignProduct;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IBOOKVO;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherLineVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;


public class StaffApplyLineVO
    extends HdVoucherDetailVO
    implements IAccountLineVO,ICostSubject,
               IAssignSubject,IBudgetSubjectVO,IBOOKVO,
               ICertificatePayVoucherLineVO
{

  private static final long serialVersionUID = 6076820657237740301L;

  /**
   * Each public String constant holds the property name of the field declared after it, matching
   * the field's spelling.
   */
  public static final String FINDDATE = "findDate";

  private java.sql.Date findDate = null;

  public static final String MONEYNAME = "moneyName";

  private MoneyNameVO moneyName = null;

  public static final String SUBJECTC = "subjectC";

  /**
   * subjectC and subjectP are separate slots. Subject code and name give subjectC precedence,
   * while getGroupAccountLine checks subjectP first.
   */
  private CmpAndProAccountLineVO subjectC = null;
  public static final String SUBJECTP = "subjectP";

  private ProjectAccountLineVO subjectP = null;

  public static final String SUBJECT = "subject";
  
  /**
   * A generic subject value that no other member of this class reads or derives from subjectC or
   * subjectP.
   */
  private IBfpValueObject subject;
  
  private String subjectEntityMetaValue;

  private String subjectEntityOId;
  
  public static final String APPLYAMOUNT = "applyAmount";

  private java.math.BigDecimal applyAmount;

  
  /**
   * Exposed to callers through getReferOid as well as its own accessor.
   */
  private String purchaseLineOid;
  public static final String PURCHASELINEOID = "purchaseLineOid";
  public static final String REMARK = "remark";

  private String remark = null;

  private java.math.BigDecimal inputTax;

  public String getCredentialsCode()
  {
      return credentialsCode;
  }

  public void setCredentialsCode(String credentialsCode)
  {
      this.credentialsCode = credentialsCode;
  }

  public java.math.BigDecimal getInputTax()
  {
    return inputTax;
  }

  public void setInputTax(java.math.BigDecimal vka)
  {
    inputTax = vka;
  }

  public static final String NOTAXAMOUNT = "noTaxAmount";
  private java.math.BigDecimal noTaxAmount;

  public java.math.BigDecimal getNoTaxAmount()
  {
    return noTaxAmount;
  }

  public void setNoTaxAmount(java.math.BigDecimal vka)
  {
    noTaxAmount = vka;
  }

  public static final String TAXS = "taxs";

  private TaxsVO taxs = null;

  public TaxsVO getTaxs()
  {
    return taxs;
  }

  public void setTaxs(TaxsVO vka)
  {
    taxs = vka;
  }

  public static final String INCOMERATES = "incomeRates";
  private BigDecimal incomeRates;

  public static final String CREDENTIALSCODE = "credentialsCode";
  private String credentialsCode;

  public static final String UNASSIGNMONEY = "unAssignMoney";
  private BigDecimal unAssignMoney;

  public static final String ASSIGNTYPE = "assignType";
  private short assignType;

  public static final String EXPLAIN = "explain";
  private String explain;

  /**
   * getMonth, getYear and isUnbudget dereference parent without a null check. getBudgetSubject and
   * getABudgetMonth check it first.
   */
  private StaffApplyVO parent;

  public BigDecimal  getIncomeRates() {
	  return incomeRates;
  }

  public void setIncomeRates(BigDecimal incomeRates) {
	  this.incomeRates = incomeRates;
  }
  
  /**
   * Cached display strings. The getters overwrite them whenever a subject is set, so a stored
   * value only survives while both subjects are null.
   */
  private String subjectCode;
  private String subjectName;

/**
 * Rebuilds the value as "code:name" from subjectC, or else from subjectP, and stores it before
 * returning. For example, code "6601" and name "Fees" give "6601:Fees". With no subject set, it
 * returns whatever was last set.
 */
public String getSubjectCode() {
	if(subjectC != null){
		subjectCode = subjectC.getCode()+":"+subjectC.getName();
	}else if(subjectP!=null){
		subjectCode = subjectP.getCode()+":"+subjectP.getName();
	}
	
	return subjectCode;
}

  /**
   * The argument is used only when both subjects are null. When subjectC is set, this also copies
   * subjectC's budget items into budgetItems. setSubjectP already does the same for the project
   * subject.
   */
  public void setSubjectCode(String subjectCode) {
	  if(subjectC!=null){
	      setBudgetItems(subjectC.getBudgetItems());
		  this.subjectCode = subjectC.getCode()+":"+subjectC.getName();
	  }else if(subjectP!=null){
		  this.subjectCode = subjectP.getCode()+":"+subjectP.getName();
	  }else{
		  this.subjectCode = subjectCode;
		  
	  }
  }

/**
 * Returns the same "code:name" string as getSubjectCode, not the bare name, and caches it in
 * subjectName.
 */
public String getSubjectName() {
	if(subjectC!=null){
		subjectName = subjectC.getCode()+":"+subjectC.getName();
	}else if(subjectP!=null){
		subjectName = subjectP.getCode()+":"+subjectP.getName();
	}
	return subjectName; 
} 
  
 
  /**
   * A stored value is replaced on the next getSubjectName call if either subject is set.
   */
  public void setSubjectName(String subjectName) {
	  this.subjectName = subjectName;
  }
  
  public BigDecimal getUnAssignMoney() {
	return unAssignMoney;
  }

  public void setUnAssignMoney(BigDecimal unAssignMoney) {
	this.unAssignMoney = unAssignMoney;
  }

  public short getAssignType() {
	return assignType;
  }

  public void setAssignType(short assignType) {
	this.assignType = assignType;
  }

  /**
   * All product-allocation accessors share the base-class line key "staffApplyProductAssignLine".
   * getProductSubjectLines, getAssignProductLines and addAssignProductLine all reach the same
   * collection through it.
   */
  public Collection getStaffApplyProductAssignLine() {
    return super.getLine("staffApplyProductAssignLine");
  }

  public void setStaffApplyProductAssignLine(Collection vka) {
    setLine("staffApplyProductAssignLine", vka);
  }
  public java.sql.Date getFindDate()
  {
    return findDate;
  }

  public void setFindDate(java.sql.Date vka)
  {
    findDate = vka;
  }
  public MoneyNameVO getMoneyName()
  {
    return moneyName;
  }

  public void setMoneyName(MoneyNameVO vka)
  {
    moneyName = vka;
  }

  public java.math.BigDecimal getApplyAmount()
  {
    return applyAmount;
  }

  public void setApplyAmount(java.math.BigDecimal vka)
  {
    applyAmount = vka;
  }

  public String getExplain() {
	return explain;
  }

  public void setExplain(String explain) {
	this.explain = explain;
  }
  
  public StaffApplyVO getParent() {
    return parent;
  }

  public void setParent(StaffApplyVO parent) {
    this.parent = parent;
  }
  
  public CmpAndProAccountLineVO getSubjectC()
  {
    return subjectC;
  }

  /**
   * Unlike setSubjectP, this leaves budgetItems unchanged. Budget items for subjectC are copied
   * only in setSubjectCode.
   */
  public void setSubjectC(CmpAndProAccountLineVO vka)
  {
    subjectC = vka;
  }
  
  public ProjectAccountLineVO getSubjectP()
  {
    return subjectP;
  }

  /**
   * A non-null subject replaces budgetItems with its own budget items. Passing null clears
   * subjectP but keeps the previous budgetItems.
   */
  public void setSubjectP(ProjectAccountLineVO vka)
  {
	  if(vka!=null){
	      setBudgetItems(vka.getBudgetItems());
	  }
	  subjectP = vka;	 
  }

  
  public IBfpValueObject getSubject() {
	return subject;
  }
  
  public void setSubject(IBfpValueObject subject) {
	this.subject = subject;
  }
  
  
  public String getSubjectEntityMetaValue() {
	return subjectEntityMetaValue;
  }

  public void setSubjectEntityMetaValue(String subjectEntityMetaValue) {
	this.subjectEntityMetaValue = subjectEntityMetaValue;
  }

  public String getSubjectEntityOId() {
	return subjectEntityOId;
  }

  public void setSubjectEntityOId(String subjectEntityOId) {
	this.subjectEntityOId = subjectEntityOId;
  }

  /**
   * Returns applyAmount as is, so it may be null, whereas getAmount maps null to zero.
   */
  public BigDecimal getAcctData() {
      return applyAmount;
  }
  public CmpAndProAccountLineVO getCmpAccount() {
	  return  subjectC;
  }
  /**
   * Gives the parent voucher date's month in the range 1 to 12.
   */
  public short getMonth() {
      return getDateNumber(0);
  }

  public ProjectAccountLineVO getProAccount() {
      return subjectP;
  }
  public String getReferOid() {
      return getPurchaseLineOid();
  }

  /**
   * The short year from getDateNumber is widened to int.
   */
  public int getYear() {
      return getDateNumber(1);
  }


  // type 1 returns the year of the parent's voucher date, type 0 the month
  private short getDateNumber(int type) {
      short returnValue = 0;
      // Throws NullPointerException if the parent or its voucher date is unset. Any type other
      // than 0 or 1 returns 0.
      Date date = getParent().getVoucherDate();

      java.util.Date d = new java.util.Date(date.getTime());
      DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
      String str = df.format(d);
      // The yyyy-MM-dd text always splits into three parts: year, month and day. For example, a
      // month part "07" parses to 7. Formatting uses the default time zone.
      String[] arry = str.split("-");
      if(type ==1){
       returnValue=(Short.parseShort(arry[0]));
      }else if(type ==0){
        returnValue=Short.parseShort(arry[1]);
      }

      return returnValue;
  }

  /**
   * Null-safe amount: a missing applyAmount reads as BigDecimal.ZERO.
   */
  public BigDecimal getAmount() {
    return applyAmount == null ? BigDecimal.ZERO : applyAmount;
  }

  /**
   * The cost subject is always the project-level subject. subjectC is never returned here.
   */
  public ProjectAccountLineVO getCostSubject() {
    return subjectP;
  }

  public String getPurchaseLineOid()
  {
      return purchaseLineOid;
  }

  public void setPurchaseLineOid(String purchaseLineOid)
  {
      this.purchaseLineOid = purchaseLineOid;
  }

  /**
   * Delegates to the parent's unbudget flag. Throws NullPointerException if no parent is set.
   */
  public boolean isUnbudget() {
      return parent.isUnbudgetApply();
  }

  public Collection<IProductSubject> getProductSubjectLines() {
      return getStaffApplyProductAssignLine();
  }

  /**
   * Writes applyAmount, the same field as setAssignMoney.
   */
  public void setAmount(BigDecimal amount) {
	  setApplyAmount(amount);
  }
  
  public CmpAndProAccountLineVO getCompanySubject() {
	  return getSubjectC();
  }
  
  public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
	  setSubjectC(companySubject);
	  
  }
  
  public ProjectAccountLineVO getProjectSubject() {
	  return getSubjectP();
  }
  
  public void setProjectSubject(ProjectAccountLineVO projectAccountLine) {
	  setSubjectP(projectAccountLine);
  }
  
  public BigDecimal getAssignMoney() {
	  return getApplyAmount();
  }
  
  public void setAssignMoney(BigDecimal money) {
	  setApplyAmount(money);
  }
  
  public Collection getAssignProductLines() {
	  return getStaffApplyProductAssignLine();
  }
  
  public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
	  setStaffApplyProductAssignLine(assignProducts);
  }
  
  public void addAssignProductLine(IAssignProduct assignProduct) {
	  addLine("staffApplyProductAssignLine", assignProduct);
  }

 /**
  * This line keeps no unit price, number or measure unit. The getters return null and the setters
  * discard their argument.
  */
 public java.math.BigDecimal getUnitPrice() {
   return null;
 }

 public void setUnitPrice(java.math.BigDecimal unitPrice) {

 }

 public java.math.BigDecimal getNumber() {
   return null;
 }

 public void setNumber(java.math.BigDecimal number) {

 }

 public MeasureUnitVO getMeasureUnit() {
   return null;
 }

 public void setMeasureUnit(MeasureUnitVO measureUnit) {

 }


  
  /**
   * The remark accessors read and write explain. The remark field declared above is not touched by
   * them.
   */
  public String getRemark() {
	  return getExplain();
	  
  }
  
  public void setRemark(String remark) {
	  setExplain(remark);
	  
  }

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

	
	  public static final String BUDGETMONEY="budgetMoney";
	  /**
	   * Starts at zero rather than null, so callers read a numeric value before any assignment.
	   */
	  private BigDecimal budgetMoney = BigDecimal.ZERO;
	  public static final String BUDGETMONTH="budgetMonth";
	  private String budgetMonth;
	  public static final String BUDGETPLANMCLINEOID="budgetPlanMCLineOid";
	  private String budgetPlanMCLineOid;
	  public static final String CONTRACTYEARFINANCINGLINEOID="contractYearFinancingLineOid";
	  private String contractYearFinancingLineOid;
	  public static final String BUDGETITEMS="budgetItems";
	  private BudgetItemsVO budgetItems;
	  public BigDecimal getBudgetMoney() {
		return budgetMoney;
	  }
	
	  public void setBudgetMoney(BigDecimal budgetMoney) {
		this.budgetMoney = budgetMoney;
	  }
	
	  public String getBudgetMonth() {
		return budgetMonth;
	  }
	
	  public void setBudgetMonth(String budgetMonth) {
		this.budgetMonth = budgetMonth;
	  }
	
	  public String getBudgetPlanMCLineOid() {
		return budgetPlanMCLineOid;
	  }
	
	  public void setBudgetPlanMCLineOid(String budgetPlanMCLineOid) {
		this.budgetPlanMCLineOid = budgetPlanMCLineOid;
	  }
	
	  public String getContractYearFinancingLineOid() {
		return contractYearFinancingLineOid;
	  }
	
	  public void setContractYearFinancingLineOid(String contractYearFinancingLineOid) {
		this.contractYearFinancingLineOid = contractYearFinancingLineOid;
	  }
	  
	  public BudgetItemsVO getBudgetItems() {
		return budgetItems;
	}
	
	public void setBudgetItems(BudgetItemsVO budgetItems) {
		this.budgetItems = budgetItems;
	}

	  /**
	   * The parent's project decides which subject supplies the budget items. If the parent has a
	   * project, only subjectP is consulted, and the method returns null when subjectP is unset
	   * even if subjectC is set. Without a project, subjectC is used. With no parent it returns
	   * null. The method reads the subject's own items, not the budgetItems field.
	   */
	  public BudgetItemsVO getBudgetSubject(){
		  StaffApplyVO vo = getParent();
		  if(vo!=null){
			  if(vo.getProject()!=null){
				  if(getProjectSubject()!=null){
					  return subjectP.getBudgetItems();
				  }
			  }else if(getCompanySubject()!=null){
				  return subjectC.getBudgetItems();
			  }
		  }
		return null;
	  }
	  
	/**
	 * Uses the parent's handle date, where Date.getMonth is zero-based, hence +1. It falls back to
	 * the current month from Calendar in the default time zone. The month is returned unpadded,
	 * for example "7" rather than "07".
	 */
	public String getABudgetMonth(){
		StaffApplyVO vo = getParent();
		if(vo!=null){
			Date date=vo.getHandleDate();
			if(date!=null){
				int month=date.getMonth()+1;
				return month+"";
			}
		}
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH)+1;
		return month+"";
	}
	  
	/**
	 * Budget checks see the applied amount, which may be null.
	 */
	public BigDecimal getBudgetAmount(){
		return getApplyAmount();
	}
	
	/**
	 * Always returns null.
	 */
	public String getWhetherNewLine(){
		return null;
	}


	public static final String COSTPROJECT="costproject";
	private ProjectVO costproject;
	public static final String CONTRACTPLANOID="contractPLanoid";
	private String contractPLanoid;
	public static final String COSTAMOUNT="costAmount";
	private BigDecimal costAmount;
	private BigDecimal estamiteRest;
	
	private BigDecimal costAssignAmount;
	
	public ProjectVO getCostproject() {
		return costproject;
	}

	public void setCostproject(ProjectVO costproject) {
		this.costproject = costproject;
	}
	

	public String getContractPLanoid() {
		return contractPLanoid;
	}

	public void setContractPLanoid(String contractPLanoid) {
		this.contractPLanoid = contractPLanoid;
	}

	public BigDecimal getCostAmount() {
		return costAmount;
	}
	
	public void setCostAmount(BigDecimal costAmount) {
		this.costAmount = costAmount;
	}
	
	public BigDecimal getEstamiteRest() {
		return estamiteRest;
	}
	
	public void setEstamiteRest(BigDecimal estamiteRest) {
		this.estamiteRest = estamiteRest;
	}

	public BigDecimal getCostAssignAmount() {
		return costAssignAmount;
	}

	public void setCostAssignAmount(BigDecimal costAssignAmount) {
		this.costAssignAmount = costAssignAmount;
	}
	
	public static final String COSTSURPLUS = "costSurplus";
	private BigDecimal costSurplus;

	/**
	 * A missing surplus reads as zero.
	 */
	public BigDecimal getCostSurplus() {
		return costSurplus==null ? BigDecimal.ZERO : costSurplus;
	}

	public void setCostSurplus(BigDecimal costSurplus) {
		this.costSurplus = costSurplus;
	}
	
	/**
	 * A fixed source-bill class code identifying staff application lines.
	 */
	public String getSrcBillMclasscode(){
		return "StaffApply";
	}

	/**
	 * Public field with accessors as well, so it can be set either directly or through
	 * setBankAccount.
	 */
	public BankAccountVO bankAccount;
	public BankAccountVO getBankAccount() {
		return bankAccount;
	}

	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}
	/**
	 * Prefers subjectP's share type, then subjectC's, and returns null when neither subject is
	 * set.
	 */
	public GroupAccountLineVO getGroupAccountLine() {
	  return getSubjectP() != null ? getSubjectP().getShareTypeID() : getSubjectC() != null ? getSubjectC().getShareTypeID() : null;
	}
	/**
	 * Always returns null.
	 */
	public BalanceModeVO getBalanceMode() {
	  return null;
	}




}
