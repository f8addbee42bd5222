/*
 * Marker contract for department positions, adding nothing to IBfpDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDepartmentPositionDomain extends IBfpDomain {
}
