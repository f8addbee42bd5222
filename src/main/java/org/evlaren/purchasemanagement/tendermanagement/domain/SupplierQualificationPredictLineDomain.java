/*
 * Line domain with no behavior beyond BfpDomain and its ISupplierQualificationPredictLineDomain
 * type.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import org.evlaren.core.domain.BfpDomain;

public class SupplierQualificationPredictLineDomain extends BfpDomain implements
		ISupplierQualificationPredictLineDomain {

}
