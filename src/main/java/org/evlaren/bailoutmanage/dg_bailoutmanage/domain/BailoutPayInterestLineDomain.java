/*
 * Domain for pay-interest line records, adding nothing to the BfpDomain base.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class BailoutPayInterestLineDomain extends BfpDomain implements
		IBailoutPayInterestLineDomain {

}
