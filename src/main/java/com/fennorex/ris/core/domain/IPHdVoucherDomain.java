/*
 * Combines the framework Hd voucher contract with IPDomain's project operations.
 */
package com.fennorex.ris.core.domain;

import org.evlaren.core.template.domain.IHdVoucherDomain;

public interface IPHdVoucherDomain extends IHdVoucherDomain,IPDomain {

}
