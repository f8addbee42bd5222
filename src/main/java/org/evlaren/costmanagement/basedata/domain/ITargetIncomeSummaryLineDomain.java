/*
 * Marker contract that adds no methods to IBfpDomain.
 */
package org.evlaren.costmanagement.basedata.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ITargetIncomeSummaryLineDomain extends IBfpDomain {

}
