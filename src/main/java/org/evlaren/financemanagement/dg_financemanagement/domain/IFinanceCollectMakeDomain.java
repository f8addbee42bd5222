package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * <li> Description:收款单生成
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.FinanceCollectMakeDomain
 */
public interface IFinanceCollectMakeDomain extends IHdVoucherDomain {

}
