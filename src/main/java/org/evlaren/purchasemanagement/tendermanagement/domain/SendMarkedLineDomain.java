/*
 * Line domain adding nothing to BfpDomain beyond the ISendMarkedLineDomain type.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SendMarkedLineDomain extends BfpDomain implements
		ISendMarkedLineDomain {

}
