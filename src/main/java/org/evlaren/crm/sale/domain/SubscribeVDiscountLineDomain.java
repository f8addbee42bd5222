/*
 * Domain for subscription discount lines; it only inherits BfpDomain behaviour.
 */
package org.evlaren.crm.sale.domain;

import org.evlaren.core.domain.BfpDomain;

public class SubscribeVDiscountLineDomain extends BfpDomain implements
		ISubscribeVDiscountLineDomain {

}
