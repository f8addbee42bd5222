package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <li> Description:收款单生成行s
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.FinanceCollectMakeLineDomain
 */
public interface IFinanceCollectMakeLineDomain extends IBfpDomain {

}
