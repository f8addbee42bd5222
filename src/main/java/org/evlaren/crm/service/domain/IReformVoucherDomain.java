/*
 * Contract for the reform voucher domain, adding nothing to IPVoucherWithAttachmentDomain.
 */
package org.evlaren.crm.service.domain;

import com.fennorex.ris.core.domain.IPVoucherWithAttachmentDomain;

public interface IReformVoucherDomain extends IPVoucherWithAttachmentDomain {
}
