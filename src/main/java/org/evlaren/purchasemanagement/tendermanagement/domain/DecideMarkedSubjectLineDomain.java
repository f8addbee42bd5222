/*
 * Adds nothing to BfpDomain; all behaviour is inherited.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class DecideMarkedSubjectLineDomain extends BfpDomain implements IDecideMarkedSubjectLineDomain {

}
