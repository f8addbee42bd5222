/*
 * Adds nothing to BfpDomain; all behaviour is inherited.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class ExegeticListDomain extends BfpDomain implements IExegeticListDomain {

}
