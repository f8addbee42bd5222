/*
 * Marker contract for teaching experience, adding nothing to IBfpDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ITeachExperienceDomain extends IBfpDomain {

}
