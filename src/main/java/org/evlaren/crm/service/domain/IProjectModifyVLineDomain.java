/*
 * Names the project modify line domain type, adding nothing to IBfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IProjectModifyVLineDomain extends IBfpDomain {
}
