/*
 * Service contract for room price lines, with no members beyond IBfpDomain.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IRoomPriceManagerLineDomain extends IBfpDomain {

}
