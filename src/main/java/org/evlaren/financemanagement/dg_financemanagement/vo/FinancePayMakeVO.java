/*
 * Expense payment voucher that extends PHDVoucherVO with header fields and three line collections,
 * which are kept in the inherited line store under string keys. It implements the share, assign,
 * budget, budget-cost and certificate-pay interfaces by mapping their methods onto its own data.
 * sumAmount answers share amount and assign money. The "financePayMakeLine" collection answers
 * account lines, budget subjects, assign subject lines, certificate pay lines and the department
 * lookup. Interface methods this voucher has no data for return fixed values, and year and month
 * are derived from the inherited voucher date.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetSubjectVO;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.contractplan.vo.ContractPlanBookVO;
import org.evlaren.costmanagement.dynamicscost.domain.IAssignObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherVO;
import org.evlaren.system.organization.vo.DepartmentVO;
import org.evlaren.system.organization.vo.StaffVO;

/**
 * @description 报销管理
 * 
 */
public class FinancePayMakeVO extends PHDVoucherVO implements IShareObject,IAssignObject,IBudgetCommonVO,
		IBudgetCostVO,ICertificatePayVoucherVO{

	private static final long serialVersionUID = 5404680701418599441L;
	
	/** 不含税金额 */
	public static final String NOTAXAMOUNT = "noTaxAmount";
	/**
	 * Each public String constant holds the property name of the field beside it, so callers can
	 * refer to the field by name.
	 */
	private BigDecimal noTaxAmount;
	/**
	 * 证书凭证编号
	 */
	public static final String CERTIFICATEVOUCHER = "certificateVoucher";
	private String certificateVoucher;
	
	/**
	 * 未开票 凭证编码
	 */
	public static final String NOCREATECERT = "noCreateCert";
	private String noCreateCert;
	/**
	 * 入账凭证编码
	 */
	public static final String NOINVOUCHER = "noInVoucher";
	private String noInVoucher;
	
	public String getCertificateVoucher() {
		return certificateVoucher;
	}

	public void setCertificateVoucher(String certificateVoucher) {
		this.certificateVoucher = certificateVoucher;
	}

	public String getNoInVoucher() {
		return noInVoucher;
	}

	public void setNoInVoucher(String noInVoucher) {
		this.noInVoucher = noInVoucher;
	}

	public String getNoCreateCert() {
		return noCreateCert;
	}

	public void setNoCreateCert(String noCreateCert) {
		this.noCreateCert = noCreateCert;
	}

	/**
	 * 进项税
	 */
	public static final String INPUTTAX="inputTax";
	private BigDecimal inputTax;
	
	private Map<ICostSubject, BigDecimal> map;
	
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

	/** 费用信息 */
	public Collection getFinancePayMakeLine(){
		// Reads the collection the inherited line store keeps under "financePayMakeLine".
		// getAccountLine and getDept read that key directly, and several interface getters call
		// this method, so changing the key changes all of them together.
		return super.getLine("financePayMakeLine");
	}
	
	public void setFinancePayMakeLine(Collection financePayMakeLine){
		// Writes under the same key that the getter reads; setAssignSubjectLines routes through
		// here.
		setLine("financePayMakeLine",financePayMakeLine);
	}
	
	/** 费用计划 */
	public Collection getFinancePayMakeCostAssignLine(){
		// This collection is also what getSubjectLines hands to the share interface.
		return super.getLine("financePayMakeCostAssignLine");
	}
	
	public void setFinancePayMakeCostAssignLine(Collection financePayMakeCostAssignLine){
		setLine("financePayMakeCostAssignLine",financePayMakeCostAssignLine);
	}
	
	/** 发票信息*/
	public Collection getFinancePayInvoiceLine(){
		return super.getLine("financePayInvoiceLine");
	}
	
	public void setFinancePayInvoiceLine(Collection financePayInvoiceLine){
		setLine("financePayInvoiceLine",financePayInvoiceLine);
	}
	
	/**
	 * The constant keeps the field's spelling "inExpenseTyep" exactly, because it names that
	 * property. The field starts at -1 until a setter assigns it.
	 */
	public static final String INEXPENSETYEP="inExpenseTyep";
	
	/**
	 * 单据分类
	 */
    private short inExpenseTyep = -1;
	
	public short getInExpenseTyep() {
		return inExpenseTyep;
	}

	public void setInExpenseTyep(short inExpenseTyep) {
		this.inExpenseTyep = inExpenseTyep;
	}

	/* 往来单位类型*/
	public static final String CURRENTACCOUNTTYPE = "currentAccountType";
	/**
	 * Starts at -1 until set, so an unset type stays distinct from 0.
	 */
	private short currentAccountType = -1;
	/* 往来单位主键*/
	public static final String CURRENTACCOUNT = "currentAccount";
	/**
	 * getCollectUnit returns this object as the collecting unit.
	 */
	private IBfpValueObject currentAccount;
	/* 往来单位名称*/
	public static final String CURRENTACCOUNTNAME = "currentAccountName";
	private String currentAccountName;
	/* 虚拟标志*/
	public static final String INVENTED = "invented";
	private boolean invented;
	/* 金额 */
	public static final String SUMAMOUNT = "sumAmount";
	/**
	 * Backs getSumAmount, getShareAmount and getAssignMoney, and setAssignMoney writes it
	 * directly, so all of them see one value.
	 */
	private BigDecimal sumAmount;
	/* 平衡方式 */
	public static final String BALANCEMODE = "balanceMode";
	private BalanceModeVO balanceMode;
	/* 结算账户 */
	public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount;
	/* 实际业务日期 */
	public static final String HANDLEDATE = "handleDate";
	private Date handleDate;
	/* 已登账单*/
	public static final String REGISTRATION = "registration";
	private boolean registration;
	/* 已修改 */
	public static final String MODIFIED = "modified";
	private boolean modified;
	
	/**
	 * Plain holders for entityMetaValue and entityOId; their accessors sit above the declarations.
	 */
	private String entityMetaValue;
	private String entityOId;
	
	public short getCurrentAccountType() {
		return currentAccountType;
	}

	public void setCurrentAccountType(short currentAccountType) {
		this.currentAccountType = currentAccountType;
	}

	public IBfpValueObject getCurrentAccount() {
		return currentAccount;
	}

	public void setCurrentAccount(IBfpValueObject currentAccount) {
		this.currentAccount = currentAccount;
	}

	public String getCurrentAccountName() {
		return currentAccountName;
	}

	public void setCurrentAccountName(String currentAccountName) {
		this.currentAccountName = currentAccountName;
	}

	public boolean isInvented() {
		return invented;
	}

	public void setInvented(boolean invented) {
		this.invented = invented;
	}

	public BigDecimal getSumAmount() {
		return sumAmount;
	}

	public void setSumAmount(BigDecimal sumAmount) {
		this.sumAmount = sumAmount;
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

	public Date getHandleDate() {
		return handleDate;
	}

	public void setHandleDate(Date handleDate) {
		this.handleDate = handleDate;
	}

	public boolean isRegistration() {
		return registration;
	}

	public void setRegistration(boolean registration) {
		this.registration = registration;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
	}

	public Collection<IAccountLineVO> getAccountLine() {
		return getLine("financePayMakeLine");
	}

	public DepartmentVO getDept() {
		// The collection must be non-null, since iterator() is called on it with no check.
		Collection cols = getLine("financePayMakeLine");
		Iterator it =  cols.iterator();
		DepartmentVO dept = null;
		while(it.hasNext()){
			// Every element must be a FinancePayMakeLineVO, or the cast throws ClassCastException.
			FinancePayMakeLineVO line = (FinancePayMakeLineVO) it.next();
			dept = line.getMoneyDepartment();
			// Stops at the first line whose money department is set. For lines with departments
			// null, A, B in iteration order the result is A. With no lines, or all of them null,
			// the result is null.
			if(dept!=null){
				break;
			}
		}
		return dept;
	}

	public IProjectVO getProjectVO() {
		// Delegates to the inherited getProject.
		return getProject();
	}

	public BigDecimal getShareAmount() {
		// The share amount is read from sumAmount, not from the shareAmount field.
		return getSumAmount();
	}

	
	public void setShareAmount(BigDecimal shareAmount) {
		// Stores into the separate shareAmount field, which is declared further down.
		this.shareAmount = shareAmount;
	}

	@Override
	public Collection<ICostSubject> getSubjectLines() {
		// Returns the cost assign line collection through a raw-to-generic conversion, so the
		// element type is not checked here.
		return getFinancePayMakeCostAssignLine();
	}

	/**
	 * Fixed answers for the share interface: the voucher counts as incurred cost, does not occupy
	 * budget, and getRelative returns no related share object.
	 */
	public boolean isHappenCost() {
		return true;
	}

	public boolean isOccupy() {
		return false;
	}

	@Override
	public IShareObject getRelative() {
		return null;
	}

	public static final String MACTIVITYOID = "mactivityOid";
	private String mactivityOid;
	
	public String getMactivityOid() {
		return mactivityOid;
	}

	public void setMactivityOid(String mactivityOid) {
		this.mactivityOid = mactivityOid;
	}
	
	public static final String MCLASSNAMEOID = "mclassNameOid";
	private String mclassNameOid;
	
	public String getMclassNameOid() {
		return mclassNameOid;
	}

	public void setMclassNameOid(String mclassNameOid) {
		this.mclassNameOid = mclassNameOid;
	}
	
	// 单据编号
	public static final String GENERATECODE = "generateCode";
	private String generateCode;
	
	public String getGenerateCode() {
		return generateCode;
	}

	public void setGenerateCode(String generateCode) {
		this.generateCode = generateCode;
	}
	
	/**
	 * 分摊总金额
	 */
	public static final String SHAREAMOUNT="shareAmount";
	private BigDecimal shareAmount;
	
	/**
	 * 经费支出方式
	 */
	public static final String MODENUM="modeNum";
	private String modeNum;
	public String getModeNum() {
		return modeNum;
	}

	public void setModeNum(String modeNum) {
		this.modeNum = modeNum;
	}

	/**
	 * Constant flags: not a contract, not a purchase, and isLock answers true, while isUsingLock
	 * further down answers false.
	 */
	public boolean contct() {
		return false;
	}

	public boolean purchase() {
		return false;
	}

	public boolean isLock() {
		return true;
	}
	public int getYear() {
		// Calendar year of the voucher date. A year fits in the short returned by getDateNumber
		// before it widens to int here.
		return getDateNumber(Calendar.YEAR);
	}

	public short getMonth() {
		// Calendar.MONTH counts from zero, so the +1 gives 1 for January. For a voucher dated in
		// March, get returns 2 and this returns 3.
		return (short) (this.getDateNumber(Calendar.MONTH) + 1);// 0--1月、以此类推。
	}

	/**
	 * 
	 * <p>功能描述：根据时间 返回指定值<br/></p>
	 * @param type
	 * 1 年
	 * 2 月
	 * @return
	 */
	private short getDateNumber(int type) {
		// Needs a non-null voucher date, because Calendar.setTime dereferences it and throws
		// NullPointerException on null.
		Date date = this.getVoucherDate();
		// The calendar uses the JVM default time zone, so a date close to midnight can fall into a
		// different month or year under another zone.
		Calendar calendar = Calendar.getInstance(Locale.CHINA);
		calendar.setTime(date);
		return (short) calendar.get(type);
	}

	public DepartmentVO getDutyDepartment() {
		// No duty department; budget code asking for a department gets getDepartment instead.
		return null;
	}

	public Collection getAssignSubjectLines() {
		return getFinancePayMakeLine();
	}

	public void setAssignSubjectLines(Collection lines) {
		setFinancePayMakeLine(lines);
	}

	public void setAssignMoney(BigDecimal money) {
		// Overwrites sumAmount, so getSumAmount and getShareAmount change with it.
		sumAmount = money;
	}

	public BigDecimal getAssignMoney() {
		return sumAmount;
	}

	public ContractPlanBookVO getContractPlan() {
		// No contract plan is linked to this voucher type.
		return null;
	}

	/**
	 * 进项税
	 * @return
	 */
	public BigDecimal getInputTax() {
		return inputTax;
	}

	public void setInputTax(BigDecimal inputTax) {
		this.inputTax = inputTax;
	}

	/** 不含税金额 */
	public BigDecimal getNoTaxAmount() {
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount) {
		this.noTaxAmount = noTaxAmount;
	}

	public DepartmentVO getDepartment() {
		// Same result as getDept: the money department of the first line that has one.
		return this.getDept();
	}

	public Collection<IBudgetSubjectVO> getBudgetSubjects() {
		// Hands the "financePayMakeLine" collection to the budget interface under a generic
		// element type that is not checked.
		return this.getFinancePayMakeLine();
	}

	public ProjectPartnerVO getBudgetPartA() {
		// No budget party A; isUsingLock below answers false.
		return null;
	}
	
	
	public boolean isUsingLock(){
		return false;
	}
	
	/**
	 * 证书凭证编号
	 */
	public static final String CREDENTIALSCODE = "credentialsCode";
	private String credentialsCode;
	
	public String getCredentialsCode() {
		return credentialsCode;
	}

	public void setCredentialsCode(String credentialsCode) {
		this.credentialsCode = credentialsCode;
	} 
	
	/**
	 * 证书已生成标志
	 */
	public static final String CREDENTIALS = "credentials";
	private boolean credentials;
	
	public boolean isCredentials() {
		return credentials;
	}

	public void setCredentials(boolean credentials) {
		this.credentials = credentials;
	}
	
	/**
	 * 有效期
	 */
	public static final String VALIDTIME = "validTime";
	/**
	 * Stays null until setValidTime assigns it.
	 */
	private Timestamp validTime=null;
	
	
	
	public Timestamp getValidTime() {
		return validTime;
	}

	public void setValidTime(Timestamp validTime) {
		this.validTime = validTime;
	}

	public IBfpValueObject getCollectUnit() {
		// The current account doubles as the collecting unit. Pay unit, construction unit and
		// material name are null, and bill type is 0.
		return getCurrentAccount();
	}
	
	public IBfpValueObject getPayUnit() {
		return null;
	}
	
	public IBfpValueObject getConstructionUnit() {
		return null;
	}
	public String getMaterialName(){
		return null;
	}
	
	public short getBillType() {
		return (short) 0;
	}
	
	public Collection getCertificatePayVoucherLines() {
		// Certificate pay lines are the "financePayMakeLine" collection;
		// getOtherCertificatePayVoucherLists below returns null.
		return getFinancePayMakeLine();
	}

	public List<ICertificatePayVoucherVO> getOtherCertificatePayVoucherLists() {
		return null;
	}

	public StaffVO getStaff() {
		// The staff member is the inherited gestor.
		return getGestor();
	}
	
}
