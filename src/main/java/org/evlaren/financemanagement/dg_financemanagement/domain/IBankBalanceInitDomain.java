package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * <li> Description:银行余额初始化单s
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.BankBalanceInitDomain
 */
public interface IBankBalanceInitDomain extends IGeneralVoucherDomain {

}
