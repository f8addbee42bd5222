/*
 * Domain class for HouseInitializeLine records; it adds nothing to BfpDomain.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class HouseInitializeLineDomain extends BfpDomain implements IHouseInitializeLineDomain 
{

}
