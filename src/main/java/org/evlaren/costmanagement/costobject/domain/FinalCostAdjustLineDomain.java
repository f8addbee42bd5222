/*
 * Declares no members of its own, so all of its behaviour comes from BfpDomain.
 */
package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

public class FinalCostAdjustLineDomain extends BfpDomain implements IFinalCostAdjustLineDomain {

}
