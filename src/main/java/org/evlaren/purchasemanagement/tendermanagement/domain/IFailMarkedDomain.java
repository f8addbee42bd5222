/*
 * Domain contract implemented by FailMarkedDomain, declaring no extra methods of its own.
 */
package org.evlaren.purchasemanagement.tendermanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IFailMarkedDomain extends IPHdVoucherDomain {

}
