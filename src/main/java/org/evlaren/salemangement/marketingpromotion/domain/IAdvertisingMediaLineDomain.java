/*
 * Domain contract for advertising media lines, adding nothing to IBfpDomain.
 */
package org.evlaren.salemangement.marketingpromotion.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IAdvertisingMediaLineDomain extends IBfpDomain {

}
