/*
 * Pay-interest line domain contract, adding nothing to IBfpDomain; BailoutPayInterestLineDomain
 * implements it.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.domain.IBfpDomain;

public interface IBailoutPayInterestLineDomain  extends IBfpDomain {

}
