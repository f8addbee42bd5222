/*
 * Voucher domain contract that declares nothing beyond what IPHdVoucherDomain requires.
 */
package org.evlaren.businessandpropertyman.rentmanager.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IRentSignningStorpDomain extends IPHdVoucherDomain {

}
