/*
 * Sale cost type line domain with no behaviour beyond BfpDomain, typed as
 * IAdvertisingMediaLineDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.BfpDomain;

public class SaleCostTypeLineDomain extends BfpDomain implements
		IAdvertisingMediaLineDomain {

}
