/*
 * Declares no methods of its own; EstimateAlterLineDomain implements it through BfpDomain.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IEstimateAlterLineDomain extends IBfpDomain {
}
