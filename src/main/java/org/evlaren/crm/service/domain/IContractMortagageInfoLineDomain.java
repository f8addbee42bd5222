/*
 * Names the mortgage line domain type, adding nothing to IBfpDomain.
 */
package org.evlaren.crm.service.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IContractMortagageInfoLineDomain extends IBfpDomain {
}
