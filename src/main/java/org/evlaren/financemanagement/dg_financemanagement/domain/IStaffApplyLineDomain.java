package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <li> Description:日常费用报销单行
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.StaffApplyLineDomain
 */
public interface IStaffApplyLineDomain extends IBfpDomain {

}
