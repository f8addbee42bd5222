/*
 * Supply type basic data handled entirely by behaviour inherited from TreeBasicDataDomain.
 */
package org.evlaren.officesystem.supplymanagement.domain;

import org.evlaren.core.template.domain.TreeBasicDataDomain;

public class SupplyTypeDomain extends  TreeBasicDataDomain   implements ISupplyTypeDomain {
}
