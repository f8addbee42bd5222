/*
 * Interface for BackNumber voucher domains, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.crm.customer.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IBackNumberDomain extends IPHdVoucherDomain {

}
