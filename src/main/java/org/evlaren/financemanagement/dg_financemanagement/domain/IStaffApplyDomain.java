package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

/**
 * <li> Description:日常费用报销单
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.StaffApplyDomain
 */
public interface IStaffApplyDomain extends IHdVoucherDomain {

}
