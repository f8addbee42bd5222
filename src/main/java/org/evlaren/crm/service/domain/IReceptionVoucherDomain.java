/*
 * Contract for the reception voucher domain, adding nothing to IPVoucherWithAttachmentDomain.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IReceptionVoucherDomain extends IPVoucherWithAttachmentDomain {
}
