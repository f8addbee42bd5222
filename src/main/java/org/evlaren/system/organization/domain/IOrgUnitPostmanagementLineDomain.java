/*
 * Marker contract for post-management lines, adding nothing to IBfpDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IOrgUnitPostmanagementLineDomain extends IBfpDomain {

}
