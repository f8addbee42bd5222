/*
 * Domain for staff supply orders, adding nothing to BfpDomain.
 */
package org.evlaren.financemanagement.dg_financemanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class StaffSupplyOrderDomain  extends BfpDomain implements IStaffSupplyOrderDomain {
	
}
