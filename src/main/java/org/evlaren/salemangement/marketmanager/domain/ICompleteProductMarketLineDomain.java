/*
 * Declares no members, so callers get only the base domain contract.
 */
package org.evlaren.salemangement.marketmanager.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICompleteProductMarketLineDomain extends IBfpDomain {

}
