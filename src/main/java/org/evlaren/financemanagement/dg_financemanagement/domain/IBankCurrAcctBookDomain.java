package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * <li> Description:银行往来账 
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.BankCurrAcctBookDomain
 */
public interface IBankCurrAcctBookDomain extends IGeneralDataDomain {

}
