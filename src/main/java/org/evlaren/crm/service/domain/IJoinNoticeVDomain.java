/*
 * Names the notice voucher domain type, adding nothing to IPHdVoucherDomain.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.IPHdVoucherDomain;

public interface IJoinNoticeVDomain extends IPHdVoucherDomain {
}
