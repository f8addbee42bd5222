/*
 * Domain class binding IProductaListDomain to BfpDomain's inherited behaviour.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ProductaListDomain extends BfpDomain implements IProductaListDomain {
}
