/*
 * Measure-subject contract that adds no methods to IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IMeasureSubjectDomain extends IBfpDomain {

}
