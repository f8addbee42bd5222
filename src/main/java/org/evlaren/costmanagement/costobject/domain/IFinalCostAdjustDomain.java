/*
 * Adds no methods; it only gives IPHdVoucherDomain's contract a distinct type.
 */
package org.evlaren.costmanagement.costobject.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IFinalCostAdjustDomain extends IPHdVoucherDomain {

}
