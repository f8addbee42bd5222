/*
 * Holds the switch and parameters for operation management: whether it is enabled, two forecast
 * day counts, two account sets and two percentage tax rates. It extends GeneralDataVO and only
 * stores values. No method here reads one setting to compute another.
 */
package org.evlaren.newoperationmanagement.newoperationdata.vo;

import java.math.BigDecimal;
import java.util.Set;

import org.evlaren.core.template.vo.GeneralDataVO;

/**
 * 运营管理设置
 * 
 */
public class OperationSettingVO extends GeneralDataVO {
	
	/**
	 * 启用运营管理
	 */
	public static final String ENABLEOPERATION = "enableOperation";
	/**
	 * Primitive boolean, so a fresh object reports false until setEnableOperation(true) is called.
	 */
	private boolean enableOperation;
	
	/**
	 * 首期引收立项预测天数
	 */
	public static final String FIRSTEARLYCALCULATE = "firstEarlyCalculate";
	/**
	 * Both day counts are ints that default to 0, and neither setter rejects negative values.
	 */
	private int firstEarlyCalculate;
	
	/**
	 * 月度引收立项预测天数
	 */
	public static final String MONTHAREACALCULATE = "monthAreaCalculate";
	private int monthAreaCalculate;
	
	/**
	 * 土地交易增费账
	 */
	public static final String LANDTRANSFERFEEACCOUNT = "landTransferFeeAccount";
	/**
	 * Raw Set with no element type, so the compiler does not check which objects are put in. It
	 * stays null until set, as does expenseAccount.
	 */
	private Set landTransferFeeAccount;
	
	/**
	 *  土地交易增费扣缴 增值税税率（%）
	 */
	public static final String DEDUCTIONTAXRATEOFLANDTRANSFERFEE = "deductionTaxRateOfLandTransferFee";
	/**
	 * Stored as a whole percentage, not a fraction. The default BigDecimal 9 means 9%, so applied
	 * to an amount of 1000 it gives 1000 × 9 / 100 = 90.
	 */
	private BigDecimal deductionTaxRateOfLandTransferFee = new BigDecimal(9);
	
	/**
	 * 费用账
	 */
	public static final String EXPENSEACCOUNT = "expenseAccount";
	private Set expenseAccount;
	
	/**
	 * 所得税率（%）
	 */
	public static final String INCOMETAXRATE = "incomeTaxRate";
	/**
	 * The default of 25 uses the same percentage form. Setting 0.25 would mean a quarter of one
	 * percent, not 25%.
	 */
	private BigDecimal incomeTaxRate = new BigDecimal(25);


	public boolean isEnableOperation() {
		return enableOperation;
	}

	public void setEnableOperation(boolean enableOperation) {
		this.enableOperation = enableOperation;
	}

	public int getFirstEarlyCalculate() {
		return firstEarlyCalculate;
	}

	public void setFirstEarlyCalculate(int firstEarlyCalculate) {
		this.firstEarlyCalculate = firstEarlyCalculate;
	}

	
	public int getMonthAreaCalculate() {
		return monthAreaCalculate;
	}

	public void setMonthAreaCalculate(int monthAreaCalculate) {
		this.monthAreaCalculate = monthAreaCalculate;
	}
	public Set getLandTransferFeeAccount() {
		return landTransferFeeAccount;
	}

	public void setLandTransferFeeAccount(Set landTransferFeeAccount) {
		this.landTransferFeeAccount = landTransferFeeAccount;
	}

	public BigDecimal getDeductionTaxRateOfLandTransferFee() {
		return deductionTaxRateOfLandTransferFee;
	}

	public void setDeductionTaxRateOfLandTransferFee(
			BigDecimal deductionTaxRateOfLandTransferFee) {
		this.deductionTaxRateOfLandTransferFee = deductionTaxRateOfLandTransferFee;
	}
	
	public Set getExpenseAccount() {
		return expenseAccount;
	}

	public void setExpenseAccount(Set expenseAccount) {
		this.expenseAccount = expenseAccount;
	}

	public BigDecimal getIncomeTaxRate() {
		return incomeTaxRate;
	}

	public void setIncomeTaxRate(BigDecimal incomeTaxRate) {
		this.incomeTaxRate = incomeTaxRate;
	}
	
}
