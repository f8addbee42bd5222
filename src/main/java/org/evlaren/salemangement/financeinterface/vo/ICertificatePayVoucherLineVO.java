/*
 * Read-only view of one payment-request voucher line, declared only as getters. It gives the gross
 * amount, the net-of-tax amount, the input tax and the tax rate, along with the currency, the
 * settlement mode, the bank account, the group account line and the source bill class code.
 * getParent leads back to the header.
 */
package org.evlaren.salemangement.financeinterface.vo;

import java.math.BigDecimal;

import org.evlaren.core.vo.IDetailValueObject;
import org.evlaren.financemanagement.basedata.vo.MoneyNameVO;
import org.evlaren.groupmanagement.groupdata.vo.BalanceModeVO;
import org.evlaren.groupmanagement.groupdata.vo.BankAccountVO;
import org.evlaren.groupmanagement.subject.vo.GroupAccountLineVO;
import org.evlaren.system.systembasedata.vo.TaxsVO;

public interface ICertificatePayVoucherLineVO extends IDetailValueObject{

	public MoneyNameVO getMoneyName();

    public BalanceModeVO getBalanceMode();

    public String getSrcBillMclasscode();

	public BigDecimal getAmount();
	
	/**
	 * 不含税金额
	 * @return
	 */
	public BigDecimal getNoTaxAmount();
	
	/**
	 * 进项税额
	 * @return
	 */
	public BigDecimal getInputTax();
	
	/**
	 * Returns the header type declared in ICertificatePayVoucherVO.
	 */
	public ICertificatePayVoucherVO getParent();
	
	/**
	 * 银行账号
	 * @return
	 */
    public BankAccountVO getBankAccount();
    
    public GroupAccountLineVO getGroupAccountLine();
    /**
     * 税率
     * @return
     */
	public TaxsVO getTaxs();
}
