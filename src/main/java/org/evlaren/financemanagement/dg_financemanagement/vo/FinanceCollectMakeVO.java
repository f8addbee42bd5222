/*
 * Holds the header of a collection-and-invoicing voucher (收款开票单) and exposes it to the budget,
 * cost-sharing and accounting interfaces it implements. The detail rows are not held in a field
 * here; they sit in the inherited line store under the key "financeCollectMakeLine". The same
 * collection is returned as account lines, cost subject lines and budget subjects. The header's
 * department is taken from those rows, its share amount is the header's sumAmount, and toString
 * puts the rows' room names in front of the parent's text. Several interface members return fixed
 * values whatever the voucher holds.
 */
package org.evlaren.financemanagement.dg_financemanagement.vo;

import com.fennorex.ris.core.vo.IProjectVO;
import com.fennorex.ris.core.vo.PHDVoucherVO;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.evlaren.budgetmanagement.common.vo.IAccountLineVO;
import org.evlaren.budgetmanagement.common.vo.IBudgetCommonVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetCostVO;
import org.evlaren.calculationmanagement.budgetedit.vo.IBudgetSubjectVO;
import org.evlaren.common.util.StringUtils;
import org.evlaren.core.vo.IBfpValueObject;
import org.evlaren.costmanagement.dynamicscost.domain.ICostSubject;
import org.evlaren.costmanagement.dynamicscost.domain.IShareObject;
import org.evlaren.crm.crm_basedata.vo.BankCardConfigVO;
import org.evlaren.crm.crm_basedata.vo.CardTerminalVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectPartnerVO;
import org.evlaren.system.organization.vo.DepartmentVO;

/**
 * 收款开票单主表
 */
public class FinanceCollectMakeVO extends PHDVoucherVO implements
		IBudgetCommonVO, IShareObject, IBudgetCostVO {

	/**
	 * Fixed so that serialized headers keep matching this class after it is recompiled.
	 */
	private static final long serialVersionUID = 2708715235679459992L;
	/**
	 * Each public String constant holds the property name of the field after it, e.g. PAYEE is
	 * "payee", so other code can refer to a property by name.
	 */
	public static final String PAYEE = "payee";
	private String payee; // 收款人

	public static final String BILLTYPE = "billType";
	/**
	 * Starts at -1, not 0; inExpenseType and currentAccountType start at -1 in the same way.
	 */
	private short billType = -1;
	public static final String POSBACHINE = "posBachine";
	private CardTerminalVO posBachine; // Pos机
	public static final String BANKCARD = "bankCard";
	private BankCardConfigVO bankCard;// 银行卡
	public static final String COUNTERFEE = "counterFee";
	private BigDecimal counterFee; // 手续费"
	public static final String TURNAMOUNT = "turnAmount";
	private BigDecimal turnAmount; // 转账金额
	public static final String   COLLECTINGBANK="collectingBank";
	private String collectingBank;//收款银行
	public static final String   BILLINGDATE="billingDate";
	private Date billingDate;//到账日期"
	/**
	 * Cost subject to amount map, only stored and handed back by getMap/setMap; nothing in this
	 * class fills or reads it.
	 */
	private Map<ICostSubject, BigDecimal> map;
	public BigDecimal getTurnAmount() {
		return turnAmount;
	}

	public void setTurnAmount(BigDecimal turnAmount) {
		this.turnAmount = turnAmount;
	}

	public static final String INEXPENSETYPE = "inExpenseType";
	private short inExpenseType = -1; // 收入类型

	public static final String CURRENTACCOUNTTYPE = "currentAccountType";
	private short currentAccountType = -1;// 往来客户类型

	public static final String CURRENTACCOUNTNAME = "currentAccountName";
	private String currentAccountName;// 往来户

	public static final String CURRENTACCOUNT = "currentAccount";
	private IBfpValueObject currentAccount;// 往来户

	public static final String UNBUDGET = "unbudget";
	private boolean unbudget; // 是否是未纳入预算单据

	public static final String INVENTED = "invented";
	private boolean invented; // 是否是虚拟单据

	public static final String SUMAMOUNT = "sumAmount";
	private BigDecimal sumAmount; // 单据金额

	public static final String BALANCEMODE = "balanceMode";
	private BalanceModeVO balanceMode; // 余额方式

	public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount; // 账号

	public static final String HANDLEDATE = "handleDate";
	private Date handleDate; // 经手人日期

	public static final String REGISTRATION = "registration";
	private boolean registration; // 验证方式登记

	private String entityMetaValue;
	private String entityOId;

	public static final String MODENUM = "modeNum";
	private String modeNum;

	public static final String MODIFIED = "modified";
	private boolean modified;

	public static final String CREDENTIALSCODE = "credentialsCode";
	private String credentialsCode;// 凭证code

	public static final String CLERK = "clerk";
	private String clerk;

	public static final String COSTCODE = "costCode";
	private String costCode;

	public static final String CREDENTIALS = "credentials";
	private boolean credentials;

	public String getCostCode() {
		return costCode;
	}

	public void setCostCode(String costCode) {
		this.costCode = costCode;
	}

	public String getCredentialsCode() {
		return credentialsCode;
	}

	public void setCredentialsCode(String credentialsCode) {
		this.credentialsCode = credentialsCode;
	}

	public boolean isModified() {
		return modified;
	}

	public void setModified(boolean modified) {
		this.modified = modified;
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

	/**
	 * Reads the inherited line store under "financeCollectMakeLine"; getAccountLine,
	 * getSubjectLines, getDept and toString read the same key, so a change to the key must be made
	 * in every one of them.
	 */
	public Collection getFinanceCollectMakeLine() {
		return super.getLine("financeCollectMakeLine");
	}

	public void setFinanceCollectMakeLine(Collection financeCollectMakeLine) {
		setLine("financeCollectMakeLine",
				financeCollectMakeLine);
	}

	public short getInExpenseType() {
		return inExpenseType;
	}

	public void setInExpenseType(short inExpenseType) {
		this.inExpenseType = inExpenseType;
	}

	public short getCurrentAccountType() {
		return currentAccountType;
	}

	public void setCurrentAccountType(short currentAccountType) {
		this.currentAccountType = currentAccountType;
	}

	public String getCurrentAccountName() {
		return currentAccountName;
	}

	public void setCurrentAccountName(String currentAccountName) {
		this.currentAccountName = currentAccountName;
	}

	public IBfpValueObject getCurrentAccount() {
		return currentAccount;
	}

	public void setCurrentAccount(IBfpValueObject currentAccount) {
		this.currentAccount = currentAccount;
	}

	public boolean isUnbudget() {
		return unbudget;
	}

	public void setUnbudget(boolean unbudget) {
		this.unbudget = unbudget;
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

	/**
	 * Returns the same detail collection, seen as account lines; its elements must also be usable
	 * as IAccountLineVO.
	 */
	public Collection<IAccountLineVO> getAccountLine() {
		return getLine("financeCollectMakeLine");
	}

	/**
	 * Walks the detail rows in iteration order and stops at the first one with a money department.
	 * For rows A (no department), B (Sales), C (Ops) it returns Sales. It returns null when no row
	 * has one, and every element must be a FinanceCollectMakeLineVO, or the cast throws
	 * ClassCastException.
	 */
	public DepartmentVO getDept() {
		Collection cols = getLine("financeCollectMakeLine");
		Iterator it = cols.iterator();
		DepartmentVO dept = null;
		while (it.hasNext()) {
			FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO) it.next();
			dept = line.getMoneyDepartment();
			if (dept != null) {
				break;
			}
		}
		return dept;
	}

	/**
	 * Delegates to the inherited getProject.
	 */
	public IProjectVO getProjectVO() {
		return getProject();
	}

	/**
	 * The amount to share is the header's sumAmount, not a sum over the detail rows, so the two
	 * can differ if sumAmount is not kept in step with the rows.
	 */
	public BigDecimal getShareAmount() {
		return getSumAmount();
	}

	@Override
	public Collection<ICostSubject> getSubjectLines() {
		return getLine("financeCollectMakeLine");
	}

	@Override
	public IShareObject getRelative() {
		return null;
	}

	public String getModeNum() {
		return modeNum;
	}

	public void setModeNum(String modeNum) {
		this.modeNum = modeNum;
	}

	/**
	 * contct, purchase and isLock always return false, and getYear and getMonth always return 0,
	 * whatever the voucher holds.
	 */
	public boolean contct() {
		return false;
	}

	public boolean purchase() {
		return false;
	}

	public boolean isLock() {
		return false;
	}

	public int getYear() {
		return 0;
	}

	public short getMonth() {
		return 0;
	}

	public short getBillType() {
		return billType;
	}

	public void setBillType(short billType) {
		this.billType = billType;
	}

	public CardTerminalVO getPosBachine() {
		return posBachine;
	}

	public void setPosBachine(CardTerminalVO posBachine) {
		this.posBachine = posBachine;
	}

	public BankCardConfigVO getBankCard() {
		return bankCard;
	}

	public void setBankCard(BankCardConfigVO bankCard) {
		this.bankCard = bankCard;
	}

	public BigDecimal getCounterFee() {
		return counterFee;
	}

	public void setCounterFee(BigDecimal counterFee) {
		this.counterFee = counterFee;
	}
    public String getCollectingBank() {
		return collectingBank;
	}

	public void setCollectingBank(String collectingBank) {
		this.collectingBank = collectingBank;
	}

	public Date getBillingDate() {
		return billingDate;
	}

	public void setBillingDate(Date billingDate) {
		this.billingDate = billingDate;
	}
	public Map<ICostSubject, BigDecimal> getMap() {
		return map;
	}

	public void setMap(Map<ICostSubject, BigDecimal> map) {
		this.map = map;
	}
	public String getPayee() {
		return payee;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}

	/**
	 * Same result as getDept: the first detail row that has a money department.
	 */
	public DepartmentVO getDepartment() {
		return getDept();
	}

	/**
	 * Budget subjects are the same detail collection again.
	 */
	public Collection<IBudgetSubjectVO> getBudgetSubjects() {
		return getFinanceCollectMakeLine();
	}

	/**
	 * isUsingLock always returns false and getBudgetPartA always returns null.
	 */
	public boolean isUsingLock() {
		return false;
	}

	public ProjectPartnerVO getBudgetPartA() {
		return null;
	}

	public boolean isCredentials() {
		return credentials;
	}

	public void setCredentials(boolean credentials) {
		this.credentials = credentials;
	}

	public String getClerk() {
		return clerk;
	}

	public void setClerk(String clerk) {
		this.clerk = clerk;
	}

	// 在父类信息前加上各明细行的房号（逗号分隔，去重）
	@Override
	public String toString() {
		// Starts from the parent's text, which is returned unchanged when there are no detail
		// rows.
		String auditInfo = super.toString();
		Collection c = getFinanceCollectMakeLine();
		if (c == null || c.isEmpty()) {
			return auditInfo;
		}
		// Names are gathered as ",name" pieces, so the text always starts with a comma once one
		// name has been added.
		String room = "";
		Iterator it = c.iterator();
		while (it.hasNext()) {
			FinanceCollectMakeLineVO line = (FinanceCollectMakeLineVO) it
					.next();
			// Lines with no room are skipped. A name is left out when the collected text already
			// contains it as a whole comma-separated name.
			if (line.getHourseId() != null
					&& !(room + ",").contains("," + line.getHourseId().getName() + ",")) {
				// Trace for rooms 101, 102, 101: ",101" is added, then ",101,102"; the third check
				// finds ",101," in ",101,102," and skips it.
				room += "," + line.getHourseId().getName();
			}

		}
		// Nothing is prefixed when no row had a room.
		if (!StringUtils.isEmpty(room)) {
			room = room.trim();
			// Drops the leading comma, so ",101,102" becomes "101,102" and the result is
			// "101,102/" followed by the parent's text.
			room = room.substring(1);// 去掉多余的，
			auditInfo = room + "/" + auditInfo;
		}
		return auditInfo;
	}
}
