/*
 * Marker interface that adds no members to IPHdVoucherDomain.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IRowNumberDomain extends IPHdVoucherDomain {

}
