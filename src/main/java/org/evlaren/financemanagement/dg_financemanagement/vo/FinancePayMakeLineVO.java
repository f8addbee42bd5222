/*
 * Holds one detail line of a payment voucher and serves it to several accounting, budgeting,
 * cost-allocation and booking interfaces by mapping their methods onto a few stored fields. The
 * current payment (nowPayment) is the amount most of these views read, under names such as acct
 * data, amount, assign money and budget amount. The company subject (subjectC) and project subject
 * (subjectP) supply the account, and the project subject wins when both are set. Year, month, bank
 * account and balance mode are read from the parent voucher, so setParent must be called before
 * those getters. Several interface members return fixed values or ignore their argument.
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
import org.evlaren.common.util.StringUtils;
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
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherLineVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

/**
 * 付款单明细VO
 * 
 */
public class FinancePayMakeLineVO extends HdVoucherDetailVO implements IAccountLineVO,IAssignSubject,IBudgetSubjectVO,ICostSubject,IBOOKVO,ICertificatePayVoucherLineVO{

	private static final long serialVersionUID = 7815475823820305269L;
	
	/**
	 * 公司科目
	 */
	public static final String SUBJECTC = "subjectC";
	/**
	 * Company-level subject. It is used for the name, the budget item and the share type only when
	 * subjectP is null, or, for getBudgetSubject, when the parent voucher has no project.
	 */
	private CmpAndProAccountLineVO subjectC;
	/**
	 * 自动类型
	 */
	private String autoCreate;
	/**
	 * 科目
	 */
	public static final String SUBJECTP = "subjectP";
	/**
	 * Project-level subject. getSubjectName, getGroupAccountLine, getCostSubject and
	 * getProjectSubject read this slot first.
	 */
	private ProjectAccountLineVO subjectP;
	/**
	 * 科目编码
	 */
	private String subjectCode;
	/**
	 * 科目名称
	 */
	private String subjectName;
	/**
	 * 付款
	 */
	public static final String MONEY="money";
	private BigDecimal money;

	public String getAutoCreate() {
        // A null or empty value reads as "0", so callers never get null from this getter.
        return StringUtils.isEmpty(autoCreate)?"0":autoCreate;
    }

    public void setAutoCreate(String autoCreate) {
        this.autoCreate = autoCreate;
    }

    public String getSubjectCode() {
		return subjectCode;
	}

	public void setSubjectCode(String subjectCode) {
		this.subjectCode = subjectCode;
	}

	/**
	 * @return 科目名称
	 */
	public String getSubjectName() {
		// Built from the subject objects, not from the field that setSubjectName stores. The
		// project subject comes first, then the company subject, and the result is "" when both
		// are null; a project subject named Labor with code 5401 gives "Labor:5401".
		String name=getSubjectP()==null?getSubjectC()==null?"":getSubjectC().getName()+":"+getSubjectC().getCode():getSubjectP().getName()+":"+getSubjectP().getCode();
		return name;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public CmpAndProAccountLineVO getSubjectC() {
		return subjectC;
	}

	public void setSubjectC(CmpAndProAccountLineVO subjectC) {
		this.subjectC = subjectC;
	}

	public ProjectAccountLineVO getSubjectP() {
		return subjectP;
	}

	public void setSubjectP(ProjectAccountLineVO subjectP) {
		this.subjectP = subjectP;
	}

	/**
	 * @return 付款
	 */
	public BigDecimal getMoney() {
		return money;
	}

	public void setMoney(BigDecimal money) {
		this.money = money;
		// The value is also copied into the private assignMoney field. getAssignMoney does not
		// read that field; it returns nowPayment.
		this.assignMoney=money;
	}

	/**
	 * @return 非定额金额
	 */
	public BigDecimal getUnStandAmount() {
		return unStandAmount;
	}

	public void setUnStandAmount(BigDecimal unStandAmount) {
		this.unStandAmount = unStandAmount;
	}

	/**
	 * 非定额金额
	 */
	public static final String UNSTANDAMOUNT="unStandAmount";
	private BigDecimal unStandAmount;
	
	/**
	 * 非定额类型
	 */
	public static final String APPORTIONTYPE="apportionType";
	/**
	 * A primitive short, so a line that was never set reads as 0 rather than null.
	 */
	private short apportionType;
	
	/**
	 * @return 非定额类型
	 */
	public short getApportionType() {
		return apportionType;
	}

	public void setApportionType(short apportionType) {
		this.apportionType = apportionType;
	}
	/**
	 * 科目
	 */
	public IBfpValueObject getSubject() {
		return subject;
	}
	public void setSubject(IBfpValueObject subject) {
		this.subject = subject;
	}
	public static final String SUBJECT = "subject";
	/**
	 * A generic subject slot, kept apart from subjectC and subjectP; none of the derived getters
	 * here read it.
	 */
	private IBfpValueObject subject;
	
	

	/**
	 * 币种
	 */
	public static final String MONEYNAME="moneyName";
	/**
	 * 币种
	 */
	private MoneyNameVO moneyName;
	
	/**
	 * 使用部门
	 */
	public static final String MONEYDEPARTMENT="moneyDepartment";
	/**
	 * 使用部门
	 */
	private DepartmentVO moneyDepartment;
	
	/**
	 * 原币金额
	 */
	public static final String AMOUNTMONEY="amountMoney";
	/**
	 * 原币金额
	 */
	private BigDecimal amountMoney;
	
	/**
	 * 应付金额
	 */
	public static final String SHOULDPAYSUM="shouldPaySum";
	/**
	 * 应付金额
	 */
	private BigDecimal shouldPaySum;
	
	/**
	 * 已付金额
	 */
	public static final String HAVEPAYSUM="havePaySum";
	/**
	 * 已付金额
	 */
	private BigDecimal havePaySum;
	
	/**
	 * 本次付款
	 */
	public static final String NOWPAYMENT="nowPayment";
	/**
	 * 本次付款
	 */
	private BigDecimal nowPayment;
	
	/**
	 * 本次付款累计
	 */
	public static final String NOWPAYMENTRECORD="nowPaymentRecord";
	/**
	 * 本次付款累计
	 */
	private BigDecimal nowPaymentRecord;
	
	
	/**
	 * 欠款
	 */
	public static final String UNPAYMENT="unPayment";
	/**
	 * 欠款
	 */
	private BigDecimal unPayment;
	
	
	/**
	 * 房间号
	 */
	public static final String HOURSEID = "hourseId";
	/**
	 * 房间号
	 */
	private RoomVO hourseId;
	/**
	 * 应付日期
	 */
	public static final String SHOULDPAYDATE="shouldPayDate";
	/**
	 * 应付款日期
	 */
	private Date shouldPayDate;
	/**
	 * 备注
	 */
	public static final String COMMENT="comment";
	/**
	 * 备注
	 */
	private String comment;
	/**
	 * 帐簿
	 */
	public static final String BOOKOID="bookOid";
	
	/**
	 * Returned by getReferOid, so the booking reference of this line is this value.
	 */
	private String bookOid;
	
	/**
	 * 是否已支付
	 */
	public static final String ISPAY="isPay";
	/**
	 * 是否已支付
	 */
	private boolean isPay;
	
	/**
	 * @return 主VO
	 */
	@Override
	public FinancePayMakeVO getParent() {
		return parent;
	}

	public void setParent(FinancePayMakeVO parent) {
		this.parent = parent;
	}

	/**
	 * Owning voucher. getMonth, getYear, getBankAccount and getBalanceMode dereference it without
	 * a null check, while getBudgetSubject and getABudgetMonth tolerate null.
	 */
	private FinancePayMakeVO parent;
	
	
	/**
	 * @return 原币金额
	 */
	public BigDecimal getAmountMoney() {
		return amountMoney;
	}

	/**
	 * @param amountMoney 设置原币金额
	 */
	public void setAmountMoney(BigDecimal amountMoney) {
		this.amountMoney = amountMoney;
	}

	/**
	 * @return 应付金额
	 */
	public BigDecimal getShouldPaySum() {
		return shouldPaySum;
	}

	/**
	 * @param shouldPaySum 设置应付金额
	 */
	public void setShouldPaySum(BigDecimal shouldPaySum) {
		this.shouldPaySum = shouldPaySum;
	}

	/**
	 * @return 已付金额
	 */
	public BigDecimal getHavePaySum() {
		return havePaySum;
	}

	/**
	 * @param havePaySum 设置已付金额
	 */
	public void setHavePaySum(BigDecimal havePaySum) {
		this.havePaySum = havePaySum;
	}

	/**
	 * @return 本次付款
	 */
	public BigDecimal getNowPayment() {
		return nowPayment;
	}

	/**
	 * @param nowPayment 设置本次付款
	 */
	public void setNowPayment(BigDecimal nowPayment) {
		this.nowPayment = nowPayment;
	}

	/**
	 * @return 币种VO属性
	 */
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}

	/**
	 * @param moneyName 设置币种VO属性
	 */
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	/**
	 * @return 使用部门VO属性
	 */
	public DepartmentVO getMoneyDepartment() {
		return moneyDepartment;
	}

	/**
	 * @param moneyDepartment 设置 使用部门VO属性
	 */
	public void setMoneyDepartment(DepartmentVO moneyDepartment) {
		this.moneyDepartment = moneyDepartment;
	}

	/**
	 * @return 房间号VO属性
	 */
	public RoomVO getHourseId() {
		return hourseId;
	}

	/**
	 * @param hourseId 设置 房间号VO属性
	 */
	public void setHourseId(RoomVO hourseId) {
		this.hourseId = hourseId;
	}

	/**
	 * @return 是否已支付
	 */
	public boolean isIsPay() {
		return isPay;
	}

	/**
	 * @param isPay 设置 是否已支付
	 */
	public void setIsPay(boolean isPay) {
		this.isPay = isPay;
	}

	 
	/**
	 * Subject entity metadata that callers set through the subject-assignment interface. These
	 * fields are stored and returned as given.
	 */
	private String subjectEntityMetaValue;
	private String subjectEntityOId;
	/**
	 * Written only by setMoney. The allocation accessors below read nowPayment and unStandAmount
	 * instead.
	 */
	private BigDecimal assignMoney;
	private BigDecimal unAssignMoney;
	public String getSubjectEntityMetaValue() {
		return subjectEntityMetaValue;
	}

	@Override
	public void setSubjectEntityMetaValue(String subjectEntityMetaValue) {
		this.subjectEntityMetaValue = subjectEntityMetaValue;
	}

	@Override
	public String getSubjectEntityOId() {
		return subjectEntityOId;
	}

	@Override
	public void setSubjectEntityOId(String subjectEntityOId) {
		this.subjectEntityOId = subjectEntityOId;
	}

	/**
	 * @return 应付款日期
	 */
	public Date getShouldPayDate() {
		return shouldPayDate;
	}

	/**
	 * @param shouldPayDate 设置 应付款日期
	 */
	public void setShouldPayDate(Date shouldPayDate) {
		this.shouldPayDate = shouldPayDate;
	}

	/**
	 * @return 备注
	 */
	public String getComment() {
		return comment;
	}

	/**
	 * @param comment 设置 备注
	 */
	public void setComment(String comment) {
		this.comment = comment;
	}


    public String getBookOid() {
        return bookOid;
    }

    public void setBookOid(String bookOid) {
        this.bookOid = bookOid;
    }

    /**
	 * @return 欠款
	 */
	public BigDecimal getUnPayment() {
		return unPayment;
	}

	/**
	 * @param unPayment 设置 欠款
	 */
	public void setUnPayment(BigDecimal unPayment) {
		this.unPayment = unPayment;
	}

	/**
	 * @return 本次付款累计
	 */
	public BigDecimal getNowPaymentRecord() {
		return nowPaymentRecord;
	}

	/**
	 * @param nowPaymentRecord 设置 本次付款累计
	 */
	public void setNowPaymentRecord(BigDecimal nowPaymentRecord) {
		this.nowPaymentRecord = nowPaymentRecord;
	}
	/**
	 * The accounting amount of the line is the current payment, not money or amountMoney.
	 */
	public BigDecimal getAcctData() {
		return this.getNowPayment();
	}

	public CmpAndProAccountLineVO getCmpAccount() {
		return this.getSubjectC();
	}

	/**
	 * The month of the parent's voucher date, 1 to 12, from getDateNumber type 0.
	 */
	public short getMonth() {
		return getDateNumber(0);
	}

	public ProjectAccountLineVO getProAccount() {
		return this.getSubjectP();
	}

	public String getReferOid() {
		return this.getBookOid();
	}

	/**
	 * The year of the parent's voucher date from getDateNumber type 1. It is parsed into a short
	 * and then widened to int.
	 */
	public int getYear() {
		return getDateNumber(1);
	}
	
	/**
	 * 取主VO凭证日期的年份(type=1)或月份(type=0)
	 */
	private short getDateNumber(int type){
		// Stays 0 when type is neither 0 nor 1.
		short returnValue=0;
		// A null parent or a null voucher date throws NullPointerException here.
		Date date=this.getParent().getVoucherDate();
		java.util.Date d=new java.util.Date(date.getTime());
		// Formats in the JVM default time zone and splits the text on "-". Index 0 holds the
		// four-digit year and index 1 the two-digit month, so a month text "07" parses to 7.
		DateFormat df  = new SimpleDateFormat("yyyy-MM-dd"); 
		String str=df.format(d);
		String []arry=str.split("-");
		if(type==1){
			returnValue=Short.parseShort(arry[0]);
		}else if(type==0){
			returnValue=Short.parseShort(arry[1]);
		}
		return returnValue;
	}

	@Override
	public ProjectAccountLineVO getCostSubject() {
		return this.getSubjectP();
	}

	/**
	 * Reads nowPayment, while setAmount writes amountMoney, so calling setAmount does not change
	 * what this returns.
	 */
	@Override
	public BigDecimal getAmount() {
		return this.getNowPayment();
	}

	/**
	 * Same flag as isUnbudgetLine; both read unbudgetLine.
	 */
	public boolean isUnbudget() {
		return unbudgetLine;
	}

    public String getSrcBillMclasscode() {
       return this.srcBillMclasscode;
    }

    public void setSrcBillMclasscode(String srcBillMclasscode) {
        this.srcBillMclasscode = srcBillMclasscode;
    }

    public String getSrcBillCode() {
        // Null and empty both come back as "". Blank text made of spaces is returned as it is.
        return StringUtils.isEmpty(this.srcBillCode)?"":this.srcBillCode;
    }

    public void setSrcBillCode(String srcBillCode) {
        this.srcBillCode = srcBillCode;
    }

    public boolean isUnbudgetLine() {
        return unbudgetLine;
    }

    public void setUnbudgetLine(boolean unbudgetLine) {
        this.unbudgetLine = unbudgetLine;
    }

    public short getFinanceHandle() {
        return financeHandle;
    }

    public void setFinanceHandle(short financeHandle) {
        this.financeHandle = financeHandle;
    }

    public String getSrcBillOid() {
        return srcBillOid;
    }

    /**
     * An alias for the current payment: reads and writes of assign money go through nowPayment, so
     * setAssignMoney also changes getAmount, getAcctData and getBudgetAmount.
     */
    public BigDecimal getAssignMoney() {
        return this.getNowPayment();
    }

    public void setAssignMoney(BigDecimal money) {
        this.setNowPayment(money);
    }

    public void setSrcBillOid(String srcBillOid) {
        this.srcBillOid = srcBillOid;
    }

    /**
     * Both product-line getters return the same raw collection reference held in productSubjects,
     * and the two setters replace it. Null is returned until one of them is called.
     */
    @Override
    public Collection<IProductSubject> getProductSubjectLines() {
        return productSubjects;
    }

    public void setProductSubjects(Collection productSubjects) {
        this.productSubjects = productSubjects;
    }

    /**
     * Stores into amountMoney (the original-currency amount), not into nowPayment.
     */
    public void setAmount(BigDecimal amount) {
        this.setAmountMoney(amount);
    }

    @Override
    public CmpAndProAccountLineVO getCompanySubject() {
        return this.getSubjectC();
    }

    public void setCompanySubject(CmpAndProAccountLineVO companySubject) {
        this.setSubjectC(companySubject);
    }

    @Override
    public ProjectAccountLineVO getProjectSubject() {
        return this.getSubjectP();
    }

    public void setProjectSubject(ProjectAccountLineVO projectAccountLine) {
        this.setSubjectP(projectAccountLine);
        
    }

    /**
     * Always 0, and setAssignType discards its argument, so the assign type of this line cannot be
     * changed.
     */
    public short getAssignType() {
        return 0;
    }

    public void setAssignType(short assignType) {
        
    }

    public Collection getAssignProductLines() {
        return productSubjects;
    }

    @Override
    public void setAssignProductLines(Collection<IAssignProduct> assignProducts) {
        this.productSubjects=assignProducts;
        
    }

    public void addAssignProductLine(IAssignProduct assignProduct) {
        
    }

    /**
     * Unit price and quantity are always zero here, and their setters discard the value.
     */
    public BigDecimal getUnitPrice() {
        return BigDecimal.ZERO;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        
    }

    public BigDecimal getNumber() {
        return BigDecimal.ZERO;
    }

    public void setNumber(BigDecimal number) {
        
    }

    /**
     * Unassigned money is stored in unStandAmount, so setUnAssignMoney and setUnStandAmount write
     * the same field.
     */
    public BigDecimal getUnAssignMoney() {
        return this.getUnStandAmount();
    }

    public void setUnAssignMoney(BigDecimal unAssignMoney) {
        this.unStandAmount=unAssignMoney;
        
    }

    /**
     * Raw collection shared by the product-subject and assign-product views. The elements are not
     * checked for either interface type.
     */
    private Collection productSubjects;
    /**
     * 是否未预算行
     */
    public static final String UNBUDGETLINE="unbudgetLine";
    private boolean unbudgetLine;
    private String srcBillMclasscode;//来源单据MClassCode
    public static final String SRCBILLCODE="srcBillCode";
    private String srcBillCode;//来源单据编码
    public static final String FINANCEHANDLE="financeHandle";
    /**
     * Starts at -1, so a line whose finance status was never set reads as -1, not 0.
     */
    private short financeHandle=-1;//财务处理状态
    public static final String SRCBILLMCLASSCODE="srcBillMclasscode";
    public static final String SRCBILLOID="srcBillOid";

    private String srcBillOid;//来源单据ID
    
    /**
     * Measure unit and the plan figures always return null, and their setters ignore their
     * argument.
     */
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
    public static final String CONTRACT="contract";
    private String contract;
    public static final String CONTRACTID="contractID";
    private String contractID;
    public static final String CONTRACTOID="contractOid";
    private String contractOid;
    public static final String TAXS="taxs";
    private TaxsVO taxs;   //税
    public static final String INCOMERATES="incomeRates";
    private BigDecimal  incomeRates;//收益率%
    public static final String NOTAXAMOUNT="noTaxAmount";
    private BigDecimal noTaxAmount;//不含税金额
    public static final String INPUTTAX="inputTax";
    private BigDecimal inputTax;
    /**
     * 承包方
     */
    public static final String PARTA="partA";
    private String partA;
    /**
     * 预算项目
     */
    public static final String BUDGETITEMS="budgetItems";
    private BudgetItemsVO budgetItems;

    public String getContract() {
        return contract;
    }

    public void setContract(String contract) {
        this.contract = contract;
    }

    public String getContractID() {
        return contractID;
    }

    public void setContractID(String contractID) {
        this.contractID = contractID;
    }

    public String getContractOid() {
        return contractOid;
    }

    public void setContractOid(String contractOid) {
        this.contractOid = contractOid;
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

    public BigDecimal getNoTaxAmount() {
        return noTaxAmount;
    }

    public void setNoTaxAmount(BigDecimal noTaxAmount) {
        this.noTaxAmount = noTaxAmount;
    }

    public BigDecimal getInputTax() {
        return inputTax;
    }

    public void setInputTax(BigDecimal inputTax) {
        this.inputTax = inputTax;
    }

    public String getPartA() {
        return partA;
    }

    public void setPartA(String partA) {
        this.partA = partA;
    }

    public BudgetItemsVO getBudgetItems() {
        return budgetItems;
    }

    public void setBudgetItems(BudgetItemsVO budgetItems) {
        this.budgetItems = budgetItems;
    }

    public BudgetItemsVO getBudgetSubject() {
        // Picks the budget item from the subject that matches the parent voucher, and caches it
        // into budgetItems as a side effect before returning it.
        FinancePayMakeVO vo=this.getParent();
        //设置本行预算科目
        if (vo != null) {
            // 项目
            if (vo.getProject() != null) {
                // When the parent has a project, only subjectP is used; a null subjectP returns
                // null without falling back to subjectC.
                if(this.subjectP!=null){
                	this.setBudgetItems(this.subjectP.getBudgetItems());
                    return this.subjectP.getBudgetItems();
                }
            } else {
            	// Without a project on the parent, only subjectC is used.
            	if(this.subjectC!=null){
            		this.setBudgetItems(this.subjectC.getBudgetItems());
                	return this.subjectC.getBudgetItems();
            	}
            }
        } 
        // Reached when there is no parent or the chosen subject is null; budgetItems then keeps
        // its previous value.
        return null;
    }

    public String getABudgetMonth() {
        if (this.getParent() != null) {
            FinancePayMakeVO par = this.getParent();
            Date date = par.getHandleDate();
            if (date != null) {
                // java.sql.Date.getMonth is zero-based, so +1 gives 1 to 12; a month value of 0
                // returns "1". The result has no leading zero.
                int month = date.getMonth() + 1;
                return month + "";
            }

        }
        // With no parent or no handle date, it falls back to the current month from the system
        // calendar in the default time zone.
        Calendar cal = Calendar.getInstance();
        int month = cal.get(Calendar.MONTH) + 1;
        return month + "";
    }

    public BigDecimal getBudgetAmount() {
        // 预算金额
        return this.getNowPayment();
    }
    
    /**
     * Builds a caret-separated key: "true" or "false" for the new-line flag, then the department
     * oid if any, then partA or the text "null". For example, a blank srcBillCode, department D1
     * and no partA give "true^D1^null".
     */
    public String getWhetherNewLine(){
        String returnV="true";
        // A code of only spaces still counts as a new line, because the check trims before
        // comparing to "".
        if(this.srcBillCode!=null&&!"".equals(this.srcBillCode.trim())){
            returnV="false";
        }
        // The department segment is left out entirely when there is no department, so keys can
        // have two or three segments.
        DepartmentVO depart = this.getMoneyDepartment();
        if(depart!=null){
            returnV=returnV+"^"+depart.getOid();
        }
        if(this.getPartA()!=null){
            returnV=returnV+"^"+this.getPartA();
        }else{
            returnV=returnV+"^null";
        }
        return returnV;
    }
    /**
     * 成本项目
     */
    public static final String COSTPROJECT="costproject";
    private ProjectVO costproject;
    /**
     * 成本合同先计划OID
     */
    public static final String CONTRACTPLANOID="contractPLanoid";
    private String contractPLanoid;
    
    /**
     * 成本可使用额
     */
    private BigDecimal costAmount;
    /**
     *成本可使用额 剩余
     */
    private BigDecimal costSurplus;
    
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

    public BigDecimal getCostSurplus() {
        return costSurplus;
    }

    public void setCostSurplus(BigDecimal costSurplus) {
        this.costSurplus = costSurplus;
    }

    /**
     * Delegates to the parent voucher, which must be set, or this throws NullPointerException.
     */
    public BankAccountVO getBankAccount() {
        FinancePayMakeVO par=this.getParent();
        return par.getBankAccount();
    }

    public GroupAccountLineVO getGroupAccountLine() {
        // The share type comes from the project subject when present, else from the company
        // subject, else null. It does not check whether the chosen subject's share type is itself
        // null.
        return this.getSubjectP()!=null?this.getSubjectP().getShareTypeID():(this.getSubjectC()!=null?this.getSubjectC().getShareTypeID():null);
    }

    /**
     * Like getBankAccount, this reads the parent voucher and fails when it is null.
     */
    public BalanceModeVO getBalanceMode() {
        return this.getParent().getBalanceMode();
    }
    
}
