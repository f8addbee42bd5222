/*
 * Marker contract for part-time information, adding nothing to IBfpDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPartTimeInformationDomain extends IBfpDomain {

}
