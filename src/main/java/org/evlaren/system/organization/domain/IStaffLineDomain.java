/*
 * Marker contract for staff lines, adding nothing to IBfpDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IStaffLineDomain extends IBfpDomain {

}
