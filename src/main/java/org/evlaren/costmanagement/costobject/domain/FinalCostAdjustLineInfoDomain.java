/*
 * Adds nothing to BfpDomain; its behaviour is entirely the inherited one.
 */
package org.evlaren.costmanagement.costobject.domain;

import org.evlaren.core.domain.BfpDomain;

public class FinalCostAdjustLineInfoDomain extends BfpDomain implements IFinalCostAdjustLineInfoDomain {

}
