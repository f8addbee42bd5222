/*
 * Contract for CostM lines that adds no methods to IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface ICostMLineDomain extends IBfpDomain {

}
