/*
 * Storage basic data handled entirely by behaviour inherited from GeneralBasicDataDomain.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.template.domain.GeneralBasicDataDomain;

public class SupplyStorageDomain extends GeneralBasicDataDomain   implements ISupplyStorageDomain {
}
