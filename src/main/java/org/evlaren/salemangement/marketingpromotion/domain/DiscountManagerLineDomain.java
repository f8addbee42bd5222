/*
 * Discount line domain with no behaviour beyond BfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.BfpDomain;

public class DiscountManagerLineDomain extends BfpDomain implements
		IDiscountManagerLineDomain {

}
