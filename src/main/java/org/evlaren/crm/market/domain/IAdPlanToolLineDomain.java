/*
 * Adds no members; it only extends IBfpDomain under its own name.
 */
package org.evlaren.crm.market.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IAdPlanToolLineDomain extends IBfpDomain{
}
