package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <li> Description:付款单生成行s
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.FinancePayMakeLineDomain
 */
public interface IFinancePayMakeLineDomain extends IBfpDomain {

}
