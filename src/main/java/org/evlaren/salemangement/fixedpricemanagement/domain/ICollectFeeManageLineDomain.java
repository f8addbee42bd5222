/*
 * Service contract of the fee adjustment line domain, with no members beyond IBfpDomain.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICollectFeeManageLineDomain extends IBfpDomain {

}
