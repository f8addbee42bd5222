/*
 * Domain for member change lines; it inherits everything from BfpDomain and adds nothing.
 */
package org.evlaren.membermanager.membershipmanager.domain;

import org.evlaren.core.domain.BfpDomain;

public class MemberChangeLineDomain extends BfpDomain implements IMemberChangeLineDomain {
}
