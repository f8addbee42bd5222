package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

/**
 * <li> Description:日常费用报销单行
 * <li> @see org.evlaren.financemanagement.dg_financemanagement.domain.StaffApplyLineDomain
 */
public class StaffApplyLineDomain extends BfpDomain implements
		IStaffApplyLineDomain {

}
