/*
 * Marker contract for work experience, adding nothing to IBfpDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IWorkExperienceDomain extends IBfpDomain {

}
