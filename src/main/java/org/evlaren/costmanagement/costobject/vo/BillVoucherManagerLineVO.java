/*
 * Holds one product line of a bill voucher: product, quantity, specification, unit, price, amounts
 * and a tax item, with a back-reference to its BillVoucherManagerVO header. Its allocation rows
 * are kept in the inherited named-line store under one key, through a matched getter and setter.
 * The getters for the tax rate and the amount derive or default their values rather than only
 * returning fields. Through ICertificatePayVoucherLineVO it answers with null for money name, bank
 * account and balance mode, a fixed source class code, and a group account taken from the header's
 * contract.
 */
package org.evlaren.costmanagement.costobject.vo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.evlaren.contractmanagement.contractregister.vo.SubjectLineVO;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.groupdata.vo.MeasureUnitVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.salemangement.financeinterface.vo.ICertificatePayVoucherLineVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public class BillVoucherManagerLineVO extends HdVoucherDetailVO implements ICertificatePayVoucherLineVO{

	//产品名称
	public static final String PRODUCT = "product";
	private String product;
	
	/**
	 * Each public constant holds the name of the field declared after it, such as "num" for num.
	 */
	public static final String NUM = "num";
	private BigDecimal num;
	
	//规格型号
	public static final String SPECIFICATION = "specification";
	private String specification;

	public String getSpecification() {
		return specification;
	}

	public void setSpecification(String specification) {
		this.specification = specification;
	}

	//税率
	public static final String SUMRATE = "sumRate";	
	/**
	 * Starts at zero, so with no tax item and no setter call getSumRate returns ZERO rather than
	 * null.
	 */
	private BigDecimal sumRate=BigDecimal.ZERO;
	/**
	 * An attached tax item wins over the stored rate, so setSumRate has no visible effect while
	 * taxs is non-null; for example, stored 0.13 with an income rate of 0.09 returns 0.09.
	 */
	public BigDecimal getSumRate() {
		if(getTaxs()!=null )
		{
			return getTaxs().getIncomeRates();
		}
		return sumRate;
	}

	public void setSumRate(BigDecimal sumRate) {
		this.sumRate = sumRate;
	}

	//计量单位
	public static final String MEASUREUNIT = "measureUnit";
	private MeasureUnitVO measureUnit;
	
	public static final String PRICE = "price";
	private BigDecimal price;
	
	public static final String NOTAXAMOUNT = "noTaxAmount";
	private BigDecimal noTaxAmount;
	
	public static final String INPUTTAX = "inputTax";
	private BigDecimal inputTax;
	
	public static final String AMOUNT = "amount";
	/**
	 * Defaults to zero, and getAmount also maps a null set through setAmount back to ZERO, so
	 * readers such as the share line's getTaxRefer never see null here.
	 */
	private BigDecimal amount = BigDecimal.ZERO;
	
	//税目
	public static final String TAXS = "taxs";
	
	private TaxsVO taxs;
	
	/**
	 * Must be set before getGroupAccountLine is called, which returns null while this is null.
	 */
	private BillVoucherManagerVO parent;
	
	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
	}

	public BigDecimal getNum() {
		return num;
	}

	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public MeasureUnitVO getMeasureUnit() {
		return measureUnit;
	}

	public void setMeasureUnit(MeasureUnitVO measureUnit) {
		this.measureUnit = measureUnit;
	}

	public BigDecimal getPrice() {
		return price;
	}

	public void setPrice(BigDecimal price) {
		this.price = price;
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

	public BigDecimal getAmount() {
		return amount==null?BigDecimal.ZERO:amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public TaxsVO getTaxs() {
		return taxs;
	}

	public void setTaxs(TaxsVO taxs) {
		this.taxs = taxs;
	}

	@Override
	public BillVoucherManagerVO getParent() {
		return parent;
	}

	public void setParent(BillVoucherManagerVO parent) {
		this.parent = parent;
	}

	/**
	 * Share lines live in the inherited line store under the key "billVoucherManagerShareLine";
	 * the getter and setter must use the same literal or they read and write different
	 * collections.
	 */
	public Collection getBillVoucherManagerShareLine()
    {
    	return super.getLine("billVoucherManagerShareLine");
    }
    public void setBillVoucherManagerShareLine(Collection billVoucherManagerShareLine)
    {
    	setLine("billVoucherManagerShareLine", billVoucherManagerShareLine);
    }
	/**
	 * This line holds no money name, bank account or balance mode, so those interface methods
	 * return null.
	 */
	@Override
	public MoneyNameVO getMoneyName() {
		return null;
	}

	@Override
	public String getSrcBillMclasscode() {
		// Same constant as in BillVoucherManagerSharelLineVO, so both line types report the same
		// source bill class.
		return "BillVoucherManager";
	}

	@Override
	public BankAccountVO getBankAccount() {
		return null;
	}

	@Override
	public GroupAccountLineVO getGroupAccountLine() {		
		// A missing header or a header without a contract yields null instead of failing.
		if(this.getParent() != null && this.getParent().getContract() != null) {
			Collection lines = this.getParent().getContract().getSubjectLine();
			// the account is taken from the contract's first subject line
			if(lines == null || lines.isEmpty()) {
				return null;
			}
			// Collection has no index access, so it is copied into a list to take element 0; which
			// line counts as first follows the contract collection's iteration order.
			List lists = new ArrayList(lines);
			SubjectLineVO sl = (SubjectLineVO)lists.get(0);
			// Prefers the project account's share type, falls back to the company subject's, and
			// returns null when the first subject line has neither.
			return sl.getProAccount() != null ? sl.getProAccount().getShareTypeID() : sl.getCompanySubject() != null ? sl.getCompanySubject().getShareTypeID() : null;
		} else {
			return null;
		}
	}

	@Override
	public BalanceModeVO getBalanceMode() {
		return null;
	}

}
