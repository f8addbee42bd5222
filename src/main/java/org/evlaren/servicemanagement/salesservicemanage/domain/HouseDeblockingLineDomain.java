/*
 * Domain class for HouseDeblockingLine records; it adds nothing to BfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class HouseDeblockingLineDomain extends BfpDomain implements IHouseDeblockingLineDomain
{

}
