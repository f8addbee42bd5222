/*
 * Declares no members; all behaviour comes from BfpDomain, exposed as IFinalProductCostInfoDomain.
 */
package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

public class FinalProductCostInfoDomain extends BfpDomain implements
		IFinalProductCostInfoDomain {

}
