package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

/**
 * <li> Description:员工供应信息
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.StaffSupplyOrderDomain
 */
public interface IStaffSupplyOrderDomain extends IBfpDomain {

}
