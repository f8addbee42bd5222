/*
 * Domain contract implemented by ExegeticMarkedLineDomain, adding nothing to IBfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IExegeticMarkedLineDomain extends IBfpDomain {

}
