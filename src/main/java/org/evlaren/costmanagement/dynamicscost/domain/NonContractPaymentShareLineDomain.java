/*
 * Share-line domain that adds nothing to BfpDomain's inherited behaviour.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class NonContractPaymentShareLineDomain extends BfpDomain implements
		INonContractPaymentShareLineDomain {
}
