/*
 * Adds no methods to IHdVoucherDomain, giving it a cost-prediction type.
 */
package org.evlaren.costmanagement.dynamicscost.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface ICostPredictionDomain extends IHdVoucherDomain {

}
