/*
 * Domain contract for InMarkedList, declaring nothing beyond the base IBfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IInMarkedListDomain extends IBfpDomain {

}
