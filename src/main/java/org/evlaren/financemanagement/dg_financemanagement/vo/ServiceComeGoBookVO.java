/*
 * Holds one service borrow-and-return record for finance, budget and account-line processing,
 * mostly as plain properties, each paired with a public constant naming it. A few interface
 * methods derive their values instead of storing them. The amount comes from havePayment, and the
 * year and month come from shouldPayMentDate. The company or project subject is loaded through the
 * platform DAO when subjectEntityMetaValue names that type. The expense property follows the
 * linked moneyName whenever one is set, and child lines live in bookLine, which must be supplied
 * through setBookLine before addLine is used.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import java.math.BigDecimal;
import java.sql.Date;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Set;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.common.util.BeanFactoryUtil;
import org.evlaren.core.controller.ServiceContext;
import org.evlaren.core.persistence.BfpDao;
import org.evlaren.core.template.vo.GeneralDataVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 服务借还书Vo
 */
@SuppressWarnings("rawtypes")
public class ServiceComeGoBookVO extends GeneralDataVO implements IBudgetCommonVO,IAccountLineVO{
	private static final long serialVersionUID = -1428974878777839657L;

	//TODO 关联项目
	public static final String PROJECT = "project";
	private ProjectVO project ;

	//TODO 关联房号
	public static final String  ROOM = "room";
	private RoomVO room;
	
	//TODO 当前账户
	public static final String  CURRENTACCOUNT = "currentAccount";
	/**
	 * Typed as the generic value-object interface, so any kind of account object can be held here.
	 */
	private IBfpValueObject currentAccount;
	//TODO 主题：关联人员帐户信息
	public static final String  SUBJECT = "subject";
	/**
	 * The subject object itself is not read by getCmpAccount or getProAccount; those lookups use
	 * only the meta value and oid pair below.
	 */
	private IBfpValueObject subject;
	/**
	 * Must equal exactly "CmpAndProAccountLineVO" or "ProjectAccountLineVO" (case-sensitive) for
	 * the matching subject lookup to return anything.
	 */
	private String subjectEntityMetaValue;//主题元类型
	/**
	 * Primary key passed to the DAO in the subject lookups; it is only read when the meta value
	 * matches one of the two type names.
	 */
	private String subjectEntityOId;//主题entity
	
	public IBfpValueObject getSubject() {
		return subject;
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

	public void setSubject(IBfpValueObject subject) {
		this.subject = subject;
	}
	
	
	
	//TODO 当前账户类型 1.人员借款2.临时预支20.人员暂支3.人员还款4.网上报销
	private short currentAccountType = -1;
	
	//TODO 基本类型
	public static final String  MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	//TODO 费用科目属性1.支出2收入3成本
	public static final String INEXPENSETYEP = "inExpenseTyep";
	/**
	 * Starts at -1 until set.
	 */
	private short inExpenseTyep =-1;
	//TODO 创建部门
	public static final String  MONEYDEPARTMENT = "moneyDepartment";
	private DepartmentVO moneyDepartment;
	//TODO 应付款
	public static final String  SHOULDPAYMENT = "shouldPayMent";
	private BigDecimal shouldPayMent;
	//TODO日期
	public static final String  SHOULDPAYMENTDATE = "shouldPayMentDate";
	private Date  shouldPayMentDate;
	//TODO实付款=已还款
	public static final String  HAVEPAYMENT = "havePayment";
	/**
	 * May be null until getHavePayment is first called.
	 */
	private BigDecimal havePayment;
	//TODO 级次放置元数据 
	public static final String  MCLASSOID = "mclassOid";
	private String mclassOid;
	//TODO 元类型对应三类科目entity
	public static final String  MCLASSNAMEOID = "mclassNameOid";
	private String mclassNameOid;
	//TODO 元类型对应科目级次
	public static final String  MCLASSLINEOID = "mclassLineOid";
	private String mclassLineOid;
	//TODO 现款收款为财务处理后的单据，显示为是，经办录入单据、未进行财务处理的为 否
	public static final String  FINANCEHANDLE = "financeHandle";
	/**
	 * Starts at -1 until set.
	 */
	private short financeHandle =-1;
	//TODO 备注
	public static final String  REMARK = "remark";
	private String remark;
	//TODO 财务锁定状态
	public static final String  FINANCELOCKING = "financeLocking";
	private boolean financeLocking ;
    //应付款合计
	public static final String  SHOULDPAYSUM = "shouldPaySum";
	private BigDecimal shouldPaySum;
	//应制单合计
	public static final String  SHOULDMAKESUM = "shouldMakeSum";
	private BigDecimal shouldMakeSum;
	//未制单金额
	public static final String  UNMAKEAMOUNT = "unMakeAmount";
    private BigDecimal unMakeAmount;
    //已付款合计
	public static final String  HAVEPAYSUM = "havePaySum";
    private BigDecimal havePaySum;
    //已制单合计
	public static final String  HAVEMAKESUM = "haveMakeSum";
    private BigDecimal haveMakeSum;
    //未付款金额
	public static final String  UNPAYAMOUNT = "unPayAmount";
    private BigDecimal unPayAmount;
    // 支出科目属性，通过关联对应对应对象
  	public static final String INEXPENSEPROPERTY = "inExpenseProperty";
  	/**
  	 * Returned only while no moneyName is linked.
  	 */
  	private short inExpenseProperty = -1;
	/**
	 * The linked moneyName wins over the stored field, so linking a moneyName later changes this
	 * result without any setter call; with no moneyName the stored value is returned, which is -1
	 * by default.
	 */
	public short getInExpenseProperty() {
		MoneyNameVO moneyName = this.getMoneyName();
		if(moneyName==null){
			return inExpenseProperty;
		}else{
			return this.getMoneyName().getInExpenseProperty();
		}
	}
	public void setInExpenseProperty(short inExpenseProperty) {
		MoneyNameVO moneyName = this.getMoneyName();
		if(moneyName==null){
			this.inExpenseProperty = -1;
		}else{
			this.inExpenseProperty = this.getMoneyName().getInExpenseProperty();
		}
	}
    //使用一个集合存放借还书行
    private Set<IAccountLineVO> bookLine ;
    
    //余额冲预付情况
    public static final String BALANCE = "balance";
    private BigDecimal balance;
    
    //元类型
    private String entityMetaValue;
    
    //实体
    private String entityOId;
    //利润补贴往来查询用的往来单位
    private String customer;
    //OA申请单中用于标记往来是否需要预算归档 false 表示不需要归档 true 表示需要归档
    public static final String UNBUDGET = "unbudget";
    private boolean unbudget;
    //结算方式
    public static final String BALANCEMODE = "balanceMode";
    private BalanceModeVO balanceMode;
    //专户
    public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount;
	//保存实际日期
	public static final String  ACTUALDATE = "actualDate";
	private Date actualDate;
	//保存实体主题的显示用的字段, 报销单据查询显示
	public static final String  INEXPENSETYPENAME = "inExpenseTypeName";
	private String inExpenseTypeName;
	public static final String  SUBJECTNAME = "subjectName";
	private String subjectName;
	
	public static final String CREDITNOTE = "creditNote";
	// 是否抵冲款
	private boolean creditNote = false;
    
    /**
     * Returns the bookLine set itself rather than a copy, so changes made by the caller show up in
     * this record; the result is null if no set was ever supplied.
     */
    public Collection<IAccountLineVO> getAccountLine() {
		return this.bookLine;
	}	
    public Set<IAccountLineVO> getBookLine() {
		return bookLine;
	}
	public void setBookLine(Set<IAccountLineVO> bookLine) {
		this.bookLine = bookLine;
	}
	
	 /**
	  * Accepts a record of this same class because the class implements IAccountLineVO. bookLine
	  * must already hold a set from setBookLine. As it is a Set, a line the set treats as equal to
	  * one already held is not added a second time.
	  */
	 public void addLine(ServiceComeGoBookVO servicecomegobookvo){
		 bookLine.add(servicecomegobookvo);
	 }

	public ProjectVO getProject() {
		return project;
	}
	public void setProject(ProjectVO project) {
		this.project = project;
	}
	public RoomVO getRoom() {
		return room;
	}
	public void setRoom(RoomVO room) {
		this.room = room;
	}
	public IBfpValueObject getCurrentAccount() {
		return currentAccount;
	}
	public void setCurrentAccount(IBfpValueObject currentAccount) {
		this.currentAccount = currentAccount;
	}
	public short getCurrentAccountType() {
		return currentAccountType;
	}
	public void setCurrentAccountType(short currentAccountType) {
		this.currentAccountType = currentAccountType;
	}
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}
	public short getInExpenseTyep() {
		return inExpenseTyep;
	}
	public void setInExpenseTyep(short inExpenseTyep) {
		this.inExpenseTyep = inExpenseTyep;
	}
	public DepartmentVO getMoneyDepartment() {
		return moneyDepartment;
	}
	public void setMoneyDepartment(DepartmentVO moneyDepartment) {
		this.moneyDepartment = moneyDepartment;
	}
	public BigDecimal getShouldPayMent() {
		return shouldPayMent;
	}
	public void setShouldPayMent(BigDecimal shouldPayMent) {
		this.shouldPayMent = shouldPayMent;
	}
	public Date getShouldPayMentDate() {
		return shouldPayMentDate;
	}
	public void setShouldPayMentDate(Date shouldPayMentDate) {
		this.shouldPayMentDate = shouldPayMentDate;
	}
	
	/**
	 * A null value is replaced by BigDecimal.ZERO and written back into the field, so after the
	 * first call the field is zero rather than null; getAcctData relies on this never-null result.
	 */
	public BigDecimal getHavePayment() {
		//防止空指针
		this.havePayment = this.havePayment==null?BigDecimal.ZERO:this.havePayment;
		return havePayment;
	}
	public void setHavePayment(BigDecimal havePayment) {
		this.havePayment = havePayment;
	}
	public String getMclassOid() {
		return mclassOid;
	}
	public void setMclassOid(String mclassOid) {
		this.mclassOid = mclassOid;
	}
	public String getMclassNameOid() {
		return mclassNameOid;
	}
	public void setMclassNameOid(String mclassNameOid) {
		this.mclassNameOid = mclassNameOid;
	}
	public String getMclassLineOid() {
		return mclassLineOid;
	}
	public void setMclassLineOid(String mclassLineOid) {
		this.mclassLineOid = mclassLineOid;
	}
	public short getFinanceHandle() {
		return financeHandle;
	}
	public void setFinanceHandle(short financeHandle) {
		this.financeHandle = financeHandle;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public boolean isFinanceLocking() {
		return financeLocking;
	}
	public void setFinanceLocking(boolean financeLocking) {
		this.financeLocking = financeLocking;
	}
		
	
	public BigDecimal getShouldPaySum() {
		return shouldPaySum;
	}
	public void setShouldPaySum(BigDecimal shouldPaySum) {
		this.shouldPaySum = shouldPaySum;
	}
	public BigDecimal getShouldMakeSum() {
		return shouldMakeSum;
	}
	public void setShouldMakeSum(BigDecimal shouldMakeSum) {
		this.shouldMakeSum = shouldMakeSum;
	}
	public BigDecimal getHavePaySum() {
		return havePaySum;
	}
	public void setHavePaySum(BigDecimal havePaySum) {
		this.havePaySum = havePaySum;
	}
	public BigDecimal getHaveMakeSum() {
		return haveMakeSum;
	}
	public void setHaveMakeSum(BigDecimal haveMakeSum) {
		this.haveMakeSum = haveMakeSum;
	}
	public BigDecimal getBalance() {
		return balance;
	}
	public void setBalance(BigDecimal balance) {
		this.balance = balance;
	}
	public String getEntityMetaValue() {
		return entityMetaValue;
	}
	public void setEntityMetaValue(String entityMetaValue) {
		this.entityMetaValue = entityMetaValue;
	}
	public String getEntityOId() {
		return entityOId;
	}
	public void setEntityOId(String entityOId) {
		this.entityOId = entityOId;
	}
	public BigDecimal getUnMakeAmount() {
		return unMakeAmount;
	}
	public void setUnMakeAmount(BigDecimal unMakeAmount) {
		this.unMakeAmount = unMakeAmount;
	}
	public BigDecimal getUnPayAmount() {
		return unPayAmount;
	}
	public void setUnPayAmount(BigDecimal unPayAmount) {
		this.unPayAmount = unPayAmount;
	}
	@SuppressWarnings("unchecked")
	public DepartmentVO getDept() {
		return this.getMoneyDepartment();
	}
	@SuppressWarnings("unchecked")
	public ProjectVO getProjectVO() {
		return this.getProject();
	}
	@Override
	public BigDecimal getAcctData() {
		return this.getHavePayment();
	}
	@Override
	public CmpAndProAccountLineVO getCmpAccount() {
		String subjectOid  = this.getSubjectEntityMetaValue();
		if(subjectOid != null && subjectOid.equals("CmpAndProAccountLineVO")){
			  BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",ServiceContext._singleton().getLogInNo());
			  CmpAndProAccountLineVO subject = null;
			  try {
				  subject = (CmpAndProAccountLineVO)dao.findByPrimaryKey(new CmpAndProAccountLineVO().getMClassValueObjectCode(), this.getSubjectEntityOId());
				return subject;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}else{
			return null;
		}
	}
	@Override
	public short getMonth() {
		return this.getDateNumber(0);
	}
	
	@Override
	public ProjectAccountLineVO getProAccount() {
		String subjectOid  = this.getSubjectEntityMetaValue();
		if(subjectOid != null && subjectOid.equals("ProjectAccountLineVO")){
			  BfpDao dao = (BfpDao) BeanFactoryUtil._singleton().getBeanBfpDao("bfpDao",ServiceContext._singleton().getLogInNo());
			  ProjectAccountLineVO subject = null;
			  try {
				  subject = (ProjectAccountLineVO)dao.findByPrimaryKey(new ProjectAccountLineVO().getMClassValueObjectCode(), this.getSubjectEntityOId());
				return subject;
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}else{
			return null;
		}
	}
	@Override
	public String getReferOid() {
		return this.getOid();
	}
	@Override
	public int getYear() {
		return this.getDateNumber(1);
	}
	
	/**
	 * 根据type参数返回年或月
	 */
	private short getDateNumber(int type){
		// 0 is the result both for a null date and for an unknown type.
		short returnValue = 0;
		
		Date date = this.getShouldPayMentDate() ;
		if(date != null){
		   java.util.Date d = new java.util.Date(date.getTime());
		   DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		   String str = df.format(d);
		   String[] arry = str.split("-");
		   if(type == 1){
		    returnValue = Short.parseShort(arry[0]);//year
		    }else if(type == 0){
		    returnValue = Short.parseShort(arry[1]);//month
		    }
		}
		return returnValue;
	}
	public String getCustomer() {
		return customer;
	}
	public void setCustomer(String customer) {
		this.customer = customer;
	}
	public boolean isUnbudget() {
		return unbudget;
	}
	public void setUnbudget(boolean unbudget) {
		this.unbudget = unbudget;
	}
	public BalanceModeVO getBalanceMode() {
		return balanceMode;
	}
	public void setBalanceMode(BalanceModeVO balanceMode) {
		this.balanceMode = balanceMode;
	}
	public BankAccountVO getBankAccount() {
		return bankAccount;
	}
	public void setBankAccount(BankAccountVO bankAccount) {
		this.bankAccount = bankAccount;
	}
	public Date getActualDate() {
		return actualDate;
	}
	public void setActualDate(Date actualDate) {
		this.actualDate = actualDate;
	}
	
	public String getInExpenseTypeName() {
		return inExpenseTypeName;
	}
	public void setInExpenseTypeName(String inExpenseTypeName) {
		this.inExpenseTypeName = inExpenseTypeName;
	}
	public String getSubjectName() {
		return subjectName;
	}
	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}
	public boolean isCreditNote() {
		return creditNote;
	}
	public void setCreditNote(boolean creditNote) {
		this.creditNote = creditNote;
	}
	
}
