/*
 * IPMeasureSubjectDomain adds no methods to IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IPMeasureSubjectDomain  extends IBfpDomain {

}
