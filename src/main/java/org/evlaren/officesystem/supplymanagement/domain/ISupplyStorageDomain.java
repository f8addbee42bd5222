/*
 * Contract for supply storage places, adding nothing to basic-data operations.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.template.domain.IGeneralBasicDataDomain;

public interface ISupplyStorageDomain extends IGeneralBasicDataDomain {

}
