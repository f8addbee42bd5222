package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.template.domain.IGeneralVoucherDomain;

/**
 * <li> Description:资金借款单
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.StaffBorrowDomain
 */
public interface IStaffBorrowDomain extends IGeneralVoucherDomain {

}
