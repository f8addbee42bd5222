/*
 * Types this line domain as an IBfpDomain, adding no members of its own.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ISendMarkedLineDomain extends IBfpDomain {

}
