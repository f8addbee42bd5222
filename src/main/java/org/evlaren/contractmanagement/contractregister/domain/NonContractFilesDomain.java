/*
 * Binds INonContractFilesDomain to BfpDomain; it declares no members, so every operation is
 * inherited.
 */
package org.evlaren.contractmanagement.contractregister.domain;

import org.evlaren.core.domain.BfpDomain;

public class NonContractFilesDomain extends BfpDomain implements INonContractFilesDomain {
}
