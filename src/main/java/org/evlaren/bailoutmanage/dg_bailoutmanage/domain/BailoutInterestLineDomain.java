/*
 * Interest line domain with no behaviour beyond BfpDomain and its interface.
 */
package org.evlaren.bailoutmanage.dg_bailoutmanage.domain;

import org.evlaren.core.domain.BfpDomain;

public class BailoutInterestLineDomain extends BfpDomain implements
		IBailoutInterestLineDomain {

}
