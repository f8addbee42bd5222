/*
 * Contract for membership line domains; it adds nothing to IBfpDomain.
 */
package org.evlaren.membermanager.membershipmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

public abstract interface IMembershipLineDomain extends IBfpDomain {
}
