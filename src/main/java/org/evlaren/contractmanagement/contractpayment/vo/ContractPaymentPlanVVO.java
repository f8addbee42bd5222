/*
 * Holds one contract payment plan voucher: its plan, paid and unpaid amounts in original and
 * converted currency, parties, bank, audit, tax and date fields, plus named line collections kept
 * by the inherited voucher base under string keys. The subject line collection is handed out under
 * several interface views (account, assign, cost, budget and certificate lines), so budget, cost
 * sharing and voucher code all read and write the same collection. Several amount getters turn a
 * null into zero, and getUnPayAmount, getYear and getMonth derive values from the stored plan
 * amounts and plan date. Most interface methods return fixed values or delegate to the department,
 * contract or party fields.
 */
package org.evlaren.contractmanagement.contractpayment.vo;

import com.fennorex.ris.core.vo.PVoucherWithAttachmentVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetSubjectVO;
import org.evlaren.constructionreport.navigation.vo.IRelatedProcessVO;
import org.evlaren.contractmanagement.contractregister.vo.ContractVO;
import org.evlaren.costmanagement.costobject.vo.BillVoucherManagerVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.groupmanagement.groupdata.vo.FundItemVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.purchasemanagement.pck_bd_provider.vo.ProviderDirectoryVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * <p>Title:合同付款计划 </p>
 */

public class ContractPaymentPlanVVO extends PVoucherWithAttachmentVO implements  IRelatedProcessVO,IBudgetCommonVO,IAssignObject,IBudgetCostVO,IShareObject,ICertificatePayVoucherVO{
    /**
     * Service operation name for looking up plans by contract; unlike the other string constants
     * here, it does not match the name of a field in this class.
     */
    public static final String service_findByContract = "findPaymentPlanByContract";

    //是否已审核
    public static final String AUDITED = "audited";
    /**
     * Starts at 1 rather than 0 on every new instance, so code that reads it sees 1 until
     * setAudited changes it; it is a short, not a boolean.
     */
    private short audited = 1;

    //审核时间
    public static final String AUDITDATE = "auditDate";
    private java.sql.Timestamp auditDate;

    //工控号
    public static final String CREDENTIALSCODE="credentialsCode";
    private String credentialsCode;

    public String getCredentialsCode()
    {
        return credentialsCode;
    }


    public void setCredentialsCode(String credentialsCode)
    {
        this.credentialsCode=credentialsCode;
    }

    //入账凭证号
    public static final String NOINVOUCHER="noInVoucher";
    private String noInVoucher;

    public String getNoInVoucher()
    {
        return noInVoucher;
    }

    public void setNoInVoucher(String noInVoucher)
    {
        this.noInVoucher=noInVoucher;
    }

    //开户银行
    public static final String BANKNAME = "bankName";
    private String bankName;

    //付款行
    public static final String PAYMENTBANK = "paymentBank";
    private String paymentBank;

    //银行账号
    public static final String BANKACCOUNT = "bankAccount";
    private String bankAccount;

    //预算科目代码
    public static final String COSTCODE = "costCode";
    private String costCode;

    //审核人
    public static final String AUDITMAN = "auditman";
    private String auditman;

    //合同付款标题
    public static final String TITLE = "title";
    private String title;

    //合同付款标题
    public static final String TITLENAME = "titleName";
    private String titleName;

    public String getTitleName(){return titleName;}
    public void setTitleName(String titleName)
    {
        this.titleName=titleName;
    }

    public String getPaymentBank()
    {
        return paymentBank;
    }

    public void setPaymentBank(String paymentBank)
    {
        this.paymentBank=paymentBank;
    }

    public String getBankAccount()
    {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount)
    {
        this.bankAccount = bankAccount;
    }


    public String getBankName()
    {
        return bankName;
    }

    public void setBankName(String bankName)
    {
        this.bankName = bankName;
    }




    //缺发票
    public static final String LACKBILL = "lackBill";
    private boolean lackBill;

    //减款金额
    public static final String CUTAMOUNT = "cutAmount";
    private BigDecimal cutAmount;

    //实付金额
    public static final String REALAMOUNT = "realAmount";
    private BigDecimal realAmount;

    //甲方
    public static final String PARTA = "partA";
    private ProjectPartnerVO partA;

    //乙方
    public static final String PARTB = "partB";
    private ProviderDirectoryVO partB;

    //付款项目
    public static final String CONTRACTCHARGE = "contractCharge";
    /**
     * Raw Set with no element type, so callers must cast whatever they take out of it.
     */
    private java.util.Set contractCharge;

    //计划外付款
    public static final String UNPLANPAYMENT = "unPlanPayMent";
    private boolean unPlanPayMent;

    //合同
    public static final String CONTRACT = "contract";
    private ContractVO contract;

    public String getCostCode()
    {
        return costCode;
    }

    public void setCostCode(String costCode)
    {
        this.costCode = costCode;
    }

    public boolean isLackBill()
    {
        return lackBill;
    }

    public void setLackBill(boolean lackBill)
    {
        this.lackBill = lackBill;
    }

    public BigDecimal getCutAmount()
    {
        return cutAmount;
    }

    public void setCutAmount(BigDecimal cutAmount)
    {
        this.cutAmount = cutAmount;
    }

    public BigDecimal getRealAmount()
    {
        // Returns BigDecimal.ZERO for a null without storing it, so the field itself stays null;
        // the plan and paid amount getters below behave differently and do store their zero.
        return realAmount == null ? BigDecimal.ZERO : realAmount;
    }

    public void setRealAmount(BigDecimal realAmount)
    {
        this.realAmount = realAmount;
    }

    public ProjectPartnerVO getPartA()
    {
        return partA;
    }

    public void setPartA(ProjectPartnerVO partA)
    {
        this.partA = partA;
    }

    public ProviderDirectoryVO getPartB()
    {
        return partB;
    }

    public void setPartB(ProviderDirectoryVO partB)
    {
        this.partB = partB;
    }



    public java.util.Set getContractCharge()
    {
        return contractCharge;
    }

    public void setContractCharge(java.util.Set contractCharge)
    {
        this.contractCharge = contractCharge;
    }

    public boolean isUnPlanPayMent()
    {
        return unPlanPayMent;
    }

    public void setUnPlanPayMent(boolean unPlanPayMent)
    {
        this.unPlanPayMent = unPlanPayMent;
    }

    public short getAudited()
    {
        return audited;
    }

    public void setAudited(short audited)
    {
        this.audited = audited;
    }

    public java.sql.Timestamp getAuditDate()
    {
        return auditDate;
    }

    public void setAuditDate(java.sql.Timestamp auditDate)
    {
        this.auditDate = auditDate;
    }

    public String getAuditman()
    {
        return auditman;
    }

    public void setAuditman(String auditman)
    {
        this.auditman = auditman;
    }

    /**
     * Delegates to the inherited line store under the key "contractPaymentPlanVLine", the same key
     * that getAttachmentProperty returns.
     */
    public java.util.Collection getContractPaymentPlanVLine()
    {
        return super.getLine("contractPaymentPlanVLine");
    }

    public void setContractPaymentPlanVLine(java.util.Collection contractPaymentPlanVLine)
    {
        setLine("contractPaymentPlanVLine", contractPaymentPlanVLine);
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public ContractVO getContract()
    {
        return contract;
    }

    public void setContract(ContractVO contract)
    {
        this.contract = contract;
    }


    //资金入账项目
    public static final String FUNDITEM = "fundItem";
    private FundItemVO fundItem;

    //项目名称
    public static final String FUNDNAME = "fundName";
    private org.evlaren.financemanagement.basedata.vo.MoneyNameVO fundName;

    //付款计划日期
    public static final String PAYMENTPLANDATE = "paymentPlanDate";
    private java.sql.Date paymentPlanDate;

    //付款计划原币金额
    public static final String PAYMENTPLANOAMOUNT = "paymentPlanOAmount";
    private BigDecimal paymentPlanOAmount;

    //付款计划换算金额
    public static final String PAYMENTPLANNAMOUNT = "paymentPlanNAmount";
    private BigDecimal paymentPlanNAmount;




    //是否已结束
    public static final String COMPLETE = "complete";
    private boolean complete;

    //付款金额原币金额
    public static final String PAIDUPOAMOUNT = "paidupOAmount";
    private BigDecimal paidupOAmount;

    //付款金额换算金额
    public static final String PAIDUPNAMOUNT = "paidupNAmount";
    private BigDecimal paidupNAmount;

    //未付款原币金额
    public static final String UNPAIDUPOAMOUNT = "unPaidupOAmount";
    /**
     * Stored as given and never computed here; getUnPayAmount works from the converted plan and
     * paid amounts instead.
     */
    private BigDecimal unPaidupOAmount;

    //报账人
    public static final String APPLYMAN = "applyman";
    private StaffVO applyman;

    //报账单位
    public static final String APPLYDEPARTMENT = "applyDepartment";
    private DepartmentVO applyDepartment;

    //报账日期
    public static final String APPLYDATE = "applyDate";
    private java.sql.Date applyDate;

    //专人处理时间
    public static final String HANDLDATE = "handlDate";
    private java.sql.Date handlDate;



    public java.sql.Date getPaymentPlanDate()
    {
        return paymentPlanDate;
    }

    public void setPaymentPlanDate(java.sql.Date paymentPlanDate)
    {
        this.paymentPlanDate = paymentPlanDate;
    }

    public FundItemVO getFundItem()
    {
        return fundItem;
    }

    public void setFundItem(FundItemVO fundItem)
    {
        this.fundItem = fundItem;
    }

    public org.evlaren.financemanagement.basedata.vo.MoneyNameVO getFundName()
    {
        return fundName;
    }

    public void setFundName(org.evlaren.financemanagement.basedata.vo.MoneyNameVO fundName)
    {
        this.fundName = fundName;
    }

    public BigDecimal getPaymentPlanOAmount()
    {
        // Lazy default: the first read of a null stores a new 0.00 (scale 2) in the field, so the
        // getter changes state and every later read returns that same zero instance until a setter
        // replaces it.
        if (paymentPlanOAmount == null)
            paymentPlanOAmount = new BigDecimal("0.00");
        return paymentPlanOAmount;
    }

    public void setPaymentPlanOAmount(BigDecimal paymentPlanOAmount)
    {
        this.paymentPlanOAmount = paymentPlanOAmount;
    }

    public BigDecimal getPaymentPlanNAmount()
    {
        // Same lazy 0.00 default as the original-currency plan amount.
        if (paymentPlanNAmount == null)
            paymentPlanNAmount = new BigDecimal("0.00");
        return paymentPlanNAmount;
    }

    public void setPaymentPlanNAmount(BigDecimal paymentPlanNAmount)
    {
        this.paymentPlanNAmount = paymentPlanNAmount;
    }

    public boolean isComplete()
    {
        return complete;
    }

    public void setComplete(boolean complete)
    {
        this.complete = complete;
    }


    public BigDecimal getPaidupOAmount()
    {
        // Same lazy 0.00 default, so getUnPayAmount and other callers never see null here.
        if (paidupOAmount == null)
            paidupOAmount = new BigDecimal("0.00");
        return paidupOAmount;
    }

    public void setPaidupOAmount(BigDecimal paidupOAmount)
    {
        this.paidupOAmount = paidupOAmount;
    }

    public BigDecimal getPaidupNAmount()
    {
        // Same lazy 0.00 default, for the converted paid amount.
        if (paidupNAmount == null)
            paidupNAmount = new BigDecimal("0.00");
        return paidupNAmount;
    }

    public void setPaidupNAmount(BigDecimal paidupNAmount)
    {
        this.paidupNAmount = paidupNAmount;
    }

    public BigDecimal getUnPaidupOAmount()
    {
        return unPaidupOAmount;
    }

    public void setUnPaidupOAmount(BigDecimal unPaidupOAmount)
    {
        this.unPaidupOAmount = unPaidupOAmount;
    }


    public StaffVO getApplyman()
    {
        return applyman;
    }

    public void setApplyman(StaffVO applyman)
    {
        this.applyman = applyman;
    }

    public DepartmentVO getApplyDepartment()
    {
        return applyDepartment;
    }

    public void setApplyDepartment(DepartmentVO applyDepartment)
    {
        this.applyDepartment = applyDepartment;
    }

    public java.sql.Date getApplyDate()
    {
        return applyDate;
    }

    public void setApplyDate(java.sql.Date applyDate)
    {
        this.applyDate = applyDate;
    }

    public java.sql.Date getHandlDate()
    {
        return handlDate;
    }

    public void setHandlDate(java.sql.Date handlDate)
    {
        this.handlDate = handlDate;
    }

    //付款情形
    public static final String PAYMENTREMARK = "paymentRemark";
    private String paymentRemark;

    public String getPaymentRemark()
    {
        return paymentRemark;
    }

    public void setPaymentRemark(String paymentRemark)
    {
        this.paymentRemark = paymentRemark;
    }

    //开发流程
    public static final String DEVELOPPROCESS = "developProcess";
    private org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO developProcess;

    public org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO getDevelopProcess()
    {
        return developProcess;
    }
    public void setDevelopProcess(org.evlaren.constructionreport.navigation.vo.ProjectDevelopProcessVO developProcess)
    {
        this.developProcess = developProcess;
    }
    //进度结算对象
    public static final String PROGRESSSETTLEMENT = "progressSettlement";
    private org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO progressSettlement;

    public org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO getProgressSettlement()
    {
        return progressSettlement;
    }
    public void setProgressSettlement(org.evlaren.contractmanagement.contractsettlement.vo.ContractProgressSettlementVO progressSettlement)
    {
        this.progressSettlement = progressSettlement;
    }

    /**
     * Reads the inherited line collection stored under the key "monthBudgetPlanline".
     */
    public java.util.Collection getMonthBudgetPlanline()
    {
        return super.getLine("monthBudgetPlanline");
    }
    public void setMonthBudgetPlanline(java.util.Collection monthBudgetPlanline)
    {
        setLine("monthBudgetPlanline", monthBudgetPlanline);
    }


    //行项目小计
    public static final String SUMALREADYAMOUNT = "sumAlreadyAmount";
    /**
     * Starts at ZERO, but the setter accepts null, so the getter can still return null after a
     * null is set.
     */
    private BigDecimal sumAlreadyAmount = BigDecimal.ZERO;
    /**
     * 获取行项目小计
     */
    public BigDecimal getSumAlreadyAmount() {
        return sumAlreadyAmount;
    }

    /**
     * 设置行项目小计
     */
    public void setSumAlreadyAmount(BigDecimal sumAlreadyAmount) {
     this.sumAlreadyAmount = sumAlreadyAmount;
    }

    //未结算金额
    public static final String ALREADYUNAMOUNT="alreadyUnAmount";
    /**
     * Starts at ZERO; as with the line subtotal, the setter can replace it with null.
     */
    private BigDecimal alreadyUnAmount=BigDecimal.ZERO;

    public BigDecimal getAlreadyUnAmount() {
        return alreadyUnAmount;
    }

    public void setAlreadyUnAmount(BigDecimal alreadyUnAmount) {
        this.alreadyUnAmount = alreadyUnAmount;
    }


    /**
     * The subject line collection that getAccountLine, getAssignSubjectLines, getSubjectLines,
     * getBudgetSubjects and getCertificatePayVoucherLines all return, so a change made through one
     * view is seen by all the others.
     */
    public java.util.Collection getContractPaymentPlanVSubjectLine()
    {
      return super.getLine("contractPaymentPlanVSubjectLine");
    }
    public void setContractPaymentPlanVSubjectLine(java.util.Collection ContractPaymentPlanVSubjectLine)
    {
        // The parameter name starts with a capital letter, but the value is stored under the
        // lower-case key "contractPaymentPlanVSubjectLine".
        setLine("contractPaymentPlanVSubjectLine", ContractPaymentPlanVSubjectLine);
    }
    public String getAttachmentProperty()
    {
      // Names the main line key as the attachment property, so attachments and the plan lines use
      // the same collection name.
      return "contractPaymentPlanVLine";
    }

    public BigDecimal getUnPayAmount()
    {
      // The getters already replace null with 0.00, so the result is simply plan minus paid in
      // converted currency: 1000.00 planned and 300.00 paid gives 700.00, and 500.00 planned with
      // 600.00 paid gives -100.00.
      BigDecimal amount = getPaymentPlanNAmount() == null ? BigDecimal.ZERO : getPaymentPlanNAmount();
      BigDecimal paided = getPaidupNAmount() == null ? BigDecimal.ZERO : getPaidupNAmount();
      return amount.subtract(paided);
    }

  public Collection<IAccountLineVO> getAccountLine()
  {
    // Returns the raw subject line collection under the IAccountLineVO view; its elements are not
    // checked against that type.
    return this.getContractPaymentPlanVSubjectLine();
  }

  public DepartmentVO getDept()
  {
    return getApplyDepartment();
  }

  @Override
  public ProjectVO getProjectVO() {
    // Casts the inherited project value, so a project of any other type throws ClassCastException;
    // a null project returns null.
    return (ProjectVO)getProject();
  }
  //合同付款项目
  public static final String CONTRACTPAYMENTITEM = "contractPaymentItem";
  private org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO contractPaymentItem;

  public org.evlaren.contractmanagement.contractregister.vo.ContractPaymentItemsVO getContractPaymentItem() {
    return contractPaymentItem;
  }

  public void setContractPaymentItem(org.evlaren.contractmanagement.contractregister.vo.
                                     ContractPaymentItemsVO contractPaymentItem) {
    this.contractPaymentItem = contractPaymentItem;
  }

  public int getYear() {
    // The year passes through getDateNumber's short cast, which holds any four-digit year without
    // loss.
    return getDateNumber(Calendar.YEAR);
  }
  public short getMonth() {
    // Calendar.MONTH counts from 0, so the 1 makes the month run from 1 to 12: a June plan date
    // gives 5 from the calendar and 6 here.
    return (short) (getDateNumber(Calendar.MONTH) + 1);
  }

  /**
   * Requires a plan date: Calendar.setTime on a null date throws NullPointerException. The Locale
   * only changes week rules, so year and month come from the default time zone.
   */
  private short getDateNumber(int type)
  {
    Date date = getPaymentPlanDate();
    java.util.Calendar calendar = java.util.Calendar.getInstance(java.util.Locale.CHINA);
    calendar.setTime(date);
    return (short)calendar.get(type);
  }

  @Override
  public DepartmentVO getDutyDepartment()
  {
    // Duty department, getDept and getDepartment all return the apply department, so changing that
    // one field moves all three views.
    return getApplyDepartment();
  }
  @Override
  public Collection getAssignSubjectLines()
  {
    // Assignment code gets and replaces the same subject line collection that the budget and
    // certificate views read.
    return this.getContractPaymentPlanVSubjectLine();
  }
  @Override
  public void setAssignSubjectLines(Collection lines)
  {
    this.setContractPaymentPlanVSubjectLine(lines);
  }
  public void setAssignMoney(BigDecimal money)
  {
    // The assigned money is the plan amount in original currency; setting null makes the next
    // getAssignMoney store and return 0.00.
    setPaymentPlanOAmount(money);
  }
  public BigDecimal getAssignMoney(){
    return getPaymentPlanOAmount();
  }

  //付款计划由项目生成
  public static final String BYPAYMENTITEMAMOUNT = "byPaymentItemAmount";

  private BigDecimal byPaymentItemAmount;

  public BigDecimal getByPaymentItemAmount() {
    return byPaymentItemAmount;
  }

  public void setByPaymentItemAmount(BigDecimal byPaymentItemAmount) {
    this.byPaymentItemAmount = byPaymentItemAmount;
  }

  @Override
  public org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO getContractPlan()
  {
    // Returns null when no contract is set; otherwise the contract's plan book, which may itself
    // be null.
    return getContract() == null ? null : getContract().getContractPlan();
  }
  public BigDecimal getShareAmount()
  {
    // Always null: no share amount is given for this voucher.
    return null;
  }

  @Override
  public boolean isLock() {
    // Always false here, while isUsingLock below always returns true; the two answers come from
    // different interface methods.
    return false;
  }

  public boolean purchase()
  {
    // Fixed false answer; nothing in this class changes it.
    return false;
  }

  public boolean contct() {
    return false;
  }

  @Override
  public IShareObject getRelative()
  {
    // Always null, so share code gets no related object from a payment plan.
    return null;
  }

  @Override
  public Collection<ICostSubject> getSubjectLines()
  {
    // The same subject line collection, handed out as ICostSubject elements.
    return getContractPaymentPlanVSubjectLine();
  }
  //税目、进项税和不含税金额
  public static final String TAXS = "taxs";
  private TaxsVO taxs;

  public TaxsVO getTaxs() {
    return taxs;
  }

  public void setTaxs(TaxsVO taxs) {
    this.taxs = taxs;
  }

  public static final String INPUTTAX = "inputTax";
  /**
   * Stored only; nothing in this class computes it from the tax item or the amounts.
   */
  private BigDecimal inputTax;

  public BigDecimal getInputTax() {
    return inputTax;
  }

  public void setInputTax(BigDecimal inputTax) {
    this.inputTax = inputTax;
  }

  public static final String NOTAXAMOUNT = "noTaxAmount";
  private BigDecimal noTaxAmount;

  public BigDecimal getNoTaxAmount() {
    return noTaxAmount;
  }

  public void setNoTaxAmount(BigDecimal noTaxAmount) {
    this.noTaxAmount = noTaxAmount;
  }
  public DepartmentVO getDepartment() {
      return getApplyDepartment();
  }

  public Collection<IBudgetSubjectVO> getBudgetSubjects() {
    // The same subject line collection, viewed as budget subjects.
    return getContractPaymentPlanVSubjectLine();
  }
  public ProjectPartnerVO getBudgetPartA() {
    // Takes party A from the linked contract, not from this plan's own partA field, and returns
    // null when no contract is set.
    if (getContract() != null) {
		  return getContract().getPartA();
	  }
	  return null;
  }
  public boolean isUsingLock() {
    // Always true, unlike isLock above.
    return true;
  }
  //未核销金额
  public BigDecimal getUnVerification() {
    return unVerification;
  }
  public void setUnVerification(BigDecimal unVerification) {
    this.unVerification = unVerification;
  }
  public static final String UNVERIFICATION="unVerification";
  /**
   * No default value, so getUnVerification returns null until a value is set.
   */
  private BigDecimal unVerification;
  public boolean isVerificationBorrow() {
    return verificationBorrow;
  }
  public void setVerificationBorrow(boolean verificationBorrow) {
    this.verificationBorrow = verificationBorrow;
  }
  public static final String VERIFICATIONBORROW="verificationBorrow";
  /**
   * Defaults to false like any boolean field.
   */
  private boolean verificationBorrow;
  //发票行项目
  public java.util.Collection getContractPaymentInvoiceLine()
  {
    // Invoice lines are kept under the key "contractPaymentInvoiceLine"; isOnCount reads them.
    return super.getLine("contractPaymentInvoiceLine");
  }
  public void setContractPaymentInvoiceLine(java.util.Collection contractPaymentInvoiceLine)
  {
        setLine("contractPaymentInvoiceLine", contractPaymentInvoiceLine);
  }
  public static final String VALIDTIME="validTime";
  /**
   * Explicitly null until set.
   */
  private java.sql.Timestamp validTime=null;
  public Timestamp getValidTime() {
    return validTime;
  }
  public void setValidTime(Timestamp validTime) {
    this.validTime = validTime;
  }
  /**
   * The constant's mixed-case name differs from the others, but its value matches the field name
   * "offset".
   */
  public static final String OFFSEt="offset";
  private boolean offset=false;
  public boolean isOffset() {
    return offset;
  }
  public void setOffset(boolean offset) {
    this.offset = offset;
  }

    public static final String REALPAYEDMONEY="realPayedMoney";
    private BigDecimal realPayedMoney;

    public BigDecimal getRealPayedMoney()
    {
        return realPayedMoney;
    }

    public void setRealPayedMoney(BigDecimal realPayedMoney)
    {
        this.realPayedMoney=realPayedMoney;
    }

    public org.evlaren.core.vo.IBfpValueObject getCollectUnit()
    {
        // The collecting unit is party B (the provider) and the paying unit is party A; both
        // return null when unset.
        return getPartB();
    }

    public short getBillType()
    {
        // Always 0; this class sets no other bill type.
        return 0;
    }

    public Collection getCertificatePayVoucherLines()
    {
        // Certificate pay voucher lines are the subject lines, not the invoice lines.
        return this.getContractPaymentPlanVSubjectLine();
    }
    public List<ICertificatePayVoucherVO> getOtherCertificatePayVoucherLists()
    {
        // Returns null rather than an empty list, so callers must check for null before iterating.
        return  null;
    }
    public org.evlaren.core.vo.IBfpValueObject getConstructionUnit()
    {
        // Always null, like the material name below.
        return null;
    }

    public String getMaterialName()
    {
        return null;
    }

    public org.evlaren.core.vo.IBfpValueObject getPayUnit()
    {
        return getPartA();
    }

    public StaffVO getStaff()
    {
        // Returns the inherited gestor value as the staff member.
        return getGestor();
    }

    /**
     * 首个发票行的票据需核对供货且尚无供货核对行时返回 true
     */
    public boolean isOnCount()
    {
        // An empty or null invoice line collection makes the result false without any cast or bill
        // lookup.
        if (getContractPaymentInvoiceLine() != null && getContractPaymentInvoiceLine().size() > 0)
        {
            // Copies the collection into a list so the first element can be read by index; which
            // line counts as first depends on the collection's iteration order.
            List lists=new ArrayList(getContractPaymentInvoiceLine());
            // Only the first line is examined, and it must be a ContractPaymentInvoiceLineVO or
            // the cast throws ClassCastException; later lines never affect the result.
            ContractPaymentInvoiceLineVO l=(ContractPaymentInvoiceLineVO) lists.get(0);
            BillVoucherManagerVO bill = l.getBillVoucherManager();
            // The first line's bill must be non-null. The result is true only when the bill
            // requires a supply check and its supply check line collection is null or empty. A
            // bill that requires a check and has two check lines gives false.
            if (bill.isCheckSupply() && (bill.getSupplyCheckLine()==null || bill.getSupplyCheckLine().isEmpty()))
            {
                return true;
            }
        }
        return false;
    }
    public java.util.Collection getSupplyOrder()
    {
      // Supply orders are another inherited line collection, stored under the key "supplyOrder".
      return super.getLine("supplyOrder");
    }
    public void setSupplyOrder(java.util.Collection supplyOrder)
    {
        setLine("supplyOrder", supplyOrder);
    }




}
