package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * <li> Description:资金调拨单s
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.FundDispatchDomain
 */
public interface IFundDispatchDomain extends IGeneralVoucherDomain {

}
