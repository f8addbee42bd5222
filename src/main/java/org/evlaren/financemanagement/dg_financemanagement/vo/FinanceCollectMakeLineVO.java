/*
 * Represents one detail line of a collection voucher, with department, payment name, subject,
 * expected and actual amounts, tax fields and a link to its parent FinanceCollectMakeVO. Besides
 * plain accessors it adapts the line to accounting, cost and budget interfaces, and the amount
 * those interfaces read or write is nowPayment. Year, month and budget subject come from the
 * parent, so setParent must run first: getYear and getMonth need a parent with a voucher date,
 * while getBudgetSubject returns null without a parent. Transfer-money lines live in the inherited
 * line collection under a string key, not in a field.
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
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IProductSubject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.subject.vo.CmpAndProAccountLineVO;
import org.evlaren.projectmanagement.crm.vo.RoomVO;
import org.evlaren.projectmanagement.projectdata.vo.ProjectAccountLineVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 正常业务收款子表
 * 
 */
public class FinanceCollectMakeLineVO extends HdVoucherDetailVO implements
		IAccountLineVO, ICostSubject,IBudgetSubjectVO {

	/**
	 * A fixed serial version keeps serialized lines compatible across recompiles as long as this
	 * value is unchanged.
	 */
	private static final long serialVersionUID = -6269198892829647472L;
	
	//收款部门
	public static final String MONEYDEPARTMENT = "moneyDepartment";
	private DepartmentVO moneyDepartment;
	
	//款项名称
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;
	
	//科目
	public static final String SUBJECT = "subject";
	/**
	 * Typed as the generic value-object interface, so any kind of subject fits here; the interface
	 * methods use the typed subjectC and subjectP instead.
	 */
	private IBfpValueObject subject;
	
	//预计收款金额
	public static final String AMOUNTMONEY = "amountMoney";
	private BigDecimal amountMoney;
	
	//项目科目
	public static final String SUBJECTC = "subjectC";
	private CmpAndProAccountLineVO subjectC;

	//项目科目
	public static final String SUBJECTP = "subjectP";
	private ProjectAccountLineVO subjectP;
	
	//备注
	public static final String COMMENT = "comment";
	private String comment;
	public static final String SHOULDMAKEDATE = "shouldMakeDate";
	private Date shouldMakeDate;
	/*应收金额(已收金额+未收金额)*/
	public static final String SHOULDPAYMENT = "shouldPayMent";
	/**
	 * Stored as given; nothing here adds havePayment and unPayment into it, so the sum described
	 * above holds only if callers keep it.
	 */
	private BigDecimal shouldPayMent;
	/*本期收款金额*/
	public static final String NOWBACKMONEY = "nowBackMoney";
	private BigDecimal nowBackMoney;
	/*已收金额*/
	public static final String HAVEPAYMENT = "havePayment";
	private BigDecimal havePayment;
	/*未收金额*/
	public static final String UNPAYMENT = "unPayment";
	private BigDecimal unPayment;
	/*本次收款金额*/
	public static final String NOWPAYMENT = "nowPayment";
	private BigDecimal nowPayment;
	/*本次入账金额*/
	public static final String NOWPAYMENTRECORD = "nowPaymentRecord";
	private BigDecimal nowPaymentRecord;
	
	//房源id
	public static final String HOURSEID = "hourseId";
	private RoomVO hourseId;
	
	/**
	 * Its field taxRate is declared further down with taxAmount and noTaxAmount, and all three
	 * start at zero rather than null.
	 */
	public static final String TAXRATE = "taxRate";

	//写入财务对应CmpAndProAccountLineVO的oid
	public CmpAndProAccountLineVO getSubjectC() {
		return subjectC;
	}

	public void setSubjectC(CmpAndProAccountLineVO subjectC) {
		this.subjectC = subjectC;
	}
	
	//写入财务对应ProAccountLineVO的oid
	public ProjectAccountLineVO getSubjectP() {
		return subjectP;
	}

	public void setSubjectP(ProjectAccountLineVO subjectP) {
		this.subjectP = subjectP;
	}

	
	//收款登记本期收款金额
	public BigDecimal getNowBackMoney() {
		return nowBackMoney;
	}

	public void setNowBackMoney(BigDecimal nowBackMoney) {
		this.nowBackMoney = nowBackMoney;
	}

	private BigDecimal taxRate = BigDecimal.ZERO;//税率占位
	public static final String TAXAMOUNT = "taxAmount"; //税额占位
	private BigDecimal taxAmount = BigDecimal.ZERO;
	public static final String NOTAXAMOUNT = "noTaxAmount"; //未税金额占位
	private BigDecimal noTaxAmount = BigDecimal.ZERO;
	
	//立项合同登记集成代码占位
	public static final String BOOKOID = "bookOid";
	private String bookOid;
	public String getBookOid() {
		return bookOid;
	}

	public void setBookOid(String bookOid) {
		this.bookOid = bookOid;
	}

	public static final String SRCBILLCODE="srcBillCode";//对应房产合同Id占位
	private String srcBillCode;

	public static final String UNBUDGETLINE="unbudgetLine";//明细是否在预算范围标识
	private boolean unbudgetLine;
	
	public static final String FINANCEHANDLE="financeHandle";//财务处理
	/**
	 * Starts at -1, so an unset line differs from one set to 0 or any other code.
	 */
	private short financeHandle = -1;
	
	//添加来源单据id
	public static final String SRCBILLOID="srcBillOid";
	private String srcBillOid;

	
	//添加自动编号类字段
	public static final String CREDENTIALSCODE = "credentialsCode";
	private String credentialsCode;

	//起泡类--是否开票
	public static final String ISMAKE = "isMake";//新建时默认为false表示未开票,为true时表示已开票
	private boolean isMake;
	
	//返回分单对象
	private FinanceCollectMakeVO parent;
	
	// 科目来源对象（如工程量...）
	private String subjectEntityMetaValue;
	/**
	 * Neither this nor subjectEntityMetaValue has a property-name constant, unlike most fields of
	 * this class.
	 */
	private String subjectEntityOId;
	
	//自动生成编号
	public String getCredentialsCode() {
		return credentialsCode;
	}

	public void setCredentialsCode(String credentialsCode) {
		this.credentialsCode = credentialsCode;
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

	//收款部门
	public DepartmentVO getMoneyDepartment() {
		return moneyDepartment;
	}
	
	public void setMoneyDepartment(DepartmentVO moneyDepartment) {
		this.moneyDepartment = moneyDepartment;
	}

	
	//款项名称
	public MoneyNameVO getMoneyName() {
		return moneyName;
	}
	
	public void setMoneyName(MoneyNameVO moneyName) {
		this.moneyName = moneyName;
	}

	
	//科目
	public IBfpValueObject getSubject() {
		return subject;
	}
	
	public void setSubject(IBfpValueObject subject) {
		this.subject = subject;
	}

	
	//预计收款金额
	public BigDecimal getAmountMoney() {
		return amountMoney;
	}
	
	public void setAmountMoney(BigDecimal amountMoney) {
		this.amountMoney = amountMoney;
	}

	
	//备注
	public String getComment() {
		return comment;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}

	
	//应完成收款时间
	public Date getShouldMakeDate() {
		return shouldMakeDate;
	}
	
	public void setShouldMakeDate(Date shouldMakeDate) {
		this.shouldMakeDate = shouldMakeDate;
	}
	
	
	public BigDecimal getShouldPayMent() {
		return shouldPayMent;
	}
	
	public void setShouldPayMent(BigDecimal shouldPayMent) {
		this.shouldPayMent = shouldPayMent;
	}
	
	
	public BigDecimal getHavePayment() {
		return havePayment;
	}
	
	public void setHavePayment(BigDecimal havePayment) {
		this.havePayment = havePayment;
	}
	
	
	public BigDecimal getUnPayment() {
		return unPayment;
	}
	
	public void setUnPayment(BigDecimal unPayment) {
		this.unPayment = unPayment;
	}
	
	
	public BigDecimal getNowPayment() {
		return nowPayment;
	}
	
	public void setNowPayment(BigDecimal nowPayment) {
		this.nowPayment = nowPayment;
	}

	
	//房源id
	public RoomVO getHourseId() {
		return hourseId;
	}

	public void setHourseId(RoomVO hourseId) {
		this.hourseId = hourseId;
	}
	
    
	//是否已经开票
	public boolean isIsMake() {
		return isMake;
	}

	public void setIsMake(boolean isMake) {
		this.isMake = isMake;
	}

	public FinanceCollectMakeVO getParent() {
		return parent;
	}

	public void setParent(FinanceCollectMakeVO parent) {
		this.parent = parent;
	}

	
	
	public BigDecimal getNowPaymentRecord() {
		return nowPaymentRecord;
	}

	public void setNowPaymentRecord(BigDecimal nowPaymentRecord) {
		this.nowPaymentRecord = nowPaymentRecord;
	}
	
	//回写业务单据转款单据明细行
	public Collection getTransferMoneyLine(){
		// Getter and setter must use the same literal key, or data stored by the setter is not
		// found by the getter.
		return super.getLine("transferMoneyLine");
	}

	public void setTransferMoneyLine(Collection transferMoneyLine) {
		setLine("transferMoneyLine", transferMoneyLine);
	}

	//财务接口实现
	public BigDecimal getAcctData() {
		// The accounting interface receives nowPayment, not amountMoney or nowPaymentRecord.
		return this.getNowPayment();
	}

	public CmpAndProAccountLineVO getCmpAccount() {
		return this.getSubjectC();
	}

	/**
	 * Month of the parent's voucher date, from 1 to 12, taken from the month part of the formatted
	 * date.
	 */
	public short getMonth() {
		return getDateNumber(0);
	}

	public ProjectAccountLineVO getProAccount() {
		return this.getSubjectP();
	}

	/**
	 * The reference oid handed to accounting is bookOid.
	 */
	public String getReferOid() {
		return this.getBookOid();
	}

	public int getYear() {
		return getDateNumber(1);
	}
	
	// type 1 取单据日期的年份，0 取月份
	private short getDateNumber(int type) {
		short returnValue = 0;
		// Throws NullPointerException when no parent is set or the parent's voucher date is null.
		Date date =this.getParent().getVoucherDate();
		java.util.Date d =new java.util.Date( date.getTime());
		// Making the formatter on each call avoids sharing a SimpleDateFormat, which is not
		// thread-safe.
		DateFormat df  = new  SimpleDateFormat("yyyy-MM-dd"); 
	    String str = df.format(d);
	    String[] arry = str.split("-");
	    if(type == 1){
	    	returnValue = Short.parseShort(arry[0]); 
	    }else if(type == 0 ){ 
	    	returnValue =Short.parseShort(arry[1]);
	    }
		return returnValue;
	}

	@Override
	public ProjectAccountLineVO getCostSubject() {
		return this.getSubjectP();//返回项目管理的费用科目
	}

	@Override
	public BigDecimal getAmount() {
		return this.getNowPayment();
	}

	public String getSrcBillCode() {
		return srcBillCode;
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

	public void setSrcBillOid(String srcBillOid) {
		this.srcBillOid = srcBillOid;
	}

	
	/**
	 * Reads the same unbudgetLine flag as isUnbudgetLine, so the two always agree.
	 */
	public boolean isUnbudget(){
		return unbudgetLine;
	}
	
	@Override
	public Collection<IProductSubject> getProductSubjectLines() {
		//收款登记无此数据源
		return null;
	}
	
	/**
	 * Writes through to nowPayment, so the interface amount and nowPayment cannot differ.
	 */
	public void setAmount(BigDecimal amount) {
		setNowPayment(amount);
	}

	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	/**
	 * Returns partA, whose field is declared further down; getWhetherNewLine adds it to its key.
	 */
	public String getPartA() {
		return partA;
	}

	public void setPartA(String partA) {
		this.partA = partA;
	}


	//IBudgetSubjectVO接口所需属性方法
	public static final String PARTA = "partA";
	private String partA;

	public static final String BUDGETITEMS = "budgetItems";
	private BudgetItemsVO budgetItems;
	
	public BudgetItemsVO getBudgetItems() {
		return budgetItems;
	}

	public void setBudgetItems(BudgetItemsVO budgetItems) {
		this.budgetItems = budgetItems;
	}

	/**
	 * Takes the budget item from subjectP when the parent has a project, otherwise from subjectC,
	 * and stores it into budgetItems before returning it. Returns null and leaves budgetItems
	 * unchanged when there is no parent or the chosen subject is unset.
	 */
	public BudgetItemsVO getBudgetSubject() {
		FinanceCollectMakeVO vo = this.getParent();
		if(vo!=null){
			if(vo.getProject() != null){
				// With a project on the parent but no subjectP, the result is null; it does not
				// fall back to subjectC.
				if(this.getSubjectP() != null){
					this.setBudgetItems(subjectP.getBudgetItems());
					return this.subjectP.getBudgetItems();
				}
			}else{
				if(this.getSubjectC() != null){
					this.setBudgetItems(subjectC.getBudgetItems());
					return this.subjectC.getBudgetItems();
				}
			}
		}
		return null;
	}
	

	/**
	 * Gives a 1-based month as text: the month of the parent's handle date when both exist,
	 * otherwise the current month from the system clock.
	 */
	public String getABudgetMonth() {
		if(getParent() != null){
			FinanceCollectMakeVO par = this.getParent();
			java.sql.Date date = par.getHandleDate();
			if(date != null){
				// Date.getMonth counts from zero, so a handle date in March gives 2, and adding 1
				// yields "3".
				int month = date.getMonth()+1;
				return month + "";
			}
		}
		Calendar cal = Calendar.getInstance();
		int month = cal.get(Calendar.MONTH);
		// Evaluated left to right, so month + 1 is summed before joining the empty string: a
		// zero-based 2 gives "3", not "21".
		return month + 1 + "";
	}

	public BigDecimal getBudgetAmount() {
		return this.getNowPayment();
	}

	/**
	 * Builds a key joined by '^' from "true", the department oid when a department is set, and
	 * partA or the literal "null". Example: department oid D1 and partA X give "true^D1^X", while
	 * no department and no partA give "true^null", so a missing department shortens the key
	 * instead of leaving an empty slot.
	 */
	public String getWhetherNewLine() {
		String returnV = "true";
		DepartmentVO depart =this.getMoneyDepartment();
		if(depart!= null){
			returnV += "^" + depart.getOid();
		}
		if(this.getPartA() != null){
			returnV += "^" + this.getPartA();
		}else{
			returnV += "^" + "null";
		}
		return returnV;
	}

	/**
	 * Returns null for every line, so callers get no cost project from this class.
	 */
	public ProjectVO getCostproject() {
		return null;
	}

	public BigDecimal getTaxRate() {
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate) {
		this.taxRate = taxRate;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}
}
