/*
 * Holds one discount applied to a sale transaction: the DiscountManagerVO, method code, value,
 * rate, amounts, running sum, status, remark and base row, with a typed link to the owning
 * SaleTransactionVO. Most accessors only store and return values. isAutoModiy and
 * getParameterValueDisplayName, however, prefer data from the linked DiscountManagerVO over their
 * own fields. Once a discount is set, what their setters store may therefore differ from what
 * their getters return.
 */
package org.evlaren.crm.sale.vo;

import java.math.BigDecimal;

import org.evlaren.common.util.StringUtils;
import org.evlaren.core.template.vo.HdVoucherDetailVO;
import org.evlaren.salemangement.marketingpromotion.vo.DiscountManagerVO;

public class SaleTransDiscountLineVO extends HdVoucherDetailVO
{

	public static final String CALCULFORMULA = "calculFormula";
	private String calculFormula;
	public static final String AUTOMODIY = "autoModiy";
	private boolean autoModiy;
	
	

	/**
	 * When a discount is linked, the result comes from that discount's isEnableDiscountAmount and
	 * the stored autoModiy is ignored. Only with no discount does the field decide. For example, a
	 * discount with enableDiscountAmount true and a field set to false returns true.
	 */
	public boolean isAutoModiy() {
		if(getDiscountName() != null)
			return getDiscountName().isEnableDiscountAmount();
		return autoModiy;
	}

	public void setAutoModiy(boolean autoModiy) {
		this.autoModiy = autoModiy;
	}

	public static final String DISCOUNTMETHOD = "discountMethod";
	/**
	 * Defaults to -1 so an unset method reads as -1, while operationStatus below has no
	 * initializer and starts at 0.
	 */
	private short discountMethod = -1;
	public static final String DISCOUNTVALUE = "discountValue";
	private BigDecimal discountValue;
	/**
	 * The constant's value matches the getter's property name, parameterValueDisplayName, so it is
	 * the string to use when naming this property.
	 */
	public static final String PARAMETERVALUEDISPALYNAME = "parameterValueDisplayName";
	private String parameterValueDisplayName;
	public static final String DISCOUNTRATE = "discountRate";
	private BigDecimal discountRate;
	public static final String DISCOUNTAMOUNT = "discountAmount";
	private BigDecimal discountAmount;
	public static final String NEWDISCOUNTAMOUNT = "newDiscountAmount";
	private BigDecimal newDiscountAmount;
	public static final String DISCOUNTAMOUNTSUM = "discountAmountSum";
	private BigDecimal discountAmountSum;
	public static final String OPERATIONSTATUS = "operationStatus";
	private short operationStatus;
	public static final String DISCOUNTREMARK = "discountRemark";
	private String discountRemark;
	public static final String DISCOUNTNAME = "discountName";
	private DiscountManagerVO discountName;
	/**
	 * Typed link to the owning transaction, with no name constant; setParent does not register
	 * this row with the transaction.
	 */
	private SaleTransactionVO parent;
	public static final String BASEROW = "baseRow";
	private String baseRow;
	
	public short getDiscountMethod() {
		return discountMethod;
	}

	public void setDiscountMethod(short discountMethod) {
		this.discountMethod = discountMethod;
	}

	public BigDecimal getDiscountValue() {
		return discountValue;
	}

	public void setDiscountValue(BigDecimal discountValue) {
		this.discountValue = discountValue;
	}

	public String getParameterValueDisplayName() {
		
		// The discount's formula name is used only when all three conditions hold: a discount is
		// linked, its formula name is non-null, and its discount amount is not enabled. In every
		// other case, including a linked discount with enableDiscountAmount true, the stored
		// parameterValueDisplayName is returned.
		if(getDiscountName() != null && getDiscountName().getCalculFormula_name() != null && !getDiscountName().isEnableDiscountAmount())
		{
			// The formula name is passed through StringUtils.getRemoveHtmlString before it is
			// returned, so this branch never returns the raw name.
			return StringUtils.getRemoveHtmlString(getDiscountName().getCalculFormula_name());
		}
		
		return parameterValueDisplayName;
	}

	public void setParameterValueDisplayName(String parameterValueDisplayName) {
		this.parameterValueDisplayName = parameterValueDisplayName;
	}

	public String getCalculFormula() {
		return calculFormula;
	}

	public void setCalculFormula(String calculFormula) {
		this.calculFormula = calculFormula;
	}

	public BigDecimal getDiscountRate() {
		return discountRate;
	}

	public void setDiscountRate(BigDecimal discountRate) {
		this.discountRate = discountRate;
	}

	public BigDecimal getDiscountAmount() {
		return discountAmount;
	}

	public void setDiscountAmount(BigDecimal discountAmount) {
		this.discountAmount = discountAmount;
	}

	public String getDiscountRemark() {
		return discountRemark;
	}

	public void setDiscountRemark(String discountRemark) {
		this.discountRemark = discountRemark;
	}

	public DiscountManagerVO getDiscountName() {
		return discountName;
	}

	public void setDiscountName(DiscountManagerVO discountName) {
		this.discountName = discountName;
	}

    public SaleTransactionVO getParent()
    {
        return parent;
    }

    public void setParent(SaleTransactionVO parent)
    {
        this.parent = parent;
    }

	public BigDecimal getNewDiscountAmount() {
		return newDiscountAmount;
	}

	public void setNewDiscountAmount(BigDecimal newDiscountAmount) {
		this.newDiscountAmount = newDiscountAmount;
	}

	public BigDecimal getDiscountAmountSum() {
		return discountAmountSum;
	}

	public void setDiscountAmountSum(BigDecimal discountAmountSum) {
		this.discountAmountSum = discountAmountSum;
	}

	public short getOperationStatus() {
		return operationStatus;
	}

	public void setOperationStatus(short operationStatus) {
		this.operationStatus = operationStatus;
	}

	public String getBaseRow() {
		return baseRow;
	}

	public void setBaseRow(String baseRow) {
		this.baseRow = baseRow;
	}
	
}
