/*
 * Contract for supply types, kept as tree-shaped basic data with no extra methods.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.template.domain.ITreeBasicDataDomain;

public interface ISupplyTypeDomain extends ITreeBasicDataDomain {

}
