/*
 * IOpreationMeasureSubjectDomain adds no methods to IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IOpreationMeasureSubjectDomain extends IBfpDomain {

}
