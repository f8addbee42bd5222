/*
 * Fee record tied to a project, a card terminal and a bank-card configuration, holding a kind
 * code, a rate, a use-limit code and three amounts. Each field has a string constant naming its
 * property. Defaults differ by field: amount, minAmount and maxAmount start at BigDecimal.ZERO
 * while rate starts as null, so a fresh record reports zero amounts but no rate.
 */
package org.evlaren.crm.crm_basedata.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.GeneralBasicDataVO;
import org.evlaren.projectmanagement.projectmanagement.vo.ProjectVO;

/**
 * @Program Name: crm
 * @Class Name: PoundageVO
 * @Description: 手续费
 */
public class PoundageVO extends GeneralBasicDataVO {
	/**
	 * 项目
	 */
	public static final String PROJECT = "project";
	private ProjectVO project ;
	
	/**
	 * 刷卡终端
	 */
	public static final String CARDTERMINAL = "cardTerminal";
	private CardTerminalVO cardTerminal;
	
	/**
	 * 银行卡
	 */
	public static final String BANKCARD = "bankCard";
	private BankCardConfigVO bankCard;
	
	/**
	 * 种类
	 */
	public static final String KIND = "kind";
	/**
	 * Plain int code that starts at 0; no values for it are listed in this class.
	 */
	private int kind;
	
	/**
	 * 费率
	 */
	public static final String RATE = "rate";
	private BigDecimal rate;
	
	/**
	 * 使用限定
	 */
	public static final String USELIMIT = "useLimit";
	/**
	 * Defaults to 1 rather than 0, so a new record already has a use-limit code set.
	 */
	private int useLimit = 1;
	
	/**
	 * 金额
	 */
	public static final String AMOUNT = "amount";
	private BigDecimal amount = BigDecimal.ZERO;
	
	/**
	 * 最小金额
	 */
	public static final String MINAMOUNT = "minAmount";
	/**
	 * Minimum and maximum both start at zero, giving a 0-to-0 range; the setters do not compare
	 * them, and passing null replaces the zero default with null.
	 */
	private BigDecimal minAmount = BigDecimal.ZERO;
	
	/**
	 * 最大金额
	 */
	public static final String MAXAMOUNT = "maxAmount";
	private BigDecimal maxAmount = BigDecimal.ZERO;

	public ProjectVO getProject() {
		return project;
	}

	public void setProject(ProjectVO project) {
		this.project = project;
	}

	public CardTerminalVO getCardTerminal() {
		return cardTerminal;
	}

	public void setCardTerminal(CardTerminalVO cardTerminal) {
		this.cardTerminal = cardTerminal;
	}

	public BankCardConfigVO getBankCard() {
		return bankCard;
	}

	public void setBankCard(BankCardConfigVO bankCard) {
		this.bankCard = bankCard;
	}

	public int getKind() {
		return kind;
	}

	public void setKind(int kind) {
		this.kind = kind;
	}

	public BigDecimal getRate() {
		return rate;
	}

	public void setRate(BigDecimal rate) {
		this.rate = rate;
	}

	public int getUseLimit() {
		return useLimit;
	}

	public void setUseLimit(int useLimit) {
		this.useLimit = useLimit;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public BigDecimal getMinAmount() {
		return minAmount;
	}

	public void setMinAmount(BigDecimal minAmount) {
		this.minAmount = minAmount;
	}

	public BigDecimal getMaxAmount() {
		return maxAmount;
	}

	public void setMaxAmount(BigDecimal maxAmount) {
		this.maxAmount = maxAmount;
	}
	
}
