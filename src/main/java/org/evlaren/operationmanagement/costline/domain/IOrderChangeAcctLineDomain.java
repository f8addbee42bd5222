/*
 * Order change account line domain contract, declaring no methods itself.
 */
package org.evlaren.operationmanagement.costline.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IOrderChangeAcctLineDomain extends IBfpDomain {
}
