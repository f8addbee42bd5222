/*
 * A release line domain that relies wholly on behaviour inherited from BfpDomain.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplyReleaseLineDomain extends BfpDomain  implements ISupplyReleaseLineDomain {
}
