/*
 * Domain class for HouseAreaActualMeasureLine records; it adds nothing to BfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class HouseAreaActualMeasureLineDomain extends BfpDomain implements IHouseAreaActualMeasureLineDomain 
{

}
