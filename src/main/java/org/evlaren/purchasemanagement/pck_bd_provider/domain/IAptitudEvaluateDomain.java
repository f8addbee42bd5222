/*
 * Marker interface that adds nothing to IHdVoucherDomain; AptitudEvaluateDomain implements it.
 */
package org.evlaren.purchasemanagement.pck_bd_provider.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IAptitudEvaluateDomain extends IHdVoucherDomain {

}
