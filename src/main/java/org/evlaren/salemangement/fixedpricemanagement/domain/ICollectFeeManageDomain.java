/*
 * Service contract of the collection fee adjustment domain, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.salemangement.fixedpricemanagement.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface ICollectFeeManageDomain extends IPHdVoucherDomain {

}
