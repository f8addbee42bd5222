/*
 * Marker contract for work contracts, adding nothing to IBfpDomain.
 */
package org.evlaren.system.organization.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IWorkContractDomain extends IBfpDomain {

}
