/*
 * Binds ITenderUnitListDomain to BfpDomain and adds no behaviour of its own.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class TenderUnitListDomain extends BfpDomain implements ITenderUnitListDomain {

}
