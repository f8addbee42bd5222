package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <li> Description:付款生成产品分摊行
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.FinancePayMakeProductAssignLineDomain
 */
public interface IFinancePayMakeProductAssignLineDomain extends IBfpDomain {

}
