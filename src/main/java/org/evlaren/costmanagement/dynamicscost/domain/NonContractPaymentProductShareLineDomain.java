/*
 * Product share-line domain that adds nothing to BfpDomain's inherited behaviour.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.domain.BfpDomain;

public class NonContractPaymentProductShareLineDomain extends BfpDomain
		implements INonContractPaymentProductShareLineDomain {

}
