/*
 * Declares nothing beyond the IPHdVoucherDomain operations it inherits.
 */
package org.evlaren.servicemanagement.salesservicemanage.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IHouseDeblockingDomain extends IPHdVoucherDomain {

}
