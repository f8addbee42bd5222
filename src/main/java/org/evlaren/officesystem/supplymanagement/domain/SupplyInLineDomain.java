/*
 * A stock-in line domain that relies wholly on behaviour inherited from BfpDomain.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplyInLineDomain extends BfpDomain  implements ISupplyInLineDomain {
}
