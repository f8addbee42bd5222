/*
 * Development-cycle parameter contract that declares nothing beyond IBfpDomain.
 */
package org.evlaren.investmentmanagement.investmentanalyze.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IDevelopmentCycleParaDomain extends IBfpDomain {

}
