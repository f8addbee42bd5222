/*
 * Declares no members of its own; implementers are typed only as IBfpDomain.
 */
package org.evlaren.costmanagement.supplymanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISupplyDepositBillLineDomain extends IBfpDomain
{

}
