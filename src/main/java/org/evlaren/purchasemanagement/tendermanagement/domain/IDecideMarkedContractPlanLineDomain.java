/*
 * Domain contract for decide-marked contract-plan lines, adding nothing beyond IBfpDomain.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDecideMarkedContractPlanLineDomain extends IBfpDomain {

}
