/*
 * Domain contract for OutMarkedContorl lines, adding nothing beyond the base IBfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IOutMarkedContorlLineDomain extends IBfpDomain {

}
