/*
 * Domain contract for ProductaList, declaring nothing beyond the base IBfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IProductaListDomain extends IBfpDomain {

}
