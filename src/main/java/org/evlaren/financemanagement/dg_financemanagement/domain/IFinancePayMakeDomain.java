package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.subjectbase.domain.IPSubjectHdVoucherDomain;

/**
 * <li> Description:付款单生成
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.FinancePayMakeDomain
 */
public interface IFinancePayMakeDomain extends IPSubjectHdVoucherDomain {

}
