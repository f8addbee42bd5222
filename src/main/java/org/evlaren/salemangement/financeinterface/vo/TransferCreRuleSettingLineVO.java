/*
 * One line of a voucher rule setting, owned by a CredentiRuleSettingVO parent. It stores the
 * summary text and its expression, the voucher paper type, currencies, the accounting subject, the
 * amount rule and two lender codes. Each stored property except parent has a public constant with
 * its property name. getAuxiliaryName takes its value from the accounting subject whenever one is
 * set.
 */
package org.evlaren.salemangement.financeinterface.vo;

import java.util.Set;

import org.evlaren.core.template.vo.HdVoucherDetailVO;

public class TransferCreRuleSettingLineVO extends HdVoucherDetailVO {
//	  摘要
	 public static final String ABSTRACT = "abstract";
	 private String abstractName;
	 /*记账凭证类型*/
	 public static final String PAPERTYPESTR = "paperTypeStr";
	 private String paperTypeStr;
	 
	 /*摘要表达式*/
	 public static final String ABSTRACTEXPRESSION = "abstractExpression";
	 private String abstractExpression;
//	辅助核算项 
	 public static final String AUXILIARYNAME = "auxiliaryName";
	private String auxiliaryName;
//	币种　
	public static final String MONEYNAME = "moneyName";
	/**
	 * Raw Set, so the element type is not checked when a set is stored.
	 */
	private Set moneyName;
//	会计科目
	public static final String ACCOUNTSUBJECT ="accountSubject";
	private AccountantSubjectSettingVO accountSubject;
//    金额规则
	public static final String MONEYRULE = "moneyRule";
	/**
	 * Stays -1 until set, as do loanAmountLender and broAmountLender.
	 */
	private short moneyRule = -1;
	 
	/**
	 * The owning rule; no name constant is declared for it.
	 */
	private CredentiRuleSettingVO parent;
	 public static final String LOANAMOUNTLENDER ="loanAmountLender";
	    private short loanAmountLender = -1;
	    public static final String BROAMOUNTLENDER = "broAmountLender";
	    private short broAmountLender = -1;
	
	 
	    public String getPaperTypeStr() {
			return paperTypeStr;
		}

		public void setPaperTypeStr(String paperTypeStr) {
			this.paperTypeStr = paperTypeStr;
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

	public String getAbstractName() {
		return abstractName;
	}

	public void setAbstractName(String abstractName) {
		this.abstractName = abstractName;
	}

	
	public String getAbstractExpression() {
		return abstractExpression;
	}

	public void setAbstractExpression(String abstractExpression) {
		this.abstractExpression = abstractExpression;
	}

	public String getAuxiliaryName() {
		// Whenever an account subject is set, its getAuxName result is returned, even if it is
		// null. For example, with a subject whose aux name is X, setAuxiliaryName("Y") still
		// leaves getAuxiliaryName returning X. The stored field is only read when accountSubject
		// is null.
		if(this.getAccountSubject()!=null){
			return this.getAccountSubject().getAuxName();
		}
		return auxiliaryName;
	}

	public void setAuxiliaryName(String auxiliaryName) {
		this.auxiliaryName = auxiliaryName;
	}

	public Set getMoneyName() {
		return moneyName;
	}

	public void setMoneyName(Set moneyName) {
		this.moneyName = moneyName;
	}

	public AccountantSubjectSettingVO getAccountSubject() {
		return accountSubject;
	}

	public void setAccountSubject(AccountantSubjectSettingVO accountSubject) {
		this.accountSubject = accountSubject;
	}

	public short getMoneyRule() {
		return moneyRule;
	}

	public void setMoneyRule(short moneyRule) {
		this.moneyRule = moneyRule;
	}
	public CredentiRuleSettingVO getParent() {
		return parent;
	}

	public void setParent(CredentiRuleSettingVO parent) {
		this.parent = parent;
	}
	
}
