/*
 * Marker contract for family members, adding nothing to IBfpDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IFamilyMemberDomain extends IBfpDomain {
}
