/*
 * Cost data line domain contract, with no members beyond its base.
 */
package org.evlaren.operationmanagement.costline.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICostDataLineDomain extends IBfpDomain {
}
