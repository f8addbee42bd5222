/*
 * Holds one line of a voucher rule. It carries the summary name and expression, the account
 * subject, the auxiliary accounting name and the paper type as both a code and a string. It also
 * holds the set of amount sources with a rule code, the debit and credit foreign-currency codes,
 * and the cash-flow flag with its codes. Nearly every member is a plain field with accessors, and
 * only getAuxiliaryName derives its value. The parent field links the line to a
 * CredentiRuleSettingVO.
 */
package org.evlaren.salemangement.financeinterface.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

/**
 * 凭证规则设置
 *
 */
public class CredentiRuleSettingLineVO extends HdVoucherDetailVO {
	
	/**摘要名称*/
	public static final String ABSTRACTNAME = "abstractName";
	private String abstractName;
	
	/**get票据类型 */
	public String getPaperTypeStr(){
		return paperTypeStr;
	}
	
	/**set票据类型 */
	public void setPaperTypeStr(String paperType){
		this.paperTypeStr = paperType;
	}

	public short getLoanAmountLender() {
		return loanAmountLender;
	}

	public void setLoanAmountLender(short loanAmountLender) {
		this.loanAmountLender = loanAmountLender;
	}

	public short getBroAmountLender() {
		return broAmountLender;
	}

	public void setBroAmountLender(short broAmountLender) {
		this.broAmountLender = broAmountLender;
	}

	/**保存类型prs，反给checkbox*/
	public static final String PAPERTYPESTR = "paperTypeStr";
	/**
	 * This is the string counterpart of paperType, kept separately. Neither setter updates the
	 * other, so both must be set when the paper type changes.
	 */
	private String paperTypeStr;
	
	/**科目设置*/
	public static final String ACCOUNTSUBJECT = "accountSubject";
	private AccountantSubjectSettingVO accountSubject;
	
	
	public static final String AUXILIARYNAME = "auxiliaryName";
	/**辅助核算名称*/
	private String auxiliaryName;
	
	
	/**
	 * The paperType field below starts at -1, so a line whose paper type was never set reports -1.
	 */
	public static final String PAPERTYPE = "paperType";
	/**票据类型*/
	private short paperType = -1;
	
	/**
	 * The moneyName field below is a raw Set whose element type is not enforced, and it stays null
	 * until setMoneyName is called.
	 */
	public static final String MONEYNAME = "moneyName";
	/**金额取值*/
	private Set moneyName;
	
	/**金额取值规则*/
	public static final String MONEYRULE = "moneyRule";
	/**
	 * Starts at 1, not 0, so a new line already carries rule code 1.
	 */
	private short moneyRule = 1;
	
	public static final String LOANAMOUNTLENDER = "loanAmountLender";
	/**借方金额外币*/
	private short loanAmountLender = -1;
	
	/**
	 * Both foreign-currency codes start at -1, so a new line reports -1 for debit and credit until
	 * they are set.
	 */
	public static final String BROAMOUNTLENDER = "broAmountLender";
	/**贷方金额外币*/
	private short broAmountLender = -1;
	
	public static final String ABSTRACTEXPRESSION = "abstractExpression";
	/**摘要表达式*/
	private String abstractExpression;

    /**父*/
    private CredentiRuleSettingVO parent;
    
    /**
     * cashFlow defaults to false. The main and sub codes are separate strings and are not cleared
     * when the flag changes.
     */
    public static final String CASHFLOW = "cashFlow";
    /**是现金流*/
    private boolean cashFlow;
    public static final String CASHFLOWMAINCODE = "cashFlowMainCode";
    private String cashFlowMainCode;
    public static final String CASHFLOWSUBCODE = "cashFlowSubCode";
    private String cashFlowSubCode;

	public String getAbstractName() {
		return abstractName;
	}

	public void setAbstractName(String abstractName) {
		this.abstractName = abstractName;
	}

	public AccountantSubjectSettingVO getAccountSubject() {
		return accountSubject;
	}

	public void setAccountSubject(AccountantSubjectSettingVO accountSubject) {
		this.accountSubject = accountSubject;
	}

	public String getAuxiliaryName() {
		// Reads through to the account subject whenever one is set, so the stored auxiliaryName is
		// then ignored even if getAuxName returns null. For example, with a subject whose
		// auxiliary name is X and a stored value Y, the result is X. Y is returned only when
		// accountSubject is null.
		if(getAccountSubject()!=null){
			return getAccountSubject().getAuxName();
		}
		return auxiliaryName;
	}

	public void setAuxiliaryName(String auxiliaryName) {
		this.auxiliaryName = auxiliaryName;
	}

	public short getPaperType() {
		return paperType;
	}

	public void setPaperType(short paperType) {
		this.paperType = paperType;
	}

	public Set getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(Set moneyName) {
		this.moneyName = moneyName;
	}

	public short getMoneyRule() {
		return moneyRule;
	}

	public void setMoneyRule(short moneyRule) {
		this.moneyRule = moneyRule;
	}

	public String getAbstractExpression() {
		return abstractExpression;
	}

	public void setAbstractExpression(String abstractExpression) {
		this.abstractExpression = abstractExpression;
	}

	/**
	 * @return parent
	 */
	public CredentiRuleSettingVO getParent() {
		return parent;
	}
	
	/**
	 * @param parent
	 */
	public void setParent(CredentiRuleSettingVO parent) {
		this.parent = parent;
	}

	public boolean isCashFlow() {
		return cashFlow;
	}

	public void setCashFlow(boolean cashFlow) {
		this.cashFlow = cashFlow;
	}

	public String getCashFlowMainCode() {
		return cashFlowMainCode;
	}

	public void setCashFlowMainCode(String cashFlowMainCode) {
		this.cashFlowMainCode = cashFlowMainCode;
	}

	public String getCashFlowSubCode() {
		return cashFlowSubCode;
	}

	public void setCashFlowSubCode(String cashFlowSubCode) {
		this.cashFlowSubCode = cashFlowSubCode;
	}
	
}
