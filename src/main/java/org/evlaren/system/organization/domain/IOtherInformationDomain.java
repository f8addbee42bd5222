/*
 * Marker contract for other staff information, adding nothing to IBfpDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IOtherInformationDomain extends IBfpDomain {
}
