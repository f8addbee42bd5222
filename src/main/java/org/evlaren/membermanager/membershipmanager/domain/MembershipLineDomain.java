/*
 * Domain for membership lines; it inherits everything from BfpDomain and adds nothing.
 */
package org.evlaren.membermanager.membershipmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class MembershipLineDomain extends BfpDomain implements IMembershipLineDomain {
}
