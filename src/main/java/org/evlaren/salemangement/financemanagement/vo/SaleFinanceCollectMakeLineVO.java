/*
 * One detail row of a collection registration: the date, currency, amount, settlement mode, bank
 * account, card terminal, card type, fee and tax split of a single payment. A row points back to
 * its header SaleFinanceCollectMakeVO through parent. The header reads its rows from its line
 * store and skips rows flagged automaticWriteGenerated when it builds its currency,
 * settlement-mode and bank-account name lists. srcVoucherObject and surplusAmount are public
 * fields with no name constants, unlike the other fields.
 */
package org.evlaren.salemangement.financemanagement.vo;

import java.math.BigDecimal;

import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.crm.crm_basedata.vo.BankCardConfigVO;
import org.evlaren.crm.crm_basedata.vo.CardTerminalVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;

/***
 * 销售金融收款表体（收款登记单）
 * 
 */
public class SaleFinanceCollectMakeLineVO extends HdVoucherDetailVO
{

	// 是否自动写入的生成数据
	public static final String AUTOMATICWRITEGENERATED = "automaticWriteGenerated";
	/**
	 * Defaults to false, so a row counts in the header's name lists unless a caller marks it as
	 * generated.
	 */
	private boolean automaticWriteGenerated = false;

	// 收款类型
	public static final String LINETYPE = "lineType";
	/**
	 * lineType starts at 1; this class gives no meaning to its values.
	 */
	private short lineType = 1;

	// 收款日期
	public static final String COLLECTIONDATE = "collectionDate";
	private java.sql.Date collectionDate;

	// 货币名称
	public static final String MONEYNAME = "moneyName";
	private MoneyNameVO moneyName;

	/**
	 * 金额
	 */
	public static final String AMOUNT = "amount";
	/**
	 * The monetary fields start at BigDecimal.ZERO rather than null, so a fresh row can be summed
	 * without null checks; the setters accept null and would undo that.
	 */
	private BigDecimal amount = BigDecimal.ZERO;

	/**
	 * 结算方式
	 */
	public static final String SETTLEMENTMODES = "settlementModes";
	private BalanceModeVO settlementModes;

	/**
	 * 银行账户
	 */
	public static final String BANKACCOUNT = "bankAccount";
	private BankAccountVO bankAccount;

	/**
	 * 刷卡终端
	 */
	public static final String CARDTERMINAL = "cardTerminal";
	private CardTerminalVO cardTerminal;

	/**
	 * 银行类型（银行卡信息）
	 */
	public static final String BANKTYPE = "bankType";
	private BankCardConfigVO bankType;

	/**
	 * 手续费 fee
	 */
	public static final String FEE = "fee";
	private BigDecimal fee = BigDecimal.ZERO;

	/**
	 * 税率
	 */
	public static final String TAXRATE = "taxRate";
	/**
	 * taxRate, noTaxAmount and taxAmount are stored as given; nothing here derives one from
	 * another or from amount, so callers must keep them consistent.
	 */
	private BigDecimal taxRate = BigDecimal.ZERO;

	/**
	 * 不含税金额
	 */
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount = BigDecimal.ZERO;

	/**
	 * 备注
	 */
	public static final String REMARK = "remark";
	private String remark;

	/**
	 * 税额
	 */
	public static final String TAXAMOUNT = "taxAmount";
	private BigDecimal taxAmount = BigDecimal.ZERO;

	/**
	 * Back-reference to the header; it has no name constant and is only set through setParent, so
	 * a row built on its own has a null parent.
	 */
	private SaleFinanceCollectMakeVO parent;

	// 来源单据
	public SaleFinanceCollectMakeLineVO srcVoucherObject;
	// 剩余金额
	public BigDecimal surplusAmount;

	/**
	 * 外部id
	 */
	public static final String OUTID = "outID";
	/**
	 * Uses the same property name "outID" as the header, so string-keyed access on a row reaches
	 * the row's own value, not the header's.
	 */
	private String outID;

	
	
	public boolean isAutomaticWriteGenerated()
	{
		return automaticWriteGenerated;
	}

	public void setAutomaticWriteGenerated(boolean automaticWriteGenerated)
	{
		this.automaticWriteGenerated = automaticWriteGenerated;
	}

	public short getLineType()
	{
		return lineType;
	}

	public void setLineType(short lineType)
	{
		this.lineType = lineType;
	}

	public java.sql.Date getCollectionDate()
	{
		return collectionDate;
	}

	public void setCollectionDate(java.sql.Date collectionDate)
	{
		this.collectionDate = collectionDate;
	}

	public MoneyNameVO getMoneyName()
	{
		return moneyName;
	}

	public void setMoneyName(MoneyNameVO moneyName)
	{
		this.moneyName = moneyName;
	}

	public BigDecimal getAmount()
	{
		return amount;
	}

	public void setAmount(BigDecimal amount)
	{
		this.amount = amount;
	}

	public BalanceModeVO getSettlementModes()
	{
		return settlementModes;
	}

	public void setSettlementModes(BalanceModeVO settlementModes)
	{
		this.settlementModes = settlementModes;
	}

	public BankAccountVO getBankAccount()
	{
		return bankAccount;
	}

	public void setBankAccount(BankAccountVO bankAccount)
	{
		this.bankAccount = bankAccount;
	}

	public CardTerminalVO getCardTerminal()
	{
		return cardTerminal;
	}

	public void setCardTerminal(CardTerminalVO cardTerminal)
	{
		this.cardTerminal = cardTerminal;
	}

	public BankCardConfigVO getBankType()
	{
		return bankType;
	}

	public void setBankType(BankCardConfigVO bankType)
	{
		this.bankType = bankType;
	}

	public BigDecimal getFee()
	{
		return fee;
	}

	public void setFee(BigDecimal fee)
	{
		this.fee = fee;
	}

	public BigDecimal getTaxRate()
	{
		return taxRate;
	}

	public void setTaxRate(BigDecimal taxRate)
	{
		this.taxRate = taxRate;
	}

	public BigDecimal getNoTaxAmount()
	{
		return noTaxAmount;
	}

	public void setNoTaxAmount(BigDecimal noTaxAmount)
	{
		this.noTaxAmount = noTaxAmount;
	}

	public String getRemark()
	{
		return remark;
	}

	public void setRemark(String remark)
	{
		this.remark = remark;
	}

	public BigDecimal getTaxAmount()
	{
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount)
	{
		this.taxAmount = taxAmount;
	}

	public SaleFinanceCollectMakeVO getParent()
	{
		return parent;
	}

	public void setParent(SaleFinanceCollectMakeVO parent)
	{
		this.parent = parent;
	}

	public SaleFinanceCollectMakeLineVO getSrcVoucherObject()
	{
		return srcVoucherObject;
	}

	public void setSrcVoucherObject(SaleFinanceCollectMakeLineVO srcVoucherObject)
	{
		this.srcVoucherObject = srcVoucherObject;
	}

	/**
	 * surplusAmount, unlike the other amounts, starts as null, so readers must handle a missing
	 * value.
	 */
	public BigDecimal getSurplusAmount()
	{
		return surplusAmount;
	}

	public void setSurplusAmount(BigDecimal surplusAmount)
	{
		this.surplusAmount = surplusAmount;
	}

	public String getOutID()
	{
		return outID;
	}

	public void setOutID(String outID)
	{
		this.outID = outID;
	}
	
	

}
