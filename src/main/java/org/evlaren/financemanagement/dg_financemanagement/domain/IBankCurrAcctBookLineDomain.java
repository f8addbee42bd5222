package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.template.domain.IGeneralDataDomain;

/**
 * <li> Description:银行往来账行s
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.BankCurrAcctBookLineDomain
 */
public interface IBankCurrAcctBookLineDomain extends IGeneralDataDomain {

}
